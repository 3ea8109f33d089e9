/*
 * Applies backgrounds, sizes and text colors to views through one Resources object kept in a
 * static field. getInstance builds the single instance on its first call, and that call's
 * Resources serves every method afterwards. applyBackgroundAndSize swaps a background while
 * keeping the view's padding and pinning its current size into its layout params. The two image
 * helpers set an image and then call it, and the text color methods recolor direct children whose
 * class is exactly TextView.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.travel.andro.views.FlowLayout;

public class LayoutUtil {

    private static Resources resources;
    private static LayoutUtil instance;

    private LayoutUtil(Resources resources) {
        LayoutUtil.resources = resources;
    }

    /**
     * Later calls return the first instance and ignore the Resources passed in.
     */
    public static LayoutUtil getInstance(Resources resources) {
        if (instance == null) {
            instance = new LayoutUtil(resources);
        }
        return instance;
    }

    public void applyBackgroundAndSize(View viewToChangeBackground , int background, boolean isFromColor) {
        

        // Padding and size are read first because setting a background drawable can reset the
        // view's padding. A view not yet laid out reports width and height 0, which become its new
        // layout size.
        int paddingL = viewToChangeBackground.getPaddingLeft();
        int paddingT = viewToChangeBackground.getPaddingTop();
        int paddingR = viewToChangeBackground.getPaddingRight();
        int paddingB = viewToChangeBackground.getPaddingBottom();
        int newWidth = viewToChangeBackground.getWidth();
        int newHeight = viewToChangeBackground.getHeight();
        // true sets a drawable resource, false a color resource.
        if (isFromColor){
                viewToChangeBackground.setBackgroundDrawable(resources.getDrawable(background));
        } else {
            viewToChangeBackground.setBackgroundColor(resources.getColor(background));}
        viewToChangeBackground.setPadding(paddingL, paddingT, paddingR, paddingB);

        // These are exact class matches. Any other layout params type, including subclasses of the
        // first two, reaches the last branch, whose cast requires LinearLayout.LayoutParams.
        if (viewToChangeBackground.getLayoutParams().getClass().equals(ViewGroup.LayoutParams.class)) {
            ViewGroup.LayoutParams params = viewToChangeBackground.getLayoutParams();
            params.width  = newWidth;
            params.height = newHeight;
            viewToChangeBackground.setLayoutParams(params);

        } else if (viewToChangeBackground.getLayoutParams().getClass().equals(FlowLayout.LayoutParams.class)) {
            FlowLayout.LayoutParams params = (FlowLayout.LayoutParams)viewToChangeBackground.getLayoutParams();
            params.width  = newWidth;
            params.height = newHeight;
            viewToChangeBackground.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewToChangeBackground.getLayoutParams();
            params.width  = newWidth;
            params.height = newHeight;
            viewToChangeBackground.setLayoutParams(params);
        }
    }


    public void setImageWithBackground(ImageView imageView, int image, int background) {

        imageView.setImageResource(image);
        applyBackgroundAndSize(imageView ,background, false );
    }


    public void setImageWithColorBackground(ImageView imageView, int image, int background) {

        imageView.setImageResource(image);
        applyBackgroundAndSize(imageView ,background, true );
    }


    public void setTextViewsColor(ViewGroup vg, int color) {
        for (int i = 0;i<vg.getChildCount();i++) {
            View v = vg.getChildAt(i);
            // Subclasses such as Button, and views nested deeper, are skipped.
            if(v.getClass().equals(TextView.class)) {
                ((TextView)v).setTextColor(resources.getColor(color));
            }
        }
    }

    public void setTextViewsColorStateList(ViewGroup vg, int colorResouceId) {
        ColorStateList colorStateList;
        XmlResourceParser parser = null;
        try {
            parser = resources.getXml(colorResouceId);
            colorStateList = ColorStateList.createFromXml(resources, parser);

        } catch(Exception e) {
            // An id that is missing or not a color state list leaves every child unchanged; the
            // parser is closed in finally either way.
            return;
        } finally {
            if (parser != null) {
                parser.close();
            }
        }

        for (int i = 0;i<vg.getChildCount();i++) {
            View v = vg.getChildAt(i);
            if(v.getClass().equals(TextView.class)) {
                ((TextView)v).setTextColor(colorStateList);
            }
        }
    }

}
