package app.design.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldHeightSetting
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun CommentSection(
    onTemplateCommentClicked: () -> Unit,
    modifier: Modifier = Modifier,
    templateState: TextFieldState = rememberTextFieldState(),
    commentState: TextFieldState = rememberTextFieldState(),
    templateMaxLength: Int = 1000,
    commentMaxLength: Int = 100,
    showPlaceholder: () -> Boolean = { true },
    isCommentEnabled: () -> Boolean = { true },
    isEmpty: Boolean = true
) {
    // medium2 padding applies on every side of the section.
    Column(modifier = modifier.padding(TravelTheme.spacing.medium2)) {
        Row {
            // Weight 1f lets the title take the full row width.
            TravelText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.review_post_comment_section_title),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.m)
            )
        }
        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium1))
        // The template field is editable and capped at templateMaxLength, 1000 by default. Its
        // height is fixed at 156dp whatever the text length.
        TravelTextField(
            state = templateState,
            label = stringResource(R.string.review_post_comment_selection_label),
            readOnly = false,
            maxCount = templateMaxLength,
            showCounter = true,
            heightSetting = TravelTextFieldHeightSetting.Fixed(156.dp),
            borderWidth = 1.dp,
        )
        VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium2))
        Column {
            TravelText(
                text = stringResource(R.string.review_post_comment_section_label),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.small2))
            // isCommentEnabled is called while composing, so a change it reports takes effect only
            // when this section recomposes.
            TravelTextField(
                enabled = isCommentEnabled(),
                state = commentState,
                placeholderLabel = { PlaceholderLabel(isEmpty, showPlaceholder) },
                counterLabel = { CounterLabel(commentState,commentMaxLength) },
                inlineContent = { IconTextFieldContent(isEmpty, showPlaceholder, templateState) },
                maxCount = commentMaxLength,
                showCounter = true,
                minHeight = TravelTextFieldDefaults.fieldLargeHeight,
                heightSetting = TravelTextFieldHeightSetting.Fixed(
                    TravelTextFieldDefaults.fieldLargeHeight),
                borderWidth = 1.dp,
            )
        }
    }
}

@Preview
@Composable
fun CommentSectionPreview() {
    TravelTheme {
        CommentSection(
            onTemplateCommentClicked = {}
        )
    }
}
