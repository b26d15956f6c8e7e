package de.rennelin.entities;

/**
 * Adds no fields, so getField finds the inherited DB_NAME and COL_ constants and the table equals
 * Oeffnungszeiten's.
 */
public class OeffnungszeitenExtended extends Oeffnungszeiten {

	//keine zusaetzlichen Attribute
	
}
