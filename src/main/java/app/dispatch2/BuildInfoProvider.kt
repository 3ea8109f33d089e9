package app.dispatch2

import android.os.Build
import app.info.AppInfo

/**
 * The build-info role (kind 7) of a class the decompiler merged with other roles (lazy-layout
 * item keys in DispatchLambda, the value mapper MergedSlots reads; those wait with their files):
 * the app and device facts the remote log tree sends. Written from its callers.
 */
class BuildInfoProvider(val kind: Int, marker: Byte) {
    val versionName: String get() = AppInfo.versionName

    val osVersion: String get() = Build.VERSION.RELEASE ?: ""

    val model: String get() = Build.MODEL ?: ""
}
