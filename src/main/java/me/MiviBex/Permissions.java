/*
 * Permission checks shared by the commands and the listener.
 */
package me.MiviBex;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Permissions {
	
	/**
	 * Sent to any sender refused by one of these checks.
	 */
	public static final String disallowMessage = ChatColor.RED + "You don't have permissions.";
	
	
	/**
	 * Only players are checked; the console and other non-player senders always pass, and
	 * checkMessagePermission behaves the same way.
	 */
	public static boolean checkToggleCommandPermission(CommandSender sender) {
		if(sender instanceof Player) {
			if(!sender.hasPermission("maintenance.toggle")) {
				return false;
			}
		}
		return true;
	}
	
	public static boolean checkBypassPermission(Player player) {
		return player.hasPermission("maintenance.bypass");
	}
	
	public static boolean checkMessagePermission(CommandSender sender) {
		if(sender instanceof Player) {
			if(!sender.hasPermission("maintenance.message")) {
				return false;
			}
		}
		return true;
	}

}
