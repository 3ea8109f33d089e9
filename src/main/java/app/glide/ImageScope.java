/*
 * Empty abstract base type, used as the argument type of GlideImage's onState callback.
 */
package app.glide;

public abstract class ImageScope {
}
