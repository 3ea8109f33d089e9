/*
 * Marker interface that adds no members to SerialDecoder.
 */
package app.login;

import app.viewmodel2.SerialDecoder;

public interface SerialFormatHandle extends SerialDecoder {
}
