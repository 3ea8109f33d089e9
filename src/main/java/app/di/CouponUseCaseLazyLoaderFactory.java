/*
 * Implements LazyLoader.LoadCouponsUseCaseFactory by returning a fresh LazyLoader on every create
 * call, wrapping the supplied two-argument function.
 */
package app.di;

import jp.co.valvilio.travel.andro.common.utils.LazyLoader;

import kotlin.jvm.functions.Function2;

public final class CouponUseCaseLazyLoaderFactory implements LazyLoader.LoadCouponsUseCaseFactory{
    @Override 
    public final LazyLoader create(Function2 function2) {
      return new LazyLoader(function2);
    }
  }
