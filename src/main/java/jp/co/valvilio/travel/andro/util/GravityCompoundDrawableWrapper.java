/*
 * Wraps a drawable loaded by resource id and passes size, opacity, alpha, color filter and bounds
 * through to it. It draws that drawable moved up on the canvas by half the canvas height less half
 * its own intrinsic height.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class GravityCompoundDrawableWrapper extends Drawable {
  private final Drawable wrappedDrawable;

  public GravityCompoundDrawableWrapper(Context context, int image_id) {
      wrappedDrawable = ContextCompat.getDrawable(context, image_id);
  }

  @Override
  public void draw(final Canvas canvas) {
      
      // The shift is up by half the canvas height and back down by half the drawable's height. For
      // a 100 px canvas and a 24 px drawable this is translate(0, -38). save and restore keep the
      // shift out of later drawing on the same canvas.
      final int bottom = canvas.getHeight() / 2;
      final int drawableBottom = wrappedDrawable.getIntrinsicHeight() / 2;

      canvas.save();
      
      canvas.translate(0, -bottom + drawableBottom);
      wrappedDrawable.draw(canvas);
      canvas.restore();
  }

  @Override
  public int getIntrinsicHeight() {
      return wrappedDrawable.getIntrinsicHeight();
  }

  @Override
  public int getIntrinsicWidth() {
      return wrappedDrawable.getIntrinsicWidth();
  }

  @Override
  public int getOpacity() {
      return wrappedDrawable.getOpacity();
  }

  @Override
  public void setAlpha(int alpha) {
      wrappedDrawable.setAlpha(alpha);
  }

  @Override
  public void setBounds(Rect bounds) {
      // Keeps the wrapper's own bounds the same as the rect the wrapped drawable draws into.
      super.setBounds(bounds);
      wrappedDrawable.setBounds(bounds);
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
      super.setBounds(left, top, right, bottom);
      wrappedDrawable.setBounds(left, top, right, bottom);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
      wrappedDrawable.setColorFilter(colorFilter);
  }
}
