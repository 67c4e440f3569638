/*
 * Enforces maintenance mode for arriving players. At login, anyone without the bypass permission
 * is refused with the maintenance message, and players who do join while the mode is on get a chat
 * notice.
 */
package me.MiviBex.listeners;

import me.MiviBex.Main;
import me.MiviBex.Permissions;
import me.MiviBex.commands.CommandManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerListener implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void latePlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if(CommandManager.state) {
			player.sendMessage(ChatColor.RED + "Server is in maintenance mode");
		}
		
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void earlyPlayerJoin(PlayerLoginEvent event) {
		// Checking at login rather than at join refuses the player before they enter the world.
		if(CommandManager.state) {
			if(!Permissions.checkBypassPermission(event.getPlayer()))
				event.disallow(PlayerLoginEvent.Result.KICK_OTHER, Main.maintenance_message);
		}
	}

}
