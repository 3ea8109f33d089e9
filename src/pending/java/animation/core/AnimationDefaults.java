/*
 * Points the color converter default at BookmarkAction.COLOR_SPACE_CONVERTER.
 */
package animation.core;

public abstract class AnimationDefaults {
    public static final BookmarkAction DEFAULT_SPEC = BookmarkAction.COLOR_SPACE_CONVERTER;
}
