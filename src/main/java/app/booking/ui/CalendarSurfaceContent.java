/*
 * Composable body that, unless the composer skips the run, draws a TravelSurface whose content
 * lambda is a CalendarTopBarContent built from the same four values. The values are passed on
 * unchanged, so the top bar's clear action writes to this object's state and range. A skipped run
 * only moves the composer to the end of its group.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalendarSurfaceContent implements Function2 {
   public final MutableState range;
   public final MutableState state;
   public final VacancyCalendarViewModel host;
   public final Function0 onBack;

   /**
    * SearchScreen passes expandedState as state and selectedState as range. Both reach
    * CalendarTopBarContent as dateState and rangeState, and its clear action sets each of them to
    * null.
    */
   public CalendarSurfaceContent(Function0 onBack, VacancyCalendarViewModel host, MutableState state, MutableState range) {
      this.onBack = onBack;
      this.host = host;
      this.state = state;
      this.range = range;
   }

   public void invoke(Composer composer, int changed) {
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-660866058, true, new CalendarTopBarContent(this.onBack, this.host, this.state, this.range), composer, 54), composer, 196608, 31);
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
