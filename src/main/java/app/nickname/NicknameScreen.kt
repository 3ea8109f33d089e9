/*
 * Builds the screen for editing a nickname: a header with back and register actions sits above
 * content that holds the text field. UpdateNicknameScreen seeds a remembered text state from the
 * navigation argument. The view model's nickname flow then overwrites that text whenever it emits
 * a non-blank value. A second flow carries the update status. Its loading flag disables
 * registering, its error is cleared on any edit, and its updated flag sends the saved nickname
 * back through the result navigator.
 */
package app.nickname

import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import com.ramcosta.composedestinations.result.ResultBackNavigator
import app.review.edit.NickNameArgs

/**
 * Renders the header alone inside the theme, with fixed sample values and no-op callbacks.
 */
@Composable
fun PreviewCreateNicknameHeader() {
    TravelTheme {
        UpdateNicknameHeader(
            title = "Nickname",
            enabled = true,
            updateNickName = {},
            navigateUp = {},
        )
    }
}

/**
 * The surface draws the shadow and the header gets none, so the bar shows a single bottom shadow;
 * enabled and updateNickName go only to the trailing content builder.
 */
@Composable
fun UpdateNicknameHeader(
    title: String,
    enabled: Boolean,
    updateNickName: () -> Unit,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TravelSurface(
        modifier = modifier.shadow(TravelTheme.shadow.bottomShadow),
    ) {
        // The back-arrow header (compiled form: BackHeaderContent): title in bold headlineSmall,
        // no shadow of its own, the ghost "register" button as its trailing content.
        TravelNavigatorHeader(
            title = title,
            color = TravelTheme.colors.onCanvasPrimary,
            navigationIcon = HeaderNavigationIcon.Back(),
            onNavigationIconClick = navigateUp,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            shadow = TravelTheme.shadow.none,
            content = navigatorHeaderContent(enabled, updateNickName),
        )
    }
}

@Composable
fun UpdateNicknameScreen(
    resultNavigator: ResultBackNavigator<String>,
    navArgs: NickNameArgs,
    modifier: Modifier = Modifier,
    viewModel: UpdateNicknameViewModel = hiltViewModel(),
) {
    // The initial value is used only on first composition, so later argument changes do not reset
    // the field.
    val textFieldState = rememberTextFieldState(navArgs.initialValue)
    val profile by viewModel.nickname.collectAsStateWithLifecycle()
    // Kept as a State as well as delegated, because the content receives the State object itself
    // as errorState.
    val updateStatusState = viewModel.updateStatus.collectAsStateWithLifecycle()
    val updateStatus by updateStatusState
    // Recomputed only when the text or the update status changes
    val isUpdateEnabled = remember {
        derivedStateOf {
            textFieldState.text.isNotBlank() && !updateStatus.isLoading
        }
    }

    LaunchedEffect(Unit) { StartTraceLambda()(this) }
    // Restarts on every text change, including first composition, so typing dismisses an error
    // that is showing.
    LaunchedEffect(textFieldState.text) {
        if (updateStatus.errorMessage != null) {
            viewModel.clearError()
        }
    }

    LaunchedEffect(updateStatus) {
        if (updateStatus.isUpdated) {
            // The saved nickname goes back to the opener (its recipients read a String)
            resultNavigator.navigateBack((updateStatus as SuccessState).nickname)
        }
    }

    // The loaded nickname replaces the field's text (the compiled NicknameTextEffect); a blank one leaves it
    LaunchedEffect(profile) {
        if (profile.isNotBlank()) textFieldState.setTextAndPlaceCursorAtEnd(profile)
    }

    TravelTheme {
        // isUpdateEnabled is passed as the derived State, not as its current value.
        NicknameScreenContent2(
            modifier = modifier,
            navArgs = navArgs,
            resultNavigator = resultNavigator,
            isUpdateEnabled = isUpdateEnabled,
            viewModel = viewModel,
            textFieldState = textFieldState,
            errorState = updateStatusState,
        )
    }
}
