/*
 * Renders the reservation detail screen and runs two coupon flows on top of it: a regular coupon
 * (kind 0) and a mobile coupon (kind 1). The caller builds one instance holding the list state,
 * the snackbar host, shared MutableState flags and read-only State values from the view models,
 * then calls it as a composable. Each pass first draws the detail, an error snackbar or a spinner.
 * It then walks each coupon's reload, check and dialog flags in that order, so a flag set by a
 * click handler takes effect on a later pass. The private helpers only flip flags and start
 * view-model loads; the composable body clears the flags once the matching load settles.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.reservation.data.ApplicableState
import app.reservation.data.HeaderStatus
import app.reservation.data.MealInfoPerDay
import app.reservation.data.ReservationDetail
import app.reservation2.MyPageViewModel
import app.reservation2.ReservationDetailViewModel3
import app.reservation2.ResultState
import booking.steptwo.responses.GuestType2
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every field is a plain constructor value. The MutableState flags are written both inside invoke
 * and by the private click helpers, and every write recomposes whatever reads that flag.
 */
class ReservationScreenContent(
    @JvmField val listState: LazyListState,
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val context: Context,
    @JvmField val isUpdateContent: MutableState<Boolean>,
    @JvmField val couponApplicableState: MutableState<ApplicableState?>,
    @JvmField val mobileCouponApplicableState: MutableState<ApplicableState?>,
    @JvmField val scrollToTop: MutableState<Boolean>,
    @JvmField val isCouponChecking: MutableState<Boolean>,
    @JvmField val isMobileCouponChecking: MutableState<Boolean>,
    @JvmField val isCouponReloading: MutableState<Boolean>,
    @JvmField val isCouponDialogVisible: MutableState<Boolean>,
    @JvmField val isErrorDialogVisible: MutableState<Boolean>,
    @JvmField val errorMessage: MutableState<String?>,
    @JvmField val isMobileCouponReloading: MutableState<Boolean>,
    @JvmField val isMobileCouponDialogVisible: MutableState<Boolean>,
    @JvmField val reservationDetailState: State<ComposeMarker>,
    @JvmField val couponLoadState: State<ComposeMarker?>,
    @JvmField val couponAvailabilityState: State<ComposeMarker?>,
    @JvmField val couponAuthorizeState: State<ComposeMarker?>,
    @JvmField val mobileCouponLoadState: State<ComposeMarker?>,
    @JvmField val mobileCouponAvailabilityState: State<ComposeMarker?>,
    @JvmField val mobileCouponAuthorizeState: State<ComposeMarker?>,
    @JvmField val reservationId: String,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val reservationViewModel: ReservationDetailViewModel3,
    @JvmField val couponViewModel: MyPageViewModel,
    @JvmField val enabled: Boolean,
    @JvmField val canAccessRMesse: Boolean,
    @JvmField val onShortCut: (BookingEvent) -> Unit,
    @JvmField val onOpenLink: (String) -> Unit,
) {

    // The operator lets the instance be called like a function. reservationDetailState must hold
    // CouponLoadedState, ErrorState or CouponRequest, and any other value throws
    // NoWhenBranchMatchedException. The same holds for each coupon state while its flag is set,
    // except that a null state only throws in the check blocks.
    @Composable
    operator fun invoke() {
        val detailState = reservationDetailState.value
        if (detailState is CouponLoadedState) {
            // The payload is cast to ReservationDetail, so a payload of another type fails with
            // ClassCastException.
            val reservationDetail = detailState.pdf as ReservationDetail
            // A missing header also counts as not Success. The content below still renders; this
            // branch only clears the update flag and, keyed on detailState, shows the snackbar
            // once for each new state object.
            if (reservationDetail.header?.status != HeaderStatus.Success) {
                isUpdateContent.value = false
                // Chosen: the DP detail's general text.
                LaunchedEffect(detailState) { snackbarHostState.showSnackbar(context.getString(R.string.common_error_message)) }
            }
            val couponApplicable = couponApplicableState.value
            val mobileCouponApplicable = mobileCouponApplicableState.value
            // This reads the same state again within the pass; this copy supplies the booking
            // passed to the content below.
            val loadedDetail = (reservationDetailState.value as CouponLoadedState).pdf as ReservationDetail
            val shouldScrollToTop = scrollToTop.value
            val scope = coroutineScope
            val state = listState
            // The scroll coroutine is launched on every pass where scrollToTop is true.
            if (shouldScrollToTop) {
                scope.launch { state.scrollToItem(0) }
            }

            // A null at any step falls back to an empty list. Null days are dropped before the checks
            // below, so an empty result leaves the flags at (true, false).
            val mealInfoPerDayList = reservationDetail.body?.bookings?.firstOrNull()?.mealInfoPerDay
                ?.filterNotNull() ?: emptyList()
            // Whether every day serves the same adult meals, and whether any meal carries details
            var isSameMealEveryDay = true
            var hasMealDetails = false
            // Worked example: the days [ADULT Breakfast] and [ADULT Breakfast] leave
            // isSameMealEveryDay true. A single day [ADULT Breakfast, ADULT Dinner] sets it false,
            // because within a day each adult meal is compared with the one before it, and
            // Breakfast differs from Dinner.
            mealInfoPerDayList.forEachIndexed { dayIndex, day ->
                val nextIndex = dayIndex + 1
                // Each day is cast to MealInfoPerDay. A day with null meals skips both the
                // within-day checks and the comparison with the next day.
                val meals = (day as MealInfoPerDay).meals
                if (meals != null) {
                    meals.filterNotNull().forEachIndexed { mealIndex, meal ->
                        val guestType = meal.category
                        val mealDetails = meal.options
                        // A meal with a null category or a null name skips the same-meal test, but
                        // its options can still set hasMealDetails below.
                        if (guestType != null) {
                            val mealName = meal.meal
                            if (mealName != null) {
                                // Child meals and meals with details never count as the same meal
                                // (chosen: every category but ADULT is a child's meal; the guest
                                // types hold no child-with/without-meal entries)
                                if (guestType == GuestType2.ADULT && mealDetails.isNullOrEmpty()) {
                                    // The first meal of a day has no predecessor. mealIndex and
                                    // previous both index the filtered list, so the two stay
                                    // aligned.
                                    if (mealIndex > 0) {
                                        val previous = meals.filterNotNull()[mealIndex - 1]
                                        if (mealName != previous?.meal) {
                                            isSameMealEveryDay = false
                                        }
                                    }
                                } else {
                                    isSameMealEveryDay = false
                                }
                            }
                        }
                        if (mealDetails != null && !mealDetails.isEmpty()) {
                            hasMealDetails = true
                        }
                    }
                    // Compare against the next day's meals
                    if (nextIndex < mealInfoPerDayList.size) {
                        val nextMeals = (mealInfoPerDayList[nextIndex] as MealInfoPerDay).meals
                        // A null meal list on the next day skips the comparison and leaves the
                        // flag as it was.
                        if (nextMeals != null) {
                            var sameAsNextDay = meals.size == nextMeals.size
                            if (sameAsNextDay) {
                                for (index in 0 until meals.size) {
                                    val current = meals[index]
                                    val next = nextMeals[index]
                                    if (current?.category != next?.category || current?.meal != next?.meal) {
                                        sameAsNextDay = false
                                        break
                                    }
                                }
                            }
                            if (!sameAsNextDay) {
                                isSameMealEveryDay = false
                            }
                        }
                    }
                }
            }
            // The pair (isSameMealEveryDay, hasMealDetails) goes to ReservationDetailContent as
            // mealFlags.
            val mealFlags = Pair(isSameMealEveryDay, hasMealDetails)
            // The second argument selects which load couponCheck starts: 0 loads the regular
            // coupons, 1 reloads the mobile ones.
            val onCouponCheck = { couponCheck(isCouponChecking, 0) }
            val onMobileCouponCheck = { couponCheck(isMobileCouponChecking, 1) }
            // With no bookings, the loaded branch draws nothing and runs no bookmark check.
            loadedDetail.body?.bookings?.firstOrNull()?.let { booking ->
                // The hotel's bookmark, checked for the booking's hotel; the heart adds and removes it (the view model's actions 1 and 2).
                LaunchedEffect(booking.hotelNo) { reservationViewModel.checkBookmark(booking.hotelNo) }
                // Collecting bookmarkState here means every bookmark change recomposes the content
                // with the new value.
                ReservationDetailContent(
                    couponApplicable, mobileCouponApplicable, snackbarHostState, booking, canAccessRMesse,
                    reservationViewModel.bookmarkState.collectAsState().value, { reservationViewModel.onBookmarkClicked(it, true) },
                    { reservationViewModel.onBookmarkClicked(it, false) },
                    onShortCut, onOpenLink, onCouponCheck, onMobileCouponCheck, state, enabled, mealFlags
                )
            }
        } else if (detailState is ErrorState) {
            isUpdateContent.value = false
            // The error text is wrapped in ResultState.Failure so it can be resolved against the
            // context. Keyed on detailState, the snackbar shows once per error state.
            LaunchedEffect(detailState) { snackbarHostState.showSnackbar(ResultState.Failure(detailState.errorMessage).message(context)) }
        } else {
            // CouponRequest stands for a load in flight, so it shows the centred spinner.
            if (detailState !is CouponRequest) {
                throw NoWhenBranchMatchedException()
            }
            Box(Modifier.fillMaxSize()) {
                TravelLoading(Modifier.align(Alignment.Center), iconSize = TravelTheme.iconSize.extraLarge1)
            }
        }

        // couponApply sets this flag. A loaded result copies the first reservation's
        // applicableState when present and otherwise keeps the old value. Both a loaded result and
        // an error clear the flag. While the state is CouponRequest the flag stays set, and a
        // later pass checks again.
        if (isCouponReloading.value) {
            val couponLoad = couponLoadState.value
            if (couponLoad is CouponLoadedState) {
                val results = (couponLoad.pdf as CouponLoadState).results
                val applicableState = results?.reservations?.firstOrNull()?.applicableState
                if (applicableState != null) {
                    couponApplicableState.value = applicableState
                }
                isCouponReloading.value = false
            } else if (couponLoad is ErrorState) {
                isCouponReloading.value = false
            } else if (couponLoad !is CouponRequest) {
                throw NoWhenBranchMatchedException()
            }
        }

        // couponCheck sets this flag. An error closes the coupon dialog, opens the error dialog
        // with a resource string and marks the coupon DISABLE. A loaded result opens the dialog
        // instead, and a request in flight shows the loading dialog.
        if (isCouponChecking.value) {
            val availability = couponAvailabilityState.value
            if (availability is ErrorState) {
                isCouponChecking.value = false
                isCouponDialogVisible.value = false
                isErrorDialogVisible.value = true
                errorMessage.value = stringResource(2131886617)
                couponApplicableState.value = ApplicableState.DISABLE
            } else if (availability is CouponLoadedState) {
                isCouponDialogVisible.value = true
                isCouponChecking.value = false
            } else {
                // Null still throws.
                if (availability !is CouponRequest) {
                    throw NoWhenBranchMatchedException()
                }
                LoadingWithDialog()
            }
        }

        if (isCouponDialogVisible.value) {
            // remember without keys holds one lambda while the dialog stays in composition. Hiding
            // the dialog drops the if block, so each opening creates the lambdas afresh.
            val onResult = remember { dialogResult(isCouponDialogVisible) }
            val onDisable = remember { { couponApplicableState.value = ApplicableState.DISABLE } }
            // Closing the dialog hides it and clears the regular coupon result. Applying a coupon
            // hands over to couponApply, which starts the reload block above.
            CouponDialog(
                onResult, onDisable, true, { couponRequest(isCouponDialogVisible, 0) },
                { couponApply(isCouponReloading, isCouponDialogVisible) },
                couponAvailabilityState.value, couponAuthorizeState.value, couponViewModel::applyCoupon,
            )
        }

        // This mirrors the regular reload block, using the mobile load state and the mobile flags.
        if (isMobileCouponReloading.value) {
            val mobileCouponLoad = mobileCouponLoadState.value
            if (mobileCouponLoad is CouponLoadedState) {
                val results = (mobileCouponLoad.pdf as CouponLoadState).results
                val applicableState = results?.reservations?.firstOrNull()?.applicableState
                if (applicableState != null) {
                    mobileCouponApplicableState.value = applicableState
                }
                isMobileCouponReloading.value = false
            } else if (mobileCouponLoad is ErrorState) {
                isMobileCouponReloading.value = false
            } else if (mobileCouponLoad !is CouponRequest) {
                throw NoWhenBranchMatchedException()
            }
        }

        // This mirrors the regular check block, but it writes the mobile flags and its own error
        // string.
        if (isMobileCouponChecking.value) {
            val availability = mobileCouponAvailabilityState.value
            if (availability is ErrorState) {
                isMobileCouponChecking.value = false
                isMobileCouponDialogVisible.value = false
                isErrorDialogVisible.value = true
                errorMessage.value = stringResource(2131886803)
                mobileCouponApplicableState.value = ApplicableState.DISABLE
            } else if (availability is CouponLoadedState) {
                isMobileCouponDialogVisible.value = true
                isMobileCouponChecking.value = false
            } else {
                if (availability !is CouponRequest) {
                    throw NoWhenBranchMatchedException()
                }
                LoadingWithDialog()
            }
        }

        // This mirrors the regular dialog block, wired to the mobile flags and applyMobileCoupon.
        if (isMobileCouponDialogVisible.value) {
            val onResult = remember { dialogResult(isMobileCouponDialogVisible) }
            val onDisable = remember { { mobileCouponApplicableState.value = ApplicableState.DISABLE } }
            MobileCouponDialog(
                onResult, onDisable, true, { couponRequest(isMobileCouponDialogVisible, 1) },
                { couponApply(isMobileCouponReloading, isMobileCouponDialogVisible) },
                mobileCouponAvailabilityState.value, mobileCouponAuthorizeState.value, couponViewModel::applyMobileCoupon,
            )
        }
    }

    /**
     * A coupon row's tap (written from its call, CouponCheckAction): the check starts and the coupons
     * of the reservation load (0 the hometown-tax coupons, 1 the mobile ones).
     */
    private fun couponCheck(isChecking: MutableState<Boolean>, kind: Int) {
        // The flag is set before the load starts, so the next pass already shows the check block's
        // loading dialog while the availability state is a request.
        isChecking.value = true
        if (kind == 0) couponViewModel.loadCoupons(reservationId) else couponViewModel.reloadMobileCoupons(reservationId)
    }

    /** The dialog's error (CouponDialogResultAction): the dialog closes and the error dialog shows the message. */
    private fun dialogResult(isDialogVisible: MutableState<Boolean>): (String) -> Unit = { message ->
        isDialogVisible.value = false
        errorMessage.value = message
        isErrorDialogVisible.value = true
    }

    /** The dialog's close (CouponRequestAction): it hides and the view model drops its coupon result, as the list's. */
    private fun couponRequest(isDialogVisible: MutableState<Boolean>, kind: Int) {
        isDialogVisible.value = false
        // kind follows couponCheck: 0 clears the regular coupon result and 1 clears the mobile
        // one.
        if (kind == 0) couponViewModel.clearCoupon() else couponViewModel.clearMobileCoupon()
    }

    /**
     * A coupon applied (CouponApplyAction): the dialog closes, the coupon's state reloads (the reload
     * flag reads it above) and the detail loads again with its new price.
     */
    private fun couponApply(isReloading: MutableState<Boolean>, isDialogVisible: MutableState<Boolean>) {
        // The reload flag makes the reload block read the coupon load state on the next pass.
        // isUpdateContent goes true here, and this file sets it false again only on a failed or
        // non-Success detail.
        isDialogVisible.value = false
        isReloading.value = true
        isUpdateContent.value = true
        // This reloads the reservation detail, so reservationDetailState passes through its
        // loading, loaded or error states again.
        reservationViewModel.reload()
    }
}
