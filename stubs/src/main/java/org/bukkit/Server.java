// Stand-in for the Bukkit server: it loads one plugin, keeps the online players, runs ticks and
// takes console lines; as a CommandSender it is the console. Its main method starts it on a jar.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Player> players = new ArrayList<>();
	private final PrintStream out;
	private final JavaPlugin plugin;

	/** Enables the plugin whose plugin.yml the loader finds, with its data folder in pluginsFolder. */
	@SuppressWarnings("unchecked")
	public Server(ClassLoader loader, File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")),
				(Map<String, Map<String, String>>) description.get("commands"));
		plugin.onEnable();
	}

	/** Runs the plugin jar args[0] with its data in ./plugins, taking console lines from standard input. */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
		Server server = new Server(loader, new File("plugins"), System.out);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long start = System.nanoTime();
		long ticks = 0;
		String line;
		do {
			line = lines.poll(50, TimeUnit.MILLISECONDS);
			long due = (System.nanoTime() - start) / 50_000_000;
			server.tick(due - ticks);
			ticks = due;
		} while(line == null || server.console(line));
	}

	/**
	 * Takes one console line: "login NAME [PERMISSION...]", "NAME: COMMAND ARGS...", "stop", or a
	 * command of the console's. Returns false after stop.
	 */
	public boolean console(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		String[] rest = Arrays.copyOfRange(words, 1, words.length);
		if(words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		}
		if(words[0].equals("login")) {
			login(new Player(this, rest[0], Set.of(Arrays.copyOfRange(rest, 1, rest.length))));
		} else if(words[0].endsWith(":")) {
			String name = words[0].substring(0, words[0].length() - 1);
			players.stream().filter(p -> p.getName().equals(name)).findFirst()
					.ifPresentOrElse(p -> dispatch(p, rest), () -> sendMessage(name + " is not online"));
		} else {
			dispatch(this, words);
		}
		return true;
	}

	private void dispatch(CommandSender sender, String[] words) {
		Command command = plugin.getCommand(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void login(Player player) throws ReflectiveOperationException {
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if(login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			sendMessage(player.getName() + " refused: " + login.getKickMessage());
			return;
		}
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public void tick(long ticks) {
		for(long i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void kick(Player player, String message) {
		players.remove(player);
		sendMessage(player.getName() + " kicked: " + message);
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** A copy, so that a kick does not break a loop over it. */
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public void broadcastMessage(String message) {
		players.forEach(player -> player.sendMessage(message));
		sendMessage(message);
	}
}
