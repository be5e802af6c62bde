package alvora;

import color.color_2;

import core.combo;
import core.database;

import me.cortez.dmgcombo.Main;

import org.bukkit.entity.Player;

public class message {

	public static void send(Player p, String name, Double d) {
		// formatDamage gives the decimal count, so "1" yields "%.1f" and 2.25 prints with one
		// decimal.
		String formatDmg = "%."+Main.getInstance().getConfig().getString("formatDamage")+"f";
		if(name=="kilucmoinhat") {
			// An empty or missing list sends nothing.
			for(String key : Main.getInstance().getConfig().getStringList("end.endTime.message.kilucmoinhat")) {
				key = key.replace("%dmg%", String.format(formatDmg, database.getDmgCombo(p)));
				key = key.replace("<color>", combo.returnColor(d));
				// enableMessage is checked for every line, so a direct caller is still silenced
				// when the flag is off.
				if(Main.getInstance().getConfig().getBoolean("end.endTime.enableMessage")) {
					p.sendMessage(color_2.add(key));
				}
			}
		}else if(name=="kilucmoi") {
			for(String key : Main.getInstance().getConfig().getStringList("end.endTime.message.kilucmoi")) {
				key = key.replace("<color>", combo.returnColor(kiluc.kilucdmg.get(p.getName())));
				key = key.replace("%dmg%", String.format(formatDmg, kiluc.kilucdmg.get(p.getName())));
				key = key.replace("<color2>", combo.returnColor(kiluc.olddmg.get(p.getName())));
				key = key.replace("%olddmg%", String.format(formatDmg, kiluc.olddmg.get(p.getName())));
				if(Main.getInstance().getConfig().getBoolean("end.endTime.enableMessage")) {
					p.sendMessage(color_2.add(key));
				}
			}
		}else if(name=="khongcokiluc") {
			for(String key : Main.getInstance().getConfig().getStringList("end.endTime.message.khongcokiluc")) {
				key = key.replace("<color>", combo.returnColor(d));
				key = key.replace("%dmg%", String.format(formatDmg, d));
				// The current record in kilucdmg is shown beside the lower combo total d.
				key = key.replace("<color2>", combo.returnColor(kiluc.kilucdmg.get(p.getName())));
				key = key.replace("%kilucdmg%", String.format(formatDmg, kiluc.kilucdmg.get(p.getName())));
				if(Main.getInstance().getConfig().getBoolean("end.endTime.enableMessage")) {
					p.sendMessage(color_2.add(key));
				}
			}
		}
	}
}
