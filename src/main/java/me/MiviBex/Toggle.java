/*
 * Switches maintenance mode by writing the shared flag in CommandManager, kicking non-bypass
 * players when it turns on and broadcasting the change.
 */
package me.MiviBex;

import me.MiviBex.commands.CommandManager;
import me.MiviBex.commands.CommandOn;

import org.bukkit.ChatColor;

public class Toggle {
	
   /**
    * Sets the requested state rather than flipping it, so calling it with true while the mode is
    * already on kicks and broadcasts again.
    */
   public static void toggleState(boolean state) {
		
		if(state) {
	   	  CommandManager.state = true;
	   	  CommandOn.kickAll();
	   	  Main.plugin.getServer().broadcastMessage(ChatColor.RED + "Server is now under maintenance");
		}
		else {
	   	  Main.plugin.getServer().broadcastMessage(ChatColor.GREEN + "Server is no longer under maintenance");
	   	  CommandManager.state = false;
		}
		
	}
	
	/**
	 * Flips the current flag; the delayed task uses this.
	 */
	public static void toggleState() {
		if(CommandManager.state == false) {
			   CommandManager.state = true;
			   CommandOn.kickAll();
			   Main.plugin.getServer().broadcastMessage(ChatColor.RED + "Server is under maintenance.");
		}
		else {			
			   Main.plugin.getServer().broadcastMessage(ChatColor.GREEN + "Server is no longer under maintenance.");
			   CommandManager.state = false;
		}
	}

}
