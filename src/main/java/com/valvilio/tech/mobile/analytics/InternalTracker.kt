package com.valvilio.tech.mobile.analytics

/**
 * Base of the SDK's own trackers.
 */
abstract class InternalTracker internal constructor() : Tracker
