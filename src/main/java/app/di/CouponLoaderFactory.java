/*
 * Implements LazyLoader's coupon factory: each create call wraps the given two-argument function
 * in a new LazyLoader.
 */
package app.di;

import jp.co.valvilio.travel.andro.common.utils.LazyLoader;

import kotlin.jvm.functions.Function2;

public final class CouponLoaderFactory implements LazyLoader.LoadCouponsUseCaseFactory {
    @Override
    public final LazyLoader create(final Function2 function) {
        return new LazyLoader(function);
    }
}
