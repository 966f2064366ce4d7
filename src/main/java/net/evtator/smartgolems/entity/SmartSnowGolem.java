/*
 * Snow golem that keeps the UUID of the player who created it. It registers the owner-aware
 * player-targeting goal at construction. The static spawn builds, positions and then adds a golem
 * to the world.
 */
package net.evtator.smartgolems.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R1.EntitySnowman;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;

public class SmartSnowGolem extends EntitySnowman implements SmartMob {

    private final UUID creator;

    public SmartSnowGolem(World world, UUID creator) {
        super(((CraftWorld) world).getHandle());
        this.creator = creator;
        // Every instance gets the goal here, and the goal reads the owner through getOwner.
        targetSelector.a(3, new PathfinderGoalAttackEnemyPlayers(this));
    }

    @Override
    public UUID getOwner() {
        return creator;
    }

    @Override
    public void spawn() {
        getWorld().addEntity(this);
    }

    public static void spawn(Location loc, UUID creator) {
        SmartSnowGolem golem = new SmartSnowGolem(loc.getWorld(), creator);
        // The position is set before spawn so the entity enters the world at the given location.
        golem.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
        golem.spawn();
    }
}
