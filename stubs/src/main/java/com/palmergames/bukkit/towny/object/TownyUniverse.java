// Stand-in for Towny's TownyUniverse and its data source: the nations, towns, residents and claimed
// chunks read from towny.yml, e.g.
//   nations:
//     North: {allies: [East], enemies: [West]}
//   towns:
//     Ashby: {nation: North, residents: [alice, bob], claims: ["0,0"]}   # claims: chunk x,z
package com.palmergames.bukkit.towny.object;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

public class TownyUniverse {

    private static TownyUniverse universe = new TownyUniverse();

    private final Map<String, Nation> nations = new HashMap<>();
    private final Map<String, Town> residents = new HashMap<>();
    private final Map<String, Town> claims = new HashMap<>();

    public static TownyUniverse getDataSource() {
        return universe;
    }

    /** Every player is a resident; one listed in no town has none. */
    public Resident getResident(String name) {
        return new Resident(residents.get(name.toLowerCase()));
    }

    /** The town that claimed the chunk, or null. */
    Town getClaim(int chunkX, int chunkZ) {
        return claims.get(chunkX + "," + chunkZ);
    }

    @SuppressWarnings("unchecked")
    public static void load(YamlConfiguration data) {
        universe = new TownyUniverse();
        for (Map.Entry<String, Map<String, Object>> nation : section(data, "nations").entrySet()) {
            for (String ally : (List<String>) nation.getValue().getOrDefault("allies", Collections.emptyList())) {
                universe.nation(nation.getKey()).getAllies().add(universe.nation(ally));
            }
            for (String enemy : (List<String>) nation.getValue().getOrDefault("enemies", Collections.emptyList())) {
                universe.nation(nation.getKey()).getEnemies().add(universe.nation(enemy));
            }
        }
        for (Map.Entry<String, Map<String, Object>> entry : section(data, "towns").entrySet()) {
            String nation = (String) entry.getValue().get("nation");
            Town town = new Town(entry.getKey(), nation == null ? null : universe.nation(nation));
            for (String resident : (List<String>) entry.getValue().getOrDefault("residents", Collections.emptyList())) {
                universe.residents.put(resident.toLowerCase(), town);
            }
            for (String claim : (List<String>) entry.getValue().getOrDefault("claims", Collections.emptyList())) {
                universe.claims.put(claim.replace(" ", ""), town);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> section(YamlConfiguration data, String name) {
        return data.get(name) == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) data.get(name);
    }

    private Nation nation(String name) {
        return nations.computeIfAbsent(name, Nation::new);
    }
}
