// Stand-in for Factions' MPlayer: a player as Factions sees it.
package com.massivecraft.factions.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MPlayer {

    private final UUID id;

    private MPlayer(UUID id) {
        this.id = id;
    }

    public static MPlayer get(UUID id) {
        return new MPlayer(id);
    }

    /** The faction that lists the player's name, else the none faction. */
    public Faction getFaction() {
        Player player = Bukkit.getPlayer(id);
        return FactionColl.get().getByMember(player == null ? null : player.getName());
    }
}
