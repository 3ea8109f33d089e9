/*
 * Assembles a detail screen as one composable function object: the constructor captures every
 * holder, controller and string the screen uses, and invoke hands them to four child content
 * objects mounted through one TravelScaffold_1ed15RE call. ProviderTopBarContent2,
 * SnackbarHostLambda and AskChatbotFab are wrapped with rememberComposableLambda and fill scaffold
 * slots, and RoomPlanScreen, wrapped the same way, is the last content argument. Children receive
 * the same objects, not copies: floatingState and filterState reach the top bar, AskChatbotFab and
 * RoomPlanScreen, and context reaches all four. A cached dismiss callback is the one place here
 * that writes a holder, setting expandedState to false.
 */
package app.provider;

import android.content.Context;

import androidx.appcompat.app.i_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.x1_2;
import F.S_2;
import androidx.compose.foundation.pager.PagerState;
import M0.B0_2;
import X.L6_2;
import X.s5_2;
import e.l_2;
import i0.b_2;
import i0.s_2;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation.ResultNavigator;
import app.overlay.UiActionLambda;
import player.PlayerController;
import app.rpc.args.SearchNavigation;
import we.E_2;

/**
 * All inputs sit in final fields, so one instance always renders with the same objects; changed
 * values arrive either through the holders themselves or through a new instance. Neither invoke
 * overload reassigns anything.
 */
public final class HotelDetailContent implements Function2 {
    /**
     * Written only by the dismiss callback built in invoke, which sets it to Boolean.FALSE.
     */
    public final l0_2 expandedState;
    /**
     * Used only by ProviderTopBarContent2.
     */
    public final boolean topBarEnabled;
    /**
     * Passed to both ProviderTopBarContent2 and RoomPlanScreen, which therefore share one view
     * model object.
     */
    public final ProviderDetailViewModel viewModel;
    public final S_2 scrollState;
    /**
     * topBarState and sortState go only to the top bar; topBarDetailState also reaches
     * RoomPlanScreen.
     */
    public final x1_2 topBarState;
    public final x1_2 topBarDetailState;
    /**
     * Shared by the top bar and RoomPlanScreen, where it is passed as priceState2.
     */
    public final x1_2 priceState;
    /**
     * floatingState and filterState are given to three children: the top bar, AskChatbotFab and
     * RoomPlanScreen.
     */
    public final x1_2 floatingState;
    public final x1_2 filterState;
    public final x1_2 sortState;
    /**
     * Shared by the top bar and RoomPlanScreen, where it is passed as headerState2.
     */
    public final x1_2 headerState;
    public final boolean contentEnabled;
    /**
     * Used only by the top bar; contentEnabled above also reaches RoomPlanScreen.
     */
    public final ResultNavigator resultNavigator;
    /**
     * Given to the top bar and, as providerId2, to RoomPlanScreen, so both work from the same id.
     */
    public final long providerId;
    /**
     * Shared by the top bar and RoomPlanScreen, where it is passed as scope2.
     */
    public final E_2 scope;
    /**
     * The one context object given to all four children.
     */
    public final Context context;
    /**
     * The same host state goes to the top bar, SnackbarHostLambda and RoomPlanScreen.
     */
    public final L6_2 snackbarHostState;
    /**
     * The three snackbar strings are used only by SnackbarHostLambda.
     */
    public final String snackbarTitle;
    public final String snackbarMessage;
    public final String snackbarActionLabel;
    /**
     * Given to AskChatbotFab and, as chatbotState2, to RoomPlanScreen.
     */
    public final x1_2 chatbotState;
    /**
     * Given to AskChatbotFab and, as listState2, to RoomPlanScreen.
     */
    public final S_2 listState;
    /**
     * Given to AskChatbotFab and, as searchNavigation2, to RoomPlanScreen.
     */
    public final SearchNavigation searchNavigation;
    /**
     * Every field from here to the end of the list is passed only to RoomPlanScreen.
     */
    public final PlayerController playerController;
    public final S_2 roomListState;
    public final l0_2 contentMutableState1;
    public final String contentTitle;
    public final S_2 planListState;
    public final Function1 onAction;
    public final s5_2 bottomSheetState;
    public final s5_2 detailSheetState;
    public final PagerState pagerState;
    public final S_2 galleryListState;
    public final j0_2 selectedIndexState;
    public final x1_2 contentState1;
    public final x1_2 contentState2;
    public final x1_2 contentState3;
    public final x1_2 contentState4;
    public final x1_2 contentState5;
    public final x1_2 contentState6;
    public final x1_2 contentState7;
    public final x1_2 contentState8;
    public final x1_2 contentState9;
    public final x1_2 contentState10;
    public final x1_2 contentState11;
    public final x1_2 contentState12;
    public final x1_2 contentState13;
    public final x1_2 contentState14;
    public final x1_2 contentState15;
    public final x1_2 contentState16;
    public final x1_2 contentState17;
    public final x1_2 contentState18;
    public final x1_2 contentState19;
    /**
     * activity, context2 and scope2 are passed together to RoomPlanScreen right after
     * contentState19.
     */
    public final i_2 activity;
    public final l0_2 contentMutableState2;
    public final l0_2 contentMutableState3;
    public final B0_2 clipboardManager;
    public final x1_2 contentState20;
    public final x1_2 contentState21;
    public final x1_2 contentState22;
    public final x1_2 contentState23;
    public final x1_2 contentState24;
    public final UiActionLambda uiAction;
    public final l_2 launcher;
    public final l0_2 contentMutableState4;
    public final x1_2 contentState25;
    public final x1_2 contentState26;
    public final x1_2 contentState27;
    public final x1_2 contentState28;
    public final x1_2 contentState29;
    public final x1_2 contentState30;
    public final x1_2 contentState31;
    public final x1_2 contentState32;
    public final x1_2 contentState33;
    public final x1_2 contentState34;
    public final x1_2 contentState35;
    public final x1_2 contentState36;
    public final x1_2 contentState37;
    public final x1_2 contentState38;
    public final x1_2 contentState39;
    public final String contentLabel;
    public final S_2 bottomListState;
    public final s5_2 extraSheetState;
    public final x1_2 contentState40;
    public final x1_2 contentState41;

    /**
     * Assigns each argument to its field with no checks, so null references are stored as given.
     * Dozens of parameters share the type x1_2, so passing two in swapped order still compiles;
     * callers must match this order by position.
     */
    public HotelDetailContent(l0_2 expandedState, boolean topBarEnabled, ProviderDetailViewModel viewModel,
            S_2 scrollState, x1_2 topBarState, x1_2 topBarDetailState, x1_2 priceState, x1_2 floatingState,
            x1_2 filterState, x1_2 sortState, x1_2 headerState, boolean contentEnabled,
            ResultNavigator resultNavigator, long providerId, E_2 scope, Context context,
            L6_2 snackbarHostState, String snackbarTitle, String snackbarMessage, String snackbarActionLabel,
            x1_2 chatbotState, S_2 listState, SearchNavigation searchNavigation, PlayerController playerController,
            S_2 roomListState, l0_2 contentMutableState1, String contentTitle, S_2 planListState,
            Function1 onAction, s5_2 bottomSheetState, s5_2 detailSheetState, PagerState pagerState,
            S_2 galleryListState, j0_2 selectedIndexState, x1_2 contentState1, x1_2 contentState2,
            x1_2 contentState3, x1_2 contentState4, x1_2 contentState5, x1_2 contentState6, x1_2 contentState7,
            x1_2 contentState8, x1_2 contentState9, x1_2 contentState10, x1_2 contentState11,
            x1_2 contentState12, x1_2 contentState13, x1_2 contentState14, x1_2 contentState15,
            x1_2 contentState16, x1_2 contentState17, x1_2 contentState18, x1_2 contentState19, i_2 activity,
            l0_2 contentMutableState2, l0_2 contentMutableState3, B0_2 clipboardManager, x1_2 contentState20,
            x1_2 contentState21, x1_2 contentState22, x1_2 contentState23, x1_2 contentState24,
            UiActionLambda uiAction, l_2 launcher, l0_2 contentMutableState4, x1_2 contentState25,
            x1_2 contentState26, x1_2 contentState27, x1_2 contentState28, x1_2 contentState29,
            x1_2 contentState30, x1_2 contentState31, x1_2 contentState32, x1_2 contentState33,
            x1_2 contentState34, x1_2 contentState35, x1_2 contentState36, x1_2 contentState37,
            x1_2 contentState38, x1_2 contentState39, String contentLabel, S_2 bottomListState,
            s5_2 extraSheetState, x1_2 contentState40, x1_2 contentState41) {
        this.expandedState = expandedState;
        this.topBarEnabled = topBarEnabled;
        this.viewModel = viewModel;
        this.scrollState = scrollState;
        this.topBarState = topBarState;
        this.topBarDetailState = topBarDetailState;
        this.priceState = priceState;
        this.floatingState = floatingState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.headerState = headerState;
        this.contentEnabled = contentEnabled;
        this.resultNavigator = resultNavigator;
        this.providerId = providerId;
        this.scope = scope;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
        this.snackbarTitle = snackbarTitle;
        this.snackbarMessage = snackbarMessage;
        this.snackbarActionLabel = snackbarActionLabel;
        this.chatbotState = chatbotState;
        this.listState = listState;
        this.searchNavigation = searchNavigation;
        this.playerController = playerController;
        this.roomListState = roomListState;
        this.contentMutableState1 = contentMutableState1;
        this.contentTitle = contentTitle;
        this.planListState = planListState;
        this.onAction = onAction;
        this.bottomSheetState = bottomSheetState;
        this.detailSheetState = detailSheetState;
        this.pagerState = pagerState;
        this.galleryListState = galleryListState;
        this.selectedIndexState = selectedIndexState;
        this.contentState1 = contentState1;
        this.contentState2 = contentState2;
        this.contentState3 = contentState3;
        this.contentState4 = contentState4;
        this.contentState5 = contentState5;
        this.contentState6 = contentState6;
        this.contentState7 = contentState7;
        this.contentState8 = contentState8;
        this.contentState9 = contentState9;
        this.contentState10 = contentState10;
        this.contentState11 = contentState11;
        this.contentState12 = contentState12;
        this.contentState13 = contentState13;
        this.contentState14 = contentState14;
        this.contentState15 = contentState15;
        this.contentState16 = contentState16;
        this.contentState17 = contentState17;
        this.contentState18 = contentState18;
        this.contentState19 = contentState19;
        this.activity = activity;
        this.contentMutableState2 = contentMutableState2;
        this.contentMutableState3 = contentMutableState3;
        this.clipboardManager = clipboardManager;
        this.contentState20 = contentState20;
        this.contentState21 = contentState21;
        this.contentState22 = contentState22;
        this.contentState23 = contentState23;
        this.contentState24 = contentState24;
        this.uiAction = uiAction;
        this.launcher = launcher;
        this.contentMutableState4 = contentMutableState4;
        this.contentState25 = contentState25;
        this.contentState26 = contentState26;
        this.contentState27 = contentState27;
        this.contentState28 = contentState28;
        this.contentState29 = contentState29;
        this.contentState30 = contentState30;
        this.contentState31 = contentState31;
        this.contentState32 = contentState32;
        this.contentState33 = contentState33;
        this.contentState34 = contentState34;
        this.contentState35 = contentState35;
        this.contentState36 = contentState36;
        this.contentState37 = contentState37;
        this.contentState38 = contentState38;
        this.contentState39 = contentState39;
        this.contentLabel = contentLabel;
        this.bottomListState = bottomListState;
        this.extraSheetState = extraSheetState;
        this.contentState40 = contentState40;
        this.contentState41 = contentState41;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes changed through Number, so a non-Number value fails with ClassCastException and
        // null with NullPointerException before anything is drawn.
        invoke((o_2) composer, ((Number) changed).intValue());
        // The typed overload does the drawing; this one always answers Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    /**
     * Builds the dismiss callback and four child wrappers, then draws everything with one
     * TravelScaffold_1ed15RE call; fields are copied into locals and handed to children by
     * reference.
     */
    public final void invoke(o_2 composer, int changed) {
        // Skip recomposition when the inputs did not change.
        if ((changed & 11) == 2) {
            // Example: changed 2 or 6 masks to 2 and reaches the F() check; changed 0, 1 or 3
            // masks to itself and goes straight to drawing.
            t_2 composer2 = (t_2) composer;
            if (composer2.F()) {
                composer2.V();
                // Returning here skips the callback, the wrappers and the scaffold call, so none
                // of the captured objects are read on this pass.
                return;
            }
        }
        t_2 composer2 = (t_2) composer;
        // The cached-callback steps below run between this c0 call with its fixed key and the
        // s(false) call after them; keep them inside that pair.
        composer2.c0(-730665883);
        // The dismiss callback is remembered across recompositions.
        Object remembered = composer2.P();
        // Only when P() returns n_2.a is a new callback created and stored with n0; any other
        // result is reused as it stands.
        if (remembered == n_2.a) {
            // The callback reads the holder through this final local rather than through the
            // field.
            final l0_2 expandedState = this.expandedState;
            remembered = new Function0() {
                @Override
                public final Object invoke() {
                    // Every run writes false, so calling the callback twice leaves the same result
                    // as calling it once.
                    expandedState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            };
            composer2.n0(remembered);
        }
        // Whether new or reused, this callback becomes the second argument of the scaffold call.
        Function0 function0 = (Function0) remembered;
        composer2.s(false);
        // These locals feed ProviderTopBarContent2 in its constructor order, from topBarEnabled
        // through snackbarHostState.
        ProviderDetailViewModel viewModel = this.viewModel;
        x1_2 floatingState = this.floatingState;
        x1_2 filterState = this.filterState;
        long providerId = this.providerId;
        E_2 scope = this.scope;
        boolean topBarEnabled = this.topBarEnabled;
        S_2 scrollState = this.scrollState;
        x1_2 topBarState = this.topBarState;
        x1_2 topBarDetailState = this.topBarDetailState;
        x1_2 priceState = this.priceState;
        x1_2 sortState = this.sortState;
        x1_2 headerState = this.headerState;
        boolean contentEnabled = this.contentEnabled;
        ResultNavigator resultNavigator = this.resultNavigator;
        Context context = this.context;
        L6_2 snackbarHostState = this.snackbarHostState;
        // Wraps the top bar with its own fixed key; viewModel, floatingState, filterState,
        // providerId and scope are passed again to RoomPlanScreen, so both children act on the
        // same objects.
        b_2 rememberComposableLambda = s_2.rememberComposableLambda(500861216, true,
                new ProviderTopBarContent2(topBarEnabled, viewModel, scrollState, topBarState, topBarDetailState,
                        priceState, floatingState, filterState, sortState, headerState, contentEnabled,
                        resultNavigator, providerId, scope, context, snackbarHostState),
                composer2, 54);
        // These reads return the same context and host state references the top bar already
        // received.
        Context snackbarContext = this.context;
        String snackbarTitle = this.snackbarTitle;
        L6_2 snackbarState = this.snackbarHostState;
        String snackbarMessage = this.snackbarMessage;
        String snackbarActionLabel = this.snackbarActionLabel;
        // SnackbarHostLambda takes the host state first and the context second, an order unlike
        // the field list; the three strings go nowhere else.
        b_2 rememberComposableLambda2 = s_2.rememberComposableLambda(807207970, true,
                new SnackbarHostLambda(snackbarState, snackbarContext, snackbarTitle, snackbarMessage,
                        snackbarActionLabel),
                composer2, 54);
        // listState and chatbotState go to AskChatbotFab here and, under the names listState2 and
        // chatbotState2, to RoomPlanScreen.
        S_2 listState = this.listState;
        x1_2 chatbotState = this.chatbotState;
        SearchNavigation searchNavigation = this.searchNavigation;
        Context fabContext = this.context;
        // AskChatbotFab shares floatingState and filterState with the top bar and RoomPlanScreen;
        // fabContext is the same context object again.
        b_2 rememberComposableLambda3 = s_2.rememberComposableLambda(-1187102301, true,
                new AskChatbotFab(chatbotState, floatingState, filterState, listState, searchNavigation, fabContext),
                composer2, 54);
        // From here each field is copied for RoomPlanScreen only; locals such as providerId2,
        // headerState2 or scope2 are second reads of fields already given to an earlier child, not
        // new values.
        x1_2 contentState1 = this.contentState1;
        UiActionLambda uiAction = this.uiAction;
        x1_2 contentState25 = this.contentState25;
        String contentLabel = this.contentLabel;
        S_2 bottomListState = this.bottomListState;
        s5_2 extraSheetState = this.extraSheetState;
        PlayerController playerController = this.playerController;
        SearchNavigation searchNavigation2 = this.searchNavigation;
        long providerId2 = this.providerId;
        S_2 roomListState = this.roomListState;
        boolean contentEnabled2 = this.contentEnabled;
        l0_2 contentMutableState1 = this.contentMutableState1;
        L6_2 snackbarHostState2 = this.snackbarHostState;
        String contentTitle = this.contentTitle;
        S_2 planListState = this.planListState;
        Function1 onAction = this.onAction;
        x1_2 topBarDetailState2 = this.topBarDetailState;
        s5_2 bottomSheetState = this.bottomSheetState;
        s5_2 detailSheetState = this.detailSheetState;
        S_2 listState2 = this.listState;
        PagerState pagerState = this.pagerState;
        S_2 galleryListState = this.galleryListState;
        x1_2 chatbotState2 = this.chatbotState;
        j0_2 selectedIndexState = this.selectedIndexState;
        x1_2 headerState2 = this.headerState;
        x1_2 contentState2 = this.contentState2;
        x1_2 contentState3 = this.contentState3;
        x1_2 contentState4 = this.contentState4;
        x1_2 contentState5 = this.contentState5;
        x1_2 contentState6 = this.contentState6;
        x1_2 contentState7 = this.contentState7;
        x1_2 contentState8 = this.contentState8;
        x1_2 contentState9 = this.contentState9;
        x1_2 contentState10 = this.contentState10;
        x1_2 contentState11 = this.contentState11;
        x1_2 contentState12 = this.contentState12;
        x1_2 contentState13 = this.contentState13;
        x1_2 contentState14 = this.contentState14;
        x1_2 contentState15 = this.contentState15;
        x1_2 contentState16 = this.contentState16;
        x1_2 contentState17 = this.contentState17;
        x1_2 contentState18 = this.contentState18;
        x1_2 contentState19 = this.contentState19;
        i_2 activity = this.activity;
        Context context2 = this.context;
        E_2 scope2 = this.scope;
        l0_2 contentMutableState2 = this.contentMutableState2;
        x1_2 priceState2 = this.priceState;
        l0_2 contentMutableState3 = this.contentMutableState3;
        B0_2 clipboardManager = this.clipboardManager;
        x1_2 contentState20 = this.contentState20;
        x1_2 contentState21 = this.contentState21;
        x1_2 contentState22 = this.contentState22;
        x1_2 contentState23 = this.contentState23;
        x1_2 contentState24 = this.contentState24;
        l_2 launcher = this.launcher;
        l0_2 contentMutableState4 = this.contentMutableState4;
        x1_2 contentState26 = this.contentState26;
        x1_2 contentState27 = this.contentState27;
        x1_2 contentState28 = this.contentState28;
        x1_2 contentState29 = this.contentState29;
        x1_2 contentState30 = this.contentState30;
        x1_2 contentState31 = this.contentState31;
        x1_2 contentState32 = this.contentState32;
        x1_2 contentState33 = this.contentState33;
        x1_2 contentState34 = this.contentState34;
        x1_2 contentState35 = this.contentState35;
        x1_2 contentState36 = this.contentState36;
        x1_2 contentState37 = this.contentState37;
        x1_2 contentState38 = this.contentState38;
        x1_2 contentState39 = this.contentState39;
        x1_2 contentState40 = this.contentState40;
        x1_2 contentState41 = this.contentState41;
        // One call mounts the screen: a null, function0, the top bar wrapper, a null, the snackbar
        // host and AskChatbotFab wrappers, the fixed values 0, 0L, 0L, null and false, then the
        // RoomPlanScreen wrapper. The RoomPlanScreen arguments are positional and mostly x1_2, so
        // a misplaced one compiles silently; note that contentState1 follows headerState2 and
        // filterState sits between contentState14 and contentState15.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, function0, rememberComposableLambda, null,
                rememberComposableLambda2, rememberComposableLambda3, 0, 0L, 0L, null, false,
                s_2.rememberComposableLambda(1815772563, true,
                        new RoomPlanScreen(playerController, searchNavigation2, providerId2, roomListState,
                                contentEnabled2, contentMutableState1, snackbarHostState2, viewModel, contentTitle,
                                planListState, onAction, topBarDetailState2, bottomSheetState, detailSheetState,
                                floatingState, listState2, pagerState, galleryListState, chatbotState2,
                                selectedIndexState, headerState2, contentState1, contentState2, contentState3,
                                contentState4, contentState5, contentState6, contentState7, contentState8,
                                contentState9, contentState10, contentState11, contentState12, contentState13,
                                contentState14, filterState, contentState15, contentState16, contentState17,
                                contentState18, contentState19, activity, context2, scope2, contentMutableState2,
                                priceState2, contentMutableState3, clipboardManager, contentState20, contentState21,
                                contentState22, contentState23, contentState24, uiAction, launcher,
                                contentMutableState4, contentState25, contentState26, contentState27, contentState28,
                                contentState29, contentState30, contentState31, contentState32, contentState33,
                                contentState34, contentState35, contentState36, contentState37, contentState38,
                                contentState39, contentLabel, bottomListState, extraSheetState, contentState40,
                                contentState41),
                        composer2, 54),
                composer2, 221616, 48, 1993);
    }
}
