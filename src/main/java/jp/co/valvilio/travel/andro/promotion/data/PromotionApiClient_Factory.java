/*
 * Builds PromotionApiClient instances for Dagger. get() pulls an ApiClientService from the stored
 * provider on every call and passes it to newInstance, which constructs a fresh client each time.
 */
package jp.co.valvilio.travel.andro.promotion.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.co.valvilio.travel.andro.network.core.ApiClientService;

public final class PromotionApiClient_Factory implements Factory<PromotionApiClient> {
    private final Provider<ApiClientService> couponApiClientServiceProvider;

    public PromotionApiClient_Factory(Provider<ApiClientService> couponApiClientServiceProvider) {
        this.couponApiClientServiceProvider = couponApiClientServiceProvider;
    }

    public static PromotionApiClient_Factory create(Provider<ApiClientService> couponApiClientServiceProvider) {
        return new PromotionApiClient_Factory(couponApiClientServiceProvider);
    }

    /**
     * Builds a client directly from a service the caller already holds, without going through any
     * provider.
     */
    public static PromotionApiClient newInstance(ApiClientService apiClientService) {
        return new PromotionApiClient(apiClientService);
    }

    @Override
    public PromotionApiClient get() {
        return newInstance(this.couponApiClientServiceProvider.get());
    }
}
