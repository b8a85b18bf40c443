// Stand-in for a game world: only its spawn.
package org.bukkit;

public class World {
	final Location spawn = new Location();
	public Location getSpawnLocation(){
		return spawn;
	}
}
