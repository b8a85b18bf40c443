/*
 * Prints the in-memory values of Main's showEverybody, Enabled and debug flags to the sender. It
 * uses the same gate as the other commands: any non-player sender, or a player holding
 * hubifier.use.
 */
package me.gallevan.Hubifier.Commands;

import me.gallevan.Hubifier.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HideStatus implements CommandExecutor {
	final Main main;
	public HideStatus(Main instance){
		main = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		boolean haspermissions = false;
		if(sender instanceof Player){
			if(sender.hasPermission("hubifier.use")){
				haspermissions = true;
			}
		}else{
			haspermissions = true;
		}
		if(haspermissions){
			sender.sendMessage(ChatColor.YELLOW+"-------------------");
			sender.sendMessage("showeverybody: "+ChatColor.AQUA+String.valueOf(main.showEverybody));
			sender.sendMessage("Enabled: "+ChatColor.AQUA+String.valueOf(main.Enabled));
			sender.sendMessage("debug: "+ChatColor.AQUA+String.valueOf(main.debug));
		}
		// Returning true even when access is denied means Bukkit never shows the command's usage
		// text, so a player without permission just gets no reply.
		return true;
	}

}
