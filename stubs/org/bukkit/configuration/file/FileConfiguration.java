// Stand-in for a plug-in's config.yml, held as keys and values.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	public final Map<String, Object> values;
	public FileConfiguration(Map<String, Object> values){
		this.values = values;
	}

	public boolean getBoolean(String key){
		return Boolean.TRUE.equals(values.get(key));
	}

	public void set(String key, Object value){
		values.put(key, value);
	}
}
