// Stand-in for the Minecraft server's snow golem (NMS v1_8_R1 EntitySnowman).
package net.minecraft.server.v1_8_R1;

public class EntitySnowman extends EntityCreature {

    public EntitySnowman(World world) {
        super(world);
    }
}
