// Stand-in for Bukkit's org.bukkit.event.EventHandler: marks a listener's event method.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

    EventPriority priority() default EventPriority.NORMAL;

    /** Whether the method is skipped for an event that is already cancelled. */
    boolean ignoreCancelled() default false;
}
