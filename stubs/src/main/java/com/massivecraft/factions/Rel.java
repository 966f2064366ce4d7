// Stand-in for Factions' Rel: relations between factions, from worst to best.
package com.massivecraft.factions;

public enum Rel {
    ENEMY, NEUTRAL, ALLY, MEMBER
}
