package net.evtator.smartgolems.tasks;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Task that fetches the UUID's from play names. 
 * 
 * It will fetch them and then call ReturnUUID.
 */
public class FetchUUID extends BukkitRunnable {

    private List<String> playerNames; // names of players we're looking up
    private UUID golemPlayer; // player who initated the lookup
    
    private JavaPlugin plugin;
    
    // 1 is add friend; 2 is remove friend; 3 is add enemy; 4 is remove enemy
    private int action;
    
    /**
     * ReturnUUID treats any value other than the first three as REMOVEENEMY.
     */
    public final static int ADDFRIEND = 1;
    public final static int REMOVEFRIEND = 2;
    public final static int ADDENEMY = 3;
    public final static int REMOVEENEMY = 4;
    
    public FetchUUID(List<String> playerNames, UUID golemPlayer, int action, JavaPlugin plugin) {
        this.playerNames = playerNames;
        this.golemPlayer = golemPlayer;
        this.plugin = plugin;
        this.action = action;
    }
    
    @Override
    public void run() {
        UUIDFetcher fetcher = new UUIDFetcher(playerNames);
        
        Map<String, UUID> response = null;
        
        try {
            response = fetcher.call(); // do the lookup
        }
        catch (Exception e) {
            System.err.println("[SmartGolems] Exception when using UUIDFetcher");
            e.printStackTrace(System.err);
            // On failure no ReturnUUID is scheduled, so the player gets no reply at all.
            return; // abort
        }
        
        // "return" the response to the golem player
        ReturnUUID returnUUID = new ReturnUUID(response, golemPlayer, action);
        // runTask schedules the result to run on the main server thread on a later tick, where
        // Bukkit player calls belong.
        returnUUID.runTask(plugin);
    }
}
