/*
 * Ordinal-to-case tables for switching on ButtonStyle and FocusState: each slot holds a 1-based
 * case number, for example FocusState.UnfocusedNotEmpty (ordinal 2) maps to 3.
 */
package app.compose.ui;

public abstract class StyleMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values(), so a constant with no assignment below keeps 0, a value no case
        // number uses.
        int[] buttonStyles = new int[ButtonStyle.values().length];
        try {
            buttonStyles[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonStyles[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = buttonStyles;
        int[] focusStates = new int[FocusState.values().length];
        try {
            focusStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            focusStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            focusStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = focusStates;
    }
}
