package com.valvilio.tech.mobile.analytics.rat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import com.valvilio.tech.mobile.analytics.utils.ContextExtensions.hasPermission

/**
 * Lint is silenced because permissions are checked at runtime in hasPermissions before any
 * telephony query.
 */
@SuppressLint("MissingPermission")
internal class CellularUtil(context: Context) {
    private val logger = RatLogger()
    /**
     * The application context is kept instead of the caller's, since it is held for this object's
     * lifetime.
     */
    private val appContext = context.applicationContext
    private val telephonyManager: TelephonyManager? =
        appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    private val subscriptionManager =
        appContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?
    private var cellInfoSlot0: CellInfo? = null
    /**
     * Slot 1 is filled by the query and may be replaced by the asynchronous refresh callback.
     */
    private var cellInfoSlot1: CellInfo? = null

    /**
     * Both permissions are required. A missing one is logged and no cell data is collected.
     */
    private fun hasPermissions(): Boolean {
        if (appContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            appContext.hasPermission(Manifest.permission.READ_PHONE_STATE)
        ) return true
        logger.log(
            "Cannot collect cell info as app does not have " +
                    "ACCESS_FINE_LOCATION &READ_PHONE_STATE permissions."
        )
        return false
    }

    private fun isSimSlotActive(slotIndex: Int) =
        subscriptionManager?.getActiveSubscriptionInfoForSimSlotIndex(slotIndex) != null

    private fun isLocationEnabled(): Boolean {
        val managers = appContext.getSystemService(Context.LOCATION_SERVICE)
                as LocationManager
        return managers.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                managers.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * CDMA has no MCC or MNC, so system id and network id fill those fields and still form a cell
     * key.
     */
    private fun createCdmaData(
        cdma: CellIdentityCdma
    ): CellularData {
        return CellularData().apply {
            mcc = cdma.systemId.toString()
            mnc = cdma.networkId.toString()
            // The Int sentinel must be removed before widening to Long, because the Long getter
            // only filters Long.MAX_VALUE.
            cid = cdma.basestationId.takeIf {
                it != Int.MAX_VALUE
            }?.toLong()
        }
    }

    private fun createLteData(
        lte: CellIdentityLte,
        lte1: CellSignalStrengthLte
    ): CellularData {
        return CellularData().apply {
            // MCC/MNC changed from int to String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mcc = lte.mccString
                mnc = lte.mncString
            } else {
                mcc = lte.mcc.toString()
                mnc = lte.mnc.toString()
            }
            cid = lte.ci.takeIf { it != Int.MAX_VALUE }?.toLong()
            // The fields are shared across radio types: pci, tac and rsrp hold each technology's
            // nearest equivalent.
            pci = lte.pci
            tac = lte.tac
            // rsrp, rsrq and rssnr are read from API 26, rssi from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                rsrp = lte1.rsrp
                rsrq = lte1.rsrq
                rssnr = lte1.rssnr
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                rssi = lte1.rssi
            }
        }
    }

    private fun createNrData(
        nr: CellIdentityNr,
        nr1: CellSignalStrengthNr
    ): CellularData {
        return CellularData().apply {
            mcc = nr.mccString
            mnc = nr.mncString
            pci = nr.pci
            // nci is already a Long, so its unavailable value is handled by the Long sanitizer.
            cid = nr.nci
            tac = nr.tac
            rsrp = nr1.ssRsrp
            rsrq = nr1.ssRsrq
        }
    }

    private fun createTdscdmaData(
        tdscdma: CellIdentityTdscdma,
        tdscdma1: CellSignalStrengthTdscdma
    ): CellularData {
        return CellularData().apply {
            mcc = tdscdma.mccString
            mnc = tdscdma.mncString
            cid = tdscdma.cid.takeIf {
                it != Int.MAX_VALUE
            }?.toLong()
            tac = tdscdma.lac
            // The TD-SCDMA rscp and the WCDMA dbm below are stored in rsrp.
            rsrp = tdscdma1.rscp
        }
    }

    private fun createWcdmaData(
        wcdma: CellIdentityWcdma,
        wcdma1: CellSignalStrengthWcdma
    ): CellularData {
        return CellularData().apply {
            // MCC/MNC changed from int to String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mcc = wcdma.mccString
                mnc = wcdma.mncString
            } else {
                mcc = wcdma.mcc.toString()
                mnc = wcdma.mnc.toString()
            }
            cid = wcdma.cid.takeIf {
                it != Int.MAX_VALUE
            }?.toLong()
            pci = wcdma.psc
            tac = wcdma.lac
            rsrp = wcdma1.dbm
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ecNo = wcdma1.ecNo
            }
        }
    }

    /**
     * Returns null for cell types not listed here, including any type on devices below API 29
     * other than CDMA, WCDMA and LTE.
     */
    private fun toCellularData(info: CellInfo): CellularData? {
        when (info) {
            is CellInfoCdma -> {
                val cdma = info.cellIdentity
                return createCdmaData(cdma)
            }
            is CellInfoWcdma -> {
                val wcdma = info.cellIdentity
                val wcdma1 = info.cellSignalStrength
                return createWcdmaData(wcdma, wcdma1)
            }
            is CellInfoLte -> {
                val lte = info.cellIdentity
                val lte1 = info.cellSignalStrength
                return createLteData(lte, lte1)
            }
            else -> {
                // CellInfoTdscdma and CellInfoNr exist only from API 29.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    when (info) {
                        is CellInfoTdscdma -> {
                            val tdscdma = info.cellIdentity
                            val tdscdma1 = info.cellSignalStrength
                            return createTdscdmaData(tdscdma, tdscdma1)
                        }
                        is CellInfoNr -> {
                            val cellIdentity = info.cellIdentity
                            val cellSignalStrength = info.cellSignalStrength
                            // CellInfoNr exposes its identity and strength as base types, so they
                            // must be narrowed before use.
                            if (cellIdentity is CellIdentityNr && cellSignalStrength is CellSignalStrengthNr) {
                                return createNrData(cellIdentity, cellSignalStrength)
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Requests a cell info refresh for the subscription in the given SIM slot
     * and keeps the first registered cell it reports for that slot.
     */
    private fun requestCellUpdate(slotIndex: Int) {
        // A slot with no active subscription falls back to -1 as its subscription id.
        val subscriptionId = subscriptionManager
            ?.getActiveSubscriptionInfoForSimSlotIndex(slotIndex)
            ?.subscriptionId ?: -1
        telephonyManager
            ?.createForSubscriptionId(subscriptionId)
            ?.requestCellInfoUpdate(
                appContext.mainExecutor,
                object : TelephonyManager.CellInfoCallback() {
                    override fun onCellInfo(cellInfo: MutableList<CellInfo>) {
                        // Only the first registered cell is kept. An empty or unregistered list
                        // leaves the slot unchanged.
                        for (cellInf in cellInfo) {
                            if (cellInf.isRegistered) {
                                when (slotIndex) {
                                    0 -> cellInfoSlot0 = cellInf
                                    1 -> cellInfoSlot1 = cellInf
                                }
                                break
                            }
                        }
                    }
                }
            )
    }

        /**
         * The result always has two entries: index 0 is SIM slot 0 and index 1 is slot 1. An entry
         * is null when permissions are missing, location is off, the slot is inactive, or the cell
         * type is unsupported.
         */
        fun getCellularDataList(): List<CellularData?> {
        var cellDataSim0: CellularData? = null
        var cellDatSim1: CellularData? = null
        // Location must be enabled through GPS or network as well as permitted before cell info is
        // read.
        if (hasPermissions() && isLocationEnabled()) {
            val cellInfoList = telephonyManager?.allCellInfo?.filter {
                it.isRegistered
            }

            if (isSimSlotActive(0)) {
                // Slot 0 takes the first registered cell in allCellInfo order, and slot 1 takes
                // the last.
                cellInfoSlot0 = cellInfoList?.firstOrNull()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestCellUpdate(0)
                }
                cellDataSim0 = cellInfoSlot0?.let { toCellularData(it) }
            }

            if (isSimSlotActive(1)) {
                cellInfoSlot1 = cellInfoList?.lastOrNull()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestCellUpdate(1)
                }

                cellDatSim1 = cellInfoSlot1?.let {toCellularData(it)}
            }
        }

        return listOf(cellDataSim0, cellDatSim1)
    }
}
