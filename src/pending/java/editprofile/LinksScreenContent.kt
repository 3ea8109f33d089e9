/*
 * Content lambda for the profile edit screen. Given the inner padding, it lays out the padded
 * profile list, then layers dialogs and sheets on top of it according to state. A settings dialog
 * appears while isLoading is true. The screen state then picks a translucent loading overlay, an
 * error dialog or nothing. A media option bottom sheet appears while expanded reports isShow.
 * Because linksState, isLoading and expanded are read through value during composition, a change
 * to any of them reruns this body. Both dismiss actions are remembered, so the same instances
 * survive recompositions.
 */
package editprofile

import android.content.Context
import X.s5_2
import e.l_2
import app.review.compose.ReviewDialogs
import app.review.ui.MediaOptionSheets
import app.ui.dispatch.ActionLambda
import app.ui.dispatch.CapturedLambda
import app.ui.dispatch.DeveloperOptionsClickAction
import app.ui.dispatch.LambdaDispatcher
import app.ui.dispatch.LambdaSwitch
import profile.edit.EditProfileState
import profile.edit.Error
import profile.edit.Loaded
import profile.edit.Loading
import jp.co.valvilio.travel.andro.design.foundation.component.LoadingKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import outlines.ComposeOutlines
import player.PlayerController
import kotlin.jvm.functions.Function3

class LinksScreenContent(
    val modifier: Modifier,
    val scrollState: s5_2,
    val linksState: State<EditProfileState>,
    val expanded: MutableState<MediaOptionSheetState>,
    val onEdit: PlayerController,
    val callbacks: EditProfileViewModel,
    val isLoading: MutableState<Boolean>,
    val context: Context,
    val mediaPickerLauncher: l_2,
    val cameraLauncher: l_2,
    val galleryLauncher: l_2,
    val documentLauncher: l_2,
    val pendingMedia: MutableState<Any?>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(it: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // When the caller sent no change information for the padding, the padding is compared
            // with its last value here, and the result is folded into dirty before the skip check.
            dirty = changed or (if ((composer as ComposerImpl).changed(it)) 4 else 2)
        }
        // Skip recomposition when nothing changed
        if ((dirty and 0x5b) == 18) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // The profile is taken from the current state on every run, so the list always reflects
        // the latest profile data.
        val profile = linksState.value.profileData.profile
        val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, it)
        val theme = TravelTheme.INSTANCE
        val themeStable = TravelTheme.`$stable`
        val contentModifier = androidx.compose.foundation.layout.a_2.n(
            paddedModifier, theme.getSpacing(composer, themeStable).getMedium2_D9Ej5fM(), 0.0f, 2
        )
        // The list content is a SwitchLambda holding the profile, the state, the sheet state,
        // onEdit and callbacks. It is built anew on every run rather than remembered.
        var tmp = SwitchLambda(profile, linksState, expanded, onEdit, callbacks)
        F.e_2.LazyColumn(contentModifier, null, null, false, null, null, null, false, null, tmp, composer, 0, 510)
        val composerImpl = composer as ComposerImpl
        composerImpl.c0(-1235776265)
        val showDialog = isLoading.value
        val empty = Composer.Empty
        if (showDialog) {
            composerImpl.c0(-1235773782)
            var remembered = composerImpl.rememberedValue()
            // Composer.Empty means nothing is remembered yet in this slot, so the dismiss action
            // wrapping isLoading is created only on the first run of this branch.
            if (remembered === empty) {
                remembered = DeveloperOptionsClickAction(isLoading, 12)
                composerImpl.updateRememberedValue(remembered)
            }
            val onDismiss = remembered as () -> Unit
            composerImpl.s(false)
            // The dialog's second callback receives the context and isLoading.
            EditProfileComponents.GoToSettingDialogDirect(onDismiss, LambdaDispatcher(21, context, isLoading), composerImpl, 6)
        }
        composerImpl.s(false)
        // Loading, Error and Loaded each pick their own overlay, and the overlay is drawn above
        // the list.
        val screenState = linksState.value.screenState
        if (screenState is Loading) {
            composerImpl.c0(346355629)
            // Full-size translucent overlay holding the loading indicator
            val overlayModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.c,
                t0.t_2.b(
                    theme.getColors(composerImpl, themeStable).getBackground_0d7_KjU(),
                    theme.getAlpha(composerImpl, themeStable).getHighOverlay()
                ),
                t0.Q_2.a
            )
            // The overlay's box node follows the same pattern of creating once and reusing
            // afterwards, with its measure policy, locals, key hash and modifier applied in that
            // order.
            val measurePolicy = D.v_2.c(m0.c_2.e, false)
            val hash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0)
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = m0.a_2.c(composerImpl, overlayModifier)
            val factory = L0.k.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            A1_2.a(composerImpl, measurePolicy, L0.k.f)
            A1_2.a(composerImpl, localMap, L0.k.e)
            val setCompositeKeyHash = L0.k.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
                kotlin.collections.unsigned.a_2.z(hash, composerImpl, hash, setCompositeKeyHash)
            }
            A1_2.a(composerImpl, materializedModifier, L0.k.d)
            // The indicator is sized from the theme's extraLarge3 icon size. Its other arguments
            // are passed as null, false or zero.
            LoadingKt.TravelLoading_2poqoh4(null, false, null, 0L, 0L,
                theme.getIconSize(composerImpl, themeStable).getExtraLarge3_D9Ej5fM(), composerImpl, 0, 31)
            composerImpl.s(true)
            composerImpl.s(false)
        } else if (screenState is Error) {
            composerImpl.c0(346798929)
            // Dismissing or confirming the error dialog goes to callbacks through a LambdaSwitch.
            var tmp11 = LambdaSwitch(callbacks, 17)
            ReviewDialogs.ReviewErrorDialog(tmp11, null, null, null, composerImpl, 0, 14)
            composerImpl.s(false)
        } else {
            // Loaded draws no overlay, and any other state class throws here.
            if (screenState !is Loaded) throw ComposeOutlines.noBranchMatched(-1235755595, composerImpl, false)
            composerImpl.c0(-1235727027)
            composerImpl.s(false)
        }
        // The sheet's enabled flag comes from the current sheet type.
        if (expanded.value.isShow) {
            val sheetEnabled = expanded.value.type.enabled
            // The picker and camera launchers go into one lambda together with the sheet state.
            // The context, the gallery and document launchers, and pendingMedia go into another.
            val capturedLambda = CapturedLambda(mediaPickerLauncher, cameraLauncher, expanded, 8)
            val actionLambda = ActionLambda(
                context,
                galleryLauncher,
                documentLauncher,
                pendingMedia,
                8
            )
            val dispatcher = LambdaDispatcher(22, callbacks, expanded)
            composerImpl.c0(-1235632477)
            var rememberedDismiss = composerImpl.rememberedValue()
            if (rememberedDismiss === empty) {
                // The dismiss action wraps expanded and is remembered, so it is created only once
                // while this branch stays composed.
                rememberedDismiss = DeveloperOptionsClickAction(expanded, 13)
                composerImpl.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            composerImpl.s(false)
            MediaOptionSheets.MediaOptionBottomSheet(sheetEnabled, capturedLambda, actionLambda, dispatcher, onDismiss,
                scrollState, null, composerImpl, 24576, 64)
        }
    }
}
