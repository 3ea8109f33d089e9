package analytics.rat

import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import graphics.CellInfoStore

/**
 * An implementation of the [TelephonyManager.CellInfoCallback] API that sets the primary or
 * secondary cell info of [target] from the first registered cell in the list.
 *
 * Requires API 29 or newer.
 */
@RequiresApi(Build.VERSION_CODES.Q)
internal class RegisteredCellCallback(private val mode: Int, private val target: CellInfoStore) : TelephonyManager.CellInfoCallback() {

    override fun onCellInfo(cellInfo: List<CellInfo>) {
        for (info in cellInfo) {
            // Only registered cells are used; with none registered, target keeps its previous
            // value.
            if (!info.isRegistered) continue

            when (mode) {
                PRIMARY -> target.primaryCellInfo = info
                SECONDARY -> target.secondaryCellInfo = info
            }

            // Stops at the first registered cell even when mode matches neither constant, so later
            // cells never overwrite it.
            break
        }
    }

    companion object {
        internal const val PRIMARY = 0
        internal const val SECONDARY = 1
    }
}
