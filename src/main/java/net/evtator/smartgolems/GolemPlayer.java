/*
 * Holds one player's golem targeting settings, a friend-mode flag, an ally-safe flag and two UUID
 * sets for friends and enemies. isPlayerTarget uses them to decide whether that player's golems
 * should attack another player. It checks the explicit lists first, then falls back to Towny, or
 * to Factions when Towny is off, using the static flags in SmartGolems. The add methods move a
 * UUID out of the opposite set. The static get methods build a fresh object on each call, with
 * empty sets and both flags false.
 */
package net.evtator.smartgolems;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import com.palmergames.bukkit.towny.object.Nation;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownBlock;
import com.palmergames.bukkit.towny.object.WorldCoord;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.v1_8_R1.EntityHuman;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * This class stores information such as a users friends list, enemy list, and
 * ally settings.
 */
public class GolemPlayer {

    private final UUID playerUUID;
    /**
     * Chooses the rule set isPlayerTarget uses: true treats everyone as a target by default, false
     * targets only enemies.
     */
    private boolean friendMode;
    /**
     * Only read in friend mode, where it spares players of allied nations or factions.
     */
    private boolean allySafe;
    /**
     * Friend and enemy sets are handed out directly by the getters, so a caller's changes alter
     * this object's state.
     */
    private final HashSet<UUID> friendPlayers;
    private final HashSet<UUID> enemyPlayers;
    /**
     * Default constructor for a player.
     *
     * @param uuid the player's Universally Unique Identifer
     */
    private GolemPlayer(UUID uuid) {
        playerUUID = uuid;
        friendPlayers = new HashSet();
        enemyPlayers = new HashSet();

    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    public boolean getFriendMode() {
        return friendMode;
    }

    public void setFriendMode(boolean fm) {
        friendMode = fm;
    }

    public boolean getAllySafe() {
        return allySafe;
    }

    public void setAllySafe(boolean ally) {
        allySafe = ally;
    }

    public HashSet<UUID> getEnemyUUIDs() {
        return enemyPlayers;
    }

    public void clearEnemyUUIDs() {
        enemyPlayers.clear();
    }

    public void addEnemy(Player p) {
        // Removing the UUID from friends first keeps it from sitting in both sets; the contains
        // check only skips a remove that would change nothing.
        if (friendPlayers.contains(p.getUniqueId())) {
            friendPlayers.remove(p.getUniqueId());
        }
        enemyPlayers.add(p.getUniqueId());
    }

    public void addEnemy(UUID u) {
        if (friendPlayers.contains(u)) {
            friendPlayers.remove(u);
        }
        enemyPlayers.add(u);
    }

    public void removeEnemy(Player p) {
        enemyPlayers.remove(p.getUniqueId());
    }

    public void removeEnemy(UUID u) {
        enemyPlayers.remove(u);
    }

    public HashSet<UUID> getFriendUUIDs() {
        return friendPlayers;
    }

    public void clearFriendUUIDs() {
        friendPlayers.clear();
    }

    public void addFriend(Player p) {
        // Mirror of addEnemy: an enemy entry is dropped before the UUID becomes a friend.
        if (enemyPlayers.contains(p.getUniqueId())) {
            enemyPlayers.remove(p.getUniqueId());
        }
        friendPlayers.add(p.getUniqueId());
    }

    public void addFriend(UUID u) {
        if (enemyPlayers.contains(u)) {
            enemyPlayers.remove(u);
        }
        friendPlayers.add(u);
    }

    public void removeFriend(Player p) {
        friendPlayers.remove(p.getUniqueId());
    }

    public void removeFriend(UUID u) {
        friendPlayers.remove(u);
    }

    /**
     * Create a new instance for a player.
     *
     * @param p the Player object for this user
     * @return a GolemPlayer instance of Player
     */
    public static GolemPlayer get(Player p) {
        UUID uuid = p.getUniqueId();
        // A new object each call, with nothing loaded for the UUID, so earlier changes to another
        // instance are not seen.
        GolemPlayer gp = new GolemPlayer(uuid);
        return gp;
    }

    /**
     * Create a new instance for a player.
     *
     * @param p the EntityHuman object for this user
     * @return a GolemPlayer instance of Player
     */
    public static GolemPlayer get(EntityHuman p) {
        GolemPlayer gp = new GolemPlayer(p.getUniqueID());
        return gp;
    }

    public boolean isPlayerTarget(GolemPlayer gp) {
        // In friend mode everyone is a target unless listed as a friend or protected by town/faction relations.
        // Otherwise only listed enemies and town/faction enemies are targets.

        if (friendMode) {
            // In friend mode the friend list is checked before the enemy list.
            if (friendPlayers.contains(gp.getPlayerUUID())) {
                return false;
            } else if (enemyPlayers.contains(gp.getPlayerUUID())) {
                return true;
            } else {
                // Towny is consulted first; Factions is used only when Towny is not enabled.
                if (SmartGolems.getTownyEnabled()) {
                    Player thisPlayer;
                    thisPlayer = Bukkit.getPlayer(playerUUID);
                    try {
                        // The town comes from the block the player is standing on, not from any
                        // town the player belongs to.
                        TownBlock thisTownBlock = WorldCoord.parseWorldCoord(thisPlayer).getTownBlock();
                        if (!thisTownBlock.hasTown()) {
                            return true; // This player isn't even in a town, so this cannot apply.
                        }

                        Town thisTown = thisTownBlock.getTown();

                        Player opponentPlayer = Bukkit.getPlayer(gp.getPlayerUUID());
                        TownBlock opponentTownBlock = WorldCoord.parseWorldCoord(opponentPlayer).getTownBlock();
                        if (!opponentTownBlock.hasTown()) {
                            return true; // The opponent isn't in a town.
                        }

                        Town opponentTown = opponentTownBlock.getTown();

                        // Towns and nations are compared by name; for example, two players
                        // standing in different towns of the same nation give false at the nation
                        // check.
                        if (thisTown.getName().equals(opponentTown.getName())) {
                            return false; // They're in the same town.
                        } else if (thisTown.getNation().getName().equals(opponentTown.getNation().getName())) {
                            return false; // They're in towns of the same nation.
                        }
                        // This should check for allies and allysafe.
                        List<Nation> allies = thisTown.getNation().getAllies();
                        // A player in an allied nation's town is spared only when allySafe is set;
                        // any other case here is a target.
                        if (allies.contains(opponentTownBlock.getTown().getNation()) && allySafe) {
                            return false;
                        } else {
                            return true;
                        }
                    } catch (NotRegisteredException ex) {
                        // A failed Towny lookup is logged and falls through to the final true
                        // below.
                        Logger.getLogger(GolemPlayer.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else if (SmartGolems.getFactionsEnabled()) {
                    MPlayer thisMPlayer = MPlayer.get(this.getPlayerUUID());

                    Faction thisFaction = thisMPlayer.getFaction();

                    MPlayer opponentPlayer = MPlayer.get(gp.getPlayerUUID());

                    // Relation of this player's faction to the opponent player.
                    Rel relation = thisFaction.getRelationTo(opponentPlayer);

                    // Fellow members are always spared, allies only with allySafe, and every other
                    // relation reaches the final true.
                    if (relation == Rel.MEMBER) {
                        return false;
                    } else if (relation == Rel.ALLY && this.allySafe) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            // Outside friend mode the enemy list is checked before the friend list.
            if (enemyPlayers.contains(gp.getPlayerUUID())) {
                return true;
            } else if (friendPlayers.contains(gp.getPlayerUUID())) {
                return false;
            } else {
                if (SmartGolems.getTownyEnabled()) {
                    try {
                        Player thisPlayer = Bukkit.getPlayer(this.playerUUID);
                        TownBlock thisTownBlock = WorldCoord.parseWorldCoord(thisPlayer).getTownBlock();
                        if (!thisTownBlock.hasTown()) {
                            // With no town under either player there is no nation enmity to apply,
                            // so the result is false.
                            return false; // This player isn't even in a town, so this cannot apply.
                        }

                        Town thisTown = thisTownBlock.getTown();

                        Player opponentPlayer = Bukkit.getPlayer(gp.getPlayerUUID());
                        TownBlock opponentTownBlock = WorldCoord.parseWorldCoord(opponentPlayer).getTownBlock();
                        if (!opponentTownBlock.hasTown()) {
                            return false;
                        }

                        Town opponentTown = opponentTownBlock.getTown();
                        // Only a nation that this player's nation lists as an enemy makes the
                        // opponent a target.
                        if (thisTown.getNation().getEnemies().contains(opponentTown.getNation())) {
                            return true;
                        } else {
                            return false;
                        }
                    } catch (NotRegisteredException ex) {
                        // A failed Towny lookup is logged and falls through to the final false.
                        Logger.getLogger(GolemPlayer.class.getName()).log(Level.SEVERE, null, ex);
                    }

                } else if (SmartGolems.getFactionsEnabled()) {
                    MPlayer thisMPlayer = MPlayer.get(this.getPlayerUUID());
                    Faction thisFaction = thisMPlayer.getFaction();
                    MPlayer opponentPlayer = MPlayer.get(gp.getPlayerUUID());
                    Rel relation = thisFaction.getRelationTo(opponentPlayer);

                    // Only an ENEMY relation makes a target; all others fall through to false.
                    if (relation == Rel.ENEMY) {
                        return true;
                    }
                }
                return false;
            }
        }

    }
}
