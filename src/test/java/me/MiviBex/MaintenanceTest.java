package me.MiviBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.MiviBex.commands.CommandManager;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plugin through the stand-in host, with its console lines. */
class MaintenanceTest {
	@TempDir
	File plugins;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void enable() throws Exception {
		server = new Server(getClass().getClassLoader(), plugins, new PrintStream(out, true));
	}

	void type(String... lines) throws Exception {
		for(String line : lines) {
			server.console(line);
		}
	}

	boolean printed(String line) {
		return out.toString().lines().anyMatch(line::equals);
	}

	String config() throws Exception {
		return Files.readString(new File(plugins, "UnderMaintenance/config.yml").toPath());
	}

	@Test
	void enableWritesTheDefaultConfigAndLogsTheMode() throws Exception {
		assertTrue(printed("[UnderMaintenance] Loaded in normal mode"));
		assertTrue(config().contains("kick-message: The server is going"));
		assertTrue(config().contains("maintenance: false"));
	}

	@Test
	void restartKeepsTheMode() throws Exception {
		type("maintenance on", "stop");
		assertTrue(config().contains("maintenance: true"));
		enable();
		assertTrue(printed("[UnderMaintenance] Loaded in maintenance mode"));
	}

	@Test
	void onKicksPlayersWithoutBypassThenBroadcastsToTheRest() throws Exception {
		type("login alice", "login bob maintenance.bypass", "maintenance on");
		assertTrue(printed("alice kicked: The server is going into maintenance. Please come back later."));
		assertTrue(printed("bob gets: " + ChatColor.RED + "Server is now under maintenance"));
		assertFalse(printed("alice gets: " + ChatColor.RED + "Server is now under maintenance"));
		assertEquals(1, server.getOnlinePlayers().size());
	}

	@Test
	void offBroadcastsAndLetsLoginsIn() throws Exception {
		type("maintenance on", "login alice", "maintenance off", "login carol", "carol: maintenance on");
		assertTrue(printed("alice refused: The server is under maintenance. Please come back later."));
		assertTrue(printed(ChatColor.GREEN + "Server is no longer under maintenance"));
		assertTrue(printed("carol gets: " + Permissions.disallowMessage));
	}

	@Test
	void maintmsgIsShownToRefusedLogins() throws Exception {
		type("maintenance maintmsg Back   soon", "maintenance on", "login carol");
		assertTrue(printed("carol refused: Back soon"));
		assertTrue(config().contains("maintenance-message: Back soon"));
	}

	@Test
	void kickmsgIsUsedByTheNextOn() throws Exception {
		type("maintenance kickmsg Gone for now", "login alice", "maintenance on");
		assertTrue(printed("alice kicked: Gone for now"));
		assertTrue(config().contains("kick-message: Gone for now"));
	}

	@Test
	void bypassGetsInAndIsToldOfMaintenance() throws Exception {
		type("maintenance on", "login bob maintenance.bypass");
		assertTrue(printed("bob gets: " + ChatColor.RED + "Server is in maintenance mode"));
		assertEquals(1, server.getOnlinePlayers().size());
	}

	@Test
	void wrongUseShowsUsageAndPlayersNeedPermissions() throws Exception {
		type("maintenance", "maintenance foo");
		assertEquals(2, out.toString().split("/maintenance on \\| off").length - 1);
		type("maintenance delay", "maintenance maintmsg", "maintenance kickmsg");
		assertTrue(printed("/maintenance delay [time (in minutes)]|cancel"));
		assertTrue(printed("/maintenance maintmsg [New message]"));
		assertTrue(printed("/maintenance kickmsg [New message]"));
		type("login alice maintenance.toggle", "alice: maintenance kickmsg x", "alice: maintenance on");
		assertTrue(printed("alice gets: " + Permissions.disallowMessage));
		assertTrue(CommandManager.state);
	}

	@Test
	void delayTogglesOnceItsMinutesPass() throws Exception {
		type("login alice", "maintenance delay 1", "alice: maintenance delay cancel", "maintenance delay 2");
		assertTrue(printed(ChatColor.YELLOW + "Delayed maintenance toggle already in progress"));
		server.tick(1199);
		assertFalse(CommandManager.state);
		server.tick(1);
		assertTrue(printed(ChatColor.RED + "Server is under maintenance."));
		type("maintenance delay cancel");
		assertTrue(printed(ChatColor.RED + "No maintenance delay in progress"));
	}

	@Test
	void delayCancelStopsItAndANonNumberIsRefused() throws Exception {
		type("maintenance delay x", "maintenance delay 1", "maintenance delay cancel");
		server.tick(1200);
		assertFalse(CommandManager.state);
		type("maintenance delay cancel");
		assertTrue(printed(ChatColor.RED + "No maintenance delay in progress"));
		assertTrue(printed(ChatColor.RED + "Invalid delay number"));
	}
}
