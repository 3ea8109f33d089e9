package app.events2

import K5.C_2
import K5.z_2
import Pe.q
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import androidx.appcompat.app.J_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.l_2
import com.google.android.gms.internal.measurement.R1_2
import java.util.UUID
import n.j
import n.t_2
import n.u_2
import s2.m_2

/**
 * The payload type depends on the constructor used, and each method casts payload to the type it
 * needs. A method that does not match the payload kind throws ClassCastException. The closed flag
 * serves as a built, closing or busy guard, depending on the payload.
 */
open class PayloadHolder : u_2 {
    @JvmField
    var payload: Any? = null

    @JvmField
    var closed: Boolean = false

    constructor(uri: Uri?, closed: Boolean, flag: Boolean) {
        payload = uri
        this.closed = closed
    }

    constructor(payload: Any?) {
        this.payload = payload
    }

    constructor(payload: Any?, closed: Boolean) {
        this.payload = payload
        this.closed = closed
    }

    /**
     * Kind 11 holds a flag set; any other kind holds a main-thread handler.
     */
    constructor(kind: Int) {
        when (kind) {
            11 -> payload = SparseBooleanArray()
            else -> payload = Handler(Looper.getMainLooper(), C_2(0))
        }
    }

    constructor(writer: q) {
        payload = writer
        closed = true
    }

    constructor(name: String?, uid: String?, domain: String?, args: Array<String>?) {
        val e = X4.b_2().apply {
            this.a = name
            // Each builder gets a fresh random id in b. Other events copy this id when they name
            // this one as parent or request.
            this.b = UUID.randomUUID().toString()

            this.c = domain
            this.d = uid
            this.g = null
            this.h = null
            this.i = args
        }
        payload = e
        closed = false
    }

    constructor(algorithm: O1.e_2?, closed: Boolean) : this(algorithm) {
        this.closed = closed
    }

    constructor()

    fun createFlagged(flag: String?, value: Boolean): R1_2 {
        return R1_2(this, flag, value, 1)
    }

    override fun a(menu: j, allMenusAreClosing: Boolean) {
        if (closed) {
            return
        }
        // The flag is set before the callback so a nested call from onPanelClosed returns early at
        // the check above. It is cleared again once closing is done.
        closed = true
        val actionBar = payload as J_2
        val menuView: ActionMenuView? = actionBar.a.a.d
        if (menuView != null) {
            val presenter: l_2? = menuView.w
            if (presenter != null) {
                presenter.f()
                val popup: t_2? = presenter.w
                if (popup != null && popup.b()) {
                    popup.i.dismiss()
                }
            }
        }
        // 108 is the support action bar feature id
        actionBar.b.onPanelClosed(108, menu)
        closed = false
    }

    override fun b(menu: j): Boolean {
        (payload as J_2).b.onMenuOpened(108, menu)
        return true
    }

    fun addFlag(flag: Int) {
        v2.a_2.i(!closed)
        (payload as SparseBooleanArray).append(flag, true)
    }

    /**
     * Builds the Event. Further calls on this builder throw afterwards.
     *
     * If the event lacks its name or domain, null is returned.
     */
    fun build2(): X4.b_2? {
        ensureNotBuilt()
        // The check runs first, so a second build, and any setter called after it, throws
        // UnsupportedOperationException.
        closed = true

        val e = payload as X4.b_2
        // Only d and c are checked here. When either is null, the builder still ends up closed.
        if (e.d != null && e.c != null) {
            // The time is stamped only when none was set (0), so a preset time is kept.
            if (e.f == 0L) {
                e.f = System.currentTimeMillis()
            }

            return e
        }

        return null
    }

    /**
     * Builds the flag set from the flags added so far. Can be called only once.
     */
    fun buildStream(): m_2 {
        // The check runs before closed is set, so addFlag and any later call see a handed-over
        // flag set.
        v2.a_2.i(!closed)
        closed = true
        return m_2(payload as SparseBooleanArray)
    }

    /**
     * Sets the parent of this event to the given event's id.
     */
    fun setParentEvent(parentEvent: X4.b_2?) {
        ensureNotBuilt()

        if (parentEvent == null) {
            throw NullPointerException("parentEvent cannot be null")
        }

        val parent_uuid = parentEvent.b
        (payload as X4.b_2).h = parent_uuid
    }

    fun defaultResult(): Boolean {
        return closed
    }

    /**
     * Records the given event as the request of this event and also makes it the parent.
     */
    fun setRequestEvent(requestEvent: X4.b_2?) {
        ensureNotBuilt()

        if (requestEvent == null) {
            throw NullPointerException("requestEvent is null")
        }

        val req_id = requestEvent.b

        // This repeats the check at the top, and setParentEvent checks once more. So g and h both
        // end up holding the request's id.
        ensureNotBuilt()
        (payload as X4.b_2).g = req_id

        setParentEvent(requestEvent)
    }

    fun markClosed() {
        closed = true
    }

    /**
     * Returns whether the first strong directional character among the first [length]
     * characters is right-to-left; falls back to [defaultResult] when none decides it.
     */
    fun isRtl(text: CharSequence?, length: Int): Boolean {
        // length may equal text.length. A length of 0 skips the scan and yields defaultResult().
        if (text == null || length < 0 || text.length - length < 0) {
            throw IllegalArgumentException()
        }
        if (payload as O1.e_2? == null) {
            return defaultResult()
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = undecided
        var result = 2
        var index = 0
        while (index < length && result == 2) {
            // These are Java directionality codes: L → LTR, R and AL → RTL, LRE/LRO → LTR, RLE/RLO
            // → RTL. For example, "abc" stops at 'a' and returns false.
            result = when (Character.getDirectionality(text[index]).toInt()) {
                0 -> 1
                1, 2 -> 0
                14, 15 -> 1
                16, 17 -> 0
                else -> 2
            }
            index++
        }
        return when (result) {
            0 -> true
            1 -> false
            else -> defaultResult()
        }
    }

    fun markOpen() {
        closed = false
    }

    fun reset() {
        closed = false
    }

    fun print(value: Byte) {
        (payload as q).e(value.toLong())
    }

    fun print(value: Char) {
        (payload as q).b(value)
    }

    fun print(value: Int) {
        (payload as q).e(value.toLong())
    }

    fun print(value: Long) {
        (payload as q).e(value)
    }

    fun print(v: String) {
        (payload as q).f(v)
    }

    fun print(value: Short) {
        (payload as q).e(value.toLong())
    }

    fun printQuoted(value: String) {
        (payload as q).d(value)
    }

    @Synchronized
    fun post(resource: z_2, deferred: Boolean) {
        // While a resource is handled directly, closed is true. A post made from inside
        // resource.c() is therefore queued as message 1 instead of nesting.
        if (closed || deferred) {
            // queued on the main-thread handler
            val msg = (payload as Handler).obtainMessage(1, resource)
            msg.sendToTarget()
        } else {
            // handled directly
            closed = true
            // If c() throws, closed stays true and every later post is queued.
            resource.c()
            closed = false
        }
    }

    /**
     * Stores the given map, serialized, as the parameters of this event.
     * A failure to serialize is ignored.
     */
    fun setParameters(j: Map<*, *>?) {
        ensureNotBuilt()
        // On failure, the previous value of e is left as it was.
        try {
            (payload as X4.b_2).e = q5.c_2.b(0, j)
        } catch (e: Exception) {
            l5.l_2.a.e
        }
    }

    fun start() {}

    fun ensureNotBuilt() {
        if (closed) {
            throw UnsupportedOperationException("Event - attempted to call methods on Event.Builder after build() was called")
        }
    }

    fun finish() {}

    fun createLongField(value: Long, type: String?): R1_2 {
        return R1_2(this, type, value, 0)
    }

    fun createStringField(type: String?, value: String?): R1_2 {
        val return_obj = R1_2(this, type, value, 3)
        return return_obj
    }
}
