/*
 * Three focus states whose ordinals 0 to 2 index the StyleMappings table.
 */
package app.compose.ui;

public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
