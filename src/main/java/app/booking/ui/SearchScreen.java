package app.booking.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Screen body: a scaffold whose top bar, bottom bar, snackbar host and main content are all built
 * from the captured states.
 */
public final class SearchScreen implements Function2 {
   public final MutableState dateState;
   public final MutableState expandedState;
   public final State flagState;
   public final State queryState;
   public final MutableState selectedState;
   public final SnackbarHostState snackbarState;
   public final State valueState;
   public final String label;
   public final Function0 onClose;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final MutableState messageState;
   public final State sheetState;
   public final State scrollState;
   public final State rangeState;
   public final State countState;
   public final VacancyCalendarViewModel host;

   public SearchScreen(String label, Function0 onClose, VacancyCalendarViewModel host, MutableState expandedState, MutableState selectedState, Function1 onSelect, State scrollState, Function1 onChange, State valueState, SnackbarHostState snackbarState, MutableState messageState, MutableState dateState, State sheetState, State queryState, State rangeState, State countState, State flagState) {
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
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         Modifier modifier = Modifier.Companion;
         Composer composerImpl = composer;
         composerImpl.startReplaceGroup(-578936660);
         // A new ScreenConfigLambda is stored only when the value read back is the empty marker,
         // so later runs reuse the stored block.
         Object semanticsBlock = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (semanticsBlock == empty) {
            // ScreenConfigLambda kind 0 written in place (an R8 switchboard; its helper is the
            // setTestTagsAsResourceId setter the code's screen roots use, with testTagsAsResourceId = true).
            semanticsBlock = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> {
               SemanticsProperties_androidKt.setTestTagsAsResourceId(receiver, true);
               return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(semanticsBlock);
         }

         composerImpl.endReplaceGroup();
         Modifier screenModifier = SemanticsModifierKt.semantics(modifier, false, (Function1)semanticsBlock);
         composerImpl.startReplaceGroup(-578817977);
         String label = this.label;
         boolean labelChanged = composerImpl.changed(label);
         Object onPageVisit = composerImpl.rememberedValue();
         // Recreated whenever the label changes. PageVisitEventProvider kind 1 written in place.
         if (labelChanged || onPageVisit == empty) {
            onPageVisit = (Function0<PageVisitEvent>) () -> new PageVisitEvent("Product", "HtlDom", label, "shop_item", "pv", "sp");
            composerImpl.updateRememberedValue(onPageVisit);
         }

         composerImpl.endReplaceGroup();
         // expandedState reaches the calendar top bar as its date state and selectedState as its
         // range state; the bottom bar and main content share these same two objects.
         ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-895987373, true, new CalendarSurfaceContent(this.onClose, this.host, this.expandedState, this.selectedState), composerImpl, 54);
         ComposableLambda bottomBar = ComposableLambdaKt.rememberComposableLambda(1651962132, true, asBar(new SearchScreenContent(this.onSelect, this.scrollState, this.onChange, this.valueState, this.expandedState, this.selectedState)), composerImpl, 54);
         // This is a new SnackbarHostContent each run, but the fixed key ties it to one remembered
         // lambda.
         ComposableLambda snackbarHost = ComposableLambdaKt.rememberComposableLambda(-95055659, true, new SnackbarHostContent(this.snackbarState, this.messageState), composerImpl, 54);
         // Only the modifier, page-visit callback, three slot lambdas and main content are
         // supplied; the other scaffold parameters get null, 0, 0L or false. The built scaffold also takes fabChatView
         // and rawScreenData (left at their defaults), so the content's flags stand at its index 13.
         TravelScaffoldKt.TravelScaffold_1ed15RE(screenModifier, (Function0)onPageVisit, (Function2) topBar, (Function2) bottomBar, (Function2) snackbarHost, null, 0, 0L, 0L, null, false, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1182316410, true, asContent(new SurfaceContent(this.expandedState, this.selectedState, this.dateState, this.sheetState, this.queryState, this.rangeState, this.countState, this.flagState, this.host)), composerImpl, 54), composerImpl, 28032, 3072, 8160);
      } else {
         composer.skipToGroupEnd();
      }
   }

   /**
    * The guests bar's compiled composable invoke as the lambda Compose calls (SearchScreenContent is a class with a
    * composable invoke, whose erased bridge the compiler leaves out). The composable lambda's own "same" bits (0xE) are
    * read by the class as its receiver's: cleared, a new bar (new guests or dates) is drawn, not skipped.
    */
   static Function2 asBar(SearchScreenContent bar) {
      return (composer, changed) -> {
         bar.invoke((Composer) composer, ((Number) changed).intValue() & ~0xE);
         return Unit.INSTANCE;
      };
   }

   /** The calendar section's composable invoke as the lambda Compose calls, as [asBar] (its receiver's bits at 0x70). */
   static Function3 asContent(SurfaceContent content) {
      return (padding, composer, changed) -> {
         content.invoke((androidx.compose.foundation.layout.PaddingValues) padding, (Composer) composer, ((Number) changed).intValue() & ~0x70);
         return Unit.INSTANCE;
      };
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
