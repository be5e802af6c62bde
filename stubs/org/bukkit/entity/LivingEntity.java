// Stand-in for a Paper mob or player.
package org.bukkit.entity;

import java.util.UUID;

public class LivingEntity extends Entity {
	public LivingEntity(EntityType type, UUID id) {
		super(type, id);
	}
}
