/*
 * Wraps a we.k continuation together with a d_2 mutex, so that resuming the continuation also
 * clears the mutex's slot reached through d_2.h. b, getContext, r, resumeWith and s pass straight
 * through to the wrapped continuation. Only l and n do extra work. l clears the slot only after G
 * hands back a non-null token. n clears the slot before it resumes, whatever happens next.
 */
package Ge;

import Be.A_2;
import Be.y_2;

import app.review.compose.MultiCallback;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import we.S0_2;

public final class c_2 implements we.j, S0_2 {
    public final d_2 e;
    public final we.k d;

    public c_2(d_2 mutex, we.k continuation) {
        this.e = mutex;
        this.d = continuation;
    }

    @Override
    public final void b(y_2 segment, int index) {
        this.d.b(segment, index);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.d.h;
    }

    @Override
    public final A_2 l(Object value, Function3 onCancellation) {
        Unit unit = (Unit) value;
        d_2 mutex = this.e;
        b_2 callback = new b_2(0, mutex, this);
        A_2 token = this.d.G(unit, callback);
        // A null token means the resume attempt did not take effect, so the mutex slot is left as
        // it was.
        if (token != null) {
            d_2.h.set(mutex, null);
        }
        return token;
    }

    @Override
    public final void n(Object value, Function3 onCancellation) {
        Unit unit = (Unit) value;
        d_2 mutex = this.e;
        d_2.h.set(mutex, null);
        MultiCallback callback = new MultiCallback(1, mutex, this);
        we.k continuation = this.d;
        // The resume reuses the continuation's own f field as the mode argument and wraps the
        // MultiCallback in a g_2 tagged 3.
        continuation.D(unit, continuation.f, new g_2(callback, 3));
    }

    @Override
    public final boolean r(Throwable cause) {
        return this.d.r(cause);
    }

    @Override
    public final void resumeWith(Object result) {
        this.d.resumeWith(result);
    }

    @Override
    public final void s(Object value) {
        this.d.s(value);
    }
}
