@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.reservation.ui

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Logs one page visit event each time it runs and never suspends.
 */
class PageVisitLogger2(
    arity: Int,
    continuation: Continuation<Any?>?,
) : SuspendLambda(arity, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies always get arity 2, whatever arity this instance was built with.
        return PageVisitLogger2(2, completion as Continuation<Any?>)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<*>) as PageVisitLogger2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        AnalyticsManager.log(
            PageVisitEvent(
                "Account",
                "Dom_htl",
                "BookingCancelPolicy",
                "",
            )
        )
        return Unit
    }
}
