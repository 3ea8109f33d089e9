/*
 * Draws a membership tag with the stored name, or nothing. It draws the tag only when hidden is
 * false and the name is non-null. The skip test on the changed flags, with F() and V(), comes
 * before either check.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderMembershipTagPreview implements Function2 {
    /**
     * When this is true the name is never read.
     */
    public final boolean hidden;
    public final String membershipName;

    public ProviderMembershipTagPreview(boolean hidden, String membershipName) {
        this.hidden = hidden;
        this.membershipName = membershipName;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Both conditions must hold. For example, hidden=false with "Gold" draws a tag reading
            // Gold, hidden=true with "Gold" draws nothing, and hidden=false with null draws
            // nothing.
            if (!this.hidden) {
                String name = this.membershipName;
                if (name != null) {
                    ProviderTagKt.TravelProviderMembershipTag(name, null, composer, 0, 2);
                }
            }
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
