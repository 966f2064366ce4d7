// Stand-in for Bukkit's org.bukkit.entity.Player; the stand-in player is CraftPlayer.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {

    UUID getUniqueId();

    String getName();

    /** Ops have every permission, others none. */
    boolean hasPermission(String permission);

    World getWorld();

    Location getLocation();
}
