/*
 * Draws an extended floating action button with a chat icon, but only while the observed state
 * holds a CouponLoadedState and the enabled flag is true. The captured list state is passed to the
 * button, and a click runs an OpenUrlLambda built from the chat handler, room id and context. The
 * Object overload of invoke unboxes the change mask and delegates to the typed overload, which
 * reads the captured fields.
 */
package app.reservation.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.TestTagKt;

import app.provider.OpenUrlLambda;
import androidx.compose.ui.res.StringResources_androidKt;
import app.rpc.args.SearchNavigation;

import androidx.compose.ui.Modifier;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelExtendedFloatingActionButtonKtKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChatKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatingChatButton implements Function2 {
   public final boolean enabled;
   public final LazyListState lazyListState;
   public final State visibleState;
   public final SearchNavigation chatHandler;
   public final String roomId;
   public final Context context;

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Unboxing goes through Number, so any boxed numeric mask is accepted; Unit is returned to
      // satisfy Function2.
      invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The body is skipped only when the masked change bits equal 2 and the composer allows
      // skipping: changed = 2 with skipping on goes to skipToGroupEnd, while changed = 0 gives 0 &
      // 11 = 0 and always draws.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // When either check fails nothing is emitted, so the button is absent rather than shown
         // disabled.
         if ((ComposeMarker)this.visibleState.getValue() instanceof CouponLoadedState && this.enabled) {
            String text = StringResources_androidKt.stringResource(2131887346, composer, 0);
            IconResource.ImageVector icon = new IconResource.ImageVector(ChatKtKt.getChat(Icons.Outlined.INSTANCE));
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "rsvDhRmpButton");
            int stable = IconResource.ImageVector.$stable;
            // The icon's $stable value shifted left by 3 is ORed into the first mask argument, and
            // the lazy list state goes to the button unchanged.
            TravelExtendedFloatingActionButtonKtKt.TravelExtendedFloatingActionButton(
               text, icon, new OpenUrlLambda(this.chatHandler, this.roomId, this.context, 1), this.lazyListState, modifier, false, null, null, null, null, null, composer, stable << 3 | 24576, 0, 2016
            );
         }
      } else {
         composer.skipToGroupEnd();
      }
   }

   public FloatingChatButton(
      boolean enabled, LazyListState lazyListState, State visibleState, SearchNavigation chatHandler, String roomId, Context context
   ) {
      this.enabled = enabled;
      this.lazyListState = lazyListState;
      this.visibleState = visibleState;
      this.chatHandler = chatHandler;
      this.roomId = roomId;
      this.context = context;
   }
}
