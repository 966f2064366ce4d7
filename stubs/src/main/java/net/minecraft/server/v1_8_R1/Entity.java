// Stand-in for the Minecraft server's entity (NMS v1_8_R1 Entity): its world, place and id.
package net.minecraft.server.v1_8_R1;

import java.util.UUID;

public abstract class Entity {

    private final World world;
    public double locX;
    public double locY;
    public double locZ;
    protected UUID uniqueID = UUID.randomUUID();

    public Entity(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    /** The stand-in keeps no facing. */
    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.locX = x;
        this.locY = y;
        this.locZ = z;
    }

    public UUID getUniqueID() {
        return uniqueID;
    }
}
