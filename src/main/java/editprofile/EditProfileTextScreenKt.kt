/*
 * Shows an editor for one profile text field, chosen by the kind of navArgs: nickname, bio, user
 * ID or SNS link. The screen collects the view model's state and derives two values from it. One
 * is an optional error message resource; the other is an enable flag that follows the rules for
 * the field kind. Every text change sends the matching validation action to the view model. Each
 * new state is passed to ProfileTextCollector together with resultNavigator.
 * ScaffoldWithHeaderContent draws the header, the bottom bar and the field from these values.
 */
package editprofile

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.review.edit.BioArgs
import app.review.edit.NickNameArgs
import app.review.edit.SnsLink
import app.review.edit.EditReviewerProfileResult
import app.review.edit.UserIdArgs
import app.review.edit.NavArgs
import profile.edit.ValidateBioAction
import profile.edit.ValidateSnsIdAction
import profile.edit.ValidateUserIdAction
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import com.ramcosta.composedestinations.result.ResultBackNavigator
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * The text starts as navArgs.initialValue. The view model is built through the assisted factory
 * with navArgs.minLength paired with navArgs.maxLength; for example, minLength 3 and maxLength 20
 * give Pair(3, 20), which the view model reads as first and second in its user-ID checks.
 */
@Composable
fun EditProfileTextScreen(
    resultNavigator: ResultBackNavigator<EditReviewerProfileResult>,
    navArgs: NavArgs,
    modifier: Modifier = Modifier,
    textState: TextFieldState = rememberTextFieldState(initialText = navArgs.initialValue),
    viewModel: EditProfileTextViewModel = hiltViewModel<EditProfileTextViewModel, EditProfileTextViewModelFactory>(
        creationCallback = { factory -> factory.create(navArgs.minLength to navArgs.maxLength) }
    )
) {
    // The State holder itself is passed to the collector and the content, so they can read the
    // latest value instead of the one captured during this composition.
    val uiStateHolder: State<UpdateProfileTextState> = viewModel.state.collectAsState()
    val uiState: UpdateProfileTextState by uiStateHolder
    // The explicit casts are needed because uiState is a delegated property, which Kotlin cannot
    // smart-cast. Idle carries the latest validation message, or null when the text passed.
    // Failure uses its error code's message. Loading and success show no message.
    val errorMsg: Int? = when (uiState) {
        is UpdateProfileTextState.Idle -> (uiState as UpdateProfileTextState.Idle).messageResId

        is UpdateProfileTextState.Failure -> (uiState as UpdateProfileTextState.Failure).errorCode.messageResId

        is UpdateProfileTextState.Loading, is UpdateProfileSuccess -> null
    }

    // Nickname is always enabled. Bio is enabled only when wordLength lies within the inclusive
    // range; with min 0 and max 200, a text of 201 turns it off. User ID follows errorMsg, so it
    // is also enabled while Loading. SNS additionally needs non-empty text.
    val valid: Boolean = when (navArgs) {
        is NickNameArgs -> true

        is BioArgs -> wordLength(textState.text) in
                navArgs.minLength..navArgs.maxLength

        is UserIdArgs -> errorMsg == null

        is SnsLink -> textState.text.isNotEmpty() &&
                errorMsg == null
    }

    // Hand the result back once the update has succeeded, or the retry result once it failed (the compiled effect,
    // ProfileTextCollector)
    LaunchedEffect(uiState) {
        // Keyed on uiState, so each new Success or Failure state is handled once.
        ProfileTextCollector(resultNavigator, uiStateHolder).collect()
    }

    // Re-validate whenever the text changes
    LaunchedEffect(textState.text) {
        // The text is converted to a String once for the action; the effect restarts on every
        // change of textState.text.
        val text = textState.text.toString()
        // Nickname sends no validation. The SNS check gets its platform's regex and maxLength, so
        // each platform is validated by its own rule.
        when (navArgs) {
            is NickNameArgs -> Unit

            is BioArgs -> viewModel.onAction(ValidateBioAction(text))

            is UserIdArgs -> viewModel.onAction(ValidateUserIdAction(text))

            is SnsLink -> viewModel.onAction(
                ValidateSnsIdAction(text, navArgs.platform.validateRegex, navArgs.maxLength)
            )
        }
    }

    // TravelTheme wraps the scaffold so that the TravelTheme.colors and typography read inside it
    // resolve against this theme.
    TravelTheme {
        ScaffoldWithHeaderContent(
            navArgs = navArgs,
            resultNavigator = resultNavigator,
            isEnable = valid,
            viewModel = viewModel,
            textState = textState,
            modifier = modifier,
            errorMsg = errorMsg,
            uiState = uiStateHolder,
        )
    }
}

/**
 * The editor's scaffold, written from its compiled form (ScaffoldWithHeaderContent.java): a
 * header with the field's title, back and complete buttons, the delete button at the bottom
 * (SNS links only) and the text field as content.
 */
@Composable
private fun ScaffoldWithHeaderContent(
    navArgs: NavArgs,
    resultNavigator: ResultBackNavigator<EditReviewerProfileResult>,
    isEnable: Boolean,
    viewModel: EditProfileTextViewModel,
    textState: TextFieldState,
    modifier: Modifier,
    errorMsg: Int?,
    uiState: State<UpdateProfileTextState>,
) {
    // The back callback is remembered per resultNavigator, so recompositions reuse one instance.
    // The title comes from navArgs.headerLabelRes.
    TravelScaffold(
        topBar = {
            // Header, from the compiled form NavigatorHeaderContent.java
            val onBack = remember(resultNavigator) { ResultNavigatorCallback(resultNavigator, 0) }
            TravelNavigatorHeader(
                title = stringResource(navArgs.headerLabelRes),
                color = TravelTheme.colors.onCanvasPrimary,
                navigationIcon = HeaderNavigationIcon.Back(),
                onNavigationIconClick = onBack,
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            ) {
                // The header's trailing content gets the enable flag computed in
                // EditProfileTextScreen, together with the view model and the live text state. The
                // bottom bar gets navArgs and the view model, and the content gets the scaffold
                // padding, errorMsg and the state holder.
                TravelNavigatorHeaderContent(isEnable, navArgs, viewModel, textState)
            }
        },
        bottomBar = { DeleteButtonContent(navArgs, viewModel) },
    ) { paddingValues ->
        ProfileFieldContent(paddingValues, modifier, navArgs, errorMsg, textState, uiState)
    }
}
