/*
 * Single shared ChoiceC instance, stored second in Choice.choices.
 */
package app.choices;

public final class ChoiceC extends Choice {
    public static final ChoiceC INSTANCE = new ChoiceC();
}
