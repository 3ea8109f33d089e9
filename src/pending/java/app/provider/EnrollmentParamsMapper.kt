/*
 * Adapts a nine-argument callback to the one-argument toEnrollWebView. It packs the plan values
 * into a single request object and forwards that object.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.EnrollFormDataWithPlan
import provider.data.MembershipRateRequest

/** Builds the enrollment data: the full plan form when [hasDate] is set, otherwise the member rate request. */
class EnrollmentParamsMapper(
    private val toEnrollWebView: (kotlin.Any) -> kotlin.Unit, private val hasDate: Boolean,
    private val date: Pair<*, *>, private val guests: Guests
) : Function9<Long, Int, Int?, Int?, Int?, Int?, Long?, String?, Int?, Unit>
{
    override operator fun invoke(p1: Long, p2: Int, p3: Int?, p4: Int?, p5: Int?, p6: Int?, p7: Long?,
        p8: String?, p9: Int?): Unit {
        // With hasDate set, p3 through p9 must all be non-null, or requireNotNull throws
        // IllegalArgumentException before anything is forwarded. The date pair's parts become text
        // through toString. Without hasDate, only p1 and p2 are used.
        val value = if (hasDate) EnrollFormDataWithPlan(requireNotNull(p3), requireNotNull(p4), p2,
            requireNotNull(p5), requireNotNull(p6), p1, requireNotNull(p7), requireNotNull(p8),
            date.first.toString(), date.second.toString(), guests, requireNotNull(p9)) else MembershipRateRequest(p1, p2)
        toEnrollWebView(value)
    }
}
