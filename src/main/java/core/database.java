/*
 * Keeps a running damage total per Player in a shared static map, read as 0 for players never
 * added.
 */
package core;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class database {
    public static HashMap<Player,Double> combo = new HashMap<>();

    public static double getDmgCombo(Player p){
        if(!combo.containsKey(p)) return 0;
        return combo.get(p);
    }

    public static void reset(Player p){
        combo.put(p,0D);
    }

    /**
     * Adds onto the current total, so the first call starts from 0.
     */
    public static void addDmg(Player p,double dmg){
        combo.put(p,getDmgCombo(p) + dmg);
    }

}
