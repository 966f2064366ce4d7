// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: a plug-in set up from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * Set up from plugin.yml by init; setEnabled calls onEnable or onDisable only when the flag
 * changes.
 */
public abstract class JavaPlugin implements Plugin {

    private Server server;
    private String name;
    private File dataFolder;
    /**
     * A plain named logger, unlike Bukkit's plug-in logger, which prefixes messages with the
     * plug-in name.
     */
    private Logger logger;
    private boolean enabled;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the server with the plug-in's plugin.yml before it is enabled. */
    @SuppressWarnings("unchecked")
    public final void init(Server server, Map<String, Object> description, File pluginsFolder) {
        this.server = server;
        this.name = (String) description.get("name");
        this.dataFolder = new File(pluginsFolder, name);
        this.logger = Logger.getLogger(name);
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        if (declared != null) {
            for (Map.Entry<String, Map<String, String>> command : declared.entrySet()) {
                String usage = command.getValue() == null ? null : command.getValue().get("usage");
                commands.put(command.getKey().toLowerCase(), new PluginCommand(usage));
            }
        }
    }

    /** The command declared in plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Server getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
