package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Eye
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
internal fun PreviewTextFieldContent(textObfuscationMode: MutableState<Int>,) {
    // Padding comes before background, so the 16 dp margin stays outside the painted area.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(
                color = TravelTheme.colors.background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Separate remembered states keep the text of each field independent across
        // recompositions.
        val textFieldState1 = rememberTextFieldState("")
        TravelTextField(
            state = textFieldState1,
            label = "This is not mandatory",
            isOptional = true,
            placeholder = "Input text here",
            leadingView = IconResource.ImageVector(Icons.Outlined.Search),
            fieldHeight = TravelTextFieldDefaults.fieldMediumHeight,
        )
        // Starts prefilled with "AAA". It is marked required rather than optional and gets an
        // empty trailing lambda.
        val textFieldState2 = rememberTextFieldState("AAA")
        TravelTextField(
            state = textFieldState2,
            label = "This is not mandatory",
            isOptional = false,
            placeholder = "Input text here",
            leadingView = IconResource.ImageVector(Icons.Outlined.Search),
            trailingView = {},
        )
        val textFieldState3 = rememberTextFieldState("test test test")
        TravelSecureTextField(
            state = textFieldState3,
            label = "This is not mandatory",
            placeholder = "Input text here",
            trailingView = {
                val visibilityIcon = IconResource.ImageVector(Icons.Outlined.Eye)
                ShowTrailingView(
                    trailingViewState = TextFieldTrailingView.IconButton(
                        iconResource = visibilityIcon,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            textObfuscationMode.value = if (textObfuscationMode.value == 1) 0 else 1
                        },
                    ),
                )
            },
            textObfuscationMode = textObfuscationMode.value,
        )

        // Starts empty and passes maxLength 30 together with enableLengthCheck set to true.
        val textFieldState4 = rememberTextFieldState("")
        TravelTextField(
            state = textFieldState4,
            label = "This is not mandatory",
            isOptional = true,
            placeholder = "Input text here",
            trailingView = {},
            maxLength = 30,
            enableLengthCheck = true,
        )
    }
}
