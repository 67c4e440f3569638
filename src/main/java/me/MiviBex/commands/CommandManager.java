/*
 * Dispatches /maintenance subcommands to the handler classes, each of which does its work in its
 * constructor. Also owns the static maintenance flag shared across the plugin.
 */
package me.MiviBex.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandManager implements CommandExecutor {
	
	public static boolean state = false;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("maintenance")) {
			
			if(args.length < 1)
				return false;
			
			String s = "";
			
			// An unknown subcommand matches no case and falls through to the final return false.
			switch(args[0]) {
			
			case "on" : new CommandOn(sender); return true;
			
			case "off" : new CommandOff(sender); return true;

			case "delay" :
				
				if(args.length < 2){
					sender.sendMessage("/maintenance delay [time (in minutes)]|cancel");
					return false;
				}
				else {
				
				new CommandDelay(sender,args); return true;
				}
				
				
			case "maintmsg" : 
				
				if(args.length < 2) {
					sender.sendMessage("/maintenance maintmsg [New message]");
					return false;
				}
				else {
				
				// Joins the words after the subcommand with single spaces. For kickmsg Be back, s
				// becomes " Be back", and substring(1) strips the leading space to give "Be back".
				for(int i = 1; i < args.length; i++)
				s = s.concat(" " + args[i]);
				
				s = s.substring(1);
				
				
				 new CommandMaintMsg(sender,s); return true;
			    }
				
			case "kickmsg" : 
				 
				  if(args.length < 2) {
					  sender.sendMessage("/maintenance kickmsg [New message]");
					  return false;
				  }else {
					
					for(int i = 1; i<args.length; i++) 
						s = s.concat(" " + args[i]);
					
					s = s.substring(1);
					
					
					new CommandKickMsg(sender, s);return true;
					
			    }
					 
			}
		

		}
		return false;
	}

}
