/*
 * Composes the scaffold around ReportReviewScreen. On API 30 and later it sets the system bar
 * appearance, builds content insets from the system bars and status bars, and hands its captured
 * state to three composable lambdas: the top bar, the snackbar host and the body. The class reads
 * its fields only to forward them. navigator, callbacks, photoState, listState and reviewState go
 * to both ReviewTopBarContent and ReportReviewScreen, snackbarState goes only to
 * SnackbarHostContent, and every other field goes to exactly one of the two.
 */
package app.review.ui;

import X.L6_2;
import X.s5_2;

import app.rpc.args.SearchNavigation;
import app.search.filter.LazyValueSupplier;
import player.PlayerController;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    /**
     * invoke never reads these ten x1_2 values itself. titleState and sharedState go only to the
     * top bar, and the other eight reach ReportReviewScreen.
     */
    public final x1_2 photoState;
    public final x1_2 titleState;
    public final x1_2 loadingState;
    public final x1_2 listState;
    public final x1_2 listCallbacks;
    public final x1_2 menuState;
    public final x1_2 reviewState;
    public final x1_2 errorState;
    public final x1_2 sharedState;
    public final x1_2 scrollState;

    public final androidx.appcompat.app.i_2 activity;
    public final we.E_2 shareHandler;
    public final Context context;
    public final F.S_2 sheetState;
    public final SearchNavigation bottomSheetState;

    public final PlayerController navigator;
    public final UserProfileViewModel callbacks;
    public final L6_2 snackbarState;
    public final s5_2 scaffoldState;
    public final androidx.compose.runtime.l0_2 editState;
    public final androidx.compose.runtime.l0_2 deleteState;
    public final androidx.compose.runtime.l0_2 dialogState;

    /**
     * Parameter names do not match field names: lazyListState is stored in sheetState, sheetState
     * in scaffoldState, coroutineScope in shareHandler, searchNavigation in bottomSheetState and
     * state10 in menuState. Check each assignment before adding or reordering arguments.
     */
    public ScaffoldContent(PlayerController playerController, x1_2 state, x1_2 state2, x1_2 state3, x1_2 state4, Context context, UserProfileViewModel userProfileViewModel, x1_2 state5, L6_2 snackbarHostState,
                    F.S_2 lazyListState, x1_2 state6, x1_2 state7, androidx.compose.runtime.l0_2 mutableState, SearchNavigation searchNavigation, androidx.appcompat.app.i_2 reportActivity, androidx.compose.runtime.l0_2 mutableState2, androidx.compose.runtime.l0_2 mutableState3, x1_2 state8, x1_2 state9, s5_2 sheetState, we.E_2 coroutineScope, x1_2 state10) {
        this.navigator = playerController;
        this.photoState = state;
        this.titleState = state2;
        this.sharedState = state3;
        this.listState = state4;
        this.context = context;
        this.callbacks = userProfileViewModel;
        this.reviewState = state5;
        this.snackbarState = snackbarHostState;
        this.sheetState = lazyListState;
        this.loadingState = state6;
        this.errorState = state7;
        this.dialogState = mutableState;
        this.bottomSheetState = searchNavigation;
        this.activity = reportActivity;
        this.editState = mutableState2;
        this.deleteState = mutableState3;
        this.scrollState = state8;
        this.listCallbacks = state9;
        this.scaffoldState = sheetState;
        this.shareHandler = coroutineScope;
        this.menuState = state10;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int it) {
        if ((it & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This c0 call and the s(false) after the version check run on every API level, even when
        // the block between them is skipped.
        composerImpl.c0(-1334488349);
        // On API 30+, sets the system bar appearance of the hosting dialog window according to the night mode.
        if (Build.VERSION.SDK_INT >= 30) {
            // The View is read through composerImpl.m with an AndroidCompositionLocals_androidKt
            // value. When its parent is not an n1.u_2, window stays null and neither branch below
            // changes anything.
            View view = (View) composerImpl.m(AndroidCompositionLocals_androidKt.f);
            ViewParent parent = view.getParent();
            n1.u_2 dialogHost = parent instanceof n1.u_2 ? (n1.u_2) parent : null;
            Window window = dialogHost != null ? dialogHost.a() : null;
            WindowInsetsController insetsController;

            // The night-mode result picks Q1.A0_2.x or Q1.A0_2.n. Window.getInsetsController
            // exists only from API 30, which is why the version check is needed, and a null
            // controller is skipped in either branch.
            if (ThemeKt.isNightMode(composerImpl, 0)) {
                if (window != null && (insetsController = window.getInsetsController()) != null) {
                    Q1.A0_2.x(insetsController);
                }
            } else {
                if (window != null && (insetsController = window.getInsetsController()) != null) {
                    Q1.A0_2.n(insetsController);
                }
            }
        }
        composerImpl.s(false);

        D.g1_2 insets = D.g1_2.a;
        D.h1_2 systemBarsPadding = D.y1_2.getSystemBars(insets, composer, 8);
        D.h1_2 statusBarsPadding = D.y1_2.getStatusBars(insets, composer, 8);
        // The system-bar and status-bar values go into one D.P_2, which becomes the contentInsets
        // argument of TravelScaffold.
        D.P_2 contentInsets = new D.P_2(systemBarsPadding, statusBarsPadding);

        composerImpl.c0(-1334359754);
        Object onMoreClick = composerImpl.P();
        // A LazyValueSupplier(28) is built and handed to n0 only when P() returns the n_2.a
        // marker. Otherwise the stored Function0 is reused as the scaffold's second argument.
        if (onMoreClick == androidx.compose.runtime.n_2.a) {
            onMoreClick = (Function0) new LazyValueSupplier(28);
            composerImpl.n0((Function0) onMoreClick);
        }

        composerImpl.s(false);
        // The same UserProfileViewModel reaches both the top bar and the screen body, so actions
        // from either one go to a single view model.
        final UserProfileViewModel userProfileViewModel = this.callbacks;

        // The top bar, snackbar host and body are each wrapped by i0.s_2.rememberComposableLambda
        // with its own fixed key and the flag true.
        TravelScaffoldKt.TravelScaffold_1ed15RE(
                null,
                (Function0) onMoreClick,
                i0.s_2.rememberComposableLambda(-129849379, true, new ReviewTopBarContent(this.navigator, this.photoState,
                                this.titleState, this.sharedState, this.listState, this.context, userProfileViewModel, this.reviewState),
                        composerImpl, 54),
                null,
                i0.s_2.rememberComposableLambda(-1073844197, true, new SnackbarHostContent(this.snackbarState), composerImpl, 54),
                null, 0, 0L, 0L, contentInsets, false,
                i0.s_2.rememberComposableLambda(1523482186, true,
                        new ReportReviewScreen(this.sheetState, this.photoState, this.navigator, this.reviewState, this.listState, this.loadingState,
                                this.errorState, this.dialogState, this.bottomSheetState, userProfileViewModel, this.activity, this.editState, this.deleteState, this.scrollState, this.listCallbacks, this.scaffoldState, this.shareHandler, this.menuState),
                        composerImpl, 54),
                composerImpl, 25008, 48, 1513);
    }
}
