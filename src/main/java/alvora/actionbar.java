/*
 * Builds one action-bar line for a combo damage record outcome and sends it to the player. The
 * name argument picks a template under end.endTime.actionbar; its placeholders are filled from d,
 * database.getDmgCombo and the record maps in kiluc, which kiluc.setkiluc must update before
 * calling.
 */
package alvora;

import color.color_2;

import core.combo;
import core.database;

import me.cortez.dmgcombo.Main;

import org.bukkit.entity.Player;

public class actionbar {
	
	public static void send(Player p, String name, Double d) {
		// formatDamage gives the number of decimals, so a value of 2 makes the pattern "%.2f" and
		// 3.14159 prints as 3.14.
		String formatDmg = "%."+Main.getInstance().getConfig().getString("formatDamage")+"f";
		if(name=="kilucmoinhat") {
			String send = Main.getInstance().getConfig().getString("end.endTime.actionbar.kilucmoinhat");	
			// Here %dmg% comes from database.getDmgCombo, while the color still comes from d.
			send = send.replace("%dmg%", String.format(formatDmg, database.getDmgCombo(p)));
			send = send.replace("<color>", combo.returnColor(d));
			// enableActionbar is read again here, so a caller that skips that check still sends
			// nothing when it is off.
			if(Main.getInstance().getConfig().getBoolean("end.endTime.enableActionbar")) {
				p.sendActionBar(color_2.add(send));
			}
		}else if(name=="kilucmoi") {
			String send = Main.getInstance().getConfig().getString("end.endTime.actionbar.kilucmoi");
			// For this template d is unused: the new record comes from kilucdmg and the previous
			// one from olddmg.
			send = send.replace("<color>", combo.returnColor(kiluc.kilucdmg.get(p.getName())));
			send = send.replace("%dmg%", String.format(formatDmg, kiluc.kilucdmg.get(p.getName())));
			send = send.replace("<color2>", combo.returnColor(kiluc.olddmg.get(p.getName())));
			send = send.replace("%olddmg%", String.format(formatDmg, kiluc.olddmg.get(p.getName())));
			if(Main.getInstance().getConfig().getBoolean("end.endTime.enableActionbar")) {
				p.sendActionBar(color_2.add(send));
			}
		}else if(name=="khongcokiluc") {
			String send = Main.getInstance().getConfig().getString("end.endTime.actionbar.khongcokiluc");
			send = send.replace("<color>", combo.returnColor(d));
			send = send.replace("%dmg%", String.format(formatDmg, d));
			send = send.replace("<color2>", combo.returnColor(kiluc.kilucdmg.get(p.getName())));
			send = send.replace("%kilucdmg%", String.format(formatDmg, kiluc.kilucdmg.get(p.getName())));
			if(Main.getInstance().getConfig().getBoolean("end.endTime.enableActionbar")) {
				p.sendActionBar(color_2.add(send));
			}
		}
	}
}
