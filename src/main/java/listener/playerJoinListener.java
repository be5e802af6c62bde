/*
 * Registers itself on construction. On each join, it adds the player's UUID to Main.tog if absent,
 * the collection that togcombo toggles.
 */
package listener;

import me.cortez.dmgcombo.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class playerJoinListener implements Listener {

    public playerJoinListener(Main plugin) {
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

	@EventHandler
	public void event(PlayerJoinEvent e) {
		if(!Main.tog.contains(e.getPlayer().getUniqueId())) {
			Main.tog.add(e.getPlayer().getUniqueId());
		}
	}
}
