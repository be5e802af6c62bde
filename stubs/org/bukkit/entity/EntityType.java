// Stand-in for Paper's entity types: a few of them.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SKELETON, COW, ARMOR_STAND
}
