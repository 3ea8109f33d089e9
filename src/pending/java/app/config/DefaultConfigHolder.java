/*
 * Exposes d_2.e as a static constant, fixed when the class is initialized.
 */
package app.config;

import De.d_2;
import De.e_2;

import we.V;

public abstract class DefaultConfigHolder {
    public static final d_2 defaultConfig;

    static {
        e_2 dispatcherContext = V.a;
        defaultConfig = d_2.e;
    }
}
