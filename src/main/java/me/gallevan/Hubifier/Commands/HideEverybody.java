/*
 * Handles the command that makes each online viewer hide every online player who lacks
 * hubifier.visible. It then stores false in Main's showEverybody flag and the config, so
 * PlayerListener hides the same way for later joiners.
 */
package me.gallevan.Hubifier.Commands;

import me.gallevan.Hubifier.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HideEverybody implements CommandExecutor {
	final Main main;
	public HideEverybody(Main instance){
		main = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		boolean haspermissions = false;
		// Non-player senders such as the console always pass; players need hubifier.use.
		if(sender instanceof Player){
			if(sender.hasPermission("hubifier.use")){
				haspermissions = true;
			}
		}else{
			haspermissions = true;
		}
		if(haspermissions){
			for(Player viewer : main.getServer().getOnlinePlayers()){
				for(Player viewee : main.getServer().getOnlinePlayers()){
					if(viewee.hasPermission("hubifier.visible")){continue;}
					viewer.hidePlayer(viewee);
				}
			}
			main.showEverybody = false;
			main.getConfig().set("showEverybody", main.showEverybody);
			main.saveConfig();
			main.getServer().broadcastMessage("Players made Invisible");
		}
		return true;
	}

}
