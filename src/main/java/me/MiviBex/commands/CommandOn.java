/*
 * Turns maintenance mode on for permitted senders and provides kickAll, which Toggle calls when
 * the mode is enabled.
 */
package me.MiviBex.commands;

import me.MiviBex.Main;
import me.MiviBex.Permissions;
import me.MiviBex.Toggle;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandOn {
	
	public CommandOn(CommandSender sender) {
		if(Permissions.checkToggleCommandPermission(sender)) {
		Toggle.toggleState(true);
		}
		else {
			sender.sendMessage(Permissions.disallowMessage);
		}
	}
	
	/**
	 * Players holding the bypass permission stay online; every other online player is kicked with
	 * the current kick message.
	 */
	public static void kickAll() {
		for(Player player : Main.plugin.getServer().getOnlinePlayers()) {
			if(!Permissions.checkBypassPermission(player)) {
				player.kickPlayer(Main.kick_message);
			}
		}
	}

}
