/*
 * Single shared ChoiceF instance, stored sixth in Choice.choices.
 */
package app.choices;

public final class ChoiceF extends Choice {
    public static final ChoiceF INSTANCE = new ChoiceF();
}
