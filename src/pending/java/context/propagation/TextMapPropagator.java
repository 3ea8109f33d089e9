/*
 * Moves a context out of an Android intent and into a carrier, using key-value accessors.
 */
package context.propagation;

import android.content.Intent;

import context.CurrentContext;

public interface TextMapPropagator {

    CurrentContext extract(CurrentContext currentContext, Intent carrier, TextMapGetter getter);

    void inject(CurrentContext currentContext, Object carrier, TextMapSetter setter);
}
