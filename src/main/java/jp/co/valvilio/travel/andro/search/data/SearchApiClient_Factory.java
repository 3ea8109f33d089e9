/*
 * Builds SearchApiClient instances for Dagger by taking an ApiClientService from the stored
 * factory on each get() and wrapping it in a new client.
 */
package jp.co.valvilio.travel.andro.search.data;

import dagger.internal.Factory;

import jp.co.valvilio.travel.andro.network.core.ApiClientService;

public final class SearchApiClient_Factory implements Factory {
    private final Factory apiClientServiceProvider;

    public SearchApiClient_Factory(Factory apiClientServiceProvider) {
        this.apiClientServiceProvider = apiClientServiceProvider;
    }

    public static SearchApiClient_Factory create(Factory apiClientServiceProvider) {
        return new SearchApiClient_Factory(apiClientServiceProvider);
    }

    public static SearchApiClient newInstance(ApiClientService apiClientService) {
        return new SearchApiClient(apiClientService);
    }

    @Override
    public SearchApiClient get() {
        // The cast is needed because the field is a raw Factory; a wrong type fails with a
        // ClassCastException.
        return newInstance((ApiClientService) this.apiClientServiceProvider.get());
    }
}
