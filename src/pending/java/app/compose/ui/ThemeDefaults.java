package app.compose.ui;

import app.animation.BezierEasing;

/**
 * A BezierEasing built once from the values 0.1, 0.1, 0.0 and 1.0, shared statically.
 */
public abstract class ThemeDefaults {
    public static final BezierEasing defaultColor = new BezierEasing(0.1f, 0.1f, 0.0f, 1.0f);
}
