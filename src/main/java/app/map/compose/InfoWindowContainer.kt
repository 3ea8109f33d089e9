/*
 * Child views added here are never positioned or drawn by this container, because its onLayout and
 * dispatchDraw overrides are empty.
 */
package app.map.compose

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup

/* Lays out and draws nothing */
class InfoWindowContainer(context: Context) : ViewGroup(context) {

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    public override fun dispatchDraw(canvas: Canvas) {
    }
}
