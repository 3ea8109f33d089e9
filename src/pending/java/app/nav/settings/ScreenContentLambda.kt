/*
 * Provides one function object that can re-run any of 30 composable calls. switchId picks which
 * call to make, receiver and extra hold its two captured arguments, and flags holds the stored
 * change bits. Each branch casts receiver and extra to the types its callee needs and forwards
 * them with the composer. So a caller must build the instance with a switchId whose branch matches
 * the actual types it stores, or invoke throws a ClassCastException when it runs.
 */
package app.nav.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.booking.navigation.AccommodationContentScreenDestination
import app.booking.navigation.BookingStepOneScreenDestination
import app.booking.navigation.BookingStepTwoScreenDestination
import bookingoverview.BookingOverviewCard
import bookingoverview.invokeRoomingOverviewInfo
import bookingoverview.showErrorDialog
import app.bookmark.destination.BookmarkScreenDestination
import app.bookmark.destination.BookmarkSearchScreenDestination
import app.campaign.CampaignScreenDestination
import clustering.Clustering
import clustermanager.ClusterController
import jp.co.valvilio.travel.andro.common.extension.recomposeOnBottomReached
import mapeffect.MapEffect
import navhost.recomposeNavGraphRegistry
import navigation.NavigationController
import navresult.NavResultRecipient
import navscope.ComposeScope
import app.navigation.compose.NavDestinationHost
import app.notification.NotificationScreenDestination
import app.booking.state.BookingOverviewUiState
import app.provider.destinations.CustomFilterScreenDestination
import app.provider.destinations.EnrollWebViewScreenDestination
import app.provider.destinations.FaqListScreenDestination
import app.provider.destinations.PlanDetailScreenDestination
import app.provider.destinations.ProviderAnnouncementDetailScreenDestination
import app.provider.destinations.ProviderDetailScreenDestination
import app.provider.destinations.ProviderListMapScreenDestination
import app.provider.destinations.ProviderReSearchScreenDestination
import rooming.RoomingOverviewInfo
import screens.PrimaryScreenDestination
import screens.SecondaryScreenDestination
import scroll.ScrollPosition
import app.ui.shimmer.ColorPair
import shimmer.ShimmerContainer
import app.pet.ui.BookingStepTwoState
import steptwoui.bookingStepTwoWithState
import ui.Modifier2

/**
 * Restart lambda shared by several composables; [switchId] selects the one to recompose.
 */
class ScreenContentLambda(
    private val flags: Int,
    private val switchId: Int,
    private val receiver: Any?,
    private val extra: Any?,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored by every branch except 18. Most branches pass
     * updateChangedFlags(flags or 1) to their callee. Branches 7, 8, 9 and 11 pass flags
     * unchanged, and branch 18 hands flags and changed to its callee as they are.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Cases 0 through 28 are matched explicitly, and any other value, whether 29, a larger
        // number or a negative one, falls to the else branch and is treated as
        // ProviderReSearchScreenDestination.
        when (switchId) {
            0 -> {
                val destination = receiver as BrowsingHistoryScreenDestination
                val scope = extra as ComposeScope
                // Sets the low bit of the stored flags before calling updateChangedFlags; for
                // example stored flags 0b0110 become 0b0111.
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            1 -> {
                val destination = receiver as MyPageScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            2 -> {
                // Only the Array type is checked at runtime; the element type and the Function3
                // type arguments of extra are unchecked, so a mismatch surfaces later inside
                // MapEffect.
                val keys = receiver as Array<Any?>
                // MapEffect receives a shallow copy, so any change it makes to the array's slots
                // does not reach the stored receiver, while the element objects themselves stay
                // shared.
                val keysCopy = keys.copyOf()
                val changedFlags = updateChangedFlags(flags or 1)
                MapEffect(keysCopy, extra as Function3<Any?, Any?, Any?, Any?>, composer, changedFlags)
                return Unit
            }
            3 -> {
                val changedFlags = updateChangedFlags(flags or 1)
                // Unlike case 2, the receiver is passed through uncast as a single value, so any
                // type, including null, is accepted here.
                MapEffect(receiver, extra as Function3<Any?, Any?, Any?, Any?>, composer, changedFlags)
                return Unit
            }
            4 -> {
                val changedFlags = updateChangedFlags(flags or 1)
                // receiver must implement Collection, or the cast fails before Clustering runs.
                Clustering(receiver as Collection<Any?>, extra as ClusterController, composer, changedFlags)
                return Unit
            }
            5 -> {
                // The composable is called as an extension on the stored NavResultRecipient, with
                // extra as the callback that receives the result.
                val changedFlags = updateChangedFlags(flags or 1)
                (receiver as NavResultRecipient).onNavResult(extra as Function1<Any?, Unit>, composer, changedFlags)
                return Unit
            }
            6 -> {
                val changedFlags = updateChangedFlags(flags or 1)
                ShimmerContainer(receiver as Modifier2, extra as ColorPair, composer, changedFlags)
                return Unit
            }
            7 -> {
                val onAction = extra as Function1<Any?, Unit>
                // The callee's return value is returned directly, so it must be Unit; flags reach
                // it without the low bit set.
                return bookingStepTwoWithState(receiver as BookingStepTwoState, onAction, composer, flags)
            }
            8 -> {
                val navController = extra as NavigationController
                // Forwards the stored flags unmodified; the navigation controller travels in extra
                // and the host in receiver.
                return recomposeNavGraphRegistry(receiver as NavDestinationHost, navController, composer, flags)
            }
            9 -> {
                val onActionClick = extra as Function0<Unit>
                // receiver must be a RoomingOverviewInfo and extra a no-argument callback; flags
                // go through as stored.
                return invokeRoomingOverviewInfo(receiver as RoomingOverviewInfo, onActionClick, composer, flags)
            }
            10 -> {
                val data = receiver as BookingOverviewUiState
                val onRoomingClick = extra as Function0<Unit>
                // Takes the same argument pairing as case 9 but, unlike it, sets the low bit
                // through updateChangedFlags before calling the card.
                BookingOverviewCard(data, onRoomingClick, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            11 -> {
                val onDismiss = extra as Function0<Unit>
                // receiver must be a non-null String: a null stored value fails the cast to String
                // before the dialog is shown.
                return showErrorDialog(receiver as String, onDismiss, composer, flags)
            }
            12 -> {
                val destination = receiver as AccommodationContentScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            13 -> {
                val destination = receiver as BookingStepOneScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            // Cases 12 through 17 and 19 through 28 repeat one shape: receiver is the destination
            // object, extra the ComposeScope passed as the receiver of Content.
            14 -> {
                val destination = receiver as BookingStepTwoScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            15 -> {
                val destination = receiver as BookmarkScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            16 -> {
                val destination = receiver as BookmarkSearchScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            17 -> {
                val destination = receiver as CampaignScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            18 -> {
                val onBottomReached = extra as Function0<Unit>
                // This is the only branch that passes the invoke-time changed value, and its
                // argument order puts flags before composer, so a change to this callee's
                // parameter list must be matched here.
                return recomposeOnBottomReached(
                    receiver as ScrollPosition,
                    onBottomReached,
                    flags,
                    composer,
                    changed
                )
            }
            19 -> {
                val destination = receiver as PrimaryScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            20 -> {
                val destination = receiver as SecondaryScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            21 -> {
                val destination = receiver as NotificationScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            // The destination cast checks the exact type of receiver, so a different destination
            // object stored under this switchId fails here rather than rendering the wrong screen.
            22 -> {
                val destination = receiver as CustomFilterScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            23 -> {
                val destination = receiver as EnrollWebViewScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            24 -> {
                val destination = receiver as FaqListScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            25 -> {
                val destination = receiver as PlanDetailScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            26 -> {
                val destination = receiver as ProviderAnnouncementDetailScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            27 -> {
                val destination = receiver as ProviderDetailScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            // As in the other destination branches, extra must be the ComposeScope rather than a
            // plain scope-like object, or the cast throws.
            28 -> {
                val destination = receiver as ProviderListMapScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
            else -> {
                // Reached for every unmatched switchId, so a newly added destination needs its own
                // numbered case to avoid being cast as ProviderReSearchScreenDestination.
                val destination = receiver as ProviderReSearchScreenDestination
                val scope = extra as ComposeScope
                destination.Content(scope, composer, updateChangedFlags(flags or 1))
                return Unit
            }
        }
    }
}
