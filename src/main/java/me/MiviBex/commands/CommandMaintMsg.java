/*
 * Replaces the message shown to players refused at login, updating the config entry and the static
 * field before saving config.yml.
 */
package me.MiviBex.commands;

import me.MiviBex.Main;
import me.MiviBex.Permissions;

import org.bukkit.command.CommandSender;

public class CommandMaintMsg {
	
   public CommandMaintMsg(CommandSender sender, String newmsg) {
	   if(Permissions.checkMessagePermission(sender)) {
	   Main.plugin.getConfig().set("maintenance-message", newmsg);
	   Main.maintenance_message = newmsg;
	   Main.plugin.saveConfiguration();
	   }
	   else {
		   sender.sendMessage(Permissions.disallowMessage);
	   }
   }

}
