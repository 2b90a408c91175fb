/*
 * Periodically shows configured messages to every online player through
 * PacketUtils.displayTextBar, and provides a /bossannouncer command for editing those messages.
 * onEnable loads a BossConfig and schedules one repeating task. The task picks a message, either
 * cycling through the list or choosing at random, and sends it to each player. The command
 * handlers change the list, the display time, the interval and the ordering on the same cfg
 * object, then save it, so the next run of the task uses the new values.
 */
package com.quarenor.bossannouncer;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BossAnnouncer extends JavaPlugin{
	
	/**
	 * Set in onEnable and returned by getInstance, so it stays null until the plugin is enabled.
	 */
	static BossAnnouncer main;
	public BossConfig cfg;
	/**
	 * Kept so that /ba interval can reschedule this same object, which lets the in-order position
	 * survive the change.
	 */
	Runnable broadcast;
	/**
	 * Scheduler id of the running broadcast, used to cancel it before rescheduling.
	 */
	int task;
	
	public void onEnable(){
		main = this;
        cfg = new BossConfig(this);
        cfg.load();
        // Both the first delay and the period are cfg.delay seconds turned into ticks (20 per
        // second): 30 gives 600 ticks. /ba interval reschedules this task with its new value.
        broadcast = new Runnable(){
            // Index of the next in-order message, shared across runs of the task.
            int i = 0;
             
        	public void run(){
        		if(cfg.messages.size() != 0){
        			if(cfg.inOrder == true){
        				// Wraps to the start, and also recovers when /ba remove has shrunk the
        				// list below i. For example, with 3 messages and i at 3, message 0 is
        				// shown next.
        				if(i >= cfg.messages.size()) i = 0;
        				for(Player p : getServer().getOnlinePlayers()){
                			String message = ChatColor.translateAlternateColorCodes('&', cfg.messages.get(i));
                			message = message.replace("{player}", p.getName());
                			// The display length is cfg.length (/ba time) in ticks.
                			PacketUtils.displayTextBar(message, p, cfg.length * 20);
                		}
        				// Increased once per run rather than once per player, so every player sees
        				// the same message.
        				i++;
        			}else{
        				// One random pick per run is shared by all players; only the {player}
        				// substitution differs between them.
        				Random r = new Random();
        				String message = ChatColor.translateAlternateColorCodes('&', cfg.messages.get(r.nextInt(cfg.messages.size())));
        				for(Player p : getServer().getOnlinePlayers()){
        					String playerMessage = message.replace("{player}", p.getName());
        					PacketUtils.displayTextBar(playerMessage, p, cfg.length * 20);
        				}
        			}
        		}
        	}	
        };
        task = getServer().getScheduler().scheduleSyncRepeatingTask(main, broadcast, cfg.delay * 20, cfg.delay * 20);
	}
	
	public static BossAnnouncer getInstance(){
        return main;
    }
	
	
	/**
	 * Every branch returns false, so what the sender sees comes only from the messages sent here.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("bossannouncer")){
			// The credits screen needs no permission; every subcommand below does.
			if(args.length == 0){
				sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "--BossAnnouncer--");
				sender.sendMessage(ChatColor.GREEN + "* Created by sampledev");
				sender.sendMessage(ChatColor.GREEN + "* PacketUtils by exampleuser");
				sender.sendMessage(ChatColor.DARK_GREEN + "/ba help - for commands");
			}else{
				// Without the permission, this code sends the sender no message of its own.
				if(!sender.hasPermission("bossannouncer.manage")) return false;
				switch(args[0]){
				case "add":
					if(args.length >= 2){
						// Joins the remaining arguments with single spaces. For example, "add &aHi
						// {player}" stores "&aHi {player}", and colour codes are translated only
						// when the message is displayed.
						String message = args[1];
						if(args.length > 2){
							for(int i = 2; i < args.length; i++){
								message += " " + args[i];
							}
						}
						cfg.messages.add(message);
						cfg.save();
						sender.sendMessage(ChatColor.GREEN + "Message successfully added!");
					}else{
						sender.sendMessage(ChatColor.DARK_RED + "Invalid Usage!");
						sender.sendMessage(ChatColor.RED + "/ba add [message]");
					}
					return false;
				case "remove":
				case "del":
				case "delete":
					if(args.length == 2){
						try{
							// The number is the index printed by /ba list, starting at 0. A
							// non-number or an index outside the list leads to the usage text.
							int num = Integer.parseInt(args[1]);
							cfg.messages.remove(num);
							cfg.save();
							sender.sendMessage(ChatColor.GREEN + "Message successfully removed!");
						}catch(NumberFormatException | IndexOutOfBoundsException e){
							sender.sendMessage(ChatColor.DARK_RED + "Invalid Usage!");
							sender.sendMessage(ChatColor.RED + "/ba remove [#]");
						}
					}else{
						sender.sendMessage(ChatColor.DARK_RED + "Invalid Usage!");
						sender.sendMessage(ChatColor.RED + "/ba remove [#]");
					}
					return false;
				case "time":
					if(args.length == 2){
						try{
							int num = Integer.parseInt(args[1]);
							// Only stored; the running task reads cfg.length on each run, so no
							// rescheduling is needed.
							cfg.length = num;
							cfg.save();
							sender.sendMessage(ChatColor.GREEN + "Time successfully set!");
						}catch(NumberFormatException e){
							sender.sendMessage(ChatColor.DARK_RED + "Invalid Usage!");
							sender.sendMessage(ChatColor.RED + "/ba time [#]");
						}
					}else{
						sender.sendMessage(ChatColor.DARK_RED + "Invalid Usage!");
						sender.sendMessage(ChatColor.RED + "/ba time [#]");
					}
					return false;
				case "interval":
					if(args.length == 2){
						try{
							int num = Integer.parseInt(args[1]);
							cfg.delay = num;
							cfg.save();
							// The old task is cancelled first so that two broadcasts don't run at
							// once. A value of 45 restarts with a delay and period of 900 ticks.
							getServer().getScheduler().cancelTask(task);
							task = getServer().getScheduler().scheduleSyncRepeatingTask(this, broadcast, cfg.delay * 20, cfg.delay * 20);
							sender.sendMessage(ChatColor.GREEN + "Interval successfully set!");
						}catch(NumberFormatException e){
							sender.sendMessage(ChatColor.DARK_RED + "Invalid Usage!");
							sender.sendMessage(ChatColor.RED + "/ba interval [#]");
						}
					}else{
						sender.sendMessage(ChatColor.DARK_RED + "Invalid Usage!");
						sender.sendMessage(ChatColor.RED + "/ba interval [#]");
					}
					return false;
				case "list":
					sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "--BossAnnouncer--");
					for(int i = 0; i < cfg.messages.size(); i++){
						sender.sendMessage(ChatColor.GREEN + "[" + Integer.toString(i) + "] " + ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&', cfg.messages.get(i)));
					}
					return false;
				case "inorder":
					if(cfg.inOrder == true){
						cfg.inOrder = false;
						cfg.save();
						sender.sendMessage(ChatColor.GREEN + "Broadcasts are now randomized!");
					}else{
						cfg.inOrder = true;
						cfg.save();
						sender.sendMessage(ChatColor.GREEN + "Broadcasts are now in order!");
					}		
					return false;
				// Unknown subcommands fall through to help. Matching is case-sensitive, so "Add"
				// also shows help.
				default:
				case "help":
					sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "--BossAnnouncer--");
					sender.sendMessage(ChatColor.GREEN + "/ba add [message]" + ChatColor.GRAY + " - add a broadcast.");
					sender.sendMessage(ChatColor.GREEN + "/ba remove [#]" + ChatColor.GRAY + " - remove a broadcast.");
					sender.sendMessage(ChatColor.GREEN + "/ba list" + ChatColor.GRAY + " - list all broadcasts.");
					sender.sendMessage(ChatColor.GREEN + "/ba interval [#]" + ChatColor.GRAY + " - sets the time between messages.");
					sender.sendMessage(ChatColor.GREEN + "/ba time [#]" + ChatColor.GRAY + " - sets the time a message stays for.");
					sender.sendMessage(ChatColor.GREEN + "/ba inorder" + ChatColor.GRAY + " - toggles message randomizer.");
					return false;
				}
			}
		}
		// Reached only when the command name is not bossannouncer.
		return false;
	}
}
