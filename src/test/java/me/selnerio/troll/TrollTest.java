/*
 * Tests the troll plug-in end to end by feeding console lines to a fresh Server and matching on
 * the text it prints to standard output. Main keeps trollmode, frezzed and hackmessageRunning in
 * static fields that outlive a server, so each test clears them first. run captures only the
 * output of one batch of lines. inTrollmode first joins an op Alice and a plain Bob and switches
 * Alice into trollmode. Every assertion depends on the exact message texts of both the plug-in and
 * the printing Server, Player and World classes.
 */
package me.selnerio.troll;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import selnerio.title.TitleAPI;

/**
 * Drives the plug-in through the stand-in server as its console start does and reads what was
 * printed: what the players noticed and what happened in the world.
 */
class TrollTest {
	
	/**
	 * Kept so stop can put the real standard output back after each test.
	 */
	final PrintStream console = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	
	@BeforeEach
	void start() throws Exception {
		// Without this reset, a player left in trollmode or frozen, or a running hackmessage,
		// would carry from one test into the next.
		Main.trollmode.clear();
		Main.frezzed.clear();
		Main.hackmessageRunning = false;
		// UTF-8 with autoflush, so the § colour codes and umlauts survive the trip through the
		// byte buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Building a Server makes it the one Bukkit forwards to and enables the plug-in, so each
		// test starts with nobody online.
		server = new Server();
	}
	
	@AfterEach
	void stop() {
		System.setOut(console);
	}
	
	/** Runs console lines and returns what they printed. */
	String run(String... lines) throws Exception {
		// Resetting first means the result holds only what these lines printed.
		out.reset();
		for(String line : lines){
			server.line(line);
		}
		return out.toString("UTF-8");
	}
	
	/** Op Alice and Bob join, Alice goes into trollmode, then the lines run. */
	String inTrollmode(String... lines) throws Exception {
		// Bob gives the hide and show messages a viewer, and Alice needs op because a non-op only
		// gets the usage line (see whoMayNot).
		run("join Alice op", "join Bob", "Alice /troll");
		return run(lines);
	}
	
	@Test
	void trollSwitchesTrollmodeAndVanish() throws Exception {
		String on = run("join Alice op", "join Bob", "Alice /troll");
		// Trollmode hides Alice from every other player, so Bob's view changes together with the
		// §a status text.
		assertTrue(on.contains("Bob can no longer see Alice") && on.contains("§aaktiviert"));
		assertTrue(Main.trollmode.contains(Bukkit.getPlayer("Alice")));
		String off = run("Alice /troll");
		assertTrue(off.contains("Bob can see Alice again") && off.contains("§cdeaktiviert"));
		assertTrue(Main.trollmode.isEmpty());
	}
	
	@Test
	void helpListsTheCommandsInsideTrollmodeOrNot() throws Exception {
		run("join Alice op");
		assertTrue(run("Alice /troll help").contains("Alice chat: §c/troll bows"));
		assertTrue(run("Alice /troll", "Alice /troll help").contains("Alice chat: §c/troll bows"));
	}
	
	@Test
	void whoMayNot() throws Exception {
		// Subcommands need trollmode first, so an op outside it is asked to activate it.
		assertTrue(run("join Alice op", "Alice /troll gm").contains("Bitte §aaktiviere"));
		assertTrue(run("join Bob", "Bob /troll").contains("Bob chat: /troll help"));
		assertTrue(Main.trollmode.isEmpty());
		// A line starting with / is typed by the console sender, which the plug-in refuses.
		assertTrue(run("/troll").contains("[Troll] Dieses Kommando ist nicht für die Konsole konzipiert!"));
	}
	
	@Test
	void gmSetsCreative() throws Exception {
		assertTrue(inTrollmode("Alice /troll gm").contains("Alice is now in game mode CREATIVE"));
	}
	
	@Test
	void tpallBringsEveryoneToThePlayer() throws Exception {
		String out = inTrollmode("move Alice 9 70 9", "Alice /troll tpall");
		assertTrue(out.contains("Bob is teleported to 9.0 70.0 9.0") && out.contains("Alice is teleported to 9.0 70.0 9.0"));
	}
	
	@Test
	void showAndVanish() throws Exception {
		assertTrue(inTrollmode("Alice /troll show").contains("Bob can see Alice again"));
		assertTrue(run("Alice /troll vanish").contains("Bob can no longer see Alice"));
	}
	
	@Test
	void hackmessageCountsUpThenStopsAndClearsTheEffects() throws Exception {
		// Timing traced by these lines: nothing for 99 ticks, then 0% on tick 100. After that the
		// count rises one percent per 7 ticks, so 1% comes 7 ticks later and 100% after 99 more
		// steps of 7, that is 693 ticks.
		assertFalse(inTrollmode("Alice /troll hackmessage", "tick 99").contains("Hacking"));
		String first = run("tick 1");
		// (?s) lets .* span lines and \R matches one line break, so the title must be followed
		// directly by a subtitle of four dash-joined groups of four capitals.
		assertTrue(first.matches("(?s).*Bob title: §cHacking §e0%\\RBob subtitle: §e[A-Z]{4}(-[A-Z]{4}){3}\\R.*"));
		assertTrue(first.contains("Bob hears WITHER_SPAWN") && first.contains("Bob gets CONFUSION")
				&& first.contains("Bob gets BLINDNESS") && first.contains("Bob gets POISON"));
		assertTrue(run("tick 7").contains("Bob title: §cHacking §e1%"));
		assertTrue(run("tick 693").contains("Bob title: §cHacking §e100%"));
		// Seven ticks after 100% the times 5 100 5 are sent. The effects are removed 100 ticks
		// after that, which is the tick after the 99 quiet ones.
		assertTrue(run("tick 7").contains("Bob title times: 5 100 5"));
		assertFalse(run("tick 99").contains("title"));
		assertTrue(Main.hackmessageRunning);
		String end = run("tick 1");
		assertTrue(end.contains("Bob loses CONFUSION") && end.contains("Bob loses BLINDNESS") && end.contains("Bob loses POISON"));
		assertFalse(Main.hackmessageRunning);
	}
	
	@Test
	void fireballStickLaunchesAFireballOfYieldSeven() throws Exception {
		// click right-clicks air with the item in hand. The stick fills the first empty slot, 0,
		// which heldSlot selects by default, so no hold line is needed.
		String out = inTrollmode("Alice /troll fireball", "click Alice");
		assertTrue(out.contains("Alice gets STICK §2Fire§aBall"));
		// The plug-in sets the Fireball's yield to 7, and Server explodes it where it lands once
		// the line is done.
		assertTrue(out.contains("Alice launches Fireball") && out.contains("Explosion of power 7.0"));
	}
	
	@Test
	void minigunStickLaunchesAnArrow() throws Exception {
		String out = inTrollmode("Alice /troll minigun", "click Alice");
		assertTrue(out.contains("Alice gets STICK §6Mini§5Gun") && out.contains("Alice launches Arrow"));
	}
	
	@Test
	void bowsActByTheBowHeldWhenTheArrowLands() throws Exception {
		assertTrue(inTrollmode("Alice /troll bows").contains("Alice opens §eSpecial Bows [null, null, null, "
				+"BOW §4T§fN§4T-§6BOW, BOW §eBLITZ-§6BOW, BOW §4LAVA-§6BOW, null, null, null]"));
		// take puts the TNT, BLITZ and LAVA bows into Alice's slots 0, 1 and 2, so the default
		// held slot 0 fires the TNT bow.
		assertTrue(run("take Alice 3", "take Alice 4", "take Alice 5", "shoot Alice").contains("Explosion of power 2.0"));
		assertTrue(run("hold Alice 1", "shoot Alice").contains("Lightning strikes at"));
		// An arrow from 0 64 0 facing yaw 0, pitch 0 lands five blocks along +z, hence the lava at
		// 0 64 5.
		assertTrue(run("hold Alice 2", "shoot Alice").contains("Block at 0 64 5 set to LAVA"));
		String plain = run("hold Alice 3", "shoot Alice");
		// Slot 3 is empty, so the arrow lands with no effect of any kind.
		assertTrue(plain.contains("Arrow lands") && !plain.matches("(?s).*(Explosion|Lightning|Block).*"));
	}
	
	@Test
	void crashKicksWithAConnectionError() throws Exception {
		String out = inTrollmode("Alice /troll crash Bob");
		assertTrue(out.contains("Bob is kicked: Internal exception: java.net.SocketException: Connection reset"));
		// The kick takes Bob off the online list, so the second crash finds nobody of that name.
		assertNull(Bukkit.getPlayer("Bob"));
		assertTrue(run("Alice /troll crash Bob").contains("nicht online"));
	}
	
	@Test
	void launchPutsTheTargetFacingUpWithAStrongPush() throws Exception {
		String out = inTrollmode("move Alice 3 70 3", "Alice /troll launch Bob");
		// Bob is put on Alice's spot facing straight up. The regex allows -0.0 for x and z because
		// a zero reached through a negative factor keeps its sign.
		assertTrue(out.contains("Bob is teleported to 3.0 70.0 3.0 (yaw 0.0, pitch -90.0)"));
		assertTrue(out.matches("(?s).*Bob gets the velocity -?0\\.0 15\\.0 -?0\\.0\\R.*"));
	}
	
	@Test
	void explodeBlowsUpAtTheTarget() throws Exception {
		assertTrue(inTrollmode("move Bob 5 64 5", "Alice /troll explode Bob").contains("Explosion of power 3.0 at 5.0 64.0 5.0"));
	}
	
	@Test
	void freezeUndoesMovesUntilCalledAgain() throws Exception {
		// While Bob is frozen each move is undone back to the join spot 0 64 0, and a second
		// freeze releases him.
		assertTrue(inTrollmode("Alice /troll freeze Bob", "move Bob 5 64 5").contains("Bob stands at 0.0 64.0 0.0"));
		assertTrue(run("Alice /troll freeze Bob", "move Bob 5 64 5").contains("Bob stands at 5.0 64.0 5.0"));
	}
	
	@Test
	void joinerCannotSeePlayersInTrollmode() throws Exception {
		// A joiner gets Alice hidden from them at once, not only the players online when she
		// switched.
		assertTrue(inTrollmode("join Carol").contains("Carol can no longer see Alice"));
	}
	
	@Test
	void quitDropsTrollmodeAndTheHackEffects() throws Exception {
		// Quitting in the middle of the hackmessage strips the effects from the quitter and
		// removes them from trollmode.
		String out = inTrollmode("Alice /troll hackmessage", "tick 100", "quit Alice");
		assertTrue(out.contains("Alice loses CONFUSION") && out.contains("Alice loses BLINDNESS") && out.contains("Alice loses POISON"));
		assertTrue(Main.trollmode.isEmpty());
	}
	
	@Test
	void poisonDoesNoDamageWhileTheHackMessageRuns() throws Exception {
		// Before the hackmessage, poison hurts as usual. While it runs, only POISON damage is set
		// to 0, and FALL damage stays.
		assertTrue(inTrollmode("damage Bob POISON 2").contains("Bob takes 2.0 damage"));
		run("Alice /troll hackmessage", "tick 100");
		assertTrue(run("damage Bob POISON 2").contains("Bob takes 0.0 damage"));
		assertTrue(run("damage Bob FALL 2").contains("Bob takes 2.0 damage"));
	}
	
	@Test
	void actionBarShowsTheText() throws Exception {
		run("join Alice");
		// TitleAPI is called directly, outside any command, and out is read without a reset.
		TitleAPI.sendActionBar(Bukkit.getPlayer("Alice"), "Hallo");
		assertTrue(out.toString("UTF-8").contains("Alice action bar: Hallo"));
		// Quotes, a backslash and a line break must come out unchanged, so TitleAPI has to escape
		// them in the JSON that Gson parses.
		TitleAPI.sendActionBar(Bukkit.getPlayer("Alice"), "\"A\\\n");
		TitleAPI.sendTitle(Bukkit.getPlayer("Alice"), "\"T\"", "S\\", 5, 20, 5);
		assertTrue(out.toString("UTF-8").contains("action bar: \"A\\\n"));
		assertTrue(out.toString("UTF-8").contains("title: \"T\"") && out.toString("UTF-8").contains("subtitle: S\\"));
	}
}
