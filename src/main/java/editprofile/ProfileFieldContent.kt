/*
 * Draws the edit screen body: one text field set up from the nav args. While a save is loading or
 * has just succeeded, a full-size translucent overlay with a spinner is also drawn. The field's
 * text lives in the caller's fieldState. textState is read on each recomposition to decide whether
 * the overlay appears.
 */
package editprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.review.edit.BioArgs
import app.review.edit.NavArgs
import app.review.edit.NickNameArgs
import app.review.edit.SnsLink
import app.review.edit.UserIdArgs
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldHeightSetting
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * maxLength here is an optional string resource id for the error text. It is separate from
 * args.maxLength, which limits the input length.
 */
@Composable
fun ProfileFieldContent(
    paddingValues: PaddingValues,
    modifier: Modifier,
    args: NavArgs,
    maxLength: Int?,
    fieldState: TextFieldState,
    textState: State<UpdateProfileTextState>
) {
    Column(
        modifier = modifier
            .padding(paddingValues)
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TravelTextField(
            label = stringResource(args.placeHolderLabelRes),
            state = fieldState,
            maxLength = args.maxLength,
            showClearTextButton = args.showClearTextButton,
            singleLine = args.singleLine,
            heightSetting = when (args) {
                is BioArgs -> TravelTextFieldHeightSetting.Fixed(height = 238.dp)
                is NickNameArgs, is UserIdArgs, is SnsLink -> TravelTextFieldHeightSetting.Adjustable()
            },
            prefix = when (args) {
                is SnsLink -> args.platform.url?.removePrefix("www.")
                is BioArgs, is NickNameArgs, is UserIdArgs -> null
            },
            fieldHeight = TravelTextFieldDefaults.fieldLargeHeight,
            errorText = maxLength?.let { stringResource(it) },
            isError = true
        )
    }

    // Success keeps the overlay up just as Loading does, so the field stays covered until the
    // screen navigates back. Idle and Failure leave the field visible and usable.
    when (textState.value) {
        is UpdateProfileTextState.Idle, is UpdateProfileTextState.Failure -> {
            // nothing
        }

        is UpdateProfileSuccess, is UpdateProfileTextState.Loading -> {
            // Fills all available size with the theme background colour at the overlay alpha.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = TravelTheme.colors.background.copy(
                            alpha = TravelTheme.alpha.highOverlay
                        ),
                        shape = RectangleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The spinner is centred by the box's Center content alignment.
                TravelLoading(iconSize = TravelTheme.iconSize.extraLarge3)
            }
        }
    }
}
