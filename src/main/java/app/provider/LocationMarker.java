/*
 * Empty marker interface with no members; implementers share only this type.
 */
package app.provider;

public interface LocationMarker {
}
