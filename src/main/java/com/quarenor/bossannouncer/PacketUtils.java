/*
 * Shows text to one player on a new purple boss bar and schedules a one-off task that removes the
 * bar's players after the given ticks; each call makes a separate bar.
 */
package com.quarenor.bossannouncer;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class PacketUtils{
	
	public static void displayTextBar(String text, Player player, int ticks){
		BossAnnouncer plugin = BossAnnouncer.getInstance();
		BossBar bar = plugin.getServer().createBossBar(text, BarColor.PURPLE, BarStyle.SOLID);
		bar.addPlayer(player);
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, bar::removeAll, ticks);
	}
}
