package net.evtator.smartgolems.entity.GolemPlayer;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import com.palmergames.bukkit.towny.object.Nation;
import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TownyHandler {

    /**
     * Towny version of FactionsHandler. Friend mode attacks anyone not covered by town, nation or
     * ally ties. Otherwise only members of enemy nations are attacked. Residents are looked up by
     * the online player's name.
     */
    public static boolean shouldAttack(GolemPlayer gp, GolemPlayer enemyPlayer) {

        if (gp.getFriendMode()) { // friendmode is on, get Towny relationships

            Player thisPlayer = Bukkit.getPlayer(gp.getPlayerUUID());

            try {
                Resident thisResident = TownyUniverse.getDataSource().getResident(thisPlayer.getName()); // Get's this players resident
                if (!thisResident.hasTown()) {
                    // If the gp not in a town, attack without question
                    return true;
                }

                Town thisTown = thisResident.getTown(); // get's this players town

                Player opponentPlayer = Bukkit.getPlayer(enemyPlayer.getPlayerUUID()); // get opposing player

                Resident opponentResident = TownyUniverse.getDataSource().getResident(opponentPlayer.getName()); // get opponent residents object
                if (!opponentResident.hasTown()) {
                    // If the opponent is not in a town, attack without question
                    return true;
                }

                Town opponentTown = opponentResident.getTown(); // get the opponents town

                // Towns and nations are matched by name.
                if (thisTown.getName().equals(opponentTown.getName())) {
                    //if the owning player and the opponent are in the same town, do not attack
                    return false;
                }

                // A NotRegisteredException from these lookups lands in the catch below, which
                // attacks in friend mode.
                if (thisTown.getNation().getName().equals(opponentTown.getNation().getName())) {
                    //if the owning player and the opponent are in the same nation, do not attack
                    return false;
                }

                List<Nation> allies = thisTown.getNation().getAllies();

                // Allied nations are spared only while ally-safe is on. Neutral nations and
                // enemies are attacked.
                if (allies.contains(opponentResident.getTown().getNation())) {
                   // if the opponent belongs to a nation that this player's nation is allied with, don't attack
                   
                   // if allysafe is off then attack
                   if (gp.getAllySafe()) {
                       return false;
                   } else {
                       return true;
                   }
                }

                // this player and the player they are being asked to attack are either neutral or enemies, attack
                return true;

            } catch (NotRegisteredException ex) {
                Logger.getLogger(GolemPlayer.class.getName()).log(Level.SEVERE, null, ex);
                return true;
            }
        } else { // Towny friendMode is off

            try {
                Player thisPlayer = Bukkit.getPlayer(gp.getPlayerUUID());
                Resident thisResident = TownyUniverse.getDataSource().getResident(thisPlayer.getName()); // Get's this gp's resident
                if (!thisResident.hasTown()) { // if gp does not have a town, do not attack anyone
                    return false;
                }

                Town thisTown = thisResident.getTown(); // get's this players town

                Player opponentPlayer = Bukkit.getPlayer(enemyPlayer.getPlayerUUID()); // get other player

                Resident opponentResident = TownyUniverse.getDataSource().getResident(opponentPlayer.getName());
                if (!opponentResident.hasTown()) {
                    // If the opponent is not in a town, don't attack it
                    return false;
                }

                Town opponentTown = opponentResident.getTown();

                // Only enemy nations are attacked. Same-nation, allied and neutral players are
                // left alone.
                if (thisTown.getNation().getEnemies().contains(opponentTown.getNation())) {
                    // if the opponent belongs to a nation that this player's nation is enemies with, attack
                    return true;
                } else {
                    return false;
                }

            } catch (NotRegisteredException ex) {
                Logger.getLogger(GolemPlayer.class.getName()).log(Level.SEVERE, null, ex);
                return false;
            }
        }

    }
}
