/*
 * Runs the plugin's lifecycle. On enable it publishes itself through the static plugin field,
 * registers the login listener and the maintenance command executor, and loads the messages and
 * maintenance flag from config.yml. The messages and the flag live in static fields that the
 * commands and listeners read and write directly. saveConfiguration writes the flag back to disk,
 * including on disable.
 */
package me.MiviBex;

import java.io.File;
import java.io.IOException;

import me.MiviBex.commands.CommandManager;
import me.MiviBex.listeners.PlayerListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Main plugin;
	
	public static String kick_message;

	
	public static String maintenance_message;
	
	private final PlayerListener playerListener = new PlayerListener();
	
	public static final String Maint_On = "Server is under maintenace.";
	public static final String Maint_Off = "Server is no longer under maintenance";
	
	@Override
	public void onEnable() {
		// Set before anything else, since the listener, commands and Toggle reach the server and
		// config through this field.
		plugin = this;
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(playerListener, this);
	
		getCommand("maintenance").setExecutor(new CommandManager());
		
		loadConfiguration();
		getLogger().info("UnderMaintenance Enabeled");
		if(CommandManager.state) {
			getLogger().info("Loaded in maintenance mode");
		}
		else {
			getLogger().info("Loaded in normal mode");
		}
	}
	
	@Override
	public void onDisable() {
		saveConfiguration();
	}
	
	private void loadConfiguration() {
      getConfig().options().copyDefaults(true);
      kick_message = getConfig().getString("kick-message");
      maintenance_message = getConfig().getString("maintenance-message");
      CommandManager.state = getConfig().getBoolean("maintenance");
      saveConfiguration();
	}
	
	public void saveConfiguration() {
		// Only the flag is copied into the config here; the message commands set their config
		// entries themselves before calling this.
		getConfig().set("maintenance", CommandManager.state);
		
		try {
	      getConfig().save(getDataFolder() + File.separator + "config.yml"); 
		} catch(IOException e) {
			getLogger().severe("Unable to save config");
			getLogger().severe(e.getMessage());
		}
	}
}
