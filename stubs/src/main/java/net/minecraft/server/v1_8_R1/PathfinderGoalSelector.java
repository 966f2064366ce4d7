// Stand-in for the Minecraft server's goal list (NMS v1_8_R1 PathfinderGoalSelector).
package net.minecraft.server.v1_8_R1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PathfinderGoalSelector {

    private final Map<Integer, List<PathfinderGoal>> goals = new TreeMap<>();

    public void a(int priority, PathfinderGoal goal) {
        goals.computeIfAbsent(priority, p -> new ArrayList<>()).add(goal);
    }

    /** Starts the first goal, lowest priority number first, that should start. */
    public void tick() {
        for (List<PathfinderGoal> sameRank : goals.values()) {
            for (PathfinderGoal goal : sameRank) {
                if (goal.a()) {
                    goal.c();
                    return;
                }
            }
        }
    }
}
