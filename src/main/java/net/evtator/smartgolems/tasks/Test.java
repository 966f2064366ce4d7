/*
 * Subclasses the server's Enderman entity, building it either from an internal world or from a
 * Bukkit world unwrapped through CraftWorld.getHandle().
 */
package net.evtator.smartgolems.tasks;

import net.minecraft.server.v1_8_R1.EntityEnderman;
import net.minecraft.server.v1_8_R1.World;

import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;

public class Test extends EntityEnderman {

    public Test(World world) {
        super(world);
    }
    
    public Test(org.bukkit.World w) {
        super(((CraftWorld) w).getHandle());
    }
}
