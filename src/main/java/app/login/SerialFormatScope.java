/*
 * Marker interface that adds no members to SerialFormat.
 */
package app.login;

import app.viewmodel2.SerialFormat;

public interface SerialFormatScope extends SerialFormat {
}
