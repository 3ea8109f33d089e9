package jp.co.valvilio.travel.andro.promotion.data;

import ba.c_2;

import jp.co.valvilio.travel.andro.network.core.ApiClientService;

/**
 * Builds a PromotionApiClient from the service that couponApiClientServiceProvider supplies. Each
 * get() call constructs a new client.
 */
public final class PromotionApiClient_Factory implements c_2 {
    private final c_2 couponApiClientServiceProvider;

    public PromotionApiClient_Factory(c_2 couponApiClientServiceProvider) {
        this.couponApiClientServiceProvider = couponApiClientServiceProvider;
    }

    public static PromotionApiClient_Factory create(c_2 couponApiClientServiceProvider) {
        return new PromotionApiClient_Factory(couponApiClientServiceProvider);
    }

    public static PromotionApiClient newInstance(ApiClientService apiClientService) {
        return new PromotionApiClient(apiClientService);
    }

    @Override
    public PromotionApiClient get() {
        // The provider result must be an ApiClientService, or this cast throws ClassCastException.
        return newInstance((ApiClientService) this.couponApiClientServiceProvider.get());
    }
}
