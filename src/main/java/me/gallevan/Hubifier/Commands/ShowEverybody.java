/*
 * Handles the command that makes every online player see every other online player, the reverse of
 * HideEverybody. It then saves showEverybody as true in Main and the config, so PlayerListener
 * reveals everyone to later joiners.
 */
package me.gallevan.Hubifier.Commands;

import me.gallevan.Hubifier.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ShowEverybody implements CommandExecutor {
	final Main main;
	public ShowEverybody(Main instance){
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
			for(Player viewer : main.getServer().getOnlinePlayers()){
				// Unlike hiding, no hubifier.visible check is needed here, since everyone becomes
				// visible.
				for(Player viewee : main.getServer().getOnlinePlayers()){
					viewer.showPlayer(viewee);
				}
			}
			main.showEverybody = true;
			main.getConfig().set("showEverybody", main.showEverybody);
			main.saveConfig();
			main.getServer().broadcastMessage("All Players made Visible");
		}
		return true;
	}

}
