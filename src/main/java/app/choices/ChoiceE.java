/*
 * Single shared ChoiceE instance, stored third in Choice.choices.
 */
package app.choices;

public final class ChoiceE extends Choice {
    public static final ChoiceE INSTANCE = new ChoiceE();
}
