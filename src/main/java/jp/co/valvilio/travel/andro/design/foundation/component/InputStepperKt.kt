/*
 * A count stepper made of a minus button, a text and a plus button, which reports each new value,
 * clamped to a range, through onValueChange. The shown number is the caller's value, so the caller
 * must pass the reported value back for the display to change. A click assigns a local count, and
 * an observer on that count switches the remembered enable flags of the two buttons. Those flags
 * are rebuilt whenever value or range changes. The tag triple sets the test tags of the minus
 * button, the text and the plus button, in that order.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Minus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.properties.Delegates

/**
 * Value 4 lies strictly inside 0..8, so both buttons render enabled.
 */
@Preview(name = "Default", showBackground = true)
@Preview(name = "Default - Night", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewInputStepper() {
    TravelTheme {
        TravelInputStepper(
            value = 4,
            onValueChange = {},
            range = 0..8,
        )
    }
}

/**
 * With the default range, Int.MIN_VALUE until Int.MAX_VALUE, range.last is Int.MAX_VALUE minus 1,
 * so the plus button turns off one below Int.MAX_VALUE.
 */
@Composable
fun TravelInputStepper(
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    step: Int = 1,
    range: IntRange = Int.MIN_VALUE until Int.MAX_VALUE,
    enabled: Boolean = true,
    tag: Triple<String, String, String> =
        Triple(
            "travelInputStepperDecreaseButton",
            "travelInputStepperCountText",
            "travelInputStepperIncreaseButton",
        ),
) {
    // Brings iconButtonSize, inputStepperType, textStyle, textColor, textPadding and textWidth
    // into scope without a prefix.
    with(TravelInputStepperDefaults) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier,
        ) {
            // The flags are recreated from the new value on each change. For example, value 0 in
            // 0..8 starts with minus off and plus on.
            val minusEnable = remember(value, range) { mutableStateOf(value > range.first) }
            val plusEnable = remember(value, range) { mutableStateOf(value < range.last) }

            // Keeps the enabled state of both buttons in line with the current count
            var count by Delegates.observable(value) { _, _, newCount ->
                when {
                    // The observer runs only when a click assigns count, not for the initial
                    // value. For example, 7 plus a step of 1 in 0..8 gives 8, which turns plus off
                    // and minus on.
                    newCount >= range.last -> {
                        plusEnable.value = false
                        minusEnable.value = true
                    }
                    newCount <= range.first -> {
                        plusEnable.value = true
                        minusEnable.value = false
                    }
                    else -> {
                        plusEnable.value = true
                        minusEnable.value = true
                    }
                }
            }

            // The result is clamped to range.last. For example, 7 plus a step of 3 in 0..8 gives
            // 10, which becomes 8.
            fun incrementCount(step: Int) {
                count = (count + step).coerceAtMost(range.last)
                // The callback gets the clamped count.
                onValueChange.invoke(count)
            }

            // The result is clamped to range.first. For example, 2 minus a step of 3 in 0..8 gives
            // -1, which becomes 0 and turns minus off.
            fun decrementCount(step: Int) {
                count = (count - step).coerceAtLeast(range.first)
                onValueChange.invoke(count)
            }

            // Minus is clickable only when the whole stepper is enabled and the count is above
            // range.first.
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Minus),
                onClick = { decrementCount(step) },
                modifier = Modifier.testTag(tag.first),
                enabled = enabled && minusEnable.value,
                contentDescription = "",
                iconButtonSize = iconButtonSize,
                type = inputStepperType,
            )
            // Shows value, not count, so a click changes the number only after the caller
            // recomposes with the reported value.
            Text(
                text = "$value",
                style = textStyle,
                textAlign = TextAlign.Center,
                color = textColor(enabled),
                modifier =
                    Modifier
                        .padding(horizontal = textPadding)
                        .widthIn(min = textWidth)
                        .testTag(tag.second),
            )
            // Plus is clickable only when the whole stepper is enabled and the count is below
            // range.last.
            TravelIconButton(
                icon = IconResource.ImageVector(Icons.Outlined.Plus),
                onClick = { incrementCount(step) },
                modifier = Modifier.testTag(tag.third),
                enabled = enabled && plusEnable.value,
                contentDescription = "",
                iconButtonSize = iconButtonSize,
                type = inputStepperType,
            )
        }
    }
}
