/*
 * Composes the provider review gallery screen: a TravelScaffold with a back-navigation header and
 * the gallery body, then at most one dialog chosen from dialogState. After that come the
 * full-screen review sheet, when sheetVisibleState is true and a review is selected, and the
 * report sheet, when the ReportReviewUiState asks for it. All inputs are captured once as final
 * fields, but the Compose states are read on every call. uiState is shared: the confirm dialog,
 * the full-screen sheet's report action and the report sheet all receive it, and the report
 * sheet's visibility is read from it.
 */
package app.flows;

import G.LazyGridState;

import app.review.compose.ReportReviewBottomSheetKt;
import app.review.compose.ReviewBottomSheets;
import app.review.compose.ReviewDialogs;
import app.review.compose.ReviewSource;

import app.review2.DismissDialog;
import app.review2.ConfirmReviewAction;
import app.review2.ErrorDialogState;
import app.review2.LoadingState;
import app.review2.LoadingState2;
import app.review2.ReportReviewState;
import app.review2.ReportReviewSuccess;

import app.search.filter.LazyValueSupplier;

import app.ui.dispatch.ActionLambda;
import app.ui.dispatch.CapturedLambda;
import app.ui.dispatch.LambdaDispatcher;

import review.responses.ReviewItemData;
import review.responses.SerializerCompanionR;

import i0.ComposableLambda;

import we.CoroutineScope;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.o0_2;

import java.util.Map;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class ProviderReviewContent implements Function2 {
    public final Function0 onBack;
    public final m0.s_2 modifier;
    public final LazyGridState lazyListState;
    /**
     * ratingsState, draftState, photosState and topPadding are used only as inputs to the scaffold
     * body.
     */
    public final State ratingsState;
    /**
     * A Map keyed by review id whose Pair values take precedence over the selected item's own
     * isLiked and likeCount.
     */
    public final State reviewMapState;
    public final MutableState draftState;
    public final State photosState;
    public final int topPadding;
    /**
     * Holds a ReportReviewState, and its subtype selects which dialog, if any, is composed.
     */
    public final State dialogState;
    public final ReviewGalleryViewModel viewModel;
    public final androidx.appcompat.app.i_2 activity;
    public final MutableState uiState;
    public final State reportState;
    /**
     * The sheet is drawn only when this holds true and selectedReviewState holds a review;
     * SheetCloseAction receives both states.
     */
    public final MutableState sheetVisibleState;
    public final MutableState selectedReviewState;
    /**
     * Used for the full-screen review sheet, while bottomSheetState is used for the report sheet.
     */
    public final X.s5_2 sheetState;
    public final Function6 onSubmit;
    /**
     * reviewId and reviewTitle are bound, together with onSubmit or onReport, into the two
     * ItemClickHandler objects.
     */
    public final long reviewId;
    public final String reviewTitle;
    public final Function4 onReport;
    public final CoroutineScope scope;
    /**
     * Passed to ToMyReviewClickAction in the full-screen sheet and to CapturedLambda in the report
     * sheet.
     */
    public final Function2 onDismiss;
    public final X.s5_2 bottomSheetState;

    public ProviderReviewContent(
            Function0 onBack,
            m0.s_2 modifier,
            LazyGridState lazyListState,
            State ratingsState,
            State reviewMapState,
            MutableState draftState,
            State photosState,
            int topPadding,
            State dialogState,
            ReviewGalleryViewModel viewModel,
            androidx.appcompat.app.i_2 activity,
            MutableState uiState,
            State reportState,
            MutableState sheetVisibleState,
            MutableState selectedReviewState,
            X.s5_2 sheetState,
            Function6 onSubmit,
            long reviewId,
            String reviewTitle,
            Function4 onReport,
            CoroutineScope scope,
            Function2 onDismiss,
            X.s5_2 bottomSheetState) {
        this.onBack = onBack;
        this.modifier = modifier;
        this.lazyListState = lazyListState;
        this.ratingsState = ratingsState;
        this.reviewMapState = reviewMapState;
        this.draftState = draftState;
        this.photosState = photosState;
        this.topPadding = topPadding;
        this.dialogState = dialogState;
        this.viewModel = viewModel;
        this.activity = activity;
        this.uiState = uiState;
        this.reportState = reportState;
        this.sheetVisibleState = sheetVisibleState;
        this.selectedReviewState = selectedReviewState;
        this.sheetState = sheetState;
        this.onSubmit = onSubmit;
        this.reviewId = reviewId;
        this.reviewTitle = reviewTitle;
        this.onReport = onReport;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.bottomSheetState = bottomSheetState;
    }

    /**
     * Untyped entry point that casts its arguments, runs the typed invoke and returns Unit; a
     * flags argument that is not a Number fails the cast.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the changed flags equal 2 under mask 0xb and impl.F() is true, only impl.V() runs
        // and the rest of the body is not executed.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }

        Function0 onBackFn = onBack;
        // Header slot: ReviewHeaderContent carrying onBack, wrapped by rememberComposableLambda
        // under its own fixed key.
        ComposableLambda header = i0.s_2.rememberComposableLambda(-1663156883, true, new ReviewHeaderContent(onBackFn), composer, 54);
        MutableState draftStateLocal = draftState;
        m0.s_2 modifierLocal = modifier;
        LazyGridState lazyListStateLocal = lazyListState;
        State ratingsStateLocal = ratingsState;
        State reviewMapStateLocal = reviewMapState;
        State photosStateLocal = photosState;
        int topPaddingLocal = topPadding;
        // Body slot: ReviewGalleryScaffoldContent receives the modifier, grid state, ratings,
        // review map, draft state, photos and top padding. Only the header and body slots are
        // filled; every other argument is null, zero, 0L or false.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, null, header, null, null, null, 0, 0L, 0L, null, false, i0.s_2.rememberComposableLambda(-2042389670, true, new ReviewGalleryScaffoldContent(modifierLocal, lazyListStateLocal, ratingsStateLocal, reviewMapStateLocal, draftStateLocal, photosStateLocal, topPaddingLocal), composer, 54), composer, 384, 48, 2043);

        // dialogState must hold a ReportReviewState or this cast fails; DismissDialog and the two
        // loading states draw no dialog.
        ReportReviewState state = (ReportReviewState) dialogState.getValue();
        boolean isDismissed = state instanceof DismissDialog;
        ReviewGalleryViewModel viewModelLocal = viewModel;
        m0.p_2 companion = m0.p_2.d;
        androidx.appcompat.app.i_2 activityLocal = activity;
        MutableState uiStateLocal = uiState;

        ComposerImpl impl;

        // Every branch, including the empty one, makes one impl.c0 call with its own key followed
        // by impl.s(false), so each path makes the same pair of calls.
        if (!isDismissed && !(state instanceof LoadingState) && !(state instanceof LoadingState2)) {
            if (state instanceof ErrorDialogState) {
                impl = (ComposerImpl) composer;
                impl.c0(-1493260710);
                // The error dialog's action is ReviewClickAction id 1, which sets DismissDialog.a
                // on the view model.
                ReviewDialogs.ReviewErrorDialog(new ReviewClickAction(viewModelLocal, 1), androidx.compose.foundation.layout.d_2.e(companion, 1.0F), null, null, impl, 48, 12);
                impl.s(false);
            } else if (state instanceof ConfirmReviewAction) {
                impl = (ComposerImpl) composer;
                impl.c0(-1492993521);
                // Dismissing the confirm dialog uses id 2, which also sets DismissDialog.a;
                // confirming goes to ActionLambda mode 3 with the view model, activity, uiState
                // and reportState.
                ReviewClickAction dismissAction = new ReviewClickAction(viewModelLocal, 2);
                State reportStateLocal = reportState;
                ReviewDialogs.ReportReviewDialog(dismissAction, new ActionLambda(3, viewModelLocal, activityLocal, uiStateLocal, reportStateLocal), androidx.compose.foundation.layout.d_2.e(companion, 1.0F), impl, 384, 0);
                impl.s(false);
            } else {
                // Any ReportReviewState outside the six subtypes checked above reaches this throw.
                if (!(state instanceof ReportReviewSuccess)) {
                    throw I3.a_2.n(367466562, (ComposerImpl) composer, false);
                }
                impl = (ComposerImpl) composer;
                impl.c0(-1492477774);
                // The success dialog uses id 3, which falls to ReviewClickAction's default branch
                // and likewise sets DismissDialog.a.
                ReviewDialogs.ReportReviewSuccessDialog(new ReviewClickAction(viewModelLocal, 3), androidx.compose.foundation.layout.d_2.e(companion, 1.0F), impl, 48, 0);
                impl.s(false);
            }
        } else {
            impl = (ComposerImpl) composer;
            impl.c0(367470517);
            impl.s(false);
        }

        impl = (ComposerImpl) composer;
        impl.c0(367507707);
        MutableState sheetVisible = sheetVisibleState;
        // Unboxing throws NullPointerException if sheetVisibleState holds null, so it must always
        // hold a Boolean.
        boolean booleanValue = (Boolean) sheetVisible.getValue();
        Function2 onDismissLocal = onDismiss;
        CoroutineScope scopeLocal = scope;
        if (booleanValue) {
            MutableState selectedReview = selectedReviewState;
            ReviewItemData reviewItem = (ReviewItemData) selectedReview.getValue();
            // A visible sheet with no selected review draws nothing.
            if (reviewItem != null) {
                // The review map entry for this id takes precedence. With no entry, for example
                // when the map is empty, the pair is built from the item's own isLiked and
                // likeCount.
                Pair pair = (Pair) ((Map) reviewMapState.getValue()).get(reviewItem.id);
                if (pair == null) {
                    Boolean isLiked = reviewItem.isLiked;
                    Integer likeCount = reviewItem.likeCount;
                    pair = new Pair(isLiked, likeCount);
                }
                ReviewSource source = ReviewSource.PROVIDER_REVIEW;
                X.s5_2 sheetStateLocal = sheetState;
                // The close action gets the coroutine scope, the sheet state and both the
                // visibility and selection states, with mode 0.
                SheetCloseAction closeAction = new SheetCloseAction(scopeLocal, sheetStateLocal, sheetVisible, selectedReview, 0);
                ReviewReportAction reportAction = new ReviewReportAction(reviewItem, uiStateLocal, 0);
                ToMyReviewClickAction toMyReviewAction = new ToMyReviewClickAction(reviewItem, onDismissLocal, viewModelLocal, 1);
                impl.c0(-1495479374);
                // A LazyValueSupplier(9) is made only when impl.P() returns the n_2.a marker and
                // is then passed to impl.n0; otherwise the object that impl.P() returned is
                // reused.
                Object rememberedValue = impl.P();
                o0_2 empty = androidx.compose.runtime.n_2.a;
                if (rememberedValue == empty) {
                    rememberedValue = new LazyValueSupplier(9);
                    impl.n0(rememberedValue);
                }
                Function0 lazySupplier = (Function0) rememberedValue;
                impl.s(false);

                LikeClickAction likeAction = new LikeClickAction(viewModelLocal, reviewItem, pair, activityLocal, 1);
                impl.c0(-1495474473);
                Function6 onSubmitFn = onSubmit;
                // The submit handler is rebuilt when impl.i or impl.h reports a change in
                // onSubmit, reviewId or the title, or when the marker comes back. Using | rather
                // than || makes every check run on every call, in the same order, even after one
                // returns true.
                boolean submitChanged = impl.i(onSubmitFn);
                long reviewIdValue = reviewId;
                boolean idChanged = submitChanged | impl.h(reviewIdValue);
                String titleValue = reviewTitle;
                boolean titleChanged = idChanged | impl.i(titleValue);
                Object rememberedSubmit = impl.P();
                if (titleChanged || rememberedSubmit == empty) {
                    rememberedSubmit = new ItemClickHandler(onSubmitFn, reviewIdValue, titleValue, 0);
                    impl.n0(rememberedSubmit);
                }
                Function2 onSubmitHandler = (Function2) rememberedSubmit;
                impl.s(false);
                impl.c0(-1495468900);
                Function4 onReportFn = onReport;
                boolean reportChanged = impl.i(onReportFn) | impl.h(reviewIdValue) | impl.i(titleValue);
                Object rememberedReport = impl.P();
                if (reportChanged || rememberedReport == empty) {
                    // Built from the same id and title as the submit handler but with onReport and
                    // mode 1, so the two ItemClickHandler objects differ only in callback and
                    // mode.
                    rememberedReport = new ItemClickHandler(onReportFn, reviewIdValue, titleValue, 1);
                    impl.n0(rememberedReport);
                }
                Function2 onReportHandler = (Function2) rememberedReport;
                impl.s(false);
                // Sheet modifier: zero for the first three padding arguments and the theme's
                // Medium2 spacing for the fourth.
                m0.s_2 paddedModifier = PaddingKt.p(androidx.compose.foundation.layout.d_2.e(companion, 1.0F), 0.0F, 0.0F, 0.0F, TravelTheme.INSTANCE.getSpacing(impl, TravelTheme.$stable).getMedium2_D9Ej5fM(), 7);
                SerializerCompanionR serializerCompanion = ReviewItemData.Companion;
                // Passes the sheet state, the PROVIDER_REVIEW source, the review, its like pair
                // and all the handlers to the full-screen sheet.
                ReviewBottomSheets.FullScreenReviewBottomSheet(sheetStateLocal, source, reviewItem, pair, closeAction, reportAction, toMyReviewAction, lazySupplier, likeAction, onSubmitHandler, onReportHandler, paddedModifier, impl, 12583472, 0, 0);
            }
        }
        impl.s(false);

        // This check comes after the full-screen sheet check and does not depend on it, so both
        // sheets can be composed in the same pass.
        ReportReviewUiState reportUi = (ReportReviewUiState) uiStateLocal.getValue();
        impl.c0(367592092);
        if (reportUi.isBottomSheetVisible) {
            // The report sheet gets LambdaDispatcher mode 15 and CapturedLambda mode 6, both built
            // from this one ReportReviewUiState value, plus a SheetOpenAction over
            // bottomSheetState and uiState.
            LambdaDispatcher dispatch = new LambdaDispatcher(15, viewModelLocal, reportUi);
            CapturedLambda captured = new CapturedLambda(reportUi, onDismissLocal, viewModelLocal, 6);
            X.s5_2 bottomSheet = bottomSheetState;
            SheetOpenAction sheetOpen = new SheetOpenAction(scopeLocal, bottomSheet, reportUi, uiStateLocal, 0);
            ReportReviewBottomSheetKt.ReportReviewBottomSheet(bottomSheet, reportUi.isAnonymous, dispatch, captured, null, sheetOpen, impl, 0, 16);
        }
        impl.s(false);
    }
}
