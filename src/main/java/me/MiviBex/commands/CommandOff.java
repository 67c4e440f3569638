/*
 * Turns maintenance mode off through Toggle if the sender passes the toggle permission check, and
 * otherwise refuses.
 */
package me.MiviBex.commands;

import me.MiviBex.Permissions;
import me.MiviBex.Toggle;

import org.bukkit.command.CommandSender;

public class CommandOff {

	public CommandOff(CommandSender sender) {
		if(Permissions.checkToggleCommandPermission(sender)) {
			Toggle.toggleState(false);
		}
		else {
			sender.sendMessage(Permissions.disallowMessage);
		}
	}
}
