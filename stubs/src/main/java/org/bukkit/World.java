// Stand-in for Bukkit's org.bukkit.World; the stand-in world is CraftWorld.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public interface World {

    Block getBlockAt(Location loc);

    List<Player> getPlayers();
}
