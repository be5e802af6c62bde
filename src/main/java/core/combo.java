/*
 * Tracks each player's remaining combo seconds and shows running damage on the action bar. main
 * adds a hit's damage through database, then sends actionbar with <color> from returnColor and
 * %dmg% formatted. put starts or restarts a countdown. The constructor's task runs every 20 ticks
 * and counts each player down. When a combo ends, it passes the total to kiluc.setkiluc if
 * alvora.enable is true, then calls database.reset.
 */
package core;

import alvora.kiluc;

import color.color_2;

import java.util.ArrayList;
import java.util.HashMap;

import me.cortez.dmgcombo.Main;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class combo {

	// seconds left before each player's combo ends
	private static HashMap<Player, Integer> time = new HashMap<Player, Integer>();

	public combo(Main plugin) {
		plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
			// Iterates a copy because time.remove on the live key set inside this loop would throw
			// ConcurrentModificationException.
			for(Player p : new ArrayList<Player>(time.keySet())) {
				// Put with 5: four runs count 5 down to 1, and the fifth run ends the combo.
				if(time.get(p) > 1) {
					time.put(p, time.get(p) - 1);
					continue;
				}
				time.remove(p);
				if(Main.getInstance().getConfig().getBoolean("alvora.enable")) {
					kiluc.setkiluc(p, database.getDmgCombo(p));
				}
				database.reset(p);
			}
		}, 20L, 20L);
	}

	public static void put(Player p, int seconds) {
		time.put(p, seconds);
	}

	public static void main(Player p, LivingEntity e, double dmg) {
		database.addDmg(p, dmg);
		// A formatDamage of 1 gives %.1f, so 12.5 prints as 12.5 and 3 as 3.0.
		String formatDmg = "%."+Main.getInstance().getConfig().getString("formatDamage")+"f";
		String send = Main.getInstance().getConfig().getString("actionbar");
		send = send.replace("<color>", returnColor(database.getDmgCombo(p)));
		send = send.replace("%dmg%", String.format(formatDmg, database.getDmgCombo(p)));
		p.sendActionBar(color_2.add(send));
	}

	// colour of the highest step of "color" that is not above d
	public static String returnColor(Double d) {
		String color = "";
		double step = Double.NEGATIVE_INFINITY;
		for(String key : Main.getInstance().getConfig().getConfigurationSection("color").getKeys(false)) {
			double k = Double.parseDouble(key);
			if(k <= d && k >= step) {
				step = k;
				color = Main.getInstance().getConfig().getString("color." + key);
			}
		}
		return color;
	}
}
