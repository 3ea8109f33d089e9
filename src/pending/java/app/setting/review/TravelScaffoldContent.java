/*
 * Captures sixteen values from the enclosing review screen, among them the view model, activity,
 * context, navigation, log type and coroutine scope. On each composition it renders a
 * TravelScaffold whose body is a SurfaceContentLambda built from those same values. A callback for
 * the scaffold is created once and kept in the composition, so only the body lambda's captured
 * values change between recompositions.
 */
package app.setting.review;

import X.s5_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.x1_2;

import app.bookmark.DefaultValueProvider;
import app.profile.models.UserInfo;
import app.rpc.args.SearchNavigation;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TravelScaffoldContent implements Function2<Composer, Integer, Unit> {
    /**
     * All sixteen fields are final, are set only in the constructor and are forwarded unchanged to
     * SurfaceContentLambda.
     */
    public final androidx.appcompat.app.i_2 $activity;
    public final v.L0_2 $columnScope;
    public final we.E_2 $coroutineScope;
    public final Context $context;
    public final androidx.compose.runtime.l0_2 $dialogOpen;
    public final x1_2 $focusState;
    public final x1_2 $listState;
    public final String $logType;
    public final SearchNavigation $navigator;
    public final androidx.compose.runtime.l0_2 $searchQuery;
    public final s5_2 $sheetState;
    public final androidx.compose.runtime.l0_2 $sheetVisible;
    public final x1_2 $scrollState;
    public final UserInfo $userInfo;
    public final androidx.compose.runtime.l0_2 $errorMessage;
    public final PostReviewViewModel $viewModel;

    /**
     * Arguments are assigned by position, and that order differs from the field declarations: the
     * third argument becomes $searchQuery and the fourth becomes $errorMessage. Callers must keep
     * this order, because several parameters share a type and a swap would still compile.
     */
    public TravelScaffoldContent(v.L0_2 columnScope, UserInfo userInfo, androidx.compose.runtime.l0_2 mutableState, androidx.compose.runtime.l0_2 mutableState2, x1_2 state, s5_2 sheetState,
            androidx.compose.runtime.l0_2 mutableState3, x1_2 state2, PostReviewViewModel postReviewViewModel,
            androidx.appcompat.app.i_2 activity, x1_2 state3, SearchNavigation searchNavigation, Context context,
            androidx.compose.runtime.l0_2 mutableState4, String str, we.E_2 coroutineScope) {
        this.$columnScope = columnScope;
        this.$userInfo = userInfo;
        this.$searchQuery = mutableState;
        this.$errorMessage = mutableState2;
        this.$scrollState = state;
        this.$sheetState = sheetState;
        this.$sheetVisible = mutableState3;
        this.$listState = state2;
        this.$viewModel = postReviewViewModel;
        this.$activity = activity;
        this.$focusState = state3;
        this.$navigator = searchNavigation;
        this.$context = context;
        this.$dialogOpen = mutableState4;
        this.$logType = str;
        this.$coroutineScope = coroutineScope;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the scaffold when the masked flags equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-820280914);
        // The first composition finds Empty and stores a new provider. Later ones reuse it, so
        // TravelScaffold receives the same second argument each time.
        Object objRememberedValue = composerImpl2.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new DefaultValueProvider(19);
            composerImpl2.updateRememberedValue(objRememberedValue);
        }
        composerImpl2.s(false);
        // rememberComposableLambda keeps one lambda object under its fixed key and, because it is
        // tracked, updates it with the new SurfaceContentLambda on each pass. The scaffold
        // therefore sees a stable reference while the captured values stay current.
        // SurfaceContentLambda's arguments follow the constructor's order, so the two must change
        // together.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, (Function0) objRememberedValue, null, null, null, null, 0, 0L, 0L, null, false, ComposableLambdaKt.rememberComposableLambda(-1498814278, true, new SurfaceContentLambda(this.$columnScope, this.$userInfo, this.$searchQuery, this.$errorMessage, this.$scrollState, this.$sheetState, this.$sheetVisible, this.$listState, this.$viewModel, this.$activity, this.$focusState, this.$navigator, this.$context, this.$dialogOpen, this.$logType, this.$coroutineScope), composerImpl2, 54), composerImpl2, 48, 48, 2045);
    }
}
