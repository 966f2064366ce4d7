// Stand-in for the Minecraft server's mob goal (NMS v1_8_R1 PathfinderGoal).
package net.minecraft.server.v1_8_R1;

public abstract class PathfinderGoal {

    /** Whether the goal should start now. */
    public abstract boolean a();

    /** Starts the goal. */
    public void c() {
    }
}
