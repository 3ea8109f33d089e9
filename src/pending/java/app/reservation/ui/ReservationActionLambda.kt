/*
 * Implements a no-argument callback whose behavior is picked by switchingId. source and target
 * hold that branch's inputs as untyped values, and each branch casts them to the types it expects.
 * A mismatch between switchingId and the stored types fails with a ClassCastException on invoke,
 * not at construction. Any switchingId outside 0..10 uses the final web-view branch.
 */
package app.reservation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import encoding.Encoders
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.reservation.data.CarBooking
import app.reservation.data.DpMemberAction
import app.reservation.data.Itineraries
import app.reservation.data.ItineraryAirs
import app.reservation.data.JrdpReservation
import app.reservation.data.RouteType
import app.reservation.data.Seat
import serialization.SerializerHolder
import app.reservation2.FetchResultLambda
import app.reservation2.MyPageViewModel
import app.reservation2.PdfPreviewViewModel
import app.ui2.UrlLoad
import navargs.DefaultWebViewData

class ReservationActionLambda(
    private val switchingId: Int,
    private val source: Any?,
    private val target: Any?,
) : () -> Unit {
    override fun invoke() {
        when (this.switchingId) {
            0 -> (this.target as Context)
                .startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse((source as PdfPreviewViewModel).pdfPath))
                )
            1 -> {
                source as (DpMemberAction) -> Unit
                target as Seat
                // RouteType.Route maps to OUTWARD; every other routeType maps to RETURN.
                source(if (target.routeType == RouteType.Route) DpMemberAction.OUTWARD else DpMemberAction.RETURN)
            }
            2 -> {
                source as CarBooking
                target as (String) -> Unit
                // takeIf drops both null and empty values, so target only receives a non-empty
                // rentOfficeTel.
                source.rentOfficeTel?.takeIf { it.isNotEmpty() }?.let { target(it) }
            }
            3 -> {
                source as CarBooking
                target as Context
                // The URL goes through toBrowsableUrl before it is opened, unlike branch 6.
                source.exemptionClauseUrl?.takeIf { it.isNotEmpty() }?.let { openUrlInDefaultBrowser(target, toBrowsableUrl(it)) }
            }
            4 -> {
                // The source callback runs before the flag is set, so if it throws, the flag stays
                // unchanged.
                target as MutableState<Boolean>
                (source as () -> Unit)()
                target.value = true
            }
            5 -> {
                source as Itineraries
                target as (String) -> Unit
                // Nothing happens when hotel is null; otherwise the serialized hotel is encoded
                // and appended to the route prefix, and the result of F1_2.d is passed to target.
                source.hotel?.let {
                    target(
                        com.google.android.gms.internal.measurement.F1_2.d(
                            "reservation/accommodation_detail_screen/" +
                                Encoders.encode(SerializerHolder.instance.serializer.serialize(it)),
                        ),
                    )
                }
            }
            6 -> {
                source as ItineraryAirs
                target as Context
                val string = source.carrierInfo?.noticeUrl
                // Only null is filtered here, so an empty noticeUrl is still opened.
                if (string != null) openUrlInDefaultBrowser(target, string)
            }
            7 -> {
                source as (JrdpReservation) -> Unit
                target as JrdpReservation
                source(target)
            }
            8 -> {
                source as SnapshotStateList<*>
                target as () -> Unit
                // target runs only when the list has at least one element.
                if (!source.isEmpty()) target()
            }
            9 -> {
                source as (FilterModel) -> Unit
                target as FilterModel
                source(target)
            }
            10 -> {
                target as AppCompatActivity
                source as MyPageViewModel
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                source.viewModelScope.launch(
                    block = FetchResultLambda(source, target, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            else -> {
                source as (DefaultWebViewData) -> Unit
                target as Ref.ObjectRef<String>
                // element is read at invoke time, so the latest value written to the shared
                // ObjectRef is used.
                source(DefaultWebViewData("", UrlLoad(target.element)))
            }
        }
    }
}
