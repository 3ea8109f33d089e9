/*
 * Runtime-retained marker annotation with no members, detectable through reflection.
 */
package app.network.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonMarker {
}
