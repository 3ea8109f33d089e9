/*
 * Stacks three TravelTextField variants in a column padded by 16 dp and painted with the theme
 * background colour: a disabled field, an optional field with supporting labels, and a field whose
 * initial text is over its character limit. Each field keeps its own state from
 * rememberTextFieldState, so edits survive recomposition and initialText is used only when that
 * state is first created. All three use the medium height from TravelTextFieldDefaults.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Info
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun TextFieldStatesPreview() {

    // Padding is applied before background, which leaves an unpainted 16 dp margin, and spacedBy
    // puts 16 dp between the three fields.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(color = TravelTheme.colors.background, shape = RectangleShape),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ){
        // Only this field sets enabled and includeFooterSpacing to false; the other two leave both
        // at their defaults.
        TravelTextField(
            state = rememberTextFieldState(
                initialText = "Disabled",
            ),
            enabled = false,
            includeFooterSpacing = false,
            placeholder = "Input text here",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Search),
            supportingLabel = "This is a helper helper label",
            infoSupportingIcon = IconResource.ImageVector(Icons.Filled.Info),
            errorSupportingLabel = "This is a error error error error error error error error label",
            errorSupportingIcon = IconResource.ImageVector(Icons.Filled.Warning),
            shouldShowRequired = true,
            maxCharCount = 30,
            helperText = "This is disabled",
            height = TravelTextFieldDefaults.fieldMediumHeight
        )

        // "test" is 4 characters against maxCharCount 30, so this field starts well under its
        // limit while being marked both optional and shouldShowRequired.
        TravelTextField(
            state = rememberTextFieldState(
                initialText = "test"
            ),
            isOptional = true,
            supportingLabel = "This is a helper helper helper helper helper helper helper label",
            infoSupportingIcon = IconResource.ImageVector(Icons.Filled.Info),
            errorSupportingLabel = "This is a error error error error error error error error label",
            errorSupportingIcon = IconResource.ImageVector(Icons.Filled.Warning),
            shouldShowRequired = true,
            maxCharCount = 30,
            helperText = "This is not mandatory",
            height = TravelTextFieldDefaults.fieldMediumHeight
        )

        // "test test test" is 14 characters against maxCharCount 10, so the field starts 4 over
        // its limit. It sets no icons or supporting labels.
        TravelTextField(
            state = rememberTextFieldState(
                initialText = "test test test"
            ),
            shouldShowRequired = true,
            maxCharCount = 10,
            helperText = "This is test for overflow",
            height = TravelTextFieldDefaults.fieldMediumHeight
        )

    }

}
