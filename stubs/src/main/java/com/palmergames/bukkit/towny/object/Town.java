// Stand-in for Towny's Town: a name and, maybe, a nation.
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;

public class Town {

    private final String name;
    private final Nation nation;

    Town(String name, Nation nation) {
        this.name = name;
        this.nation = nation;
    }

    public String getName() {
        return name;
    }

    public Nation getNation() throws NotRegisteredException {
        if (nation == null) {
            throw new NotRegisteredException(name + " is not in a nation.");
        }
        return nation;
    }
}
