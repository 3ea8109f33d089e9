package app.booking.ui;

import app.postreview.PageVisitEventProvider;

import X.L6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.x1_2;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Screen body: a scaffold whose top bar, bottom bar, snackbar host and main content are all built
 * from the captured states.
 */
public final class SearchScreen implements Function2 {
   public final l0_2 dateState;
   public final l0_2 expandedState;
   public final x1_2 flagState;
   public final x1_2 queryState;
   public final l0_2 selectedState;
   public final L6_2 snackbarState;
   public final x1_2 valueState;
   public final String label;
   public final Function0 onClose;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final l0_2 messageState;
   public final x1_2 sheetState;
   public final x1_2 scrollState;
   public final x1_2 rangeState;
   public final x1_2 countState;
   public final VacancyCalendarViewModel host;

   public SearchScreen(String label, Function0 onClose, VacancyCalendarViewModel host, l0_2 expandedState, l0_2 selectedState, Function1 onSelect, x1_2 scrollState, Function1 onChange, x1_2 valueState, L6_2 snackbarState, l0_2 messageState, l0_2 dateState, x1_2 sheetState, x1_2 queryState, x1_2 rangeState, x1_2 countState, x1_2 flagState) {
      this.label = label;
      this.onClose = onClose;
      this.host = host;
      this.expandedState = expandedState;
      this.selectedState = selectedState;
      this.onSelect = onSelect;
      this.scrollState = scrollState;
      this.onChange = onChange;
      this.valueState = valueState;
      this.snackbarState = snackbarState;
      this.messageState = messageState;
      this.dateState = dateState;
      this.sheetState = sheetState;
      this.queryState = queryState;
      this.rangeState = rangeState;
      this.countState = countState;
      this.flagState = flagState;
   }

   public void invoke(Composer composer, int changed) {
      // With changed = 2, 2 & 11 gives 2, so the body may be skipped; with changed = 3 the result
      // is 3, so it always runs.
      if ((changed & 11) != 2 || !((ComposerImpl)composer).F()) {
         m0.p_2 modifier = m0.p_2.d;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.c0(-578936660);
         // A new ScreenConfigLambda is stored only when the value read back is the empty marker,
         // so later runs reuse the stored block.
         Object semanticsBlock = composerImpl.P();
         o0_2 empty = androidx.compose.runtime.n_2.a;
         if (semanticsBlock == empty) {
            semanticsBlock = new ScreenConfigLambda(0);
            composerImpl.n0(semanticsBlock);
         }

         composerImpl.s(false);
         m0.s_2 screenModifier = T0.n_2.a(modifier, false, (Function1)semanticsBlock);
         composerImpl.c0(-578817977);
         String label = this.label;
         boolean labelChanged = composerImpl.i(label);
         Object onPageVisit = composerImpl.P();
         // Recreated whenever the label changes.
         if (labelChanged || onPageVisit == empty) {
            onPageVisit = new PageVisitEventProvider(label, 1);
            composerImpl.n0(onPageVisit);
         }

         composerImpl.s(false);
         // expandedState reaches the calendar top bar as its date state and selectedState as its
         // range state; the bottom bar and main content share these same two objects.
         i0.b_2 topBar = i0.s_2.rememberComposableLambda(-895987373, true, new CalendarSurfaceContent(this.onClose, this.host, this.expandedState, this.selectedState), composerImpl, 54);
         i0.b_2 bottomBar = i0.s_2.rememberComposableLambda(1651962132, true, new SearchScreenContent(this.onSelect, this.scrollState, this.onChange, this.valueState, this.expandedState, this.selectedState), composerImpl, 54);
         // This is a new SnackbarHostContent each run, but the fixed key ties it to one remembered
         // lambda.
         i0.b_2 snackbarHost = i0.s_2.rememberComposableLambda(-95055659, true, new SnackbarHostContent(this.snackbarState, this.messageState), composerImpl, 54);
         // Only the modifier, page-visit callback, three slot lambdas and main content are
         // supplied; the other scaffold parameters get null, 0, 0L or false.
         TravelScaffoldKt.TravelScaffold_1ed15RE(screenModifier, (Function0)onPageVisit, topBar, bottomBar, snackbarHost, null, 0, 0L, 0L, null, false, i0.s_2.rememberComposableLambda(-1182316410, true, new SurfaceContent(this.expandedState, this.selectedState, this.dateState, this.sheetState, this.queryState, this.rangeState, this.countState, this.flagState, this.host), composerImpl, 54), composerImpl, 28032, 48, 2016);
      } else {
         ((ComposerImpl)composer).V();
      }
   }

   /**
    * Generic Function2 bridge that unboxes the flags and always returns Unit.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
