// Stand-in for the Minecraft server's entity registry (NMS v1_8_R1 EntityTypes): entity class to
// name (d) and to id (f).
package net.minecraft.server.v1_8_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {

    private static final Map<Class<?>, String> d = new HashMap<>();
    private static final Map<Class<?>, Integer> f = new HashMap<>();

    static {
        d.put(EntityIronGolem.class, "VillagerGolem");
        f.put(EntityIronGolem.class, 99);
        d.put(EntitySnowman.class, "SnowMan");
        f.put(EntitySnowman.class, 97);
    }

    /** The registry name of the entity's class, or null. */
    public static String b(Entity entity) {
        return d.get(entity.getClass());
    }
}
