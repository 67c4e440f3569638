// Stand-in for the Bukkit API: what a plugin's main class gets from the host.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	private Logger logger;

	/** Called by the host before onEnable, with the commands of plugin.yml. */
	public void init(Server server, File dataFolder, Map<String, Map<String, String>> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		commands.forEach((name, command) -> this.commands.put(name, new Command(name, command.get("usage"))));
		logger = new Logger(null, null) {
			@Override
			public void log(LogRecord record) {
				server.sendMessage("[" + dataFolder.getName() + "] " + record.getMessage());
			}
		};
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/** The data folder's config.yml, over the jar's config.yml as defaults. */
	public FileConfiguration getConfig() {
		if(config == null) {
			File file = new File(dataFolder, "config.yml");
			try(InputStream values = file.exists() ? new FileInputStream(file) : null;
					InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				config = new FileConfiguration(values, defaults);
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
