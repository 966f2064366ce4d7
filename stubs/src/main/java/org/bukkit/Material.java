// Stand-in for Bukkit's org.bukkit.Material: the block types the plug-in uses.
package org.bukkit;

public enum Material {
    AIR, PUMPKIN, JACK_O_LANTERN, IRON_BLOCK, SNOW_BLOCK
}
