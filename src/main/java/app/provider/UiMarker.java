/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.provider;

public interface UiMarker {}
