/*
 * Single shared ChoiceD instance, stored fourth in Choice.choices.
 */
package app.choices;

public final class ChoiceD extends Choice {
    public static final ChoiceD INSTANCE = new ChoiceD();
}
