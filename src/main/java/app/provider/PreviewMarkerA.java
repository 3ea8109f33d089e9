/*
 * Empty marker interface; it declares no methods, so implementing it adds no behavior.
 */
package app.provider;

public interface PreviewMarkerA {
}
