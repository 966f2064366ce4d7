/*
 * Applies looked-up UUIDs to the requesting player's GolemPlayer according to an action code, then
 * messages that player. FetchUUID schedules it with runTask after its lookup, so it runs on the
 * main server thread. The only state is the three fields fixed at construction.
 */
package net.evtator.smartgolems.tasks;

import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import net.evtator.smartgolems.entity.GolemPlayer.GolemPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Simple task that applies the looked-up UUID's to the 
 * GolemPlayer of the player who initiated the lookup.
 */
public class ReturnUUID extends BukkitRunnable {

    private final Map<String, UUID> uuids;
    private final UUID playerUUID;
    private final int action;
    
    public ReturnUUID(Map<String, UUID> u, UUID golemPlayer, int action) {
        uuids = u;
        playerUUID = golemPlayer;
        
        this.action = action;
    }

    @Override
    public void run() {
        Player player = Bukkit.getPlayer(playerUUID);
        // When the requesting player is offline, the results are dropped and nothing is applied;
        // the {0} placeholder in the warning is filled with the player's UUID string.
        if (player == null) { //player has gone offline
            Bukkit.getLogger().log(Level.WARNING, 
                    "Player {0} was not online when UUID lookups occured.\nLookups failed.", 
                    playerUUID.toString());
            return;
        }
        
        GolemPlayer gPlayer = GolemPlayer.get(player);
        
        // Only the map's values are used. The action code picks one of four loops, and any code
        // other than 1, 2 or 3 reaches removeEnemy; for example, action 7 removes enemies.
        if (action == FetchUUID.ADDFRIEND) {
        for (UUID uuid : uuids.values())
            gPlayer.addFriend(uuid);
        }
        else if (action == FetchUUID.REMOVEFRIEND) {
            for (UUID uuid : uuids.values()) 
                gPlayer.removeFriend(uuid);
        }
        else if (action == FetchUUID.ADDENEMY) {
            for (UUID uuid : uuids.values())
                gPlayer.addEnemy(uuid);
        }
        else {
            for (UUID uuid : uuids.values())
                gPlayer.removeEnemy(uuid);
        }
        
        player.sendMessage("Sucessfully added players.");
    }
}
