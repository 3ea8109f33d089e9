/*
 * Declares a callback that receives an elapsed tick count as a long.
 */
package app.callback;

public interface TickListener {

    void onTick(long ticks);
}
