/*
 * Runs the plug-in on the stub server: each test enables it with Alex and Sam online and a
 * temporary plug-ins folder, sends command lines, advances the scheduler and checks the messages
 * each sender kept.
 */
package com.quarenor.bossannouncer;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class BossAnnouncerTest{
	
	/**
	 * SHOWN is the stub bar's prefix; WELCOME is the first default announcement as Alex sees it.
	 */
	static final String SHOWN = "boss bar shown: ", WELCOME = "§6Welcome, §bAlex§6!";
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server = new Server();
	CommandSender console = new CommandSender("CONSOLE");
	Player alex = new Player("Alex"), sam = new Player("Sam");
	
	@Before
	public void enable() throws Exception{
		server.getOnlinePlayers().addAll(Arrays.asList(alex, sam));
		server.enable(getClass().getClassLoader(), plugins.getRoot());
	}
	
	/**
	 * Runs 20 ticks per second, then returns the newest message; zero seconds only reads it.
	 */
	String waitFor(int seconds, CommandSender sender){
		for(int i = 0; i < seconds * 20; i++){
			server.getScheduler().tick();
		}
		return sender.messages.get(sender.messages.size() - 1);
	}
	
	@Test
	public void routesCommandsByLabelAndPermission(){
		server.dispatch(alex, "/ba");
		assertEquals("§6§l--BossAnnouncer--", alex.messages.get(0));
		server.dispatch(console, "/bossannouncer nothing");
		assertEquals(7, console.messages.size());
		// Alex lacks every permission, so add must be refused and the two defaults remain.
		server.dispatch(alex, "/ba add x");
		assertEquals(2, BossAnnouncer.getInstance().cfg.messages.size());
	}
	
	@Test
	public void keepsWhatCommandsChangeAcrossARestart() throws Exception{
		server.dispatch(console, "/ba add &cSee you, {player}");
		server.dispatch(console, "/ba remove 0");
		server.dispatch(console, "/ba remove x");
		server.dispatch(console, "/ba remove 9");
		assertEquals("§4Invalid Usage!", console.messages.get(2));
		server.dispatch(console, "/ba inorder");
		server.dispatch(console, "/ba list");
		// After entry 0 is removed the added line is second, so list numbers from 0.
		assertEquals("§a[1] §f§cSee you, {player}", waitFor(0, console));
		new Server().enable(getClass().getClassLoader(), plugins.getRoot());
		BossConfig cfg = BossAnnouncer.getInstance().cfg;
		assertEquals(Arrays.asList("&aHave fun, &e{player}&a!", "&cSee you, {player}"), cfg.messages);
		assertFalse(cfg.inOrder);
	}
	
	@Test
	public void showsTheAnnouncementsInOrderThenAtRandom(){
		// Defaults: shown every 30 s for 10 s, so hide at 40 s, second message at 60 s, first
		// again at 90 s.
		assertEquals(SHOWN + WELCOME, waitFor(30, alex));
		assertEquals(SHOWN + "§6Welcome, §bSam§6!", waitFor(0, sam));
		assertEquals("boss bar hidden: " + WELCOME, waitFor(10, alex));
		assertEquals(SHOWN + "§aHave fun, §eAlex§a!", waitFor(20, alex));
		assertEquals(SHOWN + WELCOME, waitFor(30, alex));
		server.dispatch(console, "/ba inorder");
		for(int run = 0; run < 10; run++){
			assertTrue(waitFor(30, sam).contains("Sam"));
			assertEquals(waitFor(0, alex).replace("Alex", "Sam"), waitFor(0, sam));
		}
	}
	
	@Test
	public void timeAndIntervalApplyToTheRunningBroadcast(){
		server.dispatch(console, "/ba time 2");
		server.dispatch(console, "/ba interval 5");
		assertEquals(SHOWN + WELCOME, waitFor(5, alex));
		assertEquals("boss bar hidden: " + WELCOME, waitFor(2, alex));
		waitFor(23, alex);
		// Shows at 5, 10, 15, 20, 25, 30 s and hides at 7, 12, 17, 22, 27 s make 11.
		assertEquals(11, alex.messages.size());
	}
}
