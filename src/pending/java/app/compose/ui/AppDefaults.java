package app.compose.ui;

import app.text.TextConfiguration;

public abstract class AppDefaults {
    /**
     * A single TextConfiguration built at class load and shared through this static field.
     */
    public static final TextConfiguration defaultInteractionSource = new TextConfiguration();
}
