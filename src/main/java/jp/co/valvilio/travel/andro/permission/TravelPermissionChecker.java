package jp.co.valvilio.travel.andro.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import jp.co.valvilio.travel.andro.common.enums.PermissionStatus;

/**
 * The location permission of the old search screens. Written from its callers: the status check,
 * the request (request code 19, which the screens' onRequestPermissionsResult handle) and the
 * handling of the result.
 */
public class TravelPermissionChecker {

    public static final int REQUEST_CODE = 19;

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Context context;

    public TravelPermissionChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * GRANTED when the permission is held; FIRST_TIME_REQUEST while it was never asked for; DENIED
     * while the system would still show the dialog; DENIED_PERMANENTLY otherwise.
     */
    public PermissionStatus checkPermissionStatus(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.GRANTED;
        }
        if (!preferences().getBoolean("requested", false)) {
            return PermissionStatus.FIRST_TIME_REQUEST;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSIONS[0])
                ? PermissionStatus.DENIED : PermissionStatus.DENIED_PERMANENTLY;
    }

    public void requestPermission(Activity activity) {
        preferences().edit().putBoolean("requested", true).apply();
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    public PermissionStatus handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return PermissionStatus.GRANTED;
        }
        return checkPermissionStatus(activity);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("LOCATION_PERMISSION", Context.MODE_PRIVATE);
    }
}
