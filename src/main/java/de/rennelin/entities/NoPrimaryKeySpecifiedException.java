/*
 * Unchecked exception whose fixed message says updates need a non-null primary key.
 */
package de.rennelin.entities;

public class NoPrimaryKeySpecifiedException extends RuntimeException {

	
	public NoPrimaryKeySpecifiedException() { 
	      super("Update kann nicht auf Entities mit einem PrimaryKey == null ausgefuehrt werden !");
	    }
	
}
