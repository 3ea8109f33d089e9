/*
 * Declares an empty interface that only inherits Renderable and adds no methods of its own.
 */
package app.review.compose;

public interface ReviewLikeAction extends Renderable {
}
