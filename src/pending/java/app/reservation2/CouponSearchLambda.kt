/*
 * Applies a mobile coupon for a reservation and feeds the results into the view model's apply
 * state. The source flow is obtained on the use case's dispatcher, then each result is mapped by
 * CouponLoadLambda, with a loading state emitted first.
 */
package app.reservation2

import app.coroutines.DefaultDispatcherProvider
import app.coupon.ApplyMobileCouponLambda
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

/** Loads the coupon, maps it to CouponLoadedState starting with the loading state, and collects it into the apply state. */
class CouponSearchLambda(
    private val myPageVm: MyPageViewModel,
    private val reservationId: String,
    private val planCode: String,
    private val amount: Money,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val applyState = myPageVm.mobileCouponApplyState
        // toLong drops the fraction, so an amount of 1234.56 is sent as "1234".
        val amountText = amount.amount.toLong().toString()
        val useCase = myPageVm.applyMobileCouponUseCase
        // The cast requires the provider to be a DefaultDispatcherProvider and throws for any
        // other type.
        val dispatcher = (useCase.dispatcherProvider as DefaultDispatcherProvider).dispatchers.coroutineDispatcher
        val source = withContext(dispatcher, ApplyMobileCouponLambda(useCase, reservationId, planCode, amountText))
        val loadingStateLambda = LoadingStateLambda()
        val couponLoadLambda = CouponLoadLambda()
        // transformLatest cancels mapping of an older result when a newer one arrives, and onStart
        // emits Loading before the first upstream value.
        source.transformLatest(couponLoadLambda)
            .onStart(loadingStateLambda)
            .collect(HomeScreens(applyState, 1))
    }
}
