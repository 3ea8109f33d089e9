/*
 * Compose content body that fills ProviderReviewScreen with fixed sample data: a provider named
 * "Test Provider" with id 12345, a summary with five star buckets,
 * GuestReviewComponents.sampleReview, empty filter, area and media data, the LATEST sort and
 * seventeen callbacks. Plain data objects are rebuilt on every run that isn't skipped, while each
 * callback is kept in the composer's remembered slots and reused. The callbacks are ActionRouter,
 * LambdaFactory, DefaultValueFactory and DispatchFunction2 instances picked by int kind, and each
 * must match the Function0, Function1 or Function2 cast applied to it.
 */
package app.review.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;

import X.L6_2;

import com.google.android.gms.internal.measurement.g2_2;

import java.util.List;

import jp.co.valvilio.travel.andro.common.utils.ReviewSort;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.preview.LambdaFactory;

import app.review.compose.GuestReviewComponents;
import app.review.compose.NoneAction;

import app.review.models.ReviewReply;

import app.review2.DismissDialog;
import app.review2.LoadedState;

import helpers.HashUtils;

import collections.AreaMap;
import collections.ChipFilterState;

import review.responses.ProviderReviewSummary;
import review.responses.ReviewMediaGallery;
import review.responses.ReviewProviderStarRating;

public final class ProviderReviewPreview implements Function2 {
     public static final ProviderReviewPreview INSTANCE = new ProviderReviewPreview();

     @Override
    public final Object invoke(Object composer, Object changed) {
         invoke((Composer) composer, ((Number) changed).intValue());
         return Unit.INSTANCE;
     }

     public final void invoke(Composer composer, int changed) {
         // Skips only when changed & 0x0B equals 2 and the composer is skipping; with changed 0
         // the masked value is 0, so all sample data and callbacks are built.
         if ((changed & 0x0B) == 2) {
             ComposerImpl composerImpl = (ComposerImpl) composer;
             if (composerImpl.getSkipping()) {
                 composerImpl.skipToGroupEnd();
                 return;
             }
         }
          // Taken from ProviderReviewUi and passed as the summary's fourth argument rather than
          // built here.
          List defaultRatings = ProviderReviewUi.defaultRatings;
          // One rating per star level from FIVE down to ONE, with fixed counts 30, 20, 1, 5 and 0;
          // this list becomes the summary's last argument.
          List listOf = CollectionsKt.listOf(
                  new ReviewProviderStarRating(ReviewReply.FIVE, 30L),
                  new ReviewProviderStarRating(ReviewReply.FOUR, 20L),
                  new ReviewProviderStarRating(ReviewReply.THREE, 1L),
                  new ReviewProviderStarRating(ReviewReply.TWO, 5L),
                  new ReviewProviderStarRating(ReviewReply.ONE, 0L)
          );
          // Built from the literal 4.09, a fixed summary text, 100 and the two rating lists; these
          // numbers are literals, not derived from the star counts above.
          ProviderReviewSummary summary = new ProviderReviewSummary(4.09, "This is a test summary of the provider review.", 100L, defaultRatings, listOf);
          // Holds a one-element list with GuestReviewComponents.sampleReview, plus null as the
          // second argument.
          LoadedState loadedState = new LoadedState(CollectionsKt.listOf(GuestReviewComponents.sampleReview), null);
          // Two separate objects from g2_2.c0, each given its own empty list; they go to the
          // screen as the two filter-state arguments in this order.
          ChipFilterState filterState = g2_2.c0(CollectionsKt.emptyList());
          ChipFilterState filterState2 = g2_2.c0(CollectionsKt.emptyList());
          ReviewSort reviewSort = ReviewSort.LATEST;
          // Shared singleton passed right after the LATEST sort.
          DismissDialog lambda = DismissDialog.INSTANCE;
          AreaMap areaMap = g2_2.d0(MapsKt.emptyMap());
          NoneAction noneAction = NoneAction.INSTANCE;
          // Created directly rather than remembered, so every run that isn't skipped hands a new
          // L6_2 to the screen.
          L6_2 rememberDreamSnackbarState = new L6_2();
          // The first value is 10 and all three lists are empty; like the other data objects it is
          // rebuilt on each run.
          ReviewMediaGallery gallery = new ReviewMediaGallery(10, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
          ComposerImpl composerImpl = (ComposerImpl) composer;
          composerImpl.c0(1521788835);
          // First remember step: when the slot holds the object in empty, a new ActionRouter(5) is
          // created and stored with updateRememberedValue; otherwise the stored object is reused.
          Object remembered = composerImpl.rememberedValue();
          o0_2 empty = n_2.a;
          if(remembered == empty) {
              // ActionRouter kinds go 5 to onSelected, 13 to onTextChanged, 6 to onAreaMapReload,
              // 7 to onRetryReport, 8 to onSubmitReply, and 9 to 12 to the four Function1
              // callbacks after onEditClick.
              remembered = new ActionRouter(5);
              composerImpl.updateRememberedValue(remembered);
          }
          // Each cast assumes its slot still holds what the same step stored earlier; inserting,
          // removing or reordering steps can hand a step an object of another function type, and
          // the cast then throws ClassCastException.
          Function1 onSelected = (Function1) remembered;
          // The remaining steps use HashUtils.rememberLambda with their own int keys, and each
          // treats its result like rememberedValue above, creating and storing a new function only
          // when it equals empty.
          remembered = HashUtils.rememberLambda(1521791747, composerImpl, false);
          if(remembered == empty) {
              remembered = new ActionRouter(13);
              composerImpl.updateRememberedValue(remembered);
          }
          Function1 onTextChanged = (Function1) remembered;
          remembered = HashUtils.rememberLambda(1521838109, composerImpl, false);
          if(remembered == empty) {
              // DefaultValueFactory(0) returns Unit.INSTANCE when invoked, so this callback does
              // nothing.
              remembered = new DefaultValueFactory(0);
              composerImpl.updateRememberedValue(remembered);
          }
          Function0 onAreaTabSelected = (Function0) remembered;
          remembered = HashUtils.rememberLambda(1521839325, composerImpl, false);
          if(remembered == empty) {
              // LambdaFactory kinds 26 to 29 go, in order, to onRetry, onViewItinerary,
              // onWriteReview and onRetryReply.
              remembered = new LambdaFactory(26);
              composerImpl.updateRememberedValue(remembered);
          }
          Function0 onRetry = (Function0) remembered;
          remembered = HashUtils.rememberLambda(1521841699, composerImpl, false);
          if(remembered == empty) {
              remembered = new ActionRouter(6);
              composerImpl.updateRememberedValue(remembered);
          }
          Function1 onAreaMapReload = (Function1) remembered;
          remembered = HashUtils.rememberLambda(1521843165, composerImpl, false);
          if(remembered == empty) {
              remembered = new ActionRouter(7);
              composerImpl.updateRememberedValue(remembered);
          }
          Function1 onRetryReport = (Function1) remembered;
          remembered = HashUtils.rememberLambda(1521844541, composerImpl, false);
          if(remembered == empty) {
              remembered = new LambdaFactory(27);
              composerImpl.updateRememberedValue(remembered);
          }
          Function0 onViewItinerary = (Function0) remembered;
          remembered = HashUtils.rememberLambda(1521845597, composerImpl, false);
          if(remembered == empty) {
              remembered = new LambdaFactory(28);
              composerImpl.updateRememberedValue(remembered);
          }
          Function0 onWriteReview = (Function0) remembered;
          remembered = HashUtils.rememberLambda(1521846717, composerImpl, false);
          if(remembered == empty) {
              remembered = new LambdaFactory(29);
              composerImpl.updateRememberedValue(remembered);
          }
          Function0 onRetryReply = (Function0) remembered;
          remembered = HashUtils.rememberLambda(1521847901, composerImpl, false);
          if(remembered == empty) {
              remembered = new ActionRouter(8);
              composerImpl.updateRememberedValue(remembered);
          }
          Function1 onSubmitReply = (Function1) remembered;
          remembered = HashUtils.rememberLambda(1521849126, composerImpl, false);
          if(remembered == empty) {
              // DispatchFunction2 kinds 1, 2 and 3 become onDeleteClick, onReplyClick and
              // onEditClick, the only Function2 callbacks here.
              remembered = new DispatchFunction2(1);
              composerImpl.updateRememberedValue(remembered);
          }
          Function2 onDeleteClick = (Function2) remembered;
          remembered = HashUtils.rememberLambda(1521850630, composerImpl, false);
          if(remembered == empty) {
              remembered = new DispatchFunction2(2);
              composerImpl.updateRememberedValue(remembered);
          }
          Function2 onReplyClick = (Function2) remembered;
          remembered = HashUtils.rememberLambda(1521852006, composerImpl, false);
          if(remembered == empty) {
              remembered = new DispatchFunction2(3);
              composerImpl.updateRememberedValue(remembered);
          }
          Function2 onEditClick = (Function2) remembered;
          remembered = HashUtils.rememberLambda(1521853725, composerImpl, false);
          if(remembered == empty) {
              remembered = new ActionRouter(9);
              composerImpl.updateRememberedValue(remembered);
          }
          Function1 onBackToFullReviewList = (Function1) remembered;
          remembered = HashUtils.rememberLambda(1521854877, composerImpl, false);
          if(remembered == empty) {
              remembered = new ActionRouter(10);
              composerImpl.updateRememberedValue(remembered);
          }
          Function1 onApplyFilter = (Function1) remembered;
          remembered = HashUtils.rememberLambda(1521856349, composerImpl, false);
          if(remembered == empty) {
              remembered = new ActionRouter(11);
              composerImpl.updateRememberedValue(remembered);
          }
          Function1 onApplySort = (Function1) remembered;
          remembered = HashUtils.rememberLambda(1521857565, composerImpl, false);
          if(remembered == empty) {
              remembered = new ActionRouter(12);
              composerImpl.updateRememberedValue(remembered);
          }
          Function1 onRetryMedia = (Function1) remembered;
          composerImpl.s(false);
          // Besides the callbacks, the arguments include the provider name, id 12345, two empty
          // strings, the literal 1 before summary, the literal 0 before onAreaTabSelected, three
          // true values and the fresh L6_2; the six ints after composerImpl are fixed, not sample
          // data.
          ProviderReviewUi.ProviderReviewScreen(
                 null,
                  "Test Provider",
                  12345L,
                  "",
                 onSelected,
                  "",
                 onTextChanged,
                  1, summary,
                  loadedState,
                 filterState,
                 filterState2,
                 gallery,
                  reviewSort, lambda,
                 areaMap,
                 true,
                 true,
                 noneAction,
                  0, onAreaTabSelected,
                 onRetry,
                 onAreaMapReload,
                 onRetryReport,
                 onViewItinerary,
                 onWriteReview, onRetryReply,
                 onSubmitReply,
                 onDeleteClick, onReplyClick,
                 onEditClick, onBackToFullReviewList,
                 onApplyFilter, onApplySort,
                 onRetryMedia,
                 rememberDreamSnackbarState, true,
                 null, null, composerImpl, 1222340022, 819465792, 920350134,
                 1600950, 0, 192
               );
          }
}
