/*
 * Shows placeholder drawables in an ImageView and ties any animated drawable to a lifecycle.
 * onStart and onStop flip isStarted, and every drawable change applies that flag again. Each load
 * callback stops the old animation before swapping in the new drawable.
 */
package app.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner

class DrawableImageTarget(val imageView: ImageView) :
    androidx.lifecycle.f_2,
    LifecycleStartEffect {

    var isStarted = false

    fun updateAnimation() {
        // Drawables that are not Animatable are left as they are.
        val drawable = imageView.drawable as? Animatable ?: return
        if (isStarted) drawable.start() else drawable.stop()
    }

    fun setCurrentDrawable(placeholder: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(placeholder)
        updateAnimation()
    }

    /**
     * Equality and hash depend only on the ImageView, so two targets for the same view count as
     * the same set entry or map key.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is DrawableImageTarget && imageView == other.imageView

    override fun hashCode(): Int = imageView.hashCode()

    override fun onLoadStarted(placeholder: Drawable?) = setCurrentDrawable(placeholder)

    override fun onLoadFailed(placeholder: Drawable?) = setCurrentDrawable(placeholder)

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    override fun onLoadCleared(placeholder: Drawable?) = setCurrentDrawable(placeholder)
}
