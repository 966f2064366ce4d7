// Stand-in for Towny's Nation: a name with allied and enemy nations.
package com.palmergames.bukkit.towny.object;

import java.util.ArrayList;
import java.util.List;

public class Nation {

    private final String name;
    private final List<Nation> allies = new ArrayList<>();
    private final List<Nation> enemies = new ArrayList<>();

    Nation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Nation> getAllies() {
        return allies;
    }

    public List<Nation> getEnemies() {
        return enemies;
    }
}
