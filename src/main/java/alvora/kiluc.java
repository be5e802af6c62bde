package alvora;

import files.kilucFile;

import java.util.HashMap;

import me.cortez.dmgcombo.Main;

import org.bukkit.entity.Player;

public class kiluc {
	
	public static HashMap<String, Double> kilucdmg = new HashMap<String, Double>();
	public static HashMap<String, Double> olddmg = new HashMap<String, Double>();
	
	/**
	 * Each direct child key of playerName is a player name; only kilucdmg is filled, while olddmg
	 * starts empty.
	 */
	public static void loadDatabase() {
		if(kilucFile.get().getString("playerName") != null) {
			for(String key : kilucFile.get().getConfigurationSection("playerName").getKeys(false)) {
				kilucdmg.put(key, kilucFile.get().getDouble("playerName." + key + ".dmg"));
			}	
		}
	}
	
	public static void setkiluc(Player p, Double totaldmgcombo) {
		// no stored record yet for this player
		if(kilucFile.get().getString("playerName." + p.getName()) == null) {
			if(Main.getInstance().getConfig().getBoolean("end.endTime.enableMessage")) {
				message.send(p, "kilucmoinhat", totaldmgcombo);
			}
			if(Main.getInstance().getConfig().getBoolean("end.endTime.enableActionbar")) {
				actionbar.send(p, "kilucmoinhat", totaldmgcombo);
			}
			kilucdmg.put(p.getName(), totaldmgcombo);
			kilucFile.get().set("playerName." + p.getName() + ".dmg", totaldmgcombo);
			kilucFile.save();
			return;
		}
		// A player who has a stored path in the file but no entry in kilucdmg gets no notification
		// and no update from this call.
		if(kilucdmg.containsKey(p.getName())) {
			// A lower total leaves the record unchanged; an equal total does not pass this test,
			// so a stored 50.0 and a combo of 50.0 count as a new record.
			if(totaldmgcombo < kilucdmg.get(p.getName())) {
				if(Main.getInstance().getConfig().getBoolean("end.endTime.enableMessage")) {
					message.send(p, "khongcokiluc", totaldmgcombo);
				}
				if(Main.getInstance().getConfig().getBoolean("end.endTime.enableActionbar")) {
					actionbar.send(p, "khongcokiluc", totaldmgcombo);
				}
			}else {
				// keep the previous record only while the notifications are sent
				olddmg.put(p.getName(), kilucdmg.get(p.getName()));
				// The new value must be in kilucdmg before the sends, because the kilucmoi
				// templates read %dmg% from this map.
				kilucdmg.put(p.getName(), totaldmgcombo);
				if(Main.getInstance().getConfig().getBoolean("end.endTime.enableMessage")) {
					message.send(p, "kilucmoi", totaldmgcombo);
				}
				if(Main.getInstance().getConfig().getBoolean("end.endTime.enableActionbar")) {
					actionbar.send(p, "kilucmoi", totaldmgcombo);
				}
				kilucFile.get().set("playerName." + p.getName() + ".dmg", totaldmgcombo);
				kilucFile.save();
				olddmg.remove(p.getName());
			}
		}
	}
	
}
