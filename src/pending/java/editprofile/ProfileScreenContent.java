/*
 * Compose body that lays out one screen as a TravelScaffold with three parts. The header is a
 * TravelHeaderTitleContent built from onBack and state. The second argument is a ResultSupplier(6)
 * supplier. The body is a LinksScreenContent that receives every other captured value. The
 * supplier, which yields a PageVisitEvent, is created only when the composer's read-back value
 * equals n_2.a, and is then stored through n0. The header and body objects are built anew on each
 * pass and wrapped by rememberComposableLambda under fixed keys. state is the only value passed to
 * both header and body, and onBack reaches only the header.
 */
package editprofile;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import navigation.ResultNavigator;
import player.PlayerController;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenContent implements Function2 {

    public final ResultNavigator onBack;

    /**
     * Read by both TravelHeaderTitleContent and LinksScreenContent, the one field that header and
     * body share.
     */
    public final androidx.compose.runtime.x1_2 state;

    public final m0.s_2 modifier;

    public final X.s5_2 sheetState;

    public final androidx.compose.runtime.l0_2 profileState;

    public final PlayerController playerController;

    public final ProfileImageViewModel viewModel;

    public final androidx.compose.runtime.l0_2 errorState;

    public final Context context;

    /**
     * All four e.l_2 launchers share one type, so the compiler cannot catch a swap. Keep each one
     * matched to its own constructor parameter and LinksScreenContent argument.
     */
    public final e.l_2 mediaPickerLauncher;

    public final e.l_2 cameraLauncher;

    public final e.l_2 galleryLauncher;

    public final e.l_2 documentLauncher;

    public final androidx.compose.runtime.l0_2 pendingMedia;

    /**
     * Stores all fourteen references exactly as given, with no null checks.
     */
    public ProfileScreenContent(
            ResultNavigator onBack,
            androidx.compose.runtime.x1_2 state,
            m0.s_2 modifier,
            X.s5_2 sheetState,
            androidx.compose.runtime.l0_2 profileState,
            PlayerController playerController,
            ProfileImageViewModel viewModel,
            androidx.compose.runtime.l0_2 errorState,
            Context context,
            e.l_2 mediaPickerLauncher,
            e.l_2 cameraLauncher,
            e.l_2 galleryLauncher,
            e.l_2 documentLauncher,
            androidx.compose.runtime.l0_2 pendingMedia) {
        this.onBack = onBack;
        this.state = state;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.profileState = profileState;
        this.playerController = playerController;
        this.viewModel = viewModel;
        this.errorState = errorState;
        this.context = context;
        this.mediaPickerLauncher = mediaPickerLauncher;
        this.cameraLauncher = cameraLauncher;
        this.galleryLauncher = galleryLauncher;
        this.documentLauncher = documentLauncher;
        this.pendingMedia = pendingMedia;

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1967425854);
        Object title = composerImpl.P();
        if (title == androidx.compose.runtime.n_2.a) {
            // Index 6 makes the supplier return a new PageVisitEvent instead of Unit.
            title = new ResultSupplier(6);
            composerImpl.n0(title);
        }
        Function0 t = (Function0) title;
        composerImpl.s(false);
        ResultNavigator localResultNavigator = this.onBack;
        androidx.compose.runtime.x1_2 state = this.state;
        // The header sees only the navigator and the shared state, not the view model or
        // launchers.
        i0.b_2 lambda2 = i0.s_2.rememberComposableLambda(-216806114, true, new TravelHeaderTitleContent(localResultNavigator, state), composerImpl, 54);
        ProfileImageViewModel profileImageViewModel = this.viewModel;
        e.l_2 camera = this.cameraLauncher;
        e.l_2 gallery = this.galleryLauncher;
        m0.s_2 modifier = this.modifier;
        X.s5_2 sheetData = this.sheetState;
        androidx.compose.runtime.x1_2 states = this.state;
        androidx.compose.runtime.l0_2 profile = this.profileState;
        PlayerController controller = this.playerController;
        androidx.compose.runtime.l0_2 errorState = this.errorState;
        Context context = this.context;
        e.l_2 media_picker = this.mediaPickerLauncher;
        e.l_2 document_picker = this.documentLauncher;
        androidx.compose.runtime.l0_2 mutable_state = this.pendingMedia;
        // The argument order differs from the field order. viewModel goes sixth, after the player
        // controller, and camera and gallery come after the media picker. LinksScreenContent must
        // receive them in exactly this sequence.
        i0.b_2 lambda3 = i0.s_2.rememberComposableLambda(911879377, true, new LinksScreenContent(modifier, sheetData, states, profile, controller, profileImageViewModel, errorState, context, media_picker, camera, gallery, document_picker, mutable_state), composer, 54);
        // The supplier t takes the second scaffold position and the header lambda2 the third. The
        // body lambda3 takes the last slot before the composer, and the remaining positions are
        // null, 0 or false.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, t, lambda2,
                null, null, null, 0, 0, 0, null, false,
                lambda3, composer, 432, 48, 2041);

    }

}
