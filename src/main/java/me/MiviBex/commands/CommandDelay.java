/*
 * Handles the delay subcommand. It either schedules one synchronous task that flips maintenance
 * mode after a number of minutes, or cancels the pending task. The static InProgress flag and task
 * id allow only one pending toggle at a time, and the task clears the flag when it fires.
 */
package me.MiviBex.commands;

import me.MiviBex.Main;
import me.MiviBex.Permissions;
import me.MiviBex.Toggle;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandDelay {
	
	private static boolean InProgress;
	private static int task;
	
   public CommandDelay(CommandSender sender, String[] args) {
	   
	   // args[1] always exists here because CommandManager only dispatches delay with at least two
	   // arguments.
	   if(args[1].equals("cancel")) {
		   if(!Permissions.checkToggleCommandPermission(sender)) {
			   sender.sendMessage(Permissions.disallowMessage);
		   }
		   else if(InProgress) {
			   Main.plugin.getServer().getScheduler().cancelTask(task);
			   InProgress = false;
			   sender.sendMessage(ChatColor.GREEN + "Maintenance delay cancelled");
		   }
		   else {
			   sender.sendMessage(ChatColor.RED+ "No maintenance delay in progress");
		   }
		   return;
	   }
	   
	   // minutes to server ticks
	   long Time;
	   try {
		     // For example, 5 minutes gives 5 * 20 * 60 = 6000 ticks at 20 ticks per second.
		     // Parsing runs before the permission check, so a non-numeric value reports an error
		     // to any sender.
		     Time = Long.valueOf(args[1]) * 20 * 60;
		     		   
	   }catch(Exception e) {
		   sender.sendMessage(ChatColor.RED + "Invalid delay number");
		   return;
	   }
   	   
   	   if(Permissions.checkToggleCommandPermission(sender)) {
   		   if(!InProgress) {
   	           sender.sendMessage(ChatColor.YELLOW + "Maintenance will be auto toggled in " + args[1] + " minute(s)");
			    
		   	task = Main.plugin.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
		   		  
		   		  @Override
		   		  public void run() {
		   			  Toggle.toggleState();
		   			  InProgress = false;
		   		  }
		   	},Time);
		   	InProgress = true;
		   	
		   	   }
		   	   else {
		   		   sender.sendMessage(ChatColor.YELLOW + "Delayed maintenance toggle already in progress");
		   		   sender.sendMessage(ChatColor.YELLOW + "Type /maintenance delay cancel to stop it");
		   	   }
	   }
	   else {
		   sender.sendMessage(Permissions.disallowMessage);
	   }

	}

}
