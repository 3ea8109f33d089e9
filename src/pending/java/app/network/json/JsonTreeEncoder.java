/*
 * Final Json subclass that adds no behaviour, passing its decoder config and serializers module
 * straight to the Json constructor.
 */
package app.network.json;

import app.serialization.SerializersModule;

public final class JsonTreeEncoder extends Json {
    public JsonTreeEncoder(DecoderConfig decoderConfig, SerializersModule serializersModule) {
        super(decoderConfig, serializersModule);
    }
}
