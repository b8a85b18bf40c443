/*
 * On each join, teleports the player to their world's spawn and applies Main's showEverybody flag
 * to visibility between the newcomer and all online players. This mirrors what ShowEverybody and
 * HideEverybody did to the players already online.
 */
package me.gallevan.Hubifier;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {

	final Main main;
	public PlayerListener(Main instance){
		main = instance;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		
		player.teleport(player.getWorld().getSpawnLocation());
		if(main.showEverybody){
			// Both directions are set because each showPlayer call only changes what its calling
			// player sees.
			for(Player viewee : player.getServer().getOnlinePlayers()){
				player.showPlayer(viewee);
				viewee.showPlayer(player);
			}
		}else{
			for(Player viewee : player.getServer().getOnlinePlayers()){
				// Holders of hubifier.visible stay seen by the newcomer and can still see them; a newcomer holding it stays seen.
				if(viewee.hasPermission("hubifier.visible")){continue;}
				player.hidePlayer(viewee);
				if(!player.hasPermission("hubifier.visible")){viewee.hidePlayer(player);}
			}
		}
		
		if(main.debug){
			player.sendMessage(String.valueOf(main.showEverybody));
		}
		
	}

}
