/*
 * Builds the guest-count picker: a scrolling list of steppers sits above a fixed confirm area.
 * Every stepper reads one field of the shared guests state. When its count changes, it writes back
 * a copy of Guests with only that field replaced, so each edit lands in the state at once. The
 * confirm area receives both that state and onGuestsChanged. The steppers never call the callback
 * themselves, so the caller hears about changes only through GuestConfirmButton.
 */
package app.search.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Adult
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Child
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.search.R
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.toImmutableList

/**
 * The caller owns guests and scrollState, and this composable only reads and writes them. Because
 * guests.value is read while composing, every stepper's count is tied to the state, and a write
 * from any stepper recomposes all of them with the new Guests. Each onCountChanged casts its
 * argument with as Int, so any value that is not an Int throws ClassCastException.
 */
@Composable
fun GuestSelectionContent(
    innerPadding: PaddingValues,
    scrollState: ScrollState,
    guests: MutableState<Guests>,
    onGuestsChanged: (Guests) -> Unit,
) {
    // The outer surface holds both the scroll area and the confirm area. The innerPadding from the
    // enclosing Scaffold is applied to the Column inside it, so neither area sits under space the
    // Scaffold reserves.
    TravelSurface {
        // Stacks the scroll area above the confirm area. Only the first child is weighted, so the
        // confirm area is measured at its natural height and stays at the bottom.
        Column(
            modifier = Modifier.padding(innerPadding),
        ) {
            // weight(1f) gives this column whatever height the confirm area leaves, so the cards
            // scroll while the button stays in place; without it the scrolling column would not be
            // bounded by the remaining space. The horizontal padding comes before verticalScroll,
            // so it lies outside the scrolled content. spacedBy puts medium2 between each pair of
            // children, including before the trailing Spacer, and the room card adds its own
            // medium3 top padding. The four infant steppers share one label string and differ only
            // by subLabel. ChildrenInfoCard receives the six child steppers in list order,
            // starting with the upper grade.
            Column(
                modifier = Modifier
                    .padding(horizontal = TravelTheme.spacing.medium2)
                    .verticalScroll(scrollState)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
            ) {
                // Room count
                GuestInfoCard(
                    GuestStepper(
                        label = stringResource(id = R.string.guest_room_count_label),
                        count = guests.value.nRooms,
                        icon = IconResource.ImageVector(Icons.Outlined.BedSingle),
                        testTags = Triple(
                            "guestSelectionRoomDecreaseButton",
                            "guestSelectionRoomCountText",
                            "guestSelectionRoomIncreaseButton",
                        ),
                        onCountChanged = { guests.value = guests.value.copy(nRooms = it as Int) },
                    ),
                    Modifier.padding(top = TravelTheme.spacing.medium3),
                )

                // Adult count
                GuestInfoCard(
                    GuestStepper(
                        label = stringResource(id = R.string.guest_adult_count_label),
                        count = guests.value.nAdults,
                        icon = IconResource.ImageVector(Icons.Outlined.Adult),
                        testTags = Triple(
                            "guestSelectionAdultDecreaseButton",
                            "guestSelectionAdultCountText",
                            "guestSelectionAdultIncreaseButton",
                        ),
                        onCountChanged = { guests.value = guests.value.copy(nAdults = it as Int) },
                    ),
                )

                // Children by school grade and infant type
                ChildrenInfoCard(
                    listOf(
                        GuestStepper(
                            label = stringResource(id = R.string.guest_upper_grade_count_label),
                            subLabel = null,
                            count = guests.value.nHighElementaryStudent,
                            icon = IconResource.ImageVector(Icons.Outlined.Child),
                            testTags = Triple(
                                "guestSelectionUpperGradeDecreaseButton",
                                "guestSelectionUpperGradeCountText",
                                "guestSelectionUpperGradeIncreaseButton",
                            ),
                            onCountChanged = { guests.value = guests.value.copy(nHighElementaryStudent = it as Int) },
                        ),
                        GuestStepper(
                            label = stringResource(id = R.string.guest_lower_grade_count_label),
                            subLabel = null,
                            count = guests.value.nLowElementaryStudent,
                            icon = IconResource.ImageVector(Icons.Outlined.Child),
                            testTags = Triple(
                                "guestSelectionLowerGradeDecreaseButton",
                                "guestSelectionLowerGradeCountText",
                                "guestSelectionLowerGradeIncreaseButton",
                            ),
                            onCountChanged = { guests.value = guests.value.copy(nLowElementaryStudent = it as Int) },
                        ),
                        GuestStepper(
                            label = stringResource(id = R.string.guest_infant_count_label),
                            subLabel = stringResource(id = R.string.guest_infant_with_meal_and_futon_label),
                            count = guests.value.nKidsMealFuton,
                            icon = IconResource.ImageVector(Icons.Outlined.Child),
                            testTags = Triple(
                                "guestSelectionInfantWithMealAndFutonDecreaseButton",
                                "guestSelectionInfantWithMealAndFutonCountText",
                                "guestSelectionInfantWithMealAndFutonIncreaseButton",
                            ),
                            onCountChanged = { guests.value = guests.value.copy(nKidsMealFuton = it as Int) },
                        ),
                        GuestStepper(
                            label = stringResource(id = R.string.guest_infant_count_label),
                            subLabel = stringResource(id = R.string.guest_infant_with_meal_only_label),
                            count = guests.value.nKidsMealOnly,
                            icon = IconResource.ImageVector(Icons.Outlined.Child),
                            testTags = Triple(
                                "guestSelectionInfantWithMealOnlyDecreaseButton",
                                "guestSelectionInfantWithMealOnlyCountText",
                                "guestSelectionInfantWithMealOnlyIncreaseButton",
                            ),
                            onCountChanged = { guests.value = guests.value.copy(nKidsMealOnly = it as Int) },
                        ),
                        GuestStepper(
                            label = stringResource(id = R.string.guest_infant_count_label),
                            subLabel = stringResource(id = R.string.guest_infant_with_futon_only_label),
                            count = guests.value.nKidsFutonOnly,
                            icon = IconResource.ImageVector(Icons.Outlined.Child),
                            testTags = Triple(
                                "guestSelectionInfantWithFutonOnlyDecreaseButton",
                                "guestSelectionInfantWithFutonOnlyCountText",
                                "guestSelectionInfantWithFutonOnlyIncreaseButton",
                            ),
                            onCountChanged = { guests.value = guests.value.copy(nKidsFutonOnly = it as Int) },
                        ),
                        GuestStepper(
                            label = stringResource(id = R.string.guest_infant_count_label),
                            subLabel = stringResource(id = R.string.guest_infant_without_meal_and_futon_label),
                            count = guests.value.nKidsNone,
                            icon = IconResource.ImageVector(Icons.Outlined.Child),
                            testTags = Triple(
                                "guestSelectionInfantWithoutMealAndFutonDecreaseButton",
                                "guestSelectionInfantWithoutMealAndFutonCountText",
                                "guestSelectionInfantWithoutMealAndFutonIncreaseButton",
                            ),
                            onCountChanged = { guests.value = guests.value.copy(nKidsNone = it as Int) },
                        ),
                    ).toImmutableList(),
                )

                // Closes the list with extra room above the shadowed confirm area. Because
                // spacedBy also applies before this Spacer, the gap below the last card is medium2
                // plus medium3, which echoes the medium3 padding above the room card.
                Spacer(modifier = Modifier.height(TravelTheme.spacing.medium3))
            }

            // Confirm button
            TravelSurface(
                Modifier.shadow(TravelTheme.shadow.topShadow),
                TravelTheme.colors.canvasLow,
            ) {
                // This is the only place onGuestsChanged is passed on. The button gets the same
                // MutableState the steppers write, so it sees the latest counts. Its surface uses
                // canvasLow and a top shadow to set it apart from the scrolled cards.
                GuestConfirmButton(
                    onGuestsChanged = onGuestsChanged,
                    guests = guests,
                )
            }
        }
    }
}
