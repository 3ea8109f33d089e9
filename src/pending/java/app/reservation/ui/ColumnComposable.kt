/*
 * Emits a column layout node and, when a QR bitmap can be built from a fixed content string and
 * SampleData.sample has a first booking, draws MemberDetailsSheets.QrcodeViewDefault inside it
 * with two seats and Carrier.JAL. The node is emitted, and its measure policy, local map, key hash
 * and modifier are set, before any QR work runs. Each c0 group is closed by an s(false) on the
 * same path, so the composer sees matching groups whether or not the bitmap and booking exist.
 */
package app.reservation.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.reservation.data.Booking
import app.reservation.data.Carrier
import app.reservation.data.FreeInfantType
import app.reservation.data.RouteType
import app.reservation.data.SampleData
import app.reservation.data.Seat
import app.ui2.QrCodeGenerator

object ColumnComposable : Function2<Composer, Int, Unit> {
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // With $changed of 2, 2 and 0xb is 2, so F() is consulted and, if true, V() is called and
        // nothing is emitted; $changed of 3 gives 3 and never takes this early return.
        if ((`$changed` and 0xb) == 2) {
            val skippingComposer = `$composer` as androidx.compose.runtime.t_2
            if (skippingComposer.F()) {
                skippingComposer.V()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.d_2.c
        val measurePolicy = D.F_2.columnMeasurePolicy(D.o_2.c, m0.c_2.m, `$composer`, 0)
        val compositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(`$composer`, 0)
        val composerImpl = `$composer` as androidx.compose.runtime.t_2
        val localMap = composerImpl.o()
        val materializedModifier = m0.a_2.c(`$composer`, modifier)
        val nodeFactory = L0.k.b
        // Emit the column's layout node and set its properties
        composerImpl.g0()
        // O selects between n(nodeFactory) and q0(); on either path the property setters below
        // then run.
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.q0()
        }
        androidx.compose.runtime.A1_2.a(`$composer`, measurePolicy, L0.k.f)
        androidx.compose.runtime.A1_2.a(`$composer`, localMap, L0.k.e)
        val setCompositeKeyHash = L0.k.g
        // The key hash setter runs only when O is true or P() differs from the computed hash, so
        // an unchanged hash is not set again.
        if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.A1_2.a(`$composer`, materializedModifier, L0.k.d)
        val qrContents = "1312428402104"
        val qrColorArgb = t0.Q_2.z(t0.t_2.f)
        // A K8.b_2 or IllegalArgumentException from createQrCode leaves the bitmap null, so only
        // the outer group is opened and closed and no sheet is drawn; other exceptions propagate.
        val qrCodeBitmap: Bitmap? = try {
            QrCodeGenerator.createQrCode(200, qrContents, qrColorArgb)
        } catch (e: K8.b_2) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        composerImpl.c0(1692375402)
        if (qrCodeBitmap != null) {
            // A null pagingInfo or booking list yields null here, which skips the sheet while the
            // inner group is still closed below.
            val booking = SampleData.sample.pagingInfo?.booking?.get(0) as Booking?
            composerImpl.c0(1692377523)
            if (booking != null) {
                val items = com.google.android.gms.internal.measurement.g2_2.O(
                    arrayOf(
                        Seat(" 023", FreeInfantType.FREE, RouteType.Route, "未指定", "152"),
                        Seat(" 026", FreeInfantType.FREE, RouteType.Return, "未指定", "253"),
                    ),
                )
                MemberDetailsSheets.QrcodeViewDefault(
                    "やまだ　たろう",
                    booking,
                    t0.e_2(qrCodeBitmap),
                    items,
                    Carrier.JAL,
                    `$composer`,
                    29254,
                )
            }
            composerImpl.s(false)
        }
        composerImpl.s(false)
        composerImpl.s(true)
    }
}
