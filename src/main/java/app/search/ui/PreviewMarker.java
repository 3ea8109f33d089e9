/*
 * Declares an empty interface with no members, for types to implement as a marker.
 */
package app.search.ui;

public interface PreviewMarker {
}
