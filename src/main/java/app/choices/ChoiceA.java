/*
 * Single shared ChoiceA instance, stored fifth in Choice.choices.
 */
package app.choices;

public final class ChoiceA extends Choice {
    public static final ChoiceA INSTANCE = new ChoiceA();
}
