/*
 * Static helpers for screen geometry and brightness: dp-to-pixel conversion, status bar,
 * visible-frame and display sizes, reading the system brightness setting, and overriding
 * brightness for one activity's window. getCurrentBrightness picks between the automatic and
 * manual readers through isAutoBrightness, which reads the brightness mode. Each settings read
 * prints and swallows its exception and falls back to 0.
 */
package jp.co.valvilio.travel.andro.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {
    public static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to nearest, e.g. 2 dp at density 2.75 gives 5.5 +
        // 0.5 = 6 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getAutoBrightnessLevel(Activity activity) {
        ContentResolver cr = activity.getContentResolver();
        float brVal = 0.0f;

        try {
            brVal = Settings.System.getFloat(cr, "screen_auto_brightness_adj");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adjustment read above is scaled linearly: 0 gives 225 * 1 / 2 = 112 after
        // truncation, 1 gives 225 and -1 gives 0.
        return (int) (225 * (1 + brVal) / 2);
    }

    public static int getVisibleDisplayHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    public static int getBrightnessLevel(Activity activity) {
        ContentResolver cr = activity.getContentResolver();
        int brVal = 0;

        try {
            brVal = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return brVal;
    }

    public static int getCurrentBrightness(Activity activity) {
        ContentResolver cr = activity.getContentResolver();
        int brVal = 0;

        try {
            if (isAutoBrightness(activity))
                brVal = getAutoBrightnessLevel(activity);
            else
                brVal = getBrightnessLevel(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return brVal;
    }

    private static int getBrightnessMode(Activity activity) {

        int brMode = 0;

        try {
            ContentResolver cr = activity.getContentResolver();

            // A failed read leaves 0, which is not SCREEN_BRIGHTNESS_MODE_AUTOMATIC, so
            // isAutoBrightness then reports manual mode.
            brMode = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return brMode;
    }

    public static Point getDisplaySize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        return outSize;
    }


    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static boolean isAutoBrightness(Activity activity) {
        int brMode = getBrightnessMode(activity);
        return (brMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams wlp = activity.getWindow().getAttributes();

        // A value of -1 hands control back to the system brightness. Any other value up to 0 is
        // raised to 1, so the window is never set to 0. The rest are divided by 255, e.g. 128
        // becomes about 0.502.
        if (brightness == -1)
            wlp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        else {
            if (brightness <= 0)
                brightness = 1;

            wlp.screenBrightness = (float) brightness / 255.0f;
        }

        activity.getWindow().setAttributes(wlp);
    }
}
