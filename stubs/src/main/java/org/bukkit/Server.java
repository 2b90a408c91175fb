package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.boss.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for a Minecraft server; its main is a console that loads a plug-in jar. */
public class Server{

	private final List<Player> players = new ArrayList<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, String> names = new HashMap<>();
	private final Map<String, JavaPlugin> plugins = new HashMap<>();

	public List<Player> getOnlinePlayers(){
		return players;
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	/**
	 * Color and style are ignored here, unlike Bukkit, where the bar keeps them.
	 */
	public BossBar createBossBar(String title, BarColor color, BarStyle style){
		return new BossBar(title);
	}

	public void enable(ClassLoader loader, File pluginsFolder) throws Exception{
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) yml.get("name")));
		Map<String, Map<String, List<String>>> named = (Map) yml.get("commands");
		for(String name : named.keySet()){
			names.put(name, name);
			plugins.put(name, plugin);
			for(String alias : named.get(name).get("aliases")){
				names.put(alias, name);
			}
		}
		plugin.onEnable();
	}

	public void dispatch(CommandSender sender, String line){
		// Drops the first character, and an unknown label throws here; Bukkit's dispatchCommand
		// takes no slash and returns false.
		String[] words = line.substring(1).split(" ");
		String name = names.get(words[0]);
		plugins.get(name).onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server();
		for(int i = 1; i < args.length; i++){
			server.players.add(new Player(args[i]));
		}
		server.enable(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String line = in.nextLine();
			CommandSender sender = new CommandSender("CONSOLE");
			for(Player player : server.players){
				if(line.startsWith(player.getName() + " /")) sender = player;
			}
			try{
				if(line.startsWith("wait ")){
					for(int i = Integer.parseInt(line.substring(5)) * 20; i > 0; i--){
						server.scheduler.tick();
					}
				}else{
					server.dispatch(sender, line.substring(line.indexOf('/')));
				}
			}catch(Exception e){
				System.out.println(e);
			}
		}
	}
}
