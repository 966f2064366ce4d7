// Stand-in for Bukkit's org.bukkit.configuration.InvalidConfigurationException: a file that is not YAML settings.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String message) {
        super(message);
    }
}
