/*
 * Holds one text-map propagator and reports it in toString. DEFAULT pairs this holder with the
 * no-op propagator.
 */
package context.propagation;

public final class DefaultContextPropagators implements ContextPropagators {
    /**
     * A shared fallback whose propagator neither reads nor writes carrier data.
     */
    public static final DefaultContextPropagators DEFAULT = new DefaultContextPropagators(NoopTextMapPropagator.INSTANCE);

    public final TextMapPropagator textMapPropagator;

    public DefaultContextPropagators(TextMapPropagator textMapPropagator) {
        this.textMapPropagator = textMapPropagator;
    }

    @Override
    public final String toString() {
        return "DefaultContextPropagators{" +
                "textMapPropagator=" + textMapPropagator +
                '}';
    }
}
