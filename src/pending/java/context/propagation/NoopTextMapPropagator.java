/*
 * A text-map propagator that does nothing. Extract hands back the context it was given, ignoring
 * the intent and getter, and inject leaves the carrier untouched.
 */
package context.propagation;

import android.content.Intent;

import context.CurrentContext;

public final class NoopTextMapPropagator implements TextMapPropagator {
    /**
     * Stateless single shared instance.
     */
    public static final NoopTextMapPropagator INSTANCE = new NoopTextMapPropagator();

    @Override
    public final CurrentContext extract(CurrentContext currentContext, Intent carrier, TextMapGetter getter) {
        return currentContext;
    }

    @Override
    public final void inject(CurrentContext currentContext, Object carrier, TextMapSetter setter) {
        // no-op
    }

    @Override
    public final String toString() {
        return "NoopTextMapPropagator";
    }
}
