// Stand-in for the Minecraft server's enderman (NMS v1_8_R1 EntityEnderman).
package net.minecraft.server.v1_8_R1;

public class EntityEnderman extends EntityCreature {

    public EntityEnderman(World world) {
        super(world);
    }
}
