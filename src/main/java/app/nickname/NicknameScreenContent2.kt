/*
 * Builds the nickname entry screen: a scaffold whose top bar comes from NicknameScreenContent, a
 * prompt, and a single-line text field whose supporting text follows errorState, plus a loading
 * overlay while an update runs. The same textFieldState feeds both the top bar and the field.
 * Every state is supplied by the caller, so this composable only reads values and keeps none of
 * its own. errorState is read twice, once for the field's message and once for the overlay.
 */
package app.nickname

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.currentComposer
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.R
import app.review.edit.NickNameArgs
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.MarginValue
import app.ui2.VerticalSpacer

/**
 * navArgs, resultNavigator, isUpdateEnabled and viewModel are not read here; they are only
 * forwarded to the top bar.
 */
@Composable
fun NicknameScreenContent2(
    modifier: Modifier,
    navArgs: NickNameArgs,
    resultNavigator: ResultBackNavigator<String>,
    isUpdateEnabled: State<Boolean>,
    viewModel: UpdateNicknameViewModel,
    textFieldState: TextFieldState,
    errorState: State<UpdateNicknameState>
) {
    // The top bar is built by calling NicknameScreenContent with the forwarded arguments, then
    // invoking the value it returns with the current composer and 0.
    TravelScaffold(
        modifier = modifier,
        topBar = {
            NicknameScreenContent(
                /* navArgs = */ navArgs,
                /* resultNavigator = */ resultNavigator,
                /* enabledState = */ isUpdateEnabled,
                /* viewModel = */ viewModel,
                /* textFieldState = */ textFieldState
            ).invoke(currentComposer, 0)
        }
    ) { innerPadding ->

        val supportText: String? = when (errorState.value) {
            is ErrorState -> {
                // The error code has no string resource of its own, so the common error title is
                // shown.
                stringResource(R.string.error_title_common)
            }
            is EditingState -> {
                // Because this when is used as a value without an else, every subtype of
                // UpdateNicknameState needs a branch. In the editing branch, a wordLength of 3
                // gives the too-short message and 43 gives the maximum message. A length of 0
                // falls through to null, so an empty field shows no message.
                if (wordLength(textFieldState.text) in 1..4){
                    stringResource(R.string.nickname_is_less_than_5_characters)
                }else if (wordLength(textFieldState.text) > 42){
                    stringResource(R.string.nickname_is_max_42_characters)
                }else{
                    null
                }
            }
            is SuccessState -> null
            is UpdatingState -> null
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = innerPadding)
                .padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.medium3
                )
                .onGloballyPositioned { }
        ) {

            TravelText(
                text = stringResource(R.string.please_decide_hando_nickname),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )

            VerticalSpacer(MarginValue(TravelTheme.spacing.medium1))
            // maxLength uses the same bound of 42 as the message above. The error icon appears
            // whenever any text is present, whether or not supportText is null.
            TravelTextField(
                state = textFieldState,
                modifier = Modifier.fillMaxWidth(1f),
                placeholder = stringResource(R.string.placeholder_name),
                showErrorIcon = textFieldState.text.isNotEmpty(),
                supportingText = supportText,
                maxLength = 42,
                singleLine = true,
                expandToHeight = true,
                height = TravelTextFieldDefaults.fieldLargeHeight,
            )

        }
    }

    // The overlay is emitted after the scaffold, and only UpdatingState shows it. It fills the
    // whole size with canvasLow at 0.8 alpha and centres the loading indicator.
    when (errorState.value) {
        is ErrorState -> {}
        is UpdatingState -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(enabled = false, onClick = { })
                    .background(
                        color = TravelTheme.colors.canvasLow.copy(alpha = 0.8f)
                    )
            ) {
                TravelLoading(
                    modifier = Modifier.align(Alignment.Center),
                    iconSize = TravelTheme.iconSize.extraLarge3
                )
            }
        }

        is SuccessState -> {}
        is EditingState -> {}
    }
}
