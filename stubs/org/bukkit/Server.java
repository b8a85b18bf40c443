// Stand-in for the game server: loads the plug-in from plugin.yml, lets players join and runs commands from its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World();
	final List<Player> players = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender(){
		@Override
		public boolean hasPermission(String permission){
			return true;
		}

		@Override
		public void sendMessage(String message){
			System.out.println(message);
		}
	};
	JavaPlugin plugin;

	public List<Player> getOnlinePlayers(){
		return players;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public CommandSender getConsoleSender(){
		return console;
	}

	public void broadcastMessage(String message){
		console.sendMessage(message);
		for(Player player : players){
			player.sendMessage(message);
		}
	}

	public JavaPlugin load(File pluginsFolder) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName((String) description.yaml.get("main")).getConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name, String... permissions) throws Exception {
		Player player = new Player(this, name, permissions);
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void dispatchCommand(CommandSender sender, String line){
		String[] words = line.trim().split("\\s+");
		Command command = plugin.getCommand(words[0]);
		if(command == null){
			sender.sendMessage("Unknown command: " + words[0]);
		}else{
			// This searches only this plug-in's commands, skips the command's plugin.yml
			// permission, sends no usage text on false and throws with no executor set; Bukkit
			// checks that permission, sends the usage and falls back to the plug-in as executor.
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");){
			String[] words = line.trim().split("\\s+");
			if(words[0].equals("join") && words.length > 1){
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			}else if(words[0].equals("as") && words.length > 2){
				Player player = null;
				for(Player online : server.players){
					if(online.getName().equals(words[1])){
						player = online;
					}
				}
				if(player == null){
					System.out.println("No player " + words[1]);
				}else{
					server.dispatchCommand(player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
				}
			}else if(words[0].equals("list")){
				for(Player player : server.players){
					List<String> seen = new ArrayList<>();
					for(Player other : server.players){
						if(other != player && player.canSee(other)){
							seen.add(other.getName());
						}
					}
					System.out.println(player.getName() + " sees " + seen);
				}
			}else{
				server.dispatchCommand(server.console, line);
			}
		}
		server.plugin.onDisable();
	}
}
