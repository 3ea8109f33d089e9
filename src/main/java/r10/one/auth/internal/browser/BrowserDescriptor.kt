/*
 * Names a browser package, its version, and whether to open it in a custom tab.
 */
package r10.one.auth.internal.browser

internal data class BrowserDescriptor(
    val packageName: String,
    val version: String,
    val useCustomTab: Boolean
)
