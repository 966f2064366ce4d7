/*
 * Narrows the player targets that the inherited nearest-target goal would pick. It refuses every
 * target while the golem's owner is offline, and otherwise lets GolemPlayer.isPlayerTarget weigh
 * the owner's friend and enemy lists and the Towny or Factions relations.
 */
package net.evtator.smartgolems.entity;

import net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer;
import net.minecraft.server.v1_8_R1.EntityCreature;
import net.minecraft.server.v1_8_R1.EntityHuman;
import net.minecraft.server.v1_8_R1.PathfinderGoalNearestAttackableTarget;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PathfinderGoalAttackEnemyPlayers extends PathfinderGoalNearestAttackableTarget {
    private final SmartMob golem;

    @SuppressWarnings("unchecked")
    public PathfinderGoalAttackEnemyPlayers(SmartMob golem) {
        super((EntityCreature) golem, EntityHuman.class, true);
        this.golem = golem;
    }

    @Override
    public boolean a() {
        if (!super.a()) {
            return false;
        }
        // Bukkit.getPlayer returns null for an offline owner, and GolemPlayer.get(Player) passes
        // that null on, so the check below catches it.
        Player player = Bukkit.getPlayer(golem.getOwner());
        GolemPlayer gPlayer = GolemPlayer.get(player);
        if (gPlayer == null) {
            // owner is not online
            return false;
        }
        GolemPlayer targetPlayer = GolemPlayer.get((EntityHuman) d);
        if (targetPlayer == null) {
            return true;
        }
        return gPlayer.isPlayerTarget(targetPlayer);
    }
}
