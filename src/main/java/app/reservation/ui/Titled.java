/*
 * Declares one getter through which implementing types expose a title string.
 */
package app.reservation.ui;

public interface Titled {
    String getTitle();
}
