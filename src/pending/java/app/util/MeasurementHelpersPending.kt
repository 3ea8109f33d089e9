package app.util

import app.motion.JRItinerary
import com.google.android.gms.internal.measurement.c2_2
import jp.co.valvilio.travel.andro.currency.Money

/**
 * Members of MeasurementHelpers that wait out of the build: resolveCode and combineHash are
 * measurement-SDK internals (the SDK is not served; JRItinerary and c2_2 are its obfuscated
 * classes, no caller uses them), combineMoneyHash waits for Money (pending).
 */
object MeasurementHelpersPending {

    /**
     * Returns the first candidate whose codeOf matches, so list order decides ties. Falls back to
     * 1 when nothing matches.
     */
    fun resolveCode(code: Int): Int {
        for (candidate in JRItinerary.constants(3)) {
            val mapped = JRItinerary.codeOf(candidate)
            if (mapped == code) return candidate
        }
        return 1
    }

    fun combineHash(value: Int, seed: Int, salt: Int): Int {
        return c2_2.N(value) + seed + salt
    }

    fun combineMoneyHash(money: Money, seed: Int, multiplier: Int): Int {
        return (money.hashCode() + seed) * multiplier
    }
}
