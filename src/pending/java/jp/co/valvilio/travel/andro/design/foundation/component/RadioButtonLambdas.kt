/*
 * Defines composable lambdas that lay out fixed sets of TravelRadioButton and
 * TravelRadioButtonGroup states. Lambdas 1 and 2 build the label and helper content for each
 * index, and lambda 3 passes them to the group. Lambda 4 wraps lambda 3 in a TravelSurface. Lambda
 * 5 uses the group call that takes per-index text functions, and lambda 6 wraps it in the same
 * way. Every click and selection callback is an empty lambda kept in a private val.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

/**
 * Takes the item index that the group passes in and puts it into the label text, so index 0 gives
 * "Label 0".
 */
internal val radioButtonLambda1 =
    @Composable { index: Int -> TravelRadioButtonLabel(text = "Label $index") }

// Only the third item gets an icon and a "Helper" text; the others show a plain label.
internal val radioButtonLambda2 =
    @Composable { index: Int ->
        if (index == 2) {
            TravelHelperLabel(text = "Helper $index", leftIcon = IconResource.ImageVector(c_2.s()))
        } else {
            TravelHelperLabel(text = "Label $index")
        }
    }

/**
 * Each callback is a top-level val, so every recomposition passes the same lambda instance rather
 * than a new one.
 */
private val onSelectedClick = {}
private val onUnselectedClick = {}
private val onDisabledSelectedClick = {}
private val onDisabledUnselectedClick = {}
private val onGroupSelectionChange = { _: Int -> }

internal val radioButtonLambda3 =
    @Composable {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            TravelRadioButton(
                isSelected = true,
                onClick = onSelectedClick,
                helper = "Helper",
                label = "Selected"
            )
            TravelRadioButton(
                isSelected = false,
                onClick = onUnselectedClick,
                label = "Unselected"
            )
            TravelRadioButton(
                isSelected = true,
                onClick = onDisabledSelectedClick,
                isEnabled = false,
                label = "DisabledSelected"
            )
            TravelRadioButton(
                isSelected = false,
                onClick = onDisabledUnselectedClick,
                isEnabled = false,
                label = "DisabledUnselected"
            )
            // Three items, with index 1 selected at first; labels come from radioButtonLambda1 and
            // helper content from radioButtonLambda2.
            TravelRadioButtonGroup(
                count = 3,
                initialSelectedIndex = 1,
                onSelectionChange = onGroupSelectionChange,
                content = radioButtonLambda1,
                isEnabled = true,
                helperContent = radioButtonLambda2
            )
        }
    }

internal val radioButtonLambda4 =
    @Composable { TravelSurface(content = radioButtonLambda3) }

private val onItemClick = { _: Int -> }
private val labelText = { index: Int -> "Label $index" }
private val helperText = { index: Int -> "Helper $index" }

/**
 * Returns an icon only when the index is 3 and null for every other index.
 */
private val helperIcon = { index: Int ->
    if (index == 3) IconResource.ImageVector(
        c_2.s()
    ) else null
}

private val onDisabledClick = {}
private val onGroupClick = {}

internal val radioButtonLambda5 =
    @Composable {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // Five items, with index 2 selected at first; each item's label, helper text and
            // helper icon are worked out from its index by the private functions above.
            TravelRadioButtonGroup(
                count = 5,
                onItemClick = onItemClick,
                scaffoldedContent = labelText,
                isEnabled = true,
                helperScaffoldedContent = helperText,
                helperScaffoldedContentLeftIcon = helperIcon,
                initialSelectedIndex = 2
            )
            // These two disabled buttons come after the group in the same Column, so they appear
            // below it.
            TravelRadioButton(
                label = "DisabledSelected",
                isSelected = true,
                onClick = onGroupClick,
                isEnabled = false
            )
            TravelRadioButton(
                label = "DisabledUnselected",
                isSelected = false,
                onClick = onDisabledClick,
                isEnabled = false
            )
        }
    }

internal val radioButtonLambda6 =
    @Composable { TravelSurface(content = radioButtonLambda5) }
