/*
 * Gallery whose horizontal flings are passed on at a quarter of their measured velocity, so a
 * swipe moves the gallery less far; vertical velocity is unchanged.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class GalleryInfoMain extends Gallery {

    public GalleryInfoMain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GalleryInfoMain(Context context) {
        super(context);
    }

    public GalleryInfoMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // E.g. a 2000 px/s horizontal fling is handed on as 500.
        return super.onFling(event1, event2, velocityX / 4, velocityY);
    }

}
