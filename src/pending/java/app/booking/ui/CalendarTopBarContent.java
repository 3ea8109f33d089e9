package app.booking.ui;

import app.ui.dispatch.CapturedLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;

import app.search.ui.DateSelectionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calendar top bar body that forwards the back action, with the host and both states captured for
 * the bar's action.
 */
public final class CalendarTopBarContent implements Function2 {
   public final l0_2 dateState;
   public final VacancyCalendarViewModel host;
   public final Function0 onBack;
   public final l0_2 rangeState;

   public CalendarTopBarContent(Function0 onBack, VacancyCalendarViewModel host, l0_2 dateState, l0_2 rangeState) {
      this.onBack = onBack;
      this.host = host;
      this.dateState = dateState;
      this.rangeState = rangeState;
   }

   public void invoke(Composer composer, int changed) {
      if ((changed & 11) != 2 || !((ComposerImpl)composer).F()) {
         // A new CapturedLambda with the fixed value 13 is built on every run, and the first
         // argument is always true.
         DateSelectionComposables.CalendarTopBar(true, this.onBack, new CapturedLambda(this.host, this.dateState, this.rangeState, 13), composer, 6);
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
