// Stand-in for CraftBukkit's world (v1_8_R1 CraftWorld): the world "world", its blocks and players.
package org.bukkit.craftbukkit.v1_8_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class CraftWorld implements org.bukkit.World {

    private final net.minecraft.server.v1_8_R1.World handle = new net.minecraft.server.v1_8_R1.World(this);
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Player> players = new ArrayList<>();

    public net.minecraft.server.v1_8_R1.World getHandle() {
        return handle;
    }

    @Override
    public Block getBlockAt(Location loc) {
        return new CraftBlock((int) Math.floor(loc.getX()), (int) Math.floor(loc.getY()), (int) Math.floor(loc.getZ()));
    }

    /** The online players; the server adds and removes them. */
    @Override
    public List<Player> getPlayers() {
        // Returns the live list the server edits; CraftBukkit's getPlayers builds a new list on
        // each call.
        return players;
    }

    private class CraftBlock implements Block {

        private final int x;
        private final int y;
        private final int z;

        CraftBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public Material getType() {
            Material type = blocks.get(x + " " + y + " " + z);
            return type == null ? Material.AIR : type;
        }

        @Override
        public void setType(Material type) {
            blocks.put(x + " " + y + " " + z, type);
        }

        @Override
        public Location getLocation() {
            return new Location(CraftWorld.this, x, y, z);
        }

        @Override
        public org.bukkit.World getWorld() {
            return CraftWorld.this;
        }
    }
}
