// Stand-in for the game server's base of a plug-in: its server, description, data folder, commands and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Server server;
	PluginDescriptionFile description;
	File dataFolder;
	FileConfiguration config;
	final Map<String, Command> commands = new HashMap<>();

	@SuppressWarnings("unchecked")
	public void init(Server server, PluginDescriptionFile description, File dataFolder){
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		for(String name : ((Map<String, Object>) description.yaml.get("commands")).keySet()){
			commands.put(name.toLowerCase(), new Command());
		}
	}

	public Server getServer(){
		return server;
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public Command getCommand(String name){
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig(){
		try {
			if(config == null){
				// A missing config.yml throws here, and unset keys get no defaults from the
				// bundled config.yml; Bukkit loads an empty config backed by those defaults.
				config = new FileConfiguration(new Yaml().load(Files.readString(new File(dataFolder, "config.yml").toPath())));
			}
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig(){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.writeString(new File(dataFolder, "config.yml").toPath(), new Yaml(options).dump(getConfig().values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		try {
			if(!file.exists()){
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable(){
	}

	public void onDisable(){
	}
}
