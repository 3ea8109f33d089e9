/*
 * Builds GetPriceDetailTask instances, pulling the RequestQueue and TravelClient from injected
 * Providers each time a task is created and null-checking them along with the listener.
 */
package jp.co.valvilio.travel.andro.task;

import com.android.volley.RequestQueue;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.api.travel.TravelClient;

public final class GetPriceDetailTaskFactory {

    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<TravelClient> travelClientProvider;

    @Inject
    public GetPriceDetailTaskFactory(Provider<RequestQueue> requestQueueProvider, Provider<TravelClient> travelClientProvider) {
        this.requestQueueProvider = checkNotNull(requestQueueProvider, 1, 2);
        this.travelClientProvider = checkNotNull(travelClientProvider, 2, 2);
    }

    /**
     * Returns a non-null reference as is; a null one raises NullPointerException naming its
     * position, e.g. a null listener reports "Argument 3 of 4".
     */
    private static <T> T checkNotNull(T reference, int argumentIndex, int argumentCount) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
                    + argumentIndex + " of " + argumentCount);
        }
        return reference;
    }

    /**
     * taskIndex, argument 4, is an int and needs no null check.
     */
    public GetPriceDetailTask createTask(PriceDetailTaskListener listener, int taskIndex) {
        return new GetPriceDetailTask(checkNotNull(requestQueueProvider.get(), 1, 4), checkNotNull(travelClientProvider.get(), 2, 4), checkNotNull(listener, 3, 4), taskIndex);
    }
}
