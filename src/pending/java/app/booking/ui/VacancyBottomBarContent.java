/*
 * Composable body that, when its first check passes, calls RoomType.VacancyBottomBar with a fresh
 * Guests, null, false and two ContentResetAction callbacks of kinds 2 and 3. Each callback is
 * first read from the composer, and a new one is made and stored only when that read yields the
 * marker n_2.a; otherwise the value that was read is passed on.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.o0_2;

import jp.co.valvilio.travel.andro.search.data.Guests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import provider.data.ContentResetAction;

public final class VacancyBottomBarContent implements Function2 {
   public static final VacancyBottomBarContent INSTANCE = new VacancyBottomBarContent();

   public void invoke(Composer composer, int changed) {
      if ((changed & 11) != 2 || !((ComposerImpl)composer).F()) {
         // A new Guests is made on every run; unlike the two actions, it is never stored in the
         // composer.
         Guests guests = new Guests();
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.c0(-1128049507);
         Object firstAction = composerImpl.P();
         o0_2 empty = androidx.compose.runtime.n_2.a;
         if (firstAction == empty) {
            firstAction = new ContentResetAction(2);
            composerImpl.n0(firstAction);
         }

         Object secondAction = I3.a_2.f(-1128048451, composerImpl, false);
         if (secondAction == empty) {
            secondAction = new ContentResetAction(3);
            composerImpl.n0(secondAction);
         }

         composerImpl.s(false);
         RoomType.VacancyBottomBar(guests, null, false, (Function0)firstAction, (Function0)secondAction, null, composerImpl, 28088, 32);
      } else {
         ((ComposerImpl)composer).V();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
