package org.bukkit.boss;

import java.util.*;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's BossBar. */
public class BossBar{

	private final String title;
	private final List<Player> players = new ArrayList<>();

	public BossBar(String title){
		this.title = title;
	}

	public void addPlayer(Player player){
		players.add(player);
		// Bukkit shows the bar, sending no chat message.
		player.sendMessage("boss bar shown: " + title);
	}

	public void removeAll(){
		for(Player player : players){
			player.sendMessage("boss bar hidden: " + title);
		}
		players.clear();
	}
}
