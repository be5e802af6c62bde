/*
 * Turns melee damage dealt by players into combo updates. The constructor registers the listener,
 * so creating an instance is enough to activate it.
 */
package listener;

import core.combo;

import me.cortez.dmgcombo.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EnDMGByEnListener implements Listener{

    private Main plugin;

    public EnDMGByEnListener(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

	@EventHandler
	public void event(EntityDamageByEntityEvent e) {
		// For projectile hits Bukkit reports the projectile as the damager, so only direct player
		// hits pass.
		if(e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
			if(Main.getInstance().getConfig().getBoolean("allowWorld.enable")) {
				if(!Main.getInstance().getConfig().getStringList("allowWorld.worlds").contains(p.getWorld().getName())) {
					return;
				}	
			}
			// Armor stands and non-living targets are skipped, since combo.main needs a
			// LivingEntity.
			if(e.getEntity().getType() != EntityType.ARMOR_STAND && e.getEntity() instanceof LivingEntity) {
				// Only players whose UUID is in Main.tog are tracked.
				if(Main.tog.contains(e.getDamager().getUniqueId())) {
					// The timer is set from the time config value before the hit is passed on with
					// its damage.
					combo.put(p, plugin.getConfig().getInt("time"));
					combo.main(p, (LivingEntity) e.getEntity(), e.getDamage());
				}
			}
		}
	}
}
