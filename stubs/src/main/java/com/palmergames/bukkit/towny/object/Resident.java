// Stand-in for Towny's Resident: a player and, maybe, a town.
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;

public class Resident {

    private final Town town;

    Resident(Town town) {
        this.town = town;
    }

    public boolean hasTown() {
        return town != null;
    }

    public Town getTown() throws NotRegisteredException {
        if (town == null) {
            throw new NotRegisteredException("The resident is not in a town.");
        }
        return town;
    }
}
