package net.evtator.smartgolems.entity.GolemPlayer;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;

public class FactionsHandler {

    /**
     * Decides for players in neither of gp's lists. An owner with no faction attacks everyone when
     * friend mode is on, and no one when it is off.
     */
    public static boolean shouldAttack(GolemPlayer gp, GolemPlayer enemyPlayer) {
        // If : gp.FriendMode == TRUE && other player is not in your faction then ATTACK
        // If : gp.FriendMode == TRUE && other player is in your faction then DO NOT
        // Else : gp.FriendMode == FALSE && other player's faction is an enemy of yours then ATTACK

        if (gp.getFriendMode()) {
            // Get this GolemPlayers MPlayer, faction, etc
            MPlayer thisMPlayer = MPlayer.get(gp.getPlayerUUID());
            Faction thisFaction = thisMPlayer.getFaction();

            // Get the opponent player etc
            MPlayer opponentPlayer = MPlayer.get(enemyPlayer.getPlayerUUID());
            Rel relation = thisFaction.getRelationTo(opponentPlayer);

            //If you don't have a faction, attack them
            if (thisFaction.getName().equals(Factions.NAME_NONE_DEFAULT)) {
                return true;
            }

            // Members of your own faction are not attacked
            if (relation == Rel.MEMBER) {
                return false;
            }

            // Allies are spared only while ally-safe is on. Any relation other than member or ally
            // is attacked.
            if (relation == Rel.ALLY) {
                if (gp.getAllySafe()) {
                    return false;
                } else {
                    return true;
                }
            }

            return true;

        } else { // else, get this GolemPlayer's faction, get the relation
            MPlayer thisMPlayer = MPlayer.get(gp.getPlayerUUID());
            Faction thisFaction = thisMPlayer.getFaction();

            if (thisFaction.getName().equals(FactionColl.get().getNone().getName())) {
                return false; //if you don't have a faction, don't attack
            }

            MPlayer opponentPlayer = MPlayer.get(enemyPlayer.getPlayerUUID());
            Rel relation = thisFaction.getRelationTo(opponentPlayer);

            // With friend mode off, only the ENEMY relation leads to an attack. Every other
            // relation is left alone.
            if (relation == Rel.ENEMY) {
                return true;
            } else {
                return false;
            }
        }
    }
}
