/*
 * Each test gets a fresh Server that loads the plug-in into a temporary plugins folder, with
 * standard output captured, because players and the console print their messages there. Tests then
 * join players, dispatch commands or set Main's fields directly. They check the outcome through
 * canSee, the captured text, and the config.yml and Log.txt files in the Hubifier data folder.
 */
package me.gallevan.Hubifier;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HubifierTest {
	@TempDir
	File plugins;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Server server = new Server();
	Main main;

	@BeforeEach
	void enable() throws Exception {
		// Output is redirected before load, so text printed while enabling is captured too.
		System.setOut(new PrintStream(out, true));
		// load already calls onEnable, so each test starts from the files and flags that enabling
		// leaves.
		main = (Main) server.load(plugins);
	}

	String read(String name) throws Exception {
		return Files.readString(new File(plugins, "Hubifier/" + name).toPath());
	}

	@Test
	void enableWritesTheDefaultConfigAndReadsIt() throws Exception {
		assertTrue(read("config.yml").contains("logToFile: true"));
		assertTrue(main.Enabled && main.logToConsole && main.logToFile && !main.debug && !main.showEverybody);
		assertTrue(read("Log.txt").contains("Enabled"));
	}

	@Test
	void joinHidesAllButVisibleHoldersUnlessShowEverybody() throws Exception {
		Player alice = server.join("alice");
		Player vip = server.join("vip", "hubifier.visible");
		Player bob = server.join("bob");
		// assertSame holds because this World returns one spawn object and Player keeps the exact
		// Location passed to teleport.
		assertSame(server.world.getSpawnLocation(), bob.getLocation());
		assertFalse(bob.canSee(alice) || alice.canSee(bob));
		assertTrue(bob.canSee(vip) && vip.canSee(bob) && alice.canSee(vip));
		main.showEverybody = true;
		main.debug = true;
		Player carol = server.join("carol");
		assertTrue(carol.canSee(alice) && alice.canSee(carol));
		assertTrue(out.toString().contains("carol: true"));
	}

	@Test
	void showAndHideEverybodyNeedHubifierUseAndStoreTheFlag() throws Exception {
		Player alice = server.join("alice");
		Player bob = server.join("bob");
		Player admin = server.join("admin", "hubifier.use", "hubifier.visible");
		// bob lacks hubifier.use, so neither the flag nor what alice sees may change.
		server.dispatchCommand(bob, "showeverybody");
		assertFalse(alice.canSee(bob) || main.showEverybody);
		server.dispatchCommand(admin, "showeverybody");
		assertTrue(alice.canSee(bob) && bob.canSee(admin));
		assertTrue(read("config.yml").contains("showEverybody: true"));
		// The console sender passes every permission check, so it may run hideeverybody.
		server.dispatchCommand(server.getConsoleSender(), "hideeverybody");
		assertFalse(alice.canSee(bob));
		// admin stays visible after hideeverybody because it holds hubifier.visible.
		assertTrue(alice.canSee(admin));
		assertTrue(read("config.yml").contains("showEverybody: false"));
	}

	@Test
	void hideStatusTellsOnlyPermittedSendersTheFlags() throws Exception {
		server.dispatchCommand(server.join("bob"), "HideStatus");
		server.dispatchCommand(server.join("admin", "hubifier.use"), "HideStatus");
		assertFalse(out.toString().contains("bob: showeverybody"));
		// ChatColor prints as the section sign plus its code letter, so the value must follow that
		// exact prefix.
		assertTrue(out.toString().contains("admin: showeverybody: " + ChatColor.AQUA + "false"));
		assertTrue(out.toString().contains("admin: Enabled: " + ChatColor.AQUA + "true"));
		assertTrue(out.toString().contains("admin: debug: " + ChatColor.AQUA + "false"));
	}

	@Test
	void disableStoresTheFlagsForTheNextStart() throws Exception {
		main.debug = true;
		main.showEverybody = true;
		main.onDisable();
		assertTrue(read("config.yml").contains("debug: true"));
		assertTrue(read("Log.txt").startsWith("Enabled") && read("Log.txt").contains("Disabled"));
		// A second Server loading the same folder checks that the flags set before onDisable come
		// back on a fresh load.
		Main next = (Main) new Server().load(plugins);
		assertTrue(next.debug && next.showEverybody);
	}

	@Test
	void logWritesOnlyWhereItsFlagsSay() throws Exception {
		main.logToConsole = false;
		// With logToConsole off, the message should reach only Log.txt; the next call tests the
		// reverse.
		main.Log("quiet", null, null);
		main.logToConsole = true;
		main.logToFile = false;
		main.Log("loud", ChatColor.RED, null);
		assertTrue(read("Log.txt").contains("quiet") && !read("Log.txt").contains("loud"));
		// Console lines carry the [Hubifier] prefix, with the colour code directly before the
		// text.
		assertTrue(out.toString().contains("[Hubifier] " + ChatColor.RED + "loud") && !out.toString().contains("quiet"));
	}
}
