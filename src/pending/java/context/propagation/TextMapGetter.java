/*
 * Reads a string value for a key from a carrier object.
 */
package context.propagation;

public interface TextMapGetter {

    String get(Object carrier, String key);
}
