/*
 * Declares five phases, Before, State, Monitoring, Engine and Receive, as shared static constants
 * and passes them in that order to the e_2 constructor; d() reports the flag given at
 * construction.
 */
package app.http2;

import Be.A_2;
import Ma.e_2;

public final class ResponsePipelinePhase extends e_2 {
    public static final A_2 BEFORE = new A_2("Before", 2);
    public static final A_2 STATE = new A_2("State", 2);
    public static final A_2 MONITORING = new A_2("Monitoring", 2);
    public static final A_2 ENGINE = new A_2("Engine", 2);
    public static final A_2 RECEIVE = new A_2("Receive", 2);
    public final boolean enabled;

    public ResponsePipelinePhase(boolean enabled) {
        super(new A_2[]{BEFORE, STATE, MONITORING, ENGINE, RECEIVE});
        this.enabled = enabled;
    }

    @Override
    public final boolean d() {
        return this.enabled;
    }
}
