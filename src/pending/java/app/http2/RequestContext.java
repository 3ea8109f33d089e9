/*
 * Exposes getters for a request's attributes, coroutine context, method and URL, on top of the
 * interfaces u_2 and E_2.
 */
package app.http2;

import Ha.k;

import kotlin.coroutines.CoroutineContext;

import sa.J_2;
import sa.u_2;
import sa.w_2;

import we.E_2;

public interface RequestContext extends u_2, E_2 {
    k getAttributes();

    @Override
    CoroutineContext getCoroutineContext();

    w_2 getMethod();

    J_2 getUrl();
}
