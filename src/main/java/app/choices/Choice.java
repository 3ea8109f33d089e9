/*
 * Holds one shared list of the six choice singletons, in the fixed order B, C, E, D, A, F.
 */
package app.choices;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Choice {
    public static final List choices;

    static {
        choices = CollectionsKt.listOf(new Choice[] {ChoiceB.INSTANCE, ChoiceC.INSTANCE, ChoiceE.INSTANCE, ChoiceD.INSTANCE, ChoiceA.INSTANCE, ChoiceF.INSTANCE});
    }
}
