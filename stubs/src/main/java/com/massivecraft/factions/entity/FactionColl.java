// Stand-in for Factions' FactionColl: the factions read from factions.yml, e.g.
//   factions:
//     Red: {members: [alice, bob], relations: {Blue: ALLY, Green: ENEMY}}
//     Blue: {members: [carol], relations: {Red: ALLY}}
package com.massivecraft.factions.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Rel;

import org.bukkit.configuration.file.YamlConfiguration;

public class FactionColl {

    private static FactionColl coll = new FactionColl();

    private final Faction none = new Faction(Factions.NAME_NONE_DEFAULT);
    private final Map<String, Faction> factions = new HashMap<>();

    public static FactionColl get() {
        return coll;
    }

    public Faction getNone() {
        return none;
    }

    Faction getByMember(String name) {
        for (Faction faction : factions.values()) {
            if (name != null && faction.members.contains(name.toLowerCase())) {
                return faction;
            }
        }
        return none;
    }

    @SuppressWarnings("unchecked")
    public static void load(YamlConfiguration data) {
        coll = new FactionColl();
        Map<String, Map<String, Object>> factions = (Map<String, Map<String, Object>>) data.get("factions");
        if (factions == null) {
            return;
        }
        for (Map.Entry<String, Map<String, Object>> entry : factions.entrySet()) {
            Faction faction = new Faction(entry.getKey());
            for (String member : (List<String>) entry.getValue().getOrDefault("members", Collections.emptyList())) {
                faction.members.add(member.toLowerCase());
            }
            Map<String, String> relations = (Map<String, String>) entry.getValue().getOrDefault("relations", Collections.emptyMap());
            for (Map.Entry<String, String> relation : relations.entrySet()) {
                faction.wishes.put(relation.getKey(), Rel.valueOf(relation.getValue()));
            }
            coll.factions.put(faction.getName(), faction);
        }
    }
}
