// Stand-in for Bukkit's event of one entity hitting another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public record EntityDamageByEntityEvent(Entity getDamager, Entity getEntity, double getDamage) {
}
