/*
 * Two button variants whose ordinals 0 and 1 index the StyleMappings table.
 */
package app.compose.ui;

public enum ButtonStyle {
    Filled,
    Outlined
}
