/*
 * Replaces the kick message that kickAll uses, updating both the config entry and the static
 * field, then saving config.yml.
 */
package me.MiviBex.commands;

import me.MiviBex.Main;
import me.MiviBex.Permissions;

import org.bukkit.command.CommandSender;

public class CommandKickMsg {
	
   public CommandKickMsg(CommandSender sender, String newmsg) {
	   
	   
	   if(Permissions.checkMessagePermission(sender)) {
	   Main.plugin.getConfig().set("kick-message", newmsg);
	   Main.kick_message = newmsg;
	   Main.plugin.saveConfiguration();
	   }
	   else {
		   sender.sendMessage(Permissions.disallowMessage);
	   }
	   
   }

}
