// Stand-in for whoever sends a command to the game server.
package org.bukkit.command;

public interface CommandSender {
	boolean hasPermission(String permission);
	void sendMessage(String message);
}
