package telemetry;

import Ya.l_2;

/**
 * A holder class for all instrumentation facility entrypoints.
 */
public interface Telemetry {

    /**
     * DefaultTelemetry answers both getters with shared static objects.
     */
    l_2 getTracerProvider();


    db.a_2 getPropagators();
}
