/*
 * Declares five phases, Before, State, Transform, Render and Send, and passes them in that order
 * to the e_2 constructor; d() returns the constructor's flag unchanged.
 */
package app.http2;

import Be.A_2;
import Ma.e_2;

public final class RequestPipelinePhase extends e_2 {
    public static final A_2 BEFORE = new A_2("Before", 2);
    public static final A_2 STATE = new A_2("State", 2);
    public static final A_2 TRANSFORM = new A_2("Transform", 2);
    public static final A_2 RENDER = new A_2("Render", 2);
    public static final A_2 SEND = new A_2("Send", 2);
    public final boolean enabled;

    public RequestPipelinePhase(boolean enabled) {
        super(new A_2[]{BEFORE, STATE, TRANSFORM, RENDER, SEND});
        this.enabled = enabled;
    }

    @Override
    public final boolean d() {
        return this.enabled;
    }
}
