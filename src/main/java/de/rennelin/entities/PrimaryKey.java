/*
 * Runtime-kept field marker; DBHelper then declares that field's column PRIMARY KEY AUTOINCREMENT.
 */
package de.rennelin.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PrimaryKey {

}
