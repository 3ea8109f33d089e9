/*
 * Runs one of two jobs, chosen by constructor. Kind 0 adds a PENDING version of a hub extension's
 * shared state at the id the hub picks for the event. It returns a PendingRegistration that can
 * later set that version, or null when the state is missing or the version is not newer than the
 * existing ones. Kind 1 copies the tags for the given name into the caller's list and returns the
 * last enqueue time for that name.
 */
package app.eventhub

import app.core.Event
import app.core.SharedStateStatus
import app.logging.Logger2
import java.util.Objects
import java.util.concurrent.Callable

internal class SharedStateCallable : Callable<Any?> {
    private val kind: Int
    private val target: Any?
    private val argument: Any?
    private val extensionName: String

    constructor(hub: SurfaceBackdropPreview, extensionName: String, event: Event) {
        kind = 0
        target = hub
        this.extensionName = extensionName
        argument = event
    }

    constructor(
        owner: o4.e_2,
        tags: ArrayList<Any?>,
        manager: String,
    ) {
        kind = 1
        target = owner
        argument = tags
        extensionName = manager
    }

    override fun call(): Any? {
        // Stays null on every kind-0 failure path, so the caller gets null when no version was
        // added.
        var registration: PendingRegistration? = null
        if (kind != 0) {
            val database = (target as o4.e_2).h
            val tagDao = database.u()
            val name = extensionName
            val tags = tagDao.getTagsForWorkSpec(name)
            (argument as ArrayList<Any?>).addAll(tags)
            val lastEnqueueTime = database.t().getLastEnqueueTime(name)
            return lastEnqueueTime
        } else {
            val hub = target as SurfaceBackdropPreview
            val type = SharedStateType.STANDARD
            val manager = extensionName
            val event = argument as Event
            val state = hub.findSharedState(manager)
            if (state == null) {
                Objects.toString(type)
                val logger = Logger2.instance.level
            } else {
                val id = hub.pendingId(state, event)
                val isCreated = synchronized(state) {
                    // The placeholder carries the value that resolve returns for Int.MAX_VALUE. It
                    // is built before the version check and dropped if the check fails.
                    val undefined = AccommodationContentKt(id, SharedStateStatus.PENDING, state.resolve(Int.MAX_VALUE).value)
                    val stateMap = state.states
                    // A state at this or a later version already exists
                    if (stateMap.ceilingEntry(id) != null) {
                        val logger = Logger2.instance.level
                        false
                    } else {
                        // Example: with entries at 3 and 5, id 4 finds 5 and is refused, while id
                        // 6 finds nothing and is stored here.
                        stateMap.put(id, undefined)
                        true
                    }
                }
                if (!isCreated) {
                    Objects.toString(type)
                    val logger = Logger2.instance.level
                } else {
                    Objects.toString(type)
                    val logger = Logger2.instance.level
                    // The registration's publishState later feeds SetStateOrLoadCallable, which
                    // turns this PENDING entry into SET.
                    registration = PendingRegistration(hub, manager, id)
                }
            }
            return registration
        }
    }
}
