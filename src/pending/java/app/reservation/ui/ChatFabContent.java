/*
 * Composable body for an extended floating action button with a chat icon. Nothing is drawn unless
 * the visible state holds true and FeatureFlags enables the feature for the UserInfo held in
 * uiState. When both hold, the button gets a string resource label, the outlined Chat icon, a
 * ContextAction wrapping the context, the onClick scroll state and a test tag, and every other
 * optional argument is null or false.
 */
package app.reservation.ui;

import android.content.Context;

import app.network.headers.FeatureFlags;
import app.profile.models.UserInfo;
import app.resources.StringResourcesKt;
import scroll.ListScrollState;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelExtendedFloatingActionButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChatKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;
import modifier.ModifierCompanion;

public final class ChatFabContent implements Function2 {
    /**
     * A ListScrollState, passed as the fourth button argument after the action; it is not a
     * callback object.
     */
    public final ListScrollState onClick;
    /**
     * The value is cast to Boolean and unboxed on read, so it must hold a non-null Boolean or the
     * read throws.
     */
    public final androidx.compose.runtime.l0_2 visible;
    /**
     * Holds the UserInfo checked by FeatureFlags; the cast fails if it holds another type.
     */
    public final androidx.compose.runtime.x1_2 uiState;
    public final Context context;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping; the
        // button is then not rebuilt.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        // Because of the && below, uiState is read only when this value is true, so a false
        // visibility never reaches the feature flag check.
        boolean isVisible = ((Boolean) this.visible.getValue()).booleanValue();

        if (isVisible && FeatureFlags.isEnabledFor((UserInfo) this.uiState.getValue())) {
            String resId = StringResourcesKt.stringResource(2131887481, composer, 0);

            IconResource.ImageVector icon = new IconResource.ImageVector(ChatKt.getChat(Icons.Outlined.INSTANCE));

            ContextAction action = new ContextAction(this.context, 5);

            // UI tests can find the button by this exact tag string; renaming it breaks those
            // lookups.
            Modifier2 modifier = androidx.compose.ui.platform.TestTagKt.testTag(ModifierCompanion.INSTANCE, "reservationAskChatbotButton");

            String name = resId;
            IconResource.ImageVector descriptionIcon = icon;

            int descriptionResId = IconResource.ImageVector.$stable;
            // The icon's $stable value is shifted left by three and ORed with 0x6000; for example,
            // a $stable of 0 gives 0 << 3 = 0, so the mask is 0x6000.
            int combinedTags = descriptionResId << 3 | 0x6000;

            TravelExtendedFloatingActionButtonKt.TravelExtendedFloatingActionButton(
                    name,
                    descriptionIcon,
                    action,
                    this.onClick,
                    modifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    combinedTags,
                    0,
                    2016
            );
        }
    }

    /**
     * Parameter order is scroll state, visibility state, user state, context; swapping the two
     * state arguments would compile but cast wrongly at read time.
     */
    public ChatFabContent(ListScrollState scrollState, androidx.compose.runtime.l0_2 mutableState, androidx.compose.runtime.x1_2 state, Context context) {
        this.onClick = scrollState;
        this.visible = mutableState;
        this.uiState = state;
        this.context = context;
    }
}
