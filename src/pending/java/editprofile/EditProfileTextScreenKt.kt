package editprofile

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.review.edit.EditProfileTextResult
import app.review.edit.NavArgs
import profile.edit.ValidateBioAction
import profile.edit.ValidateSnsIdAction
import profile.edit.ValidateUserIdAction
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navigation.ResultNavigator

/**
 * Edits one profile text field; the view model is built from the min and max length carried by
 * navArgs.
 */
@Composable
fun EditProfileTextScreen(
    resultNavigator: ResultNavigator<EditProfileTextResult>,
    navArgs: NavArgs,
    modifier: Modifier = Modifier,
    textState: TextFieldState = rememberTextFieldState(initialText = navArgs.getInitialValue()),
    viewModel: EditProfileTextViewModel = hiltViewModel<EditProfileTextViewModel, EditProfileTextViewModelFactory>(
        creationCallback = { factory -> factory.create(navArgs.getMinMaxLength()) }
    )
) {
    val uiState: UpdateProfileTextState by viewModel.state.collectAsState()
    // Only Idle and Failure carry a message; Loading and Success always show none.
    val errorMsg: Int? = when (uiState) {
        is UpdateProfileTextState.Idle -> (uiState as UpdateProfileTextState.Idle).messageResId

        is UpdateProfileTextState.Failure -> (uiState as UpdateProfileTextState.Failure).errorCode.messageResId

        is UpdateProfileTextState.Loading, is UpdateProfileTextState.Success -> null
    }

    // Enables submit. Nickname is always allowed; bio checks wordLength against an inclusive
    // min..max range; user id depends only on the view model's message; SNS link also needs
    // non-empty text.
    val valid: Boolean = when (navArgs) {
        is NavArgs.NickNameArgs -> true

        is NavArgs.BioArgs -> wordLength(textState.text) in
                navArgs.minLength..navArgs.maxLength

        is NavArgs.UserIdArgs -> errorMsg == null

        is NavArgs.SnsLink -> textState.text.isNotEmpty() &&
                errorMsg == null
    }

    // Hand the result back once the update has succeeded
    LaunchedEffect(uiState) {
        // Keyed on uiState, so each new Success state navigates back once with its result.
        if (uiState is UpdateProfileTextState.Success) {
            resultNavigator.navigateBack((uiState as UpdateProfileTextState.Success).result)
        }
    }

    // Re-validate whenever the text changes
    LaunchedEffect(textState.text) {
        val text = textState.text.toString()
        // Nickname has no validation, so its message stays as the current state leaves it.
        when (navArgs) {
            is NavArgs.NickNameArgs -> Unit

            is NavArgs.BioArgs -> viewModel.onAction(ValidateBioAction(text))

            is NavArgs.UserIdArgs -> viewModel.onAction(ValidateUserIdAction(text))

            is NavArgs.SnsLink -> viewModel.onAction(
                ValidateSnsIdAction(text, navArgs.validateRegex, navArgs.maxLength)
            )
        }
    }

    TravelTheme {
        ScaffoldWithHeaderContent(
            navArgs = navArgs,
            resultNavigator = resultNavigator,
            isEnable = valid,
            viewModel = viewModel,
            textState = textState,
            modifier = modifier,
            errorMsg = errorMsg,
            uiState = uiState,
        )
    }
}
