/*
 * Exposes the requesting player's kilucdmg value to PlaceholderAPI under the dmgcombo identifier,
 * formatted with config templates like the xemkiluc command. check reports whether a plugin named
 * PlaceholderAPI is loaded.
 */
package depend;

import color.color_2;

import core.combo;

import alvora.kiluc;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.cortez.dmgcombo.Main;

import org.bukkit.entity.Player;

public class dmgComboPAPI extends PlaceholderExpansion {

    public static boolean check() {
        if (Main.getInstance().getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) return true;
        return false;
    }

    @Override
    public String getAuthor() {
        return "Lena Varga";
    }

    @Override
    public String getIdentifier() {
        return "dmgcombo";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String onPlaceholderRequest(Player player, String identifier) {
        if (player == null) {
            return "";
        }

        // Checked before the identifier, so a player missing from kilucdmg gets the nulldatabase
        // text for every placeholder of this expansion, not only alvora.
        if(!kiluc.kilucdmg.containsKey(player.getName())) return color_2.add(Main.getInstance().getConfig().getString("placeholderAPI.nulldatabase"));

        if (identifier.equals("alvora")) {
            String str = Main.getInstance().getConfig().getString("placeholderAPI.availability");
            Double dmg = kiluc.kilucdmg.get(player.getName());
            str = str.replace("<color>", combo.returnColor(dmg));
            // Precision comes from formatDamage, e.g. "1" turns 7.26 into 7.3; unlike the command,
            // this text is returned without color_2.add.
            str = str.replace("%dmg%", String.format("%." + Main.getInstance().getConfig().getString("formatDamage") + "f",dmg));
            return str;
        }

        // Null tells PlaceholderAPI the identifier is not one this expansion handles.
        return null;
    }

}
