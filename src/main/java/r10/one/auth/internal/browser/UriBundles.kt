package r10.one.auth.internal.browser

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsService

/**
 * The uris from [startIndex] on, each in a bundle under CustomTabsService.KEY_URL, as
 * CustomTabsSession.mayLaunchUrl takes its other likely uris.
 */
internal fun Array<out Uri>.toCustomTabUriBundle(startIndex: Int): List<Bundle> =
    drop(startIndex).map { uri -> Bundle().apply { putParcelable(CustomTabsService.KEY_URL, uri) } }
