/*
 * Runtime-retained annotation carrying an array of name strings that reflection can read.
 */
package app.network.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {
    String[] names();
}
