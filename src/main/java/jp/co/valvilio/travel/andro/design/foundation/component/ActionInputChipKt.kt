/*
 * Provides two public chip composables, ActionChip and InputChip, which both delegate to the
 * private ActionInputChip. That function picks theme colours and a border, then renders through
 * TravelChip. ActionChip passes its selection and enabled state straight through and can append a
 * count to the label. InputChip is always drawn enabled and unselected, sends every tap to
 * onRemove, and shows a Clear trailing icon only when its selected flag is true. Two previews keep
 * local boolean state to show single selection among action chips and removal of input chips.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Clear
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Fixes isAction to true and passes no trailing icon, so only the leading icon and the optional
 * count can decorate the label. The chip does not toggle itself: onSelected runs on each click,
 * and the caller must feed the new value back through selected.
 */
@Composable
fun ActionChip(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
    count: Int? = null,
    leadingIcon: IconResource? = null,
) {
    ActionInputChip(
        isAction = true,
        text = text,
        selected = selected,
        enabled = enabled,
        onClick = onSelected,
        modifier = modifier,
        count = count,
        leadingIcon = leadingIcon,
        trailingIcon = null,
    )
}

/**
 * Holds the layout shared by both public chips. isAction changes only the first colour passed to
 * TravelChipDefaults.colors; every other colour, the border, the shape and the slot layout are the
 * same for both kinds.
 */
@Composable
private fun ActionInputChip(
    isAction: Boolean,
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: Int? = null,
    leadingIcon: IconResource? = null,
    trailingIcon: IconResource? = null,
) {
    // Action chips sit on the low canvas colour, input chips on the primary container colour
    val colors = TravelChipDefaults.colors(
        if (isAction) TravelTheme.colors.canvasLow else TravelTheme.colors.primaryContainer,
        TravelTheme.colors.onCanvasPrimary,
        TravelTheme.colors.primaryContainerVariant,
        TravelTheme.colors.primaryVariant,
        TravelTheme.colors.primaryVariant,
        TravelTheme.colors.primaryContainerVariant,
        TravelTheme.colors.primaryVariant,
        TravelTheme.colors.disabled,
        TravelTheme.colors.onDisabled,
    )

    // These border colours do not depend on isAction, so action and input chips get identical
    // outlines.
    val border = TravelChipDefaults.chipBorder(
        TravelTheme.colors.outlineVariant,
        TravelTheme.colors.primaryVariant,
        TravelTheme.colors.primaryVariant,
        TravelTheme.colors.outlineDisabled,
    )

    // RoundedCornerShape(50) is a percentage, so each corner radius is half the chip's smaller
    // side and the ends stay fully rounded at any size.
    TravelChip(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        selected = selected,
        labelComposable = {
            Row {
                Text(text = text)

                // A null count hides the suffix, but zero is still shown. For example, count 0
                // renders "(0)", and count 5 renders "First Option", a small2 gap, then "(5)".
                if (count != null) {
                    Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
                    Text(text = "($count)")
                }
            }

        },
        colors = colors,
        border = border,
        leadingIconComposable = {
            if (leadingIcon != null) {
                // The leading slot lambda is always supplied to TravelChip, and when leadingIcon
                // is null it emits nothing.
                TravelIcon(
                    icon = leadingIcon,
                    size = TravelChipDefaults.iconSize
                )
            }
        },
        trailingIconComposable = {
            if (trailingIcon != null) {
                // sizeIn limits the wrapping Box to at most iconSize in height, which bounds the
                // trailing icon's vertical footprint inside the chip.
                Box(modifier = Modifier.sizeIn(maxHeight = TravelChipDefaults.iconSize)) {
                    TravelIcon(
                        icon = trailingIcon,
                        size = TravelChipDefaults.iconSize
                    )
                }
            }
        },
        modifier = modifier
    )
}

@Preview
@Composable
fun ActionChipPreview() {
    // These four flags form a single-selection group by hand. Each chip's callback sets its own
    // flag true and the other three false, so at most one chip is selected at a time.
    var firstSelected by remember { mutableStateOf(true) }
    var secondSelected by remember { mutableStateOf(false) }
    var thirdSelected by remember { mutableStateOf(false) }
    var fourthSelected by remember { mutableStateOf(false) }

    TravelTheme {
        TravelSurface {
            Column(
                modifier = Modifier
            ) {
                Row {
                    ActionChip(
                        text = "First Option",
                        enabled = true,
                        selected = firstSelected,
                        onSelected = {
                            firstSelected = true
                            secondSelected = false
                            thirdSelected = false
                            fourthSelected = false
                        },
                        count = 5,
                        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check)
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    ActionChip(
                        text = "Second Option",
                        enabled = true,
                        selected = secondSelected,
                        onSelected = {
                            firstSelected = false
                            secondSelected = true
                            thirdSelected = false
                            fourthSelected = false
                        },
                        count = 3,
                        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row {
                    ActionChip(
                        text = "Third Option",
                        enabled = true,
                        selected = thirdSelected,
                        onSelected = {
                            firstSelected = false
                            secondSelected = false
                            thirdSelected = true
                            fourthSelected = false
                        },
                        count = 1,
                        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check)
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // This chip is disabled, has a no-op callback and has count 0. It shows the
                    // disabled colours together with the "(0)" suffix.
                    ActionChip(
                        text = "Fourth Option",
                        enabled = false,
                        selected = fourthSelected,
                        onSelected = {
                        },
                        count = 0,
                        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check),
                    )

                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
        }
    }
}


/**
 * Despite its name, selected does not reach the chip's selected state. It only decides whether the
 * Clear trailing icon appears, and the chip is always drawn unselected and enabled.
 */
@Composable
fun InputChip(
    text: String,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: IconResource? = null,
    selected: Boolean = false,
) {
    // onRemove is wired to the whole chip's click, so a tap anywhere on the chip triggers removal,
    // not just a tap on the Clear icon.
    ActionInputChip(
        isAction = false,
        text = text,
        selected = false,
        enabled = true,
        onClick = onRemove,
        modifier = modifier,
        count = null,
        leadingIcon = leadingIcon,
        trailingIcon = if (selected) IconResource.ImageVector(Icons.Outlined.Clear) else null
    )
}

@Preview
@Composable
fun InputChipPreview() {
    // Nothing in the preview resets these flags, so once a chip is removed it stays gone until the
    // preview state is recreated.
    var isSecondRemoved by remember { mutableStateOf(false) }
    var isThirdRemoved by remember { mutableStateOf(false) }

    TravelTheme {
        TravelSurface {
            Column(
                modifier = Modifier
            ) {
                Row {
                    // This chip has a no-op onRemove and leaves selected at its default false, so
                    // it shows no Clear icon and cannot be removed.
                    InputChip(
                        text = "Some input",
                        onRemove = { },
                        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check)
                    )

                    if (!isSecondRemoved) {
                        Spacer(modifier = Modifier.width(4.dp))
                        InputChip(
                            text = "Other input",
                            onRemove = { isSecondRemoved = true },
                            leadingIcon = IconResource.ImageVector(Icons.Outlined.Check),
                            selected = true
                        )
                    }
                }

                // The third chip sits in the Column below the Row rather than inside it. Removing
                // it therefore never shifts the chips in the row above.
                if (!isThirdRemoved) {
                    Spacer(modifier = Modifier.width(4.dp))
                    InputChip(
                        text = "Input again",
                        onRemove = { isThirdRemoved = true },
                        leadingIcon = IconResource.ImageVector(Icons.Outlined.Check),
                        selected = true
                    )
                }
            }
        }
    }
}
