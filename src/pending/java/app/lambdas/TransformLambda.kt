/*
 * Wraps one optional callback and adapts its argument or result by kind. It can rethrow through
 * s_2.e, forward the argument unchanged, turn a packed value into a range, issue an id under a
 * lock, or rewrite one 32-bit half of a packed Long through the callback. Every kind from 3 up
 * except 6 calls block with !!, so a null block throws there.
 */
package app.lambdas

import E3.H_2
import E3.K_2
import E3.n_2
import F3.h_2
import X.s6_2
import androidx.compose.animation.a_2
import kotlin.jvm.internal.Lambda
import u0.s_2

/** One-argument lambda whose behaviour is picked by [kind]; [block] is the wrapped callback. */
class TransformLambda(
    @JvmField val kind: Int,
    @JvmField val block: Function1<Any?, Any?>?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 never returns; it throws whatever s_2.e builds from the argument.
        0 -> throw s_2.e(p1)
        1 -> {
            val scope = p1 as a_2
            val destination = (scope.c() as n_2).e as h_2
            K_2.m
            // Walks the destination's hierarchy before falling back to the given callback.
            val iterator = H_2.b(destination).iterator()
            while (iterator.hasNext()) {
                // Each element is cast to K_2, so any other element throws ClassCastException
                // before block runs.
                iterator.next() as K_2
            }
            // With a null block this kind returns null.
            block?.invoke(scope) as t.d0_2?
        }
        2 -> (p1 as F4.k).c(block)
        3 -> {
            val packed = (p1 as s6_2).a
            // The range runs from s6_2.b to s6_2.a of the same packed value.
            block!!.invoke(s6_2.b(packed)..s6_2.a(packed))
            Unit
        }
        4 -> block!!.invoke(p1) as androidx.lifecycle.d0_2?
        5 -> {
            block!!.invoke(p1 as ia.f_2)
            Unit
        }
        6 -> {
            val invalid = p1 as k0.l_2
            // Ids are handed out under the shared lock.
            val id = synchronized(k0.m_2.c) { k0.m_2.e++ }
            // block is passed on here without the null check that most other kinds make.
            k0.f_2(id, invalid, block)
        }
        7 -> {
            val packed = (p1 as j1.l_2).a
            // The high 32 bits hold the first value, the low 32 bits the second.
            val first = (packed shr 32).toInt()
            val updated = (block!!.invoke(first) as Number).toInt()
            // Keeps the low half and replaces the high half. For example, packed
            // 0x0000000500000007 with block returning 9 gives 0x0000000900000007.
            j1.l_2((packed and 0xffffffffL) or (updated.toLong() shl 32))
        }
        8 -> {
            val packed = (p1 as j1.l_2).a
            val second = (packed and 0xffffffffL).toInt()
            val updated = (block!!.invoke(second) as Number).toInt()
            // Masking the update keeps a negative result from sign-extending over the high half.
            // For example, high 5 with block result -1 gives 0x00000005FFFFFFFF.
            j1.l_2((updated.toLong() and 0xffffffffL) or ((packed shr 32).toInt().toLong() shl 32))
        }
        9 -> {
            val packed = (p1 as j1.l_2).a
            val first = (packed shr 32).toInt()
            val updated = (block!!.invoke(first) as Number).toInt()
            j1.l_2((packed and 0xffffffffL) or (updated.toLong() shl 32))
        }
        10 -> {
            val packed = (p1 as j1.l_2).a
            val second = (packed and 0xffffffffL).toInt()
            val updated = (block!!.invoke(second) as Number).toInt()
            j1.l_2((updated.toLong() and 0xffffffffL) or ((packed shr 32).toInt().toLong() shl 32))
        }
        11 -> {
            val second = ((p1 as j1.l_2).a and 0xffffffffL).toInt()
            val updated = (block!!.invoke(second) as Number).toInt()
            // The result has a zero high half and only the updated low half, so the input's high
            // half is dropped.
            j1.j((0L shl 32) or (0xffffffffL and updated.toLong()))
        }
        else -> {
            val second = ((p1 as j1.l_2).a and 0xffffffffL).toInt()
            val updated = (block!!.invoke(second) as Number).toInt()
            j1.j((0L shl 32) or (0xffffffffL and updated.toLong()))
        }
    }
}
