// Stand-in for Bukkit's org.bukkit.event.block.BlockPlaceEvent: a player has placed a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Carries only the placed block, unlike Bukkit's, which also gives the player and item in hand.
 */
public class BlockPlaceEvent extends Event implements Cancellable {

    private final Block block;
    private boolean cancelled;

    public BlockPlaceEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
