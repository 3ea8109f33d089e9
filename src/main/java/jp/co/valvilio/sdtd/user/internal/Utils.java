package jp.co.valvilio.sdtd.user.internal;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.GoogleApiAvailability;

// spotbugs-annotations is not on the build class path: import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import jp.co.valvilio.sdtd.user.R;

import lombok.Generated;
import lombok.SneakyThrows;

public final class Utils {
    private static AutofillDetectorBase autofillDetector;

    private interface AutofillDetectorBase {
        boolean isAvailable(Context context);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static class AutofillDetector implements AutofillDetectorBase {
        @Override
        public boolean isAvailable(Context context) {
            AutofillManager autofillManager = context.getSystemService(AutofillManager.class);
            if (autofillManager == null || !autofillManager.isEnabled()) {
                return false;
            }
            return true;
        }
    }

    private static class AutofillDetectorUnavailable implements AutofillDetectorBase {
        @Override
        public boolean isAvailable(Context context) {
            return false;
        }
    }

    // @SuppressFBWarnings(justification = "generated code")
    @Generated
    private Utils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autofillDetector = new AutofillDetector();
        } else {
            autofillDetector = new AutofillDetectorUnavailable();
        }
    }

    @SneakyThrows
    public static ApplicationInfo getApplicationInfo(Context context, int flags) {
        return context.getPackageManager().getApplicationInfo(context.getApplicationContext().getPackageName(), flags);
    }

    public static void hideKeyboard(Context context, View... views) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            for (View view : views) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static boolean isAutofillEnabled(Context context) {
        return autofillDetector.isAvailable(context);
    }

    public static boolean isPlayServicesAvailable(Context context) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            return true;
        }
        return false;
    }

    public static void showAlert(Context context, int resId) {
        showAlertText(context, context.getText(resId));
    }

    public static void showAlertText(Context context, CharSequence charSequence) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.alert_title).setMessage(charSequence).setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        dialog.getButton(-1).setTextColor(-1);
    }
}
