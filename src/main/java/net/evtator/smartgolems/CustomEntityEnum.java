package net.evtator.smartgolems;

import java.util.Map;

import net.evtator.smartgolems.entity.SmartIronGolem;
import net.evtator.smartgolems.entity.SmartSnowGolem;
import net.minecraft.server.v1_8_R1.EntityTypes;

/**
 * The smart golems, each registered with the server under its vanilla type's name and id.
 */
public enum CustomEntityEnum {

    SMART_IRON_GOLEM("VillagerGolem", 99, SmartIronGolem.class),
    SMART_SNOW_GOLEM("SnowMan", 97, SmartSnowGolem.class);

    private final String name;
    private final int id;
    private final Class customClass;

    private CustomEntityEnum(String name, int id, Class customClass) {
        this.name = name;
        this.id = id;
        this.customClass = customClass;
    }

    /**
     * Puts each smart class into EntityTypes' class-to-name map d and class-to-id map f. The
     * server has no public call for this, so the private maps are reached by reflection.
     */
    @SuppressWarnings("unchecked")
    public static void registerEntities() {
        for (CustomEntityEnum entity : values()) {
            ((Map) GolemUtils.getPrivateField("d", EntityTypes.class, null)).put(entity.customClass, entity.name);
            ((Map) GolemUtils.getPrivateField("f", EntityTypes.class, null)).put(entity.customClass, entity.id);
        }
    }

    public static void unregisterEntities() {
        for (CustomEntityEnum entity : values()) {
            ((Map) GolemUtils.getPrivateField("d", EntityTypes.class, null)).remove(entity.customClass);
            ((Map) GolemUtils.getPrivateField("f", EntityTypes.class, null)).remove(entity.customClass);
        }
    }
}
