/*
 * Runs one event through the hub's pipeline. Each preprocessor's rules engine evaluates the
 * current event, and its consequence replaces it. After that, response listeners that match a
 * paired event are dispatched, every registered extension receives the final event, and a tagged
 * event is handed to the event history. A Ref.ObjectRef holds the current event, so the matcher,
 * the dispatch task and the history callback all see the value left after preprocessing. process
 * returns true on every path.
 */
package app.eventhub

import app.callbacks.RefCallback
import app.compare.Ordering
import app.core.Event
import app.data.TaggedHolder
import app.jobs.EventTask
import app.logging.Logger2
import app.predicates.CollectingPredicate
import app.runnables.DispatchTask
import app.util.EventProcessor
import java.util.Objects
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref

internal class EventHubProcessor(private val hub: SurfaceBackdropPreview) : EventProcessor<Event> {
    override fun process(event: Event): Boolean {
        val ref = Ref.ObjectRef<Event>()
        ref.element = event
        val provider = hub
        for (preprocessor in provider.eventPreprocessors) {
            val element = ref.element
            val engine = preprocessor.launchRulesEngine
            // This check runs on each pass against the value written back by the previous
            // consequence, not only against the incoming event.
            if (element == null) {
                throw IllegalArgumentException("Cannot evaluate null event.")
            }
            val extensionApi = engine.extensionApi
            val evaluator = engine.evaluator
            val result = evaluator.evaluate(TaggedHolder(element, extensionApi))
            val consequence = engine.rulesConsequence

            // Events are cached until the rules engine reset for this engine arrives
            if (!engine.initialEventReceived) {
                val cachedEvents = engine.cachedEvents
                if ("com.adobe.eventType.rulesEngine" == element.type && "com.adobe.eventSource.requestReset" == element.source) {
                    val s = android.support.v4.media.session.b_2.w("name", "", element.data)

                    // Only a reset that names this engine flushes the cache. Each cached event is
                    // evaluated again and passed to the consequence, and then caching stops for
                    // this engine. A reset that names another engine is cached like any other
                    // event.
                    if (engine.name.equals(s)) {
                        for (cached in cachedEvents) {
                            consequence.processEvent(cached, evaluator.evaluate(TaggedHolder(cached, extensionApi)))
                        }
                        cachedEvents.clear()
                        engine.initialEventReceived = true
                    } else {
                        cachedEvents.add(element)
                    }
                } else {
                    cachedEvents.add(element)
                }
            }

            // This runs for every event, whether it was cached or not, and its output becomes the
            // input to the next preprocessor.
            ref.element = consequence.processEvent(element, result)
        }

        if (ref.element.pairId != null) {
            val listeners = provider.responseListeners
            val matcher = EventRefLambda(ref)
            val matchingListeners = ArrayList<Any?>()
            // matchingListeners starts empty and is passed, together with ref, to the DispatchTask
            // submitted on the hub.
            listeners.removeAll(CollectingPredicate(matcher, matchingListeners))
            provider.submitTask(DispatchTask(17, matchingListeners, ref))
        }

        val values = provider.registeredExtensions.values
        for (container in values) {
            container.processor.onEvent(ref.element)
        }

        if (Ordering.compare(1, 3) >= 0) {
            // describeEvent receives the original incoming event, not the preprocessed one held in
            // ref.
            provider.describeEvent(event)
            Objects.toString(ref.element)
            val logger = Logger2.instance.level
        }

        val element = ref.element
        // Without an event history the tagged event is not stored, and the method still returns
        // true.
        if (element.responseTag != null) {
            val history = provider.eventHistory
            if (history != null) {
                val callback = RefCallback(ref, 22)
                (history.executor.value as ExecutorService).submit(EventTask(element, history, callback, 14))
                return true
            }
        }
        return true
    }
}
