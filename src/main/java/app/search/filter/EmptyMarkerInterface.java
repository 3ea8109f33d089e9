/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package app.search.filter;

public interface EmptyMarkerInterface {
}
