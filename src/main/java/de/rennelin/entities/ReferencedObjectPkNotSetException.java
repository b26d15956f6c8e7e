/*
 * Unchecked exception whose German message says the referenced object's primary key is unset.
 */
package de.rennelin.entities;

public class ReferencedObjectPkNotSetException extends RuntimeException
{
	public ReferencedObjectPkNotSetException()
	{
		super("Der PrimaryKey des referenzierten Objekts wurde noch nicht gesetzt !");
	}
}
