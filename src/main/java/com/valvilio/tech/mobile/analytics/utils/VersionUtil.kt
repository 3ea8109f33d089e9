package com.valvilio.tech.mobile.analytics.utils

import android.os.Build

/** True on Android 8.0 (API 26) and later. */
internal fun isVersionAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
