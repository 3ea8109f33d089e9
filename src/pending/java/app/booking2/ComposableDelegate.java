/*
 * One Function2 class that stands in for five different composable calls, chosen by an integer id
 * fixed at construction. Each instance carries two boolean flags, a modifier, and the caller's
 * change and default bit fields. When invoked with a composer, it forwards them to the selected
 * target. Ids 0, 1 and 3 return whatever their target returns. Id 2 and every other id call a
 * target that returns nothing, then return Unit.
 */
package app.booking2;

import app.provider.ProviderListKt;
import app.provider.RoomPlanCards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
    /**
     * The id selects the target in invoke. Any value other than 0 to 3 falls through to the
     * PlanMealTag call in the default branch.
     */
    public final int id;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaults;

    public ComposableDelegate(boolean firstFlag, boolean secondFlag, Modifier2 modifier, int changed, int defaults, int id) {
        this.id = id;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // id selects which composable call this delegate stands for
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                return BookingOverviewKt.invokeRoomMealTag(this.firstFlag, this.secondFlag, this.modifier, composer, this.changed, this.defaults);
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                return BookingOverviewKt.invokeRoomSmokingTag(this.firstFlag, this.secondFlag, this.modifier, composer2, this.changed, this.defaults);
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch and the default branch pass the change bits through b_2.h with
                // the low bit set. The other branches pass the bits as stored.
                ProviderListKt.RoomSmokingTag(this.firstFlag, this.secondFlag, this.modifier, composer3, b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                return ProviderListKt.roomMealTagUpdate(this.firstFlag, this.secondFlag, this.modifier, composer4, this.changed, this.defaults);
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoomPlanCards.PlanMealTag(this.firstFlag, this.secondFlag, this.modifier, composer5, b_2.h(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
