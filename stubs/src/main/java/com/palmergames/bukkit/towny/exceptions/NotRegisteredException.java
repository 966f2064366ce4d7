// Stand-in for Towny's NotRegisteredException: the asked-for town, nation or town block does not exist.
package com.palmergames.bukkit.towny.exceptions;

public class NotRegisteredException extends Exception {

    public NotRegisteredException(String message) {
        super(message);
    }
}
