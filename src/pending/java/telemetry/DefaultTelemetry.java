package telemetry;

import Ya.d_2;
import Ya.l_2;

/**
 * {@link Telemetry} implementation returning the default tracer provider and propagators.
 */
public final class DefaultTelemetry implements Telemetry {
    public static final DefaultTelemetry INSTANCE;

    static {
        // loads the default propagators before the instance is created
        db.b_2 propagators = db.b_2.b;
        INSTANCE = new DefaultTelemetry();
    }

    @Override
    public final l_2 getTracerProvider() {
        return d_2.d;
    }

    @Override
    public final db.a_2 getPropagators() {
        return db.b_2.b;
    }

    @Override
    public final String toString() {
        // Prints the same static field that getPropagators returns.
        return "DefaultOpenTelemetry{propagators=" + db.b_2.b + "}";
    }
}
