/*
 * Implements j1.c_2 with both a() and e0() fixed at 1.0f; a0_2 keeps one shared instance in c.
 */
package H;

public final class X_2 implements j1.c_2 {
    @Override
    public final float a() {
        return 1.0f;
    }

    @Override
    public final float e0() {
        return 1.0f;
    }
}
