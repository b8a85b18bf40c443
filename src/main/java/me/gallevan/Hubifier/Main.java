/*
 * Plugin entry point: on enable it writes the default config if absent, wires the three command
 * executors, loads five boolean flags from the config into public fields, logs startup, then
 * registers PlayerListener. The commands and the listener read and write those fields directly
 * through the shared Main instance. On disable the fields are written back to the config and
 * saved. Messages go to the console with optional coloring, to an appended Log.txt in the data
 * folder, or to both through Log, depending on logToConsole and logToFile.
 */
package me.gallevan.Hubifier;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import me.gallevan.Hubifier.Commands.HideEverybody;
import me.gallevan.Hubifier.Commands.HideStatus;
import me.gallevan.Hubifier.Commands.ShowEverybody;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public boolean Enabled;
	public boolean logToFile;
	public boolean logToConsole;
	public boolean debug;
	public boolean showEverybody;
	
	
	@Override
	public void onEnable(){
		saveDefaultConfig();
		
		registerCommands();
		registerValues();
		// LogMsg and LogFile are called directly here rather than through Log, so enable and
		// disable messages are recorded whatever the logToConsole and logToFile flags hold.
		LogMsg("Enabled", ChatColor.GREEN, null);
		LogFile("Enabled");
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
	}

	@Override
	public void onDisable(){
		storeValues();
		LogMsg("Disabled", ChatColor.RED, null);
		LogFile("Disabled");		
	}
	
	public void Log(String msg, ChatColor color, String text){
		if(logToConsole){
			LogMsg(msg, color, text);
		}
		if(logToFile){
			LogFile(msg);
		}
	}
	
	public void LogMsg(String msg, ChatColor color, String text){ //Logs to console
		if(color != null){
			if(text!=null){
				// With text given, the color code is inserted before each occurrence of that
				// substring and carries on to the end. For example, "debug : true" with text ":"
				// leaves "debug " plain and colors ": true".
				msg = msg.replace(text,color+text);
			}else{
				msg=color+msg;
			}
		}
		getServer().getConsoleSender().sendMessage("["+this.getDescription().getName()+"] "+msg);
	}

	public void LogFile(String msg){
		FileWriter fw;
		PrintWriter pw;
		try {
			if (!getDataFolder().exists()) {
				getDataFolder().mkdir();
			}
			File saveFile=new File(getDataFolder(), "Log.txt");
			if(!saveFile.exists()){
				saveFile.createNewFile();
			}

			// The second argument opens the file in append mode, so each message adds a line to
			// the end of Log.txt instead of replacing its contents.
			fw=new FileWriter(saveFile, true);
			pw=new PrintWriter(fw);

			pw.println(msg);
			pw.flush();
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void storeValues(){
		
		LogMsg("logToConsole : "+String.valueOf(logToConsole),ChatColor.AQUA,":");
		LogMsg("logToFile : "+String.valueOf(logToFile),ChatColor.AQUA,":");
		LogMsg("Enabled : "+String.valueOf(Enabled),ChatColor.AQUA,":");
		LogMsg("debug : "+String.valueOf(debug),ChatColor.AQUA,":");
		LogMsg("showEverybody : "+String.valueOf(showEverybody),ChatColor.AQUA,":");

		this.getConfig().set("enabled", Enabled);
		this.getConfig().set("showEverybody", showEverybody);
		this.getConfig().set("logToConsole", logToConsole);
		this.getConfig().set("logToFile", logToFile);
		this.getConfig().set("debug", debug);
		this.saveConfig();
	}
	
	public void registerValues(){
		logToConsole=this.getConfig().getBoolean("logToConsole");
		logToFile=this.getConfig().getBoolean("logToFile");
		Enabled = this.getConfig().getBoolean("enabled");
		debug = this.getConfig().getBoolean("debug");
		showEverybody=this.getConfig().getBoolean("showEverybody");
		
		LogMsg("logToConsole : "+String.valueOf(logToConsole),ChatColor.AQUA,":");
		LogMsg("logToFile : "+String.valueOf(logToFile),ChatColor.AQUA,":");
		LogMsg("Enabled : "+String.valueOf(Enabled),ChatColor.AQUA,":");
		LogMsg("debug : "+String.valueOf(debug),ChatColor.AQUA,":");
		LogMsg("showEverybody : "+String.valueOf(showEverybody),ChatColor.AQUA,":");
	}


	public void registerCommands(){
		getCommand("showeverybody").setExecutor(new ShowEverybody(this));
		getCommand("hideeverybody").setExecutor(new HideEverybody(this));
		getCommand("HideStatus").setExecutor(new HideStatus(this));
	}
}
