// Stand-in for Towny's WorldCoord: the chunk a player stands in.
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;

import org.bukkit.entity.Player;

public class WorldCoord {

    private final int x;
    private final int z;

    private WorldCoord(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public static WorldCoord parseWorldCoord(Player player) {
        // Keeps no world, unlike Towny's WorldCoord, which also holds the world's name.
        return new WorldCoord((int) Math.floor(player.getLocation().getX() / 16), (int) Math.floor(player.getLocation().getZ() / 16));
    }

    /** The claimed chunk; unclaimed throws. */
    public TownBlock getTownBlock() throws NotRegisteredException {
        Town town = TownyUniverse.getDataSource().getClaim(x, z);
        if (town == null) {
            throw new NotRegisteredException("The chunk " + x + "," + z + " is not claimed.");
        }
        return new TownBlock(town);
    }
}
