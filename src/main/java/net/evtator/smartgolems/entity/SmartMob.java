/*
 * The contract through which the targeting goal reads a golem's owner.
 */
package net.evtator.smartgolems.entity;

import java.util.UUID;

public interface SmartMob {
    UUID getOwner();

    void spawn();
}
