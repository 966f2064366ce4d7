// Stand-in for the Minecraft server's world (NMS v1_8_R1 World): its entities.
package net.minecraft.server.v1_8_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftIronGolem;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftSnowman;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {

    private final CraftWorld world;
    public final List<Entity> entities = new ArrayList<>();

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }

    /** A golem is added only when no listener cancels its CreatureSpawnEvent. */
    public boolean addEntity(Entity entity) {
        LivingEntity mob = null;
        if (entity instanceof EntityIronGolem) {
            mob = new CraftIronGolem((EntityIronGolem) entity);
        } else if (entity instanceof EntitySnowman) {
            mob = new CraftSnowman((EntitySnowman) entity);
        }
        // Only iron golems and snow golems fire a CreatureSpawnEvent here; CraftBukkit fires it
        // for any living non-player entity added.
        if (mob != null) {
            CreatureSpawnEvent event = new CreatureSpawnEvent(mob);
            Bukkit.getServer().getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return false;
            }
        }
        entities.add(entity);
        return true;
    }
}
