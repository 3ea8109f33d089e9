/*
 * Single shared ChoiceB instance, stored first in Choice.choices.
 */
package app.choices;

public final class ChoiceB extends Choice {
    public static final ChoiceB INSTANCE = new ChoiceB();
}
