// Stand-in for Bukkit's org.bukkit.entity.Snowman.
package org.bukkit.entity;

public interface Snowman extends LivingEntity {
}
