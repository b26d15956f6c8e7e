/*
 * A field annotation, kept at runtime, that holds a column's SQL type name, as on Standort's TEXT
 * fields.
 */
package de.rennelin.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Type {
	String value();
}
