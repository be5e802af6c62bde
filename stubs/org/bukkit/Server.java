// Stand-in for the Paper server: main enables the plugin of plugin.yml, then runs typed lines (README).
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	static Server server = new Server();
	public Map<String, Command> commands = new HashMap<>();
	Map<String, Player> players = new HashMap<>();
	PluginManager pluginManager = new PluginManager();
	BukkitScheduler scheduler = new BukkitScheduler();
	CommandSender console = message -> System.out.println(message);

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		// getPlugin finds an empty Plugin under PlaceholderAPI here, though no PlaceholderAPI code
		// is loaded.
		server.pluginManager.plugins.put("PlaceholderAPI", new Plugin());
		((JavaPlugin) Class.forName(new PluginDescriptionFile().getString("main")).getConstructor().newInstance()).onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			try {
				server.run(line.trim());
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}

	void run(String line) throws Exception {
		String[] w = line.split(" +", 3);
		switch (w[0]) {
		case "join" -> {
			players.put(w[1], new Player(w[1], new World(w[2])));
			pluginManager.callEvent(new PlayerJoinEvent(players.get(w[1])));
		}
		case "hit" -> {
			String[] hit = w[2].split(" +");
			Entity mob = new LivingEntity(EntityType.valueOf(hit[0]), UUID.randomUUID());
			pluginManager.callEvent(new EntityDamageByEntityEvent(players.get(w[1]), mob, Double.parseDouble(hit[1])));
		}
		case "wait" -> {
			// Time passes only on wait, at 20 scheduler ticks per second of wait, whereas a Paper
			// server ticks about 20 times a second on its own.
			for (int tick = 0; tick < 20 * Integer.parseInt(w[1]); tick++) scheduler.tick();
		}
		case "perm" -> players.get(w[1]).permissions.add(w[2]);
		case "as" -> dispatch(players.get(w[1]), w[2]);
		case "papi" -> System.out.println(PlaceholderExpansion.setPlaceholders(players.get(w[1]), w[2]));
		default -> dispatch(console, line);
		}
	}

	void dispatch(CommandSender sender, String line) {
		String[] w = line.split(" +");
		Command command = commands.get(w[0]);
		if (command == null) System.out.println("Unknown command: " + w[0]);
		else command.executor.onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length));
	}
}
