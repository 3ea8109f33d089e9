/*
 * Decoder that is also a composite decoder, adding decodeJsonElement and access to the Json
 * instance in use.
 */
package app.network.json;

import kotlinx.serialization.encoding.Decoder;

import encoding.CompositeDecoder;

public interface JsonDecoder extends Decoder, CompositeDecoder {
    kotlinx.serialization.json.b_2 decodeJsonElement();

    Json getJson();
}
