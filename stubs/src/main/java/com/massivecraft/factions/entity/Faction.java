// Stand-in for Factions' Faction: a name, its members and the relations it wishes with other factions.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.massivecraft.factions.Rel;

public class Faction {

    private final String name;
    final Set<String> members = new HashSet<>();
    final Map<String, Rel> wishes = new HashMap<>();

    Faction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** MEMBER in the same faction, else the lower of the two factions' wishes; unlisted is NEUTRAL. */
    public Rel getRelationTo(MPlayer player) {
        Faction other = player.getFaction();
        if (other == this) {
            return Rel.MEMBER;
        }
        Rel mine = wishes.getOrDefault(other.name, Rel.NEUTRAL);
        Rel theirs = other.wishes.getOrDefault(name, Rel.NEUTRAL);
        return mine.compareTo(theirs) < 0 ? mine : theirs;
    }
}
