package app.booking.ui;

import jp.co.valvilio.travel.andro.search.data.Guests;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.search.ui.DateSelectionComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calendar top bar body that forwards the back action, with the host and both states captured for
 * the bar's action.
 */
public final class CalendarTopBarContent implements Function2 {
   public final MutableState dateState;
   public final VacancyCalendarViewModel host;
   public final Function0 onBack;
   public final MutableState rangeState;

   public CalendarTopBarContent(Function0 onBack, VacancyCalendarViewModel host, MutableState dateState, MutableState rangeState) {
      this.onBack = onBack;
      this.host = host;
      this.dateState = dateState;
      this.rangeState = rangeState;
   }

   public void invoke(Composer composer, int changed) {
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         // A new clear action is built on every run, and the first argument is always true. CapturedLambda kind 13
         // (an R8 switchboard) written in place: both dates are cleared before the guests go back to their default.
         DateSelectionComposablesKt.CalendarTopBar(true, this.onBack, () -> {
            this.dateState.setValue(null);
            this.rangeState.setValue(null);
            this.host.updateGuests(new Guests());
            return Unit.INSTANCE;
         }, composer, 6);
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
