package analytics.rat

import java.text.SimpleDateFormat
import java.util.HashMap

/**
 * Describes static information about the SDK, the app and the device.
 */
internal data class RatStaticInfo(
    val sdkInfo: HashMap<String, String>,
    val appInfo: String,
    val packageName: String,
    val androidId: String?,
    val guid: String,
    val dateFormat: SimpleDateFormat
)
