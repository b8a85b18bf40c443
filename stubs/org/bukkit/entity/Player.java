// Stand-in for a player on the game server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final Server server;
	final String name;
	final List<String> permissions;
	final Set<Player> hidden = new HashSet<>();
	Location location;

	public Player(Server server, String name, String... permissions){
		this.server = server;
		this.name = name;
		this.permissions = List.of(permissions);
	}

	public String getName(){
		return name;
	}

	@Override
	public boolean hasPermission(String permission){
		// Only the permissions given at join count here; Bukkit also grants plugin.yml defaults
		// and op permissions.
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message){
		System.out.println(name + ": " + message);
	}

	public void hidePlayer(Player player){
		hidden.add(player);
	}

	public void showPlayer(Player player){
		hidden.remove(player);
	}

	public boolean canSee(Player player){
		return !hidden.contains(player);
	}

	public void teleport(Location location){
		this.location = location;
	}

	public Location getLocation(){
		return location;
	}

	public World getWorld(){
		return server.world;
	}

	public Server getServer(){
		return server;
	}
}
