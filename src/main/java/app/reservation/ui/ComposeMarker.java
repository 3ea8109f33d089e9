/*
 * Declares an empty interface with no members, so implementers gain only the type itself.
 */
package app.reservation.ui;

public interface ComposeMarker {
}
