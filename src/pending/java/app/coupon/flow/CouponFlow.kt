/*
 * Converts each incoming value into emissions for a downstream collector, along one of two paths
 * chosen by kind. When kind is 0, a JsonStreamExtension becomes a DecodedStream if the charset is
 * UTF-8 and the target type is Stream; otherwise it becomes null. For any other kind, the value is
 * a coupon code: the matching loaded coupon is emitted as Acquiring, then as Offline or as the
 * outcome of the acquire call.
 */
package app.coupon.flow

import android.support.v4.media.session.b_2
import api.CouponApi
import app.provider.LoadedCoupons
import app.provider.ProviderDetailViewModel
import connectivity.isOnline
import content.ContentSource
import decoding.DecodedStream
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.serialization.KSerializer
import network.NetworkStatus
import provider.data.Acquired
import provider.data.Acquiring
import provider.data.CouponStatus
import provider.data.ErrorState
import provider.data.Offline
import provider.data.Stopped
import provider.data.YadoCouponAcquireStatus
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import serialization.ElementDecoder
import serialization.JsonStreamExtension
import serializers.serializerFor
import streams.Collector
import streams.Stream
import types.TypeDescriptor
import java.nio.charset.Charset

/**
 * The untyped slots change meaning with kind. For kind 0 they are a ContentSource, a Charset and a
 * TypeDescriptor; otherwise they are LoadedCoupons, a NetworkStatus, a CouponApi and a
 * ProviderDetailViewModel. A mismatch throws ClassCastException.
 */
internal class CouponFlow(
    private val downstream: Collector,
    private val source: Any?,
    private val context: Any?,
    private val couponApi: Any?,
    private val errorHandler: Any?,
    private val kind: Int,
) : Collector {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val extension = value as JsonStreamExtension
                val charset = context as Charset
                // A decoder is built only for UTF-8 with a Stream target; for example, ISO-8859-1
                // yields null. That null is still emitted, so downstream always receives one
                // value.
                val decoded = if (charset == Charsets.UTF_8 &&
                    (couponApi as TypeDescriptor).type == Stream::class
                ) {
                    val elementType = b_2.d(couponApi)
                    val serializer: KSerializer<*> = serializerFor(extension.format.module, elementType)
                    DecodedStream(
                        ElementDecoder(extension, errorHandler, serializer, charset, null),
                        b_2.K(source as ContentSource, charset),
                    )
                } else {
                    null
                }
                downstream.emit(decoded)
            }
            else -> {
                val code = value as String
                // first throws NoSuchElementException when no coupon has this code; if codes
                // repeat, the earliest one wins.
                val coupon = (source as LoadedCoupons).coupons.first { it.coupon.couponCode == code }
                // Acquiring is emitted before the network check, so going offline still gives two
                // emissions in order.
                downstream.emit(coupon.copy(state = Acquiring))
                if (!isOnline(context as NetworkStatus)) {
                    downstream.emit(coupon.copy(state = Offline))
                    return
                }
                val next = when (val result = (couponApi as CouponApi).acquireCoupon(code)) {
                    is Success -> {
                        val status = result.value as YadoCouponAcquireStatus
                        // acquired is checked before couponStatus; any other status is reported
                        // through onError and becomes ErrorState.
                        if (status.acquired) {
                            coupon.copy(state = Acquired)
                        } else if (status.couponStatus == CouponStatus.STOPPED) {
                            coupon.copy(state = Stopped)
                        } else {
                            val error = TravelError.Other(Exception("Unable to acquire coupon: status=$status"))
                            (errorHandler as ProviderDetailViewModel).onError(error)
                            coupon.copy(state = ErrorState(error))
                        }
                    }
                    is Failure -> {
                        val error = result.error as TravelError
                        (errorHandler as ProviderDetailViewModel).onError(error)
                        coupon.copy(state = ErrorState(error))
                    }
                }
                downstream.emit(next)
            }
        }
    }
}
