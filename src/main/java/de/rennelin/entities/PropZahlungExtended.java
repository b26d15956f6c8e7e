/*
 * Adds nothing to PropZahlung; it is the type that PropZahlungDao returns.
 */
package de.rennelin.entities;

public class PropZahlungExtended extends PropZahlung
{

}
