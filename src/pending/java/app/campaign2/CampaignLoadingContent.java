/*
 * Recomposes the campaign loading view with the stored size. The captured flags get their lowest
 * bit set and pass through updateChangedFlags before the call, and the method returns Unit.
 */
package app.campaign2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("all")
public final class CampaignLoadingContent implements Function2 {
    public final float size;
    public final int $changed;

    public CampaignLoadingContent(float size, int changed) {
        this.size = size;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // For example, stored flags of 6 become 7 before updateChangedFlags sees them.
        int $changed = androidx.compose.runtime.b_2.updateChangedFlags(this.$changed | 1);
        CampaignViews.CampaignLoadingView_8Feqmps(this.size, composer1, $changed);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
