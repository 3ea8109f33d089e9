package app.reservation.ui

import actions.NavigatorAction
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.x1_2
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.component.LoadingKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import model.ApiStatus
import model.CouponApplicableState
import model.GuestType
import app.reservation.data.MealInfoPerDay
import app.reservation.data.ReservationDetail
import navigation.ReservationNavigator
import viewmodel.CouponViewModel
import viewmodel.ReservationViewModel

/**
 * Content lambda for the reservation screen. It renders the detail according to
 * reservationDetailState, then runs the coupon and mobile coupon flows below it on every pass,
 * whatever the detail state.
 */
class ReservationScreenContent(
    @JvmField val listState: F.S_2,
    @JvmField val destinationsNavigator: G9.f_2,
    @JvmField val resultNavigator: H9.h_2,
    @JvmField val clipboardManager: M0.B0_2,
    @JvmField val snackbarHostState: X.L6_2,
    @JvmField val context: Context,
    @JvmField val isUpdateContent: l0_2,
    @JvmField val couponApplicableState: l0_2,
    @JvmField val mobileCouponApplicableState: l0_2,
    @JvmField val scrollToTop: l0_2,
    @JvmField val isCouponChecking: l0_2,
    @JvmField val isMobileCouponChecking: l0_2,
    @JvmField val isInfoDialogVisible: l0_2,
    @JvmField val isCouponReloading: l0_2,
    @JvmField val isCouponDialogVisible: l0_2,
    @JvmField val isErrorDialogVisible: l0_2,
    @JvmField val errorMessage: l0_2,
    @JvmField val isMobileCouponReloading: l0_2,
    @JvmField val isMobileCouponDialogVisible: l0_2,
    @JvmField val reservationDetailState: x1_2,
    @JvmField val isLoading: x1_2,
    @JvmField val couponLoadState: x1_2,
    @JvmField val couponAvailabilityState: x1_2,
    @JvmField val couponAuthorizeState: x1_2,
    @JvmField val mobileCouponLoadState: x1_2,
    @JvmField val mobileCouponAvailabilityState: x1_2,
    @JvmField val mobileCouponAuthorizeState: x1_2,
    @JvmField val reservationId: String,
    @JvmField val reservationNavigator: ReservationNavigator,
    @JvmField val coroutineScope: we.E_2,
    @JvmField val reservationViewModel: ReservationViewModel,
    @JvmField val couponViewModel: CouponViewModel,
    @JvmField val enabled: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only (changed and 0xb) == 2 can return early. Every other flag combination always runs
        // the full body.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.F()) {
                skippingComposer.V()
                return
            }
        }
        // A null value is not Loaded, Error or Loading, so it falls through to the last branch and
        // throws NoWhenBranchMatchedException.
        val detailState = reservationDetailState.value as ResultState?
        val emptyValue = androidx.compose.runtime.n_2.a
        val composerImpl = composer as ComposerImpl
        if (detailState is ResultState.Loaded<*>) {
            composerImpl.c0(643421455)
            composerImpl.c0(297848121)
            val reservationDetail = detailState.data as ReservationDetail
            // A null resultInfo also counts as a failure. The content is still rendered below with
            // the unsuccessful detail. The effect is keyed on detailState, so it restarts only
            // when that state object changes.
            if (reservationDetail.resultInfo?.status != ApiStatus.SUCCESS) {
                ReservationDetailScreen.setUpdateContent(isUpdateContent, false)
                EffectsKt.LaunchedEffect(detailState, DetailErrorEffect(snackbarHostState, context, null), composerImpl, 72)
            }
            composerImpl.s(false)
            val couponApplicable = couponApplicableState.value as CouponApplicableState?
            val mobileCouponApplicable = mobileCouponApplicableState.value as CouponApplicableState?
            val loadedDetail = (reservationDetailState.value as ResultState.Loaded<*>).data as ReservationDetail
            val loading = isLoading.value as Boolean
            composerImpl.c0(297905292)
            val navigator = destinationsNavigator
            val navigatorChanged = composerImpl.i(navigator)
            var navigate = composerImpl.P()
            // The navigate reference is built once and rebuilt only when destinationsNavigator
            // changes, so recompositions reuse the same function instance.
            if (navigatorChanged || navigate === emptyValue) {
                navigate = S0.j(
                    1, navigator, G9.f_2::class.java, "navigate",
                    "navigate(Lcom/ramcosta/composedestinations/spec/Direction;Landroidx/navigation/NavOptions;Landroidx/navigation/Navigator\$Extras;)V",
                    0, 7
                )
                composerImpl.n0(navigate)
            }
            val onNavigate = navigate as Function1<*, *>
            composerImpl.s(false)
            val navigatorAction = NavigatorAction(reservationNavigator, 10)
            val toProviderDetail = ToProviderDetailReference(
                3, reservationNavigator, ReservationNavigator::class.java, "toProviderDetail",
                "toProviderDetail(JLjp/co/valvilio/travel/andro/provider/data/ProviderDetailTab;Ljp/co/valvilio/travel/andro/design/foundation/component/RoomPlanTab;Ljava/lang/String;Ljava/lang/String;ZZ)V",
                0
            )
            composerImpl.c0(297929996)
            composerImpl.c0(297931086)
            val shouldScrollToTop = scrollToTop.value as Boolean
            val scope = coroutineScope
            val state = listState
            // The scroll coroutine is launched on every pass where scrollToTop is true. Only its
            // block is remembered, and only per listState.
            if (shouldScrollToTop) {
                composerImpl.c0(1600065158)
                val stateChanged = composerImpl.i(state)
                var scrollAction = composerImpl.P()
                if (stateChanged || scrollAction === emptyValue) {
                    scrollAction = ScrollToTopAction(state, null)
                    composerImpl.n0(scrollAction)
                }
                val scrollBlock = scrollAction as Function2<*, *, *>
                composerImpl.s(false)
                we.I_2.p(scope, null, null, scrollBlock, 3)
            }
            composerImpl.s(false)
            composerImpl.s(false)

            // A null at any step falls back to re.g_2.e. Null days are dropped before the checks
            // below, so an empty result leaves the flags at (true, false).
            val mealInfoPerDayList = reservationDetail.body?.reservations?.firstOrNull()?.mealInfoPerDayList
                ?.filterNotNull()?.let { g2_2.f0(it) } ?: re.g_2.e
            // Whether every day serves the same adult meals, and whether any meal carries details
            var isSameMealEveryDay = true
            var hasMealDetails = false
            // Days whose mealInfoList is null are skipped entirely, including their comparison
            // with the next day. For example, two days of [ADULT "Set", ADULT "Set"] give (true,
            // false). Renaming one to "Buffet" gives (false, false).
            mealInfoPerDayList.forEachIndexed { dayIndex, day ->
                val nextIndex = dayIndex + 1
                val meals = (day as MealInfoPerDay).mealInfoList
                if (meals != null) {
                    meals.filterNotNull().forEachIndexed { mealIndex, meal ->
                        val guestType = meal.guestType
                        val mealDetails = meal.mealDetails
                        if (guestType != null) {
                            val mealName = meal.mealName
                            if (mealName != null) {
                                // Child meals and meals with details never count as the same meal
                                if (guestType != GuestType.CHILD_WITH_MEAL && guestType != GuestType.CHILD_WITHOUT_MEAL
                                    && mealDetails.isNullOrEmpty()
                                ) {
                                    // The first meal of a day has nothing before it, so within a
                                    // day every counted adult meal must share one name.
                                    if (mealIndex > 0) {
                                        val previous = meals[mealIndex - 1]
                                        if (mealName != previous?.mealName) {
                                            isSameMealEveryDay = false
                                        }
                                    }
                                } else {
                                    isSameMealEveryDay = false
                                }
                            }
                        }
                        // Details set the flag for any meal, even one with no guest type or name.
                        if (mealDetails != null && !mealDetails.isEmpty()) {
                            hasMealDetails = true
                        }
                    }
                    // Compare against the next day's meals
                    if (nextIndex < mealInfoPerDayList.size) {
                        val nextMeals = (mealInfoPerDayList[nextIndex] as MealInfoPerDay).mealInfoList
                        if (nextMeals != null) {
                            // A different meal count alone makes the days differ. Otherwise guest
                            // type and name must match index by index.
                            var sameAsNextDay = meals.size == nextMeals.size
                            if (sameAsNextDay) {
                                for (index in 0 until meals.size) {
                                    val current = meals[index]
                                    val next = nextMeals[index]
                                    if (current?.guestType != next?.guestType || current?.mealName != next?.mealName) {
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
            // The consumer gets the order (isSameMealEveryDay, hasMealDetails).
            val mealFlags = Pair(isSameMealEveryDay, hasMealDetails)
            val contextAction = ContextAction(context, scope, clipboardManager, snackbarHostState, 5)
            val firstViewModelAction = ReservationViewModelAction(reservationViewModel, 1)
            val secondViewModelAction = ReservationViewModelAction(reservationViewModel, 2)
            val couponCheck = CouponCheckAction(couponViewModel, reservationId, isCouponChecking, 0)
            val mobileCouponCheck = CouponCheckAction(couponViewModel, reservationId, isMobileCouponChecking, 1)
            composerImpl.c0(297925673)
            // Remembered with no key, so it stays bound to the first isInfoDialogVisible it was
            // created with.
            var showInfoDialog = composerImpl.P()
            if (showInfoDialog === emptyValue) {
                showInfoDialog = StateUpdateAction(isInfoDialogVisible, 9)
                composerImpl.n0(showInfoDialog)
            }
            val onShowInfoDialog = showInfoDialog as Function0<*>
            composerImpl.s(false)
            ReservationDetailScreen.ReservationDetailContent(
                couponApplicable, mobileCouponApplicable, snackbarHostState, contextAction, loadedDetail, loading,
                firstViewModelAction, secondViewModelAction, onNavigate, toProviderDetail, navigatorAction, couponCheck,
                mobileCouponCheck, onShowInfoDialog, state, enabled, mealFlags, composerImpl, 33152, 3072
            )
            composerImpl.s(false)
        } else if (detailState is ResultState.Error) {
            composerImpl.c0(646603946)
            ReservationDetailScreen.setUpdateContent(isUpdateContent, false)
            EffectsKt.LaunchedEffect(detailState, LoadErrorEffect(snackbarHostState, context, null), composerImpl, 72)
            composerImpl.s(false)
        } else {
            // Loading is the only remaining accepted state. Anything else, including null, throws.
            if (detailState !is ResultState.Loading) {
                composerImpl.c0(297848317)
                composerImpl.s(false)
                throw NoWhenBranchMatchedException()
            }
            composerImpl.c0(646960787)
            val modifier = m0.p_2.d
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val measurePolicy = D.v_2.c(m0.c_2.a, false)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0)
            val localMap = composerImpl.o()
            val materializedModifier = m0.a_2.c(composerImpl, fillMaxSize)
            val nodeConstructor = L0.k.b
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            androidx.compose.runtime.A1_2.a(composerImpl, measurePolicy, L0.k.f)
            androidx.compose.runtime.A1_2.a(composerImpl, localMap, L0.k.e)
            val setCompositeKeyHash = L0.k.g
            if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.A1_2.a(composerImpl, materializedModifier, L0.k.d)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The loader is sized to the theme's extraLarge1 icon size.
            val iconSize = TravelTheme.INSTANCE.getIconSize(composerImpl, TravelTheme.`$stable`)
                .getExtraLarge1_D9Ej5fM()
            LoadingKt.TravelLoading_2poqoh4(
                boxScope.a(modifier, m0.c_2.e), false, null, 0L, 0L, iconSize, composerImpl, 0, 30
            )
            composerImpl.s(true)
            composerImpl.s(false)
        }

        // Reload ends on Loaded or Error and keeps waiting while Loading. A Loaded result with no
        // first reservation or no applicable state leaves couponApplicableState unchanged but
        // still ends the reload.
        if (isCouponReloading.value as Boolean) {
            val couponLoad = couponLoadState.value as ResultState?
            if (couponLoad is ResultState.Loaded<*>) {
                val loaded = couponLoadState.value as ResultState.Loaded<*>
                val results = (loaded.data as CouponLoadState).results
                val applicableState = results?.reservations?.firstOrNull()?.applicableState
                if (applicableState != null) {
                    couponApplicableState.value = applicableState
                }
                isCouponReloading.value = false
            } else if (couponLoad is ResultState.Error) {
                isCouponReloading.value = false
            } else if (couponLoad !is ResultState.Loading) {
                // Null or any unexpected state throws rather than leaving the reload flag set.
                throw NoWhenBranchMatchedException()
            }
        }

        composerImpl.c0(297997603)
        // While checking, Error closes the coupon dialog, shows the error dialog with its message
        // and disables the coupon. Loaded opens the coupon dialog. Loading shows a loading dialog
        // until one of those arrives.
        if (isCouponChecking.value as Boolean) {
            val availability = couponAvailabilityState.value as ResultState?
            if (availability is ResultState.Error) {
                composerImpl.c0(648081344)
                // Checking is cleared in the same pass that sets the dialogs, so this branch acts
                // only once per check.
                isCouponChecking.value = false
                ReservationDetailScreen.setCouponDialogVisible(isCouponDialogVisible, false)
                isErrorDialogVisible.value = true
                errorMessage.value = R0.g_2.stringResource(2131886617, composerImpl, 0)
                couponApplicableState.value = CouponApplicableState.DISABLE
                composerImpl.s(false)
            } else if (availability is ResultState.Loaded<*>) {
                composerImpl.c0(648478671)
                composerImpl.s(false)
                ReservationDetailScreen.setCouponDialogVisible(isCouponDialogVisible, true)
                isCouponChecking.value = false
            } else {
                // Loading is matched by equality here rather than by type. Null still throws.
                if (availability != ResultState.Loading) {
                    composerImpl.c0(297998829)
                    composerImpl.s(false)
                    throw NoWhenBranchMatchedException()
                }
                composerImpl.c0(648642630)
                CouponDialogs.LoadingWithDialog(null, composerImpl, 0, 1)
                composerImpl.s(false)
            }
        }
        composerImpl.s(false)

        composerImpl.c0(298024802)
        if (isCouponDialogVisible.value as Boolean) {
            composerImpl.c0(298026182)
            // Both dialog callbacks are remembered once with no key, so they keep the state
            // holders they were first created with.
            var resultAction = composerImpl.P()
            if (resultAction === emptyValue) {
                resultAction = CouponDialogResultAction(isCouponDialogVisible, isErrorDialogVisible, errorMessage, 0)
                composerImpl.n0(resultAction)
            }
            val onResult = resultAction as Function1<*, *>
            composerImpl.s(false)
            composerImpl.c0(298033411)
            var disableAction = composerImpl.P()
            if (disableAction === emptyValue) {
                disableAction = StateUpdateAction(couponApplicableState, 7)
                composerImpl.n0(disableAction)
            }
            val onDisable = disableAction as Function0<*>
            composerImpl.s(false)
            val requestAction = CouponRequestAction(couponViewModel, isCouponDialogVisible, 0)
            // The apply action gets this coupon's reloading and dialog flags. The mobile dialog
            // below passes its own flags and 1 in place of 0.
            CouponDialogs.CouponDialog(
                onResult, onDisable, true, requestAction,
                CouponApplyAction(
                    reservationViewModel, resultNavigator, reservationId, coroutineScope, isCouponReloading,
                    isCouponDialogVisible, isUpdateContent, snackbarHostState, context, 0
                ),
                couponAvailabilityState.value as ResultState?, couponAuthorizeState.value as ResultState?,
                M0.s_2(couponViewModel, 2), composerImpl, 438
            )
        }
        composerImpl.s(false)

        // Same reload handling as the coupon flow, applied to the mobile coupon state.
        if (isMobileCouponReloading.value as Boolean) {
            val mobileCouponLoad = mobileCouponLoadState.value as ResultState?
            if (mobileCouponLoad is ResultState.Loaded<*>) {
                val loaded = mobileCouponLoadState.value as ResultState.Loaded<*>
                val results = (loaded.data as CouponLoadState).results
                val applicableState = results?.reservations?.firstOrNull()?.applicableState
                if (applicableState != null) {
                    mobileCouponApplicableState.value = applicableState
                }
                isMobileCouponReloading.value = false
            } else if (mobileCouponLoad is ResultState.Error) {
                isMobileCouponReloading.value = false
            } else if (mobileCouponLoad !is ResultState.Loading) {
                throw NoWhenBranchMatchedException()
            }
        }

        composerImpl.c0(298103299)
        // Same check handling as the coupon flow, but Loaded opens the mobile dialog and Error
        // disables the mobile coupon.
        if (isMobileCouponChecking.value as Boolean) {
            val availability = mobileCouponAvailabilityState.value as ResultState?
            if (availability is ResultState.Error) {
                composerImpl.c0(651363500)
                isMobileCouponChecking.value = false
                isCouponDialogVisible.value = false
                isErrorDialogVisible.value = true
                errorMessage.value = R0.g_2.stringResource(2131886803, composerImpl, 0)
                mobileCouponApplicableState.value = CouponApplicableState.DISABLE
                composerImpl.s(false)
            } else if (availability is ResultState.Loaded<*>) {
                composerImpl.c0(651749481)
                composerImpl.s(false)
                isMobileCouponDialogVisible.value = true
                isMobileCouponChecking.value = false
            } else {
                if (availability != ResultState.Loading) {
                    composerImpl.c0(298104525)
                    composerImpl.s(false)
                    throw NoWhenBranchMatchedException()
                }
                composerImpl.c0(651919206)
                CouponDialogs.LoadingWithDialog(null, composerImpl, 0, 1)
                composerImpl.s(false)
            }
        }
        composerImpl.s(false)

        // Built the same way as the coupon dialog, using the mobile state holders and 1 in place
        // of 0.
        if (isMobileCouponDialogVisible.value as Boolean) {
            composerImpl.c0(298132460)
            var resultAction = composerImpl.P()
            if (resultAction === emptyValue) {
                resultAction = CouponDialogResultAction(isMobileCouponDialogVisible, isErrorDialogVisible, errorMessage, 1)
                composerImpl.n0(resultAction)
            }
            val onResult = resultAction as Function1<*, *>
            composerImpl.s(false)
            composerImpl.c0(298139870)
            var disableAction = composerImpl.P()
            if (disableAction === emptyValue) {
                disableAction = StateUpdateAction(mobileCouponApplicableState, 8)
                composerImpl.n0(disableAction)
            }
            val onDisable = disableAction as Function0<*>
            composerImpl.s(false)
            val requestAction = CouponRequestAction(couponViewModel, isMobileCouponDialogVisible, 1)
            CouponDialogs.MobileCouponDialog(
                onResult, onDisable, true, requestAction,
                CouponApplyAction(
                    reservationViewModel, resultNavigator, reservationId, coroutineScope, isMobileCouponReloading,
                    isMobileCouponDialogVisible, isUpdateContent, snackbarHostState, context, 1
                ),
                mobileCouponAvailabilityState.value as ResultState?, mobileCouponAuthorizeState.value as ResultState?,
                M0.s_2(couponViewModel, 3), composerImpl, 438
            )
        }
    }
}
