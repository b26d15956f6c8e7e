/*
 * A Standort subclass with no added members, and the type that fromCursor returns.
 */
package de.rennelin.entities;

public class StandortExtended extends Standort {
        
    public StandortExtended() {
        super();
    }

}
