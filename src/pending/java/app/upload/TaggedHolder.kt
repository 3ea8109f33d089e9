/*
 * Holds one of several unrelated payloads in three untyped slots (primary, extra, payload), and a
 * kind number set by each constructor says which reading applies. Kind 11 stores timed cues as
 * start/end pairs plus a sorted copy of every boundary, and e, f, g and a answer time queries from
 * them. Kind 4 builds an https URL from server, path and query strings. Kind 5 guards an array of
 * constraint controllers with a lock object. The b and c callbacks record upload results from the
 * slots their constructors filled. Each method casts the slots without checking kind, so calling
 * it on a holder of another kind fails with a ClassCastException.
 */
package app.upload

import com.google.android.gms.internal.measurement.g2_2
import com.google.android.gms.measurement.internal.zzag
import com.google.android.gms.measurement.internal.zzpa
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import r3.d_2
import u0.s_2
import v2.t_2
import app.data.r_2
import app.dispatch4.E0_2
import app.dispatch4.J0_2
import app.dispatch4.L0_2
import app.dispatch4.O0_2
import app.dispatch4.Q_2
import app.dispatch4.f0_2
import app.dispatch4.x1_2
import app.dispatch4.y1_2
import app.dispatch4.z_2

/**
 * The kind tag is checked only by toString; every other method assumes the caller used the
 * matching constructor.
 */
class TaggedHolder(
    @JvmField val kind: Int,
) : L0_2, Q_2, d_2 {
    @JvmField
    var primary: Any? = null
    @JvmField
    var extra: Any? = null
    @JvmField
    var payload: Any? = null

    /**
     * Generic constructor: b() reads primary as a J0_2 service, extra as an AtomicReference that
     * receives the result, and payload as a zzpa row.
     */
    constructor(firstEvent: Any?, events: Any?, firstTimestamp: Any?, kind: Int)
        : this(kind) {
        this.primary = firstEvent
        this.extra = events
        this.payload = firstTimestamp
    }

    /**
     * Kind 8 builder state; extras may stay null, while buildWithPriority requires backendName and
     * priority.
     */
    constructor(backendName: String?, priority: w6.d_2?, extras: ByteArray?)
        : this(8) {
        this.extra = extras
        this.primary = backendName
        this.payload = priority
    }

    /**
     * Kind 10: c() reads primary as the app id, extra for the row id it holds, and payload as the
     * service it reports to.
     */
    constructor(serviceLoader: x1_2, s: String?, r: y1_2?)
        : this(10) {
        this.primary = s
        this.extra = r
        this.payload = serviceLoader
    }

    /**
     * Kind 6 fills primary and extra in step, so index i of both lists comes from upstream[i].
     */
    constructor(upstream: List<*>) : this(6) {
        this.payload = upstream
        this.primary = ArrayList<Any?>(upstream.size)
        this.extra = ArrayList<Any?>(upstream.size)

        for (i in 0 until upstream.size) {
            val preToParam = this.primary as ArrayList<Any?>
            val preHttpRequest = (upstream[i] as y5.f_2).b
            preToParam.add(t5.k(preHttpRequest.e as List<*>))
            val postHttpRequest = (upstream[i] as y5.f_2).c
            (this.extra as ArrayList<Any?>).add(postHttpRequest.j())
        }
    }

    /**
     * Kind 11: primary is a read-only copy of the cues, so later changes to the caller's list do
     * not affect queries.
     */
    constructor(intervals: ArrayList<*>) : this(11) {
        this.primary = Collections.unmodifiableList(ArrayList<Any?>(intervals))
        // Cue i occupies slots 2i (start) and 2i+1 (end); for cues (0,500) and (200,300) this is
        // [0,500,200,300].
        this.extra = LongArray(intervals.size * 2)

        for (i in intervals.indices) {
            val ms = intervals[i] as z3.c_2
            (this.extra as LongArray)[i * 2] = ms.b
            (this.extra as LongArray)[i * 2 + 1] = ms.c
        }
        // The sorted copy holds every boundary, duplicates included: the example above gives
        // [0,200,300,500], so g() returns twice the cue count.
        val ls = Arrays.copyOf(extra as LongArray, (extra as LongArray).size)
        this.payload = ls
        Arrays.sort(ls)
    }

    /**
     * Empty strings, not nulls, so appendPath can concatenate at once and appendQuery treats the
     * query as empty.
     */
    constructor() : this(4) {
        this.primary = ""
        this.payload = ""
        this.extra = ""
    }

    /**
     * Kind 7: the setters and getters below all go through payload.d of this owner.
     */
    constructor(owner: v0.b_2) : this(7) {
        this.payload = owner
        this.primary = s7.k(this, 8)
    }

    /**
     * Kind 5: builds seven controllers over four trackers. Tracker c feeds four of them, and a, b
     * and d feed one each.
     */
    constructor(trackers: u3.b_2, callback: s4.b_2?) : this(5) {
        val singleton = trackers.a as u4.a_2
        val first = t4.a_2(singleton, 0)
        val second = trackers.b as u4.a_2
        val first1 = t4.a_2(second, 1)
        val third0 = trackers.d as u4.a_2
        val first2 = t4.a_2(third0, 4)
        val third = trackers.c as u4.g_2
        val first3 = t4.a_2(third, 2)
        val first4 = t4.a_2(third, 3)
        val first5 = t4.d_2(third)
        val instances = arrayOf<t4.b_2>(first, first1, first2, first3, first4, first5, t4.c_2(third))
        this.primary = callback
        this.payload = instances
        // This plain object is the lock for areAllConstraintsMet, replace and clearAll, so their
        // controller work never interleaves.
        this.extra = Object()
    }

    /**
     * Kind 1: extra and payload point to the same fresh node, which toString treats as the head
     * whose f link starts the values.
     */
    constructor(className: String?) : this(1) {
        this.extra = r_2(18, false)
        this.payload = this.extra
        this.primary = className
    }

    /**
     * Returns the i-th sorted boundary time. v2.a_2.d checks the index against 0 and the array
     * size before the read.
     */
    override fun e(i: Int): Long {
        v2.a_2.d(i >= 0)
        val times = payload as LongArray
        v2.a_2.d(i < times.size)
        return times[i]
    }

    /**
     * Returns the cues active at time l, using half-open bounds: a cue spanning (200,300) is
     * included at 200 but not at 300.
     */
    override fun f(l: Long): List<Any?> {
        val regularEvent = ArrayList<Any?>()
        val allDayEvent = ArrayList<z3.c_2>()

        var i = 0
        while (true) {
            val cues = primary as List<*>
            if (i >= cues.size) {
                break
            }
            val bounds = extra as LongArray
            if ((bounds[i * 2] <= l) && (l < bounds[i * 2 + 1])) {
                val o1 = cues[i] as z3.c_2
                val event = o1.a
                // -3.4028235E38f is the lowest float value and marks a cue whose line is unset.
                if (event.e == -3.4028235E38f) {
                    allDayEvent.add(o1)
                } else {
                    regularEvent.add(event)
                }
            }
            i++
        }

        // Cues without a set line are sorted and put on consecutive lines.
        Collections.sort(
            allDayEvent,
            C2.a_2(24)
        )

        // After sorting, unset cues take lines -1, -2, -3 in order. The copies come from a() on
        // each cue's builder, and the originals stay unchanged.
        for (j in allDayEvent.indices) {
            val builder = allDayEvent[j].a.a()
            builder.e = (-1 - j).toFloat()
            builder.f = 1
            regularEvent.add(builder.a())
        }

        return regularEvent
    }

    override fun g(): Int {
        return (payload as LongArray).size
    }

    /**
     * Passes through the position t_2.b finds for l in the sorted times, and gives -1 when that
     * position is past the last time.
     */
    override fun a(l: Long): Int {
        val keyFrames = (payload as LongArray)
        val index = t_2.b(keyFrames, l, false)
        if (index < keyFrames.size) {
            return index
        } else {
            return -1
        }
    }

    /**
     * Reports every missing field at once: with both null the message ends " backendName
     * priority". A null extras array is allowed.
     */
    fun buildWithPriority(): z6.j {
        var missing = ""
        if (this.primary as String? == null) {
            missing = " backendName"
        }
        if (this.payload as w6.d_2? == null) {
            missing += " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return z6.j(
            this.primary as String?,
            this.extra as ByteArray?,
            this.payload as w6.d_2?
        )
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.primary = backendName
    }

    /**
     * Upload callback: classifies the response, persists the status for the row, then publishes it
     * to any thread waiting on the reference.
     */
    override fun b(i: Int, e1: IOException?, bs: ByteArray?) {
        val service = this.primary as J0_2
        service.w()
        val upload = this.payload as zzpa
        val statusToUse: O0_2
        // Only 200, 204 or 304 with no exception counts as success; a 304 without an exception is
        // not a failure.
        if ((i == 200 || i == 204 || i == 304) && e1 == null) {
            val log = (service.e as f0_2).l
            f0_2.k(log)
            log.r.c(upload.d, "[sgtm] Upload succeeded for row_id")
            statusToUse = O0_2.SUCCESS
        } else {
            val log = (service.e as f0_2).l
            f0_2.k(log)
            log.m.e("[sgtm] Upload failed for row_id. response, exception", upload.d, i, e1)
            // The backoff codes come from a comma-separated setting. If that setting contained
            // 503, a 503 response would give BACKOFF, and any code not in it gives FAILURE.
            val listOf = Arrays.asList(*(z_2.u.a(null) as String).split(",").toTypedArray())
            statusToUse = if (listOf.contains(i.toString())) {
                O0_2.BACKOFF
            } else {
                O0_2.FAILURE
            }
        }
        val atomicReference = this.extra as AtomicReference<Any?>
        val scheduler = (service.e as f0_2).r()
        val rowId = upload.d
        val statusCode = statusToUse.d
        val statusInfo = zzag(rowId, upload.i, statusCode)
        scheduler.w()
        scheduler.x()
        val appInfo = scheduler.K(true)
        // The status record is built from the row id, upload.i and the status code, then passed to
        // the scheduler before waiters are released.
        scheduler.N(M1.k(scheduler, appInfo, statusInfo, 10))
        val log = (service.e as f0_2).l
        f0_2.k(log)
        log.r.d(rowId, "[sgtm] Updated status for row_id", statusToUse)
        // set and notifyAll share the reference's monitor, so a waiter that checks the value under
        // that monitor cannot miss the wake-up.
        synchronized(atomicReference) {
            atomicReference.set(statusToUse)
            (atomicReference as Object).notifyAll()
        }
    }

    /**
     * Batch upload callback for kind 10. Whatever path is taken, the finally block clears
     * service.x and calls service.C().
     */
    override fun c(str: String?, status: Int, database: IOException?, e: ByteArray?, key_name: Map<*, *>?) {
        val service = this.payload as x1_2
        s_2.s(service)
        try {
            // A null body becomes an empty array, so the failure branch logs an empty prefix
            // instead of failing.
            val bArr2 = e ?: ByteArray(0)
            val rowId = (this.extra as y1_2).a
            val asJsonObject = this.primary as String?
            if ((status == 200 || status == 204) && database == null) {
                val queue = service.f
                x1_2.L(queue)
                queue.K(rowId)
                service.c().r.d(asJsonObject, "Successfully uploaded batch from upload queue. appId, status", status)
                // When the z_2.M0 flag is on, the state check passes and queue2.V accepts the app
                // id, service.Z takes over and F is skipped. The return still runs the finally
                // block.
                if (service.h0().J(null, z_2.M0)) {
                    val state = service.e
                    x1_2.L(state)
                    if (state.V()) {
                        val queue2 = service.f
                        x1_2.L(queue2)
                        if (queue2.V(asJsonObject)) {
                            service.Z(asJsonObject)
                            return
                        }
                    }
                }
                service.F()
            } else {
                // At most 32 characters of the body are logged, and only when there is no
                // exception: a 100-character body logs its first 32.
                val newFormattedNumber = String(bArr2, StandardCharsets.UTF_8)
                val statusAdded = Math.min(32, newFormattedNumber.length)
                val prefix = newFormattedNumber.substring(0, statusAdded)
                service.c().o.e(
                    "Network upload failed. Will retry later. appId, status, error",
                    asJsonObject,
                    status,
                    database ?: prefix
                )
                val queue3 = service.f
                x1_2.L(queue3)
                queue3.N(rowId)
                service.F()
            }
        } finally {
            // Runs on success, failure and early return, so x is cleared even when an exception
            // escapes.
            service.x = false
            service.C()
        }
    }

    /**
     * Empty segments are ignored, and other segments are escaped by f5.f_2.m. Starting from "",
     * adding "a" and then "b" gives "/a/b".
     */
    fun appendPath(s: String) {
        if (s.length != 0) {
            this.primary = ((this.primary as String) + "/" + f5.f_2.m(s))
        }
    }

    fun setPrimaryHandler(handler: j1.c_2) {
        (this.payload as v0.b_2).d.a = handler
    }

    /**
     * setInterval and currentSize share owner.d.d, as setCallback and currentCanvas share
     * owner.d.c.
     */
    fun setInterval(interval: Long) {
        (this.payload as v0.b_2).d.d = interval
    }

    fun currentCanvas(): t0.r_2 {
        return (this.payload as v0.b_2).d.c
    }

    fun currentSize(): Long {
        return (this.payload as v0.b_2).d.d
    }

    /**
     * Returns false as soon as a controller with a current value that passes its b check also
     * tracks this id. With no such controller it returns true.
     */
    fun areAllConstraintsMet(workSpecId: String): Boolean {
        var allMet = true
        synchronized(this.extra!!) {
            val controllers = payload as Array<t4.b_2>
            var constrained: t4.b_2? = null
            for (controller in controllers) {
                val value = controller.d
                if (value != null && controller.b(value) && controller.c.contains(workSpecId)) {
                    constrained = controller
                    break
                }
            }
            if (constrained != null) {
                // Logger lookup only; no message is written.
                n4.q.a()
                s4.c_2.a
            }
            if (constrained != null) {
                allMet = false
            }
            return allMet
        }
    }

    /**
     * Three passes in this order: detach every listener, give every controller the new specs, then
     * reattach this holder. No controller reports back until all of them have the new set.
     */
    fun replace(workSpecs: Collection<*>) {
        synchronized(this.extra!!) {
            for (controller in (payload as Array<t4.b_2>)) {
                if (controller.e != null) {
                    controller.e = null
                    controller.d(null, controller.d)
                }
            }
            for (controller in (payload as Array<t4.b_2>)) {
                controller.c(workSpecs)
            }
            // A listener is attached only where this holder is not already the listener, and
            // d(this, d) is called only then.
            for (controller in (payload as Array<t4.b_2>)) {
                if (controller.e !== this) {
                    controller.e = this
                    controller.d(this, controller.d)
                }
            }
        }
    }

    /**
     * A controller's a.b callback runs only when its id set had entries, so clearing twice does
     * not notify twice.
     */
    fun clearAll() {
        synchronized(this.extra!!) {
            for (controller in (payload as Array<t4.b_2>)) {
                val ids = controller.b
                if (!ids.isEmpty()) {
                    ids.clear()
                    controller.a.b(controller)
                }
            }
        }
    }

    fun setCallback(callback: t0.r_2) {
        (this.payload as v0.b_2).d.c = callback
    }

    /**
     * Entries for which com.bumptech.glide.d_2.q returns true on the key or the value are skipped.
     * The rest are escaped and appended as key=value.
     */
    fun appendQueryParams(map: HashMap<*, *>) {
        if (map.size != 0) {
            for (entry in map.entries) {
                val key = entry.key as String?
                val value = entry.value as String?
                if (!com.bumptech.glide.d_2.q(key) && !com.bumptech.glide.d_2.q(value)) {
                    appendQuery(f5.f_2.m(key) + "=" + f5.f_2.m(value))
                }
            }
        }
    }

    fun setSecondaryHandler(handler: j1.m_2) {
        (this.payload as v0.b_2).d.b = handler
    }

    /**
     * Null or empty input is ignored. Adding "a=1" and then "b=2" gives "a=1&b=2".
     */
    fun appendQuery(str: String?) {
        if (str != null && str.length != 0) {
            val str2 = this.payload as String?
            if (str2 == null || str2.length == 0) {
                this.payload = str
            } else
                this.payload = (this.payload as String + "&" + str)
        }
    }

    fun buildUrl(): String? {
        // When d_2.q returns true for the server, the three parts are logged and no URL is built.
        if (com.bumptech.glide.d_2.q(this.extra as String?)) {
            g2_2.q(this.extra as String?, this.primary as String?, this.payload as String?)
            return null
        }
        val query = this.payload as String?
        val hasQuery = query != null && query.length > 0
        // The scheme, server and path are passed to s_2.h in that order, and then "?" and the
        // query when the query is non-empty.
        val concat = s_2.h(
            "https://", (this.extra as String?), (this.primary as String?),
            (if (hasQuery) "?" else ""), (this.payload as String?)
        )
        try {
            // Rejects strings that do not form a valid URI.
            URL(concat).toURI()
            return concat
        } catch (e: Exception) {
            g2_2.q("Failed to generate the URL for (server:%s,  path:%s, query:%s) (%s)",
                (this.extra as String?),
                (this.primary as String?), (this.payload as String?), e)
            return null
        }
    }

    /**
     * Only kind 1 has a custom form, className{v1, v2}. Every other kind falls back to
     * Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val stringBuilder = StringBuilder(32)
                stringBuilder.append(primary as String?)
                stringBuilder.append('{')
                // The walk starts at the head's f link and follows each node's f until null,
                // putting ", " before every value after the first.
                var node = (this.extra as r_2).f as r_2?
                var delim = ""
                while (node != null) {
                    val obj = node.e as E0_2?
                    stringBuilder.append(delim)
                    // Because the check is on the declared class E0_2 and not the value, the
                    // deepToString branch runs only if that class is an array type. It then drops
                    // the outer brackets that deepToString adds.
                    if (obj != null && E0_2::class.java.isArray) {
                        val arrayString = Arrays.deepToString(arrayOf<Any?>(obj))
                        stringBuilder.append(arrayString, 1, arrayString.length - 1)
                    } else {
                        stringBuilder.append(obj)
                    }
                    node = node.f as r_2?
                    delim = ", "
                }
                return stringBuilder.append('}').toString()
            }
        }
        return super.toString()
    }
}
