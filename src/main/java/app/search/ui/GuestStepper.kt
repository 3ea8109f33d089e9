/*
 * Carries what GuestInfoCard needs to draw one guest counter row, including default test tags for
 * its decrease button, count text and increase button.
 */
package app.search.ui

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

data class GuestStepper(
    val label: String,
    val subLabel: String? = null,
    val count: Int,
    val icon: IconResource.ImageVector,
    val testTags: Triple<String, String, String> = Triple(
        "travelInputStepperDecreaseButton",
        "travelInputStepperCountText",
        "travelInputStepperIncreaseButton"
    ),
    val onCountChanged: (Any?) -> Unit
)
