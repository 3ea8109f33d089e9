/*
 * Runtime-retained annotation carrying one discriminator string that reflection can read.
 */
package app.network.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonClassDiscriminator {
    String discriminator();
}
