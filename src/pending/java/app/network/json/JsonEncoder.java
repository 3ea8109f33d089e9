/*
 * Encoder and composite encoder combined in one type, with no members of its own.
 */
package app.network.json;

import kotlinx.serialization.encoding.Encoder;

import encoding.CompositeEncoder;

public interface JsonEncoder extends Encoder, CompositeEncoder {
}
