/*
 * Renders one section of a lazy list: a divider, a heading, a date/room/guest panel, a room/plan
 * tab row, and then either the room state or the plan state, whichever tab is selected. All state
 * and callbacks are fixed in the constructor, and the list calls invoke to draw the item. Both
 * tabs follow the same path. A loading state shows a placeholder. A finished state with an error
 * shows an error banner. A finished state with an empty list shows a different banner. Otherwise
 * it shows up to three cards and a "see all" button wired to onSeeAll.
 */
package app.preview

import app.search.filter.SearchActionLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import callback.CardWidthUpdater
import app.ui.dispatch.ComposeCallback
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanViewTab
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.kidsCount
import provider.data.BasicInfo
import app.promotion.ui.PointBreakdownState
import selection.PlanSelectAction
import app.provider.DateRoomGuestPanel
import app.provider.DetailMarker
import app.provider.FinishedPlans
import shared.GuestPanelAction
import shared.LoadingPlans
import app.provider.RoomsFinishedState
import shared.RoomsLoadingState
import app.provider.SearchResultMarker
import shared.ShowErrorBanner
import app.rpc.args.SearchNavigation
import java.time.Duration
import java.time.LocalDate

/**
 * Holds the inputs for one list item. The values are vals, so a new selectedTab or a new room or
 * plan state only takes effect when the caller builds a new instance with it. cardWidthState is
 * the one mutable input: every room card reads it and is handed an updater built on it.
 */
class BasicInformationContent(
    private val guests: Guests,
    private val dateRange: Pair<LocalDate, LocalDate>,
    private val onTabChange: (RoomPlanTab) -> Unit,
    private val selectedTab: RoomPlanTab,
    private val roomPlanState: DetailMarker,
    private val onSeeAll: () -> Unit,
    private val planState: SearchResultMarker,
    private val providerState: SearchNavigation,
    private val isSearchEnabled: Boolean,
    private val basicInfo: BasicInfo,
    private val pointBreakdown: PointBreakdownState,
    private val duration: Duration,
    private val isPlanListEnabled: Boolean,
    private val onRoomClick: (Any?) -> Unit,
    private val onPlanClick: (Any?) -> Unit,
    private val onRoomSelected: (Any?) -> Unit,
    private val cardWidthState: MutableState<Dp>,
    private val sectionContent: (Any?, Any?, Any?) -> Unit,
    private val onPlanSelected: (Any?) -> Unit
) {

    /**
     * Because this is an operator, an instance can be called like a function from a lazy item
     * lambda. The scope parameter is not used in the body.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The divider separates this section from the item above it in the list.
        SectionDivider()
        Column(modifier = Modifier) {
            Spacer(
                modifier = Modifier.height(TravelTheme.spacing.medium3)
            )
            // The heading uses the same medium2 horizontal padding as the tab row and the buttons
            // below, so their edges line up.
            TravelText(
                text = stringResource(2131886894),
                modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = a1.t_2.m)
            )
            // The panel gets the room, adult and kid counts, and the range's first and second
            // dates as the two ends of the stay. Its search action captures providerState,
            // dateRange, the current tab and isSearchEnabled. Its guest action captures
            // providerState and guests.
            DateRoomGuestPanel(
                guests.nRooms,
                guests.nAdults,
                guests.kidsCount,
                dateRange.first,
                dateRange.second,
                SearchActionLambda(
                    providerState,
                    dateRange,
                    selectedTab,
                    isSearchEnabled
                ),
                GuestPanelAction(20, providerState, guests),
                Modifier.testTag("providerDetailOverviewBasicInformationDateRoomGuestPanel")
            )

            // Tapping a tab only reports the change through onTabChange. The content below
            // switches only after the caller recomposes this item with a new selectedTab.
            RoomPlanViewTab(
                onTabChange = onTabChange,
                selectedTab = selectedTab,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TravelTheme.spacing.medium2)
                    .testTag("providerDetailOverviewBasicInformationRoomPlanViewTab")
            )

            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))

            // The two branches mirror each other. Any change to spacing, the error handling or the
            // three-card limit usually has to be made in both.
            when (selectedTab) {
                RoomPlanTab.Room -> {
                    when (roomPlanState) {
                        is RoomsLoadingState -> {
                            RoomAndPlanListLoadingView()
                        }

                        is RoomsFinishedState -> {
                            // A non-null error takes priority. The error banner is shown whatever
                            // topRooms holds.
                            when (roomPlanState.error) {
                                null -> {
                                    // A successful load with no rooms uses a different message
                                    // resource from the error case, so the user can tell "nothing
                                    // found" apart from "failed".
                                    if (roomPlanState.topRooms.isEmpty()) {
                                        ShowErrorBanner(
                                            errorMessage = stringResource(2131886772)
                                        )
                                        Spacer(
                                            modifier = Modifier.height(TravelTheme.spacing.medium2)
                                        )
                                    } else {
                                         // Display top rooms
                                         for (room in roomPlanState.topRooms.take(3)) {
                                             // The loop takes at most three rooms: five rooms give
                                             // three cards, and two rooms give two.
                                             // updateCardWidth is remembered per loop position, so
                                             // each card keeps the same CardWidthUpdater across
                                             // recompositions. Every card reads
                                             // cardWidthState.value, so any write to that state
                                             // recomposes all the visible cards. The navigation
                                             // handlers use integers 0 to 2 here and 3 to 5 on the
                                             // plan cards. The calendar action uses 0 here and 1
                                             // on the plan cards. The test tag ends in the room
                                             // code, which keeps each card's tag distinct.
                                             ProviderBasicInfoRoomCard(
                                                   basicInfo = basicInfo,
                                                   room = room,
                                                   pointBreakdown = pointBreakdown,
                                                   guests = guests,
                                                   duration = duration,
                                                   dateRange = dateRange,
                                                   isSearchEnabled = isPlanListEnabled,
                                                   cardWidth = cardWidthState.value,
                                                   updateCardWidth = remember { CardWidthUpdater(cardWidthState, 26) },
                                                   onPlanSelected = PlanSelectAction(8, sectionContent, dateRange),
                                                   onRoomClick = onRoomClick,
                                                   onPlanClick = onPlanClick,
                                                   onCalendarSelect = CalendarSelectAction(providerState, dateRange, basicInfo, 0),
                                                   onMapAction = NavigationFunctionRef(
                                                       providerState,
                                                       0
                                                   ),
                                                   onShareAction = NavigationFunctionRef(
                                                       providerState,
                                                       1
                                                   ),
                                                   onSaveAction = NavigationFunctionRef(
                                                       providerState,
                                                       2
                                                   ),
                                                   modifier = Modifier
                                                       .testTag("providerDetailOverviewBasicInformationRoomCard_" + room.room.roomCode)
                                             )
                                             // This call is made while composing, not on a click.
                                             // It runs once for each shown room on every
                                             // composition of this branch, so the callback must be
                                             // able to handle repeated calls with the same room.
                                             onRoomSelected(room.room)

                                             // This gap follows every card, including the last
                                             // one. The last card is therefore followed by two
                                             // medium2 gaps before the button.
                                             Spacer(
                                               modifier = Modifier.height(
                                                   TravelTheme.spacing.medium2
                                               )
                                             )
                                         }

                                         Spacer(
                                             modifier = Modifier.height(
                                                 TravelTheme.spacing.medium2
                                             )
                                         )

                                         // Both tabs' buttons call the same onSeeAll. They differ
                                         // only in label and test tag.
                                         TravelOutlinedButton(
                                             text = stringResource(2131886306),
                                             onClick = onSeeAll,
                                             modifier = Modifier
                                                 .padding(horizontal = TravelTheme.spacing.medium2)
                                                 .testTag("providerDetailOverviewBasicInformationSeeAllRoom"),
                                             size = ButtonSize.Large,
                                         )

                                         // The medium3 gap at the bottom matches the medium3 gap
                                         // above the heading.
                                         Spacer(
                                             modifier = Modifier.height(
                                                 TravelTheme.spacing.medium3
                                             )
                                         )
                                    }
                                }

                                else -> {
                                    // This banner uses the same message resource as the plan tab's
                                    // error case.
                                    ShowErrorBanner(
                                        errorMessage = stringResource(2131886745)
                                    )

                                    Spacer(
                                        modifier = Modifier.height(TravelTheme.spacing.medium2)
                                    )
                                }
                            }
                        }
                    }
                }

                // The plan branch differs from the room branch in two ways. Its card selection
                // callback is built per plan, and its cards get no shared width state.
                RoomPlanTab.Plan -> {

                    when (planState) {
                        is LoadingPlans -> {
                            RoomAndPlanListLoadingView()
                        }

                        is FinishedPlans -> {
                            when (planState.error) {
                                null -> {
                                    if (planState.topPlans.isEmpty()) {
                                        ShowErrorBanner(
                                            errorMessage = stringResource(2131886772)
                                        )
                                        Spacer(
                                            modifier = Modifier.height(TravelTheme.spacing.medium2)
                                        )
                                    } else {
                                         for (plan in planState.topPlans.take(3)) {
                                             // Unlike the room card's PlanSelectAction, this
                                             // ComposeCallback captures the plan itself together
                                             // with sectionContent and dateRange. Each card's
                                             // selection is therefore bound to its own plan. The
                                             // test tag ends in the plan code.
                                             ProviderBasicInfoPlanCard(
                                               basicInfo = basicInfo,
                                               plan = plan,
                                               pointBreakdown = pointBreakdown,
                                               guests = guests,
                                               duration = duration,
                                               dateRange = dateRange,
                                               isSearchEnabled = isPlanListEnabled,
                                               onPlanSelected = ComposeCallback(
                                                     plan,
                                                     sectionContent,
                                                     dateRange,
                                                     20
                                               ),
                                               onRoomClick = onRoomClick,
                                               onPlanClick = onPlanClick,
                                               onCalendarSelect = CalendarSelectAction(
                                                     providerState,
                                                     dateRange,
                                                     basicInfo,
                                                     1
                                               ),
                                               onMapAction = NavigationFunctionRef(
                                                   providerState,
                                                   3
                                               ),
                                               onShareAction = NavigationFunctionRef(
                                                   providerState,
                                                   4
                                               ),
                                               onSaveAction = NavigationFunctionRef(
                                                   providerState,
                                                   5
                                               ),
                                               modifier = Modifier
                                                   .testTag(
                                                       "providerDetailOverviewBasicInformationPlanListStateItem_" + plan.plan.planCode
                                                   )
                                             )
                                             // Like onRoomSelected, this runs during composition,
                                             // once per shown plan, every time this branch
                                             // recomposes.
                                             onPlanSelected(plan.plan)
                                             Spacer(
                                               modifier = Modifier.height(
                                                   TravelTheme.spacing.medium2
                                               )
                                             )
                                         }

                                         Spacer(
                                             modifier = Modifier.height(
                                                 TravelTheme.spacing.medium2
                                             )
                                         )

                                         // This button uses a different label resource from the
                                         // room tab's button but calls the same onSeeAll.
                                         TravelOutlinedButton(
                                             text = stringResource(2131886305),
                                             onClick = onSeeAll,
                                             modifier = Modifier
                                                 .padding(horizontal = TravelTheme.spacing.medium2)
                                                 .testTag("providerDetailProviderBasicInfoPlanTabSeeAllPlanButton"),
                                             size = ButtonSize.Large
                                         )

                                         Spacer(
                                             modifier = Modifier.height(
                                                 TravelTheme.spacing.medium3
                                             )
                                         )
                                    }
                                }

                                else -> {
                                    ShowErrorBanner(
                                        errorMessage = stringResource(2131886745)
                                    )

                                    Spacer(
                                        modifier = Modifier.height(TravelTheme.spacing.medium2)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
