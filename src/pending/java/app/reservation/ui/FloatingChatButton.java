package app.reservation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.TestTagKt;

import app.provider.OpenUrlLambda;
import app.resources.StringResourcesKt;
import app.rpc.args.SearchNavigation;

import scroll.ListScrollState;

import ui.Modifier;
import ui.ModifierCompanion;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelExtendedFloatingActionButtonKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChatKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chat floating action button, drawn only when the visible state holds a CouponLoadedState and
 * enabled is true. Otherwise nothing is emitted.
 */
public final class FloatingChatButton implements Function2 {
   public final boolean enabled;
   public final ListScrollState buttonColors;
   public final androidx.compose.runtime.x1_2 visibleState;
   public final SearchNavigation chatHandler;
   public final String roomId;
   public final Context context;

   @Override
   public final Object invoke(Object composer, Object changed) {
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // The value is cast before the type test, so a value that is not a ComposeMarker throws
         // ClassCastException. A null value passes the cast and hides the button.
         if ((ComposeMarker)this.visibleState.getValue() instanceof CouponLoadedState && this.enabled) {
            String text = StringResourcesKt.stringResource(2131887346, composer, 0);
            IconResource.ImageVector icon = new IconResource.ImageVector(ChatKt.getChat(Icons.Outlined.INSTANCE));
            // Lookups by this test tag depend on the exact string.
            Modifier modifier = TestTagKt.testTag(ModifierCompanion.INSTANCE, "rsvDhRmpButton");
            int stable = IconResource.ImageVector.$stable;
            // The click handler is an OpenUrlLambda with variant 1, capturing the chat handler,
            // room id and context.
            TravelExtendedFloatingActionButtonKt.TravelExtendedFloatingActionButton(
               text, icon, new OpenUrlLambda(this.chatHandler, this.roomId, this.context, 1), this.buttonColors, modifier, false, null, null, null, null, null, composer, stable << 3 | 24576, 0, 2016
            );
         }
      } else {
         composer.skipToGroupEnd();
      }
   }

   public FloatingChatButton(
      boolean enabled, ListScrollState buttonColors, androidx.compose.runtime.x1_2 visibleState, SearchNavigation chatHandler, String roomId, Context context
   ) {
      this.enabled = enabled;
      this.buttonColors = buttonColors;
      this.visibleState = visibleState;
      this.chatHandler = chatHandler;
      this.roomId = roomId;
      this.context = context;
   }
}
