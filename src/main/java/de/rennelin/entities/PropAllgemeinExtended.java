/*
 * PropAllgemein subtype with no added members, built by PropAllgemeinDao per row.
 */
package de.rennelin.entities;

public class PropAllgemeinExtended extends PropAllgemein {

	public PropAllgemeinExtended() {}

}
