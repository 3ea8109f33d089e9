/*
 * Pairs an overlay view with its onRemove dispatcher.
 */
package app.overlay

import app.ui.dispatch.LambdaDispatcher

internal class ViewHolder(val view: OverlayComposeView, val onRemove: LambdaDispatcher)
