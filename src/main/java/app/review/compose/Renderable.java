/*
 * Declares an empty interface with no methods, which ReviewLikeAction extends as a shared
 * supertype.
 */
package app.review.compose;

public interface Renderable {
}
