// Stand-in for CraftBukkit's player (v1_8_R1 CraftPlayer): an online player of the stand-in server,
// whose place is that of its NMS EntityHuman.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R1.EntityHuman;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final EntityHuman handle;

    public CraftPlayer(CraftServer server, EntityHuman handle) {
        this.server = server;
        this.handle = handle;
    }

    public EntityHuman getHandle() {
        return handle;
    }

    @Override
    public UUID getUniqueId() {
        return handle.getUniqueID();
    }

    @Override
    public String getName() {
        return handle.getName();
    }

    @Override
    public boolean hasPermission(String permission) {
        // Any permission counts as held exactly when the player is an op; Bukkit checks the named
        // permission and its default.
        return server.isOp(getName());
    }

    /** Printed as [name] message. */
    @Override
    public void sendMessage(String message) {
        server.print("[" + getName() + "] " + message);
    }

    @Override
    public World getWorld() {
        return handle.getWorld().getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), handle.locX, handle.locY, handle.locZ);
    }
}
