/*
 * A Callable whose call does no work and returns null, the only value a Void result can have.
 */
package jp.co.valvilio.travel.andro.misc;

import java.util.concurrent.Callable;

class AsyncCallable implements Callable<Void> {

    @Override
    public Void call() throws Exception {
        return null;
    }
}
