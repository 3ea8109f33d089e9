/*
 * Bundles a JavaScript snippet, by default one returning the page's full HTML markup, with three
 * callbacks.
 */
package app.provider

internal data class Sales(
    val script: String = "document.documentElement.outerHTML.toString();",
    val onOutput: ScriptCallback,
    val verifyResult: ScriptCallback,
    val onResult: ScriptResultCallback,
) : AbstractContentProvider()
