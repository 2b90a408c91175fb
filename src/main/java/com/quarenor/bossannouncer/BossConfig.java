/*
 * Holds the announcement settings: load copies them from the plug-in configuration, and save puts
 * them back and writes the file, so field edits last only after save.
 */
package com.quarenor.bossannouncer;

import java.util.List;

public class BossConfig{
	
	BossAnnouncer plugin;
	public List<String> messages;
	public boolean inOrder;
	public int delay;
	public int length;
	
	public BossConfig(BossAnnouncer plugin){
		this.plugin = plugin;
	}
	
	public void load(){
		messages = plugin.getConfig().getStringList("messages");
		inOrder = plugin.getConfig().getBoolean("inorder");
		// Keys differ from fields: interval feeds delay and time feeds length.
		delay = plugin.getConfig().getInt("interval");
		length = plugin.getConfig().getInt("time");
	}
	
	public void save(){
		plugin.getConfig().set("messages", messages);
		plugin.getConfig().set("inorder", inOrder);
		plugin.getConfig().set("interval", delay);
		plugin.getConfig().set("time", length);
		plugin.saveConfig();
	}
}
