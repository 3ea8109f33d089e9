package com.valvilio.tech.mobile.analytics

/**
 * Delay in seconds between event deliveries.
 */
abstract class SchedulingStrategy {
    abstract fun getValue(): Int
}
