// Stand-in for the Bukkit API: a player with the permissions given at login.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final Set<String> permissions;

	public Player(Server server, String name, Set<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.sendMessage(name + " gets: " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void kickPlayer(String message) {
		server.kick(this, message);
	}
}
