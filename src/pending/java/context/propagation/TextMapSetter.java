/*
 * Writes one string value under a key into a carrier object.
 */
package context.propagation;

public interface TextMapSetter {

    void set(Object carrier, String key, String value);
}
