package com.valvilio.tech.mobile.analytics.rat

/**
 * Every getter turns the platform's MAX_VALUE sentinel into null, so readers never see the
 * unavailable marker.
 */
internal class CellularData {
    var mcc: String? = null
        get() = sanitizeString(field)
    var mnc: String? = null
        get() = sanitizeString(field)
    var pci: Int? = null
        get() = sanitizeInt(field)
    var cid: Long? = null
        get() = sanitizeLong(field)
    var tac: Int? = null
        get() = sanitizeInt(field)
    var rsrp: Int? = null
        get() = sanitizeInt(field)
    var rsrq: Int? = null
        get() = sanitizeInt(field)
    var ecNo: Int? = null
        get() = sanitizeInt(field)
    var rssi: Int? = null
        get() = sanitizeInt(field)
    var rssnr: Int? = null
        get() = sanitizeInt(field)

    private fun hasMccMnc(): Boolean {
        return (mcc != null) && (mnc != null)
    }

    private fun sanitizeInt(value: Int?) = if (value == Integer.MAX_VALUE) null else value

    private fun sanitizeLong(value: Long?) = if (value == Long.MAX_VALUE) null else value

    /**
     * mcc and mnc can arrive as an int rendered to text, so the sentinel is matched in its decimal
     * string form.
     */
    private fun sanitizeString(value: String?) = if (value == Int.MAX_VALUE.toString()) null else value

    /**
     * Needs all four parts, giving something like "001-01-7-1234". Returns null if any part is
     * missing. pci and signal values do not affect the key.
     */
    fun getCellKey(): String? {
        return if (hasMccMnc() && (tac != null) && (cid != null)) {
            "$mcc-$mnc-$tac-$cid"
        } else null
    }
}
