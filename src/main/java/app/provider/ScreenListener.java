/*
 * An empty interface: it declares no methods, so implementers add nothing.
 */
package app.provider;

public interface ScreenListener {
}
