package com.valvilio.tech.mobile.analytics

import kotlin.math.max
import kotlin.math.min

/**
 * Default SchedulingStrategy for delivering events to RAT.
 */
internal class RealSchedulingStrategy(
    private val value: Int
) : SchedulingStrategy() {

    /**
     * The raw value is returned, and callers clamp it with clampDelaySeconds.
     */
    override fun getValue(): Int {
        return value
    }

    companion object {

        private val immediate = RealSchedulingStrategy(0)
        /**
         * The default is one second between deliveries.
         */
        private val defaultStrategy =
            RealSchedulingStrategy(
                1
            )

        /**
         * Gets the default SchedulingStrategy for delivering events to RAT.
         */
        fun getDefaultStrategy(): RealSchedulingStrategy {
            return defaultStrategy
        }

        /**
         * Keeps the delay of a strategy between 0 and 60 seconds.
         *
         * @param strategy the strategy
         * @return a delay value within the accepted range.
         */
        fun clampDelaySeconds(strategy: SchedulingStrategy): Int {
            // For example, -5 gives 0, 30 stays 30, and 90 gives 60.
            return min(max(0, strategy.getValue()), 60)
        }
    }
}
