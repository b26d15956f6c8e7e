/*
 * Base for persisted entities: each has a nullable Long id under the column "id", and each
 * subclass supplies its table name and the ContentValues row that the DAO writes.
 */
package de.rennelin.entities;

import android.content.ContentValues;

public abstract class AbstractEntity {
	public static final String COL_id = "id";

	protected static final String TYPE_TEXT = "TEXT";
	
	protected static final String TYPE_INTEGER = "INTEGER";
	
	protected static final String TYPE_DOUBLE = "DOUBLE";
	
	protected static final String TYPE_BOOLEAN = "BOOLEAN";
	
	protected static final String TYPE_DATETIME = "DATETIME";
	
	@PrimaryKey
	@Type(TYPE_INTEGER)
	protected Long id;

	public abstract String getTablename();
	
	public abstract ContentValues toContentValues();
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
