// Stand-in for Towny's TownBlock: a chunk claimed by a town.
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;

public class TownBlock {

    private final Town town;

    TownBlock(Town town) {
        this.town = town;
    }

    public boolean hasTown() {
        return town != null;
    }

    public Town getTown() throws NotRegisteredException {
        return town;
    }
}
