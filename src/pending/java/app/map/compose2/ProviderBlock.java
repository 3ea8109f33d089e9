/*
 * Binds a provider and three display flags to a six-argument content function, and exposes the
 * result as a two-argument Compose block. When it runs, unless the skip check ends the call, it
 * boxes the flags and calls content with the provider, header, footer and badge values, the
 * composer and the int 8. The value content returns is discarded.
 */
package app.map.compose2;

import jp.co.valvilio.travel.andro.provider.data.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public final class ProviderBlock implements Function2 {
    /**
     * Called with arguments in this order: provider, header flag, footer flag, badge flag,
     * composer, int.
     */
    public final Function6 content;
    public final Provider provider;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showBadge;

    public ProviderBlock(Function6 content, Provider provider, boolean showHeader, boolean showFooter, boolean showBadge) {
        this.content = content;
        this.provider = provider;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showBadge = showBadge;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        // Always yields Unit, whatever content returned.
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // The skip path runs only when changed & 11 equals 2 and F() is true; V() is then called
        // and content is not invoked.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The flags are boxed because Function6.invoke takes Object arguments.
        Boolean header = Boolean.valueOf(this.showHeader);
        Boolean footer = Boolean.valueOf(this.showFooter);
        Boolean badge = Boolean.valueOf(this.showBadge);
        // The fixed 8 is passed as content's last argument no matter what changed value came in.
        this.content.invoke(this.provider, header, footer, badge, composer, Integer.valueOf(8));
    }
}
