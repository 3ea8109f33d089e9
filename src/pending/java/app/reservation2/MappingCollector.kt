/*
 * Passes every value of one flow through a single collector whose case number picks a filter or a
 * mapping before the value reaches the downstream collector. Each case casts the value to the type
 * it expects, so a collector built for a case must only receive that type, or the cast throws.
 * Result cases turn an ApiResults success or failure into a loaded object or an error object.
 * Filter cases pass on only certain subtypes. Case 16 flattens a nested flow through forward.
 */
package app.reservation2

import app.flags.FlagState
import app.maps.util.MapsUtils
import app.network.headers.FeatureFlags
import app.reservation.data.CardLambdaSource11
import app.reservation.data.HeaderStatus
import app.reservation.data.IssueReceiptInfo
import app.reservation.data.ReceiptError
import app.reservation.data.ReservationCarDetail
import app.reservation.data.ReservationDetail
import app.reservation.data.ReservationDpDetailInfo
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.CouponUiState
import app.reservation.ui.ErrorState
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Filters or maps each value before passing it on to [downstream]; [caseIndex] selects the mapping. */
class MappingCollector(
  val downstream: FlowCollector<Any?>,
  val caseIndex: Int,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (caseIndex) {
      0 -> {
        // The cast throws if the value is not a ReservationState, and states other than Loaded are
        // dropped.
        val event = value as ReservationState
        if (event is ReservationState.Loaded) {
          downstream.emit(event)
        }
      }
      1 -> {
        val state = value as CancelState
        if (state is CancelState.Failure) {
          downstream.emit(state)
        }
      }
      2 -> {
        val event = value as ReservationState
        // The unchecked cast to Loaded assumes that upstream sends only Loaded states, as case 0
        // would leave them, and any other state throws here.
        val mapped = (event as ReservationState.Loaded).bookingInfo
        downstream.emit(mapped)
      }
      3 -> {
        val event = value as ReservationState
        val mapped = (event as ReservationState.Loaded).cancelFormatData
        downstream.emit(mapped)
      }
      4 -> {
        val mapped =
          (value as ApiResults).let { result ->
            when (result) {
              is ApiResults.Success -> {
                val carResponse = result.value as ReservationCarDetail
                // Only the first booking is kept, and a missing or empty list still emits
                // CouponLoadedState with null.
                val day = carResponse.body?.bookings?.firstOrNull()
                CouponLoadedState(day)
              }
              is ApiResults.Failure -> ErrorState(result.error as TravelError)
            }
          }
        downstream.emit(mapped)
      }
      5 -> {
        // Cases 5, 8 and 10 apply the same FeatureFlags mapping.
        downstream.emit((value as FlagState).let(FeatureFlags::isAllowed))
      }
      6 -> {
        val mapped =
          (value as CouponUiState).let { state ->
            when (state) {
              // Request and error states both map to null, which the check below drops, so only
              // hotel numbers from loaded states reach downstream.
              CouponRequest -> null
              is ErrorState -> null
              is CouponLoadedState ->
                (state.data as ReservationDetail).body?.bookings?.firstOrNull()?.hotelNo
            }
          }
        if (mapped != null) {
          downstream.emit(mapped)
        }
      }
      7 -> {
        val state = value as PreviewState
        if (
          state is PreviewState.Success ||
            state is PreviewState.AccessInfoSection ||
            state is PreviewState.ProviderSuccess
        ) {
          downstream.emit(value)
        }
      }
      8 -> {
        downstream.emit((value as FlagState).let(FeatureFlags::isAllowed))
      }
      9 -> {
        val mapped =
          (value as ApiResults).let { result ->
            when (result) {
              is ApiResults.Success -> {
                val dto = result.value as ReservationDpDetailInfo
                when (dto.header?.status) {
                  HeaderStatus.Success -> {
                    // firstOrNull { true } matches every element, so it yields the first booking
                    // or null for an empty list.
                    val booking = dto.body?.booking?.firstOrNull { true }
                    if (booking != null) {
                      // linkBookingInfo runs only for a non-null booking, but EmptyMarker is
                      // emitted in either case, possibly holding null.
                      MapsUtils.linkBookingInfo(booking)
                    }
                    EmptyMarker(booking)
                  }
                  HeaderStatus.Error,
                  HeaderStatus.ApiProviderError,
                  null -> {
                    // The status name becomes the Throwable message, and that message is null when
                    // the header or its status is missing.
                    val status = dto.header?.status?.name
                    ErrorMarker(TravelError.Other(Throwable(status)))
                  }
                }
              }
              is ApiResults.Failure -> ErrorMarker(result.error as TravelError)
            }
          }
        downstream.emit(mapped)
      }
      10 -> {
        downstream.emit((value as FlagState).let(FeatureFlags::isAllowed))
      }
      11 -> {
        val mapped =
          (value as ApiResults).let { result ->
            when (result) {
              is ApiResults.Success -> {
                val raw = result.value as ByteArray
                // The bytes are decoded as UTF-8, and the String constructor replaces malformed
                // sequences instead of throwing.
                CouponLoadedState(data = String(raw, Charsets.UTF_8))
              }
              is ApiResults.Failure -> ErrorState(result.error as TravelError)
            }
          }
        downstream.emit(mapped)
      }
      12 -> {
        val mapped =
          (value as ApiResults).let { result ->
            when (result) {
              is ApiResults.Success -> {
                val body = result.value as IssueReceiptInfo
                CardLambdaSource11(body.body.receipt)
              }
              is ApiResults.Failure -> ReceiptError(result.error as TravelError)
            }
          }
        downstream.emit(mapped)
      }
      13 -> {
        // Cases 13 and 14 behave the same way: they type-check without casting, so other values
        // are dropped silently rather than throwing.
        if (value is CouponLoadedState) {
          downstream.emit(value)
        }
      }
      14 -> {
        if (value is CouponLoadedState) {
          downstream.emit(value)
        }
      }
      15 -> {
        // If the collecting coroutine's job is cancelled, ensureActive throws
        // CancellationException before anything is emitted.
        coroutineContext.ensureActive()
        downstream.emit(value)
      }
      16 -> {
        @Suppress("UNCHECKED_CAST")
        val nested = value as Flow<Any?>
        // forward suspends until the nested flow completes, so later outer values wait behind it.
        forward(nested)
      }
      else -> {
        // Case numbers outside 0 to 16 pass on any non-null value and drop nulls.
        if (value != null) {
          downstream.emit(value)
        }
      }
    }
  }

  /**
   * Collects the whole given flow into downstream, and any exception from that flow propagates to
   * the caller of emit.
   */
  suspend fun forward(flow: Flow<Any?>): Unit {
    downstream.emitAll(flow)
  }
}
