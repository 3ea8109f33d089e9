/*
 * create always returns a RealRatBackend built from the given queue, executor, HTTP client,
 * nullable scheduling strategy and context, so callers see only the abstract type.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import java.util.concurrent.ExecutorService

/**
 * Delivers RAT events; instances are obtained through [create].
 */
internal abstract class RatBackend : EventDelivery {
    companion object {
        fun create(
            eventPayloadQueue: ClosableQueue<String>,
            executor: ExecutorService,
            client: RatHttpClient,
            strategy: SchedulingStrategy?,
            context: Context
        ): RatBackend = RealRatBackend(eventPayloadQueue, executor, client, strategy, context)
    }
}
