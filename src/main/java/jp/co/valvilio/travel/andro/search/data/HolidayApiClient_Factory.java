/*
 * Builds HolidayApiClient instances for Dagger by asking the stored factory for an
 * ApiClientService on each get() and wrapping it in a new client.
 */
package jp.co.valvilio.travel.andro.search.data;

import dagger.internal.Factory;

import jp.co.valvilio.travel.andro.network.core.ApiClientService;

public final class HolidayApiClient_Factory implements Factory {
    private final Factory holidayApiClientServiceProvider;

    public HolidayApiClient_Factory(Factory holidayApiClientServiceProvider) {
        this.holidayApiClientServiceProvider = holidayApiClientServiceProvider;
    }

    public static HolidayApiClient_Factory create(Factory holidayApiClientServiceProvider) {
        return new HolidayApiClient_Factory(holidayApiClientServiceProvider);
    }

    public static HolidayApiClient newInstance(ApiClientService apiClientService) {
        return new HolidayApiClient(apiClientService);
    }

    @Override
    public HolidayApiClient get() {
        // The stored factory is raw, so its result is cast; a non-ApiClientService value fails
        // here with a ClassCastException.
        return newInstance((ApiClientService) this.holidayApiClientServiceProvider.get());
    }
}
