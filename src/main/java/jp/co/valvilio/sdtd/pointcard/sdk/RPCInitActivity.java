/*
 * Runs the start-up checks before the barcode screen opens, as a chain of child activities and
 * network calls in which each callback picks the next step. onCreate begins with the user guide.
 * Registration follows, meaning the user-info check with login, then terms acceptance, an optional
 * mail-magazine check, and a rank lookup that may fetch points before the barcode activity starts.
 * onActivityResult resumes the chain by request code, and per-user flags in RPCPreferenceUtils let
 * later launches skip finished steps. Each exit reports success or failure to
 * RPCManager.notifyOtbResult once, guarded by finished, from either finish or onDestroy.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;

public class RPCInitActivity extends AppCompatActivity {

    /**
     * Every request this activity queues carries this tag, so onDestroy can cancel all of them
     * with one call.
     */
    public static final String TAG = RPCInitActivity.class.getSimpleName();
    /**
     * Set once the result has been reported; finish and onDestroy both check it, so
     * notifyOtbResult runs at most once per activity.
     */
    private boolean finished;
    /**
     * Becomes true only when the barcode screen returns RESULT_OK; every other exit reports false.
     */
    private boolean resultOk;
    private Request pendingRequest;

    /**
     * On success the register-permission flag is cleared, so this fetch is not repeated on later
     * launches; both success and error continue to routeByRank, so a failure here never stops the
     * flow.
     */
    private void checkMailMagazine() {
        pendingRequest = BarcodeManager.instance.fetchMailMagazine(new Response.Listener<MailMagazineResponse>() {
            @Override
            public void onResponse(MailMagazineResponse response) {
                RPCPreferenceUtils.setRegisterPermission(RPCInitActivity.this, false);
                routeByRank();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                routeByRank();
            }
        });
        pendingRequest.setTag(TAG);
        RPCManager.instance.addRequest(pendingRequest);
    }

    /**
     * A non-null result stores the rank. Success and error both open the barcode screen, so after
     * a failed fetch the stored rank stays 0 and the next launch fetches again.
     */
    private void fetchPoints() {
        pendingRequest = RPCManager.instance.getPoints(new Response.Listener<GetPointResult>() {
            @Override
            public void onResponse(GetPointResult response) {
                if (response != null) {
                    RPCPreferenceUtils.setRank(RPCInitActivity.this, response.getRank());
                }
                startBarcodeActivity();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                startBarcodeActivity();
            }
        });
        pendingRequest.setTag(TAG);
        RPCManager.instance.addRequest(pendingRequest);
    }

    /**
     * A complete registration is recorded, so checkRegistration skips this call on later launches,
     * and the flow moves on to terms. Otherwise the authorize page opens under request code 1001,
     * and a RESULT_OK there calls this method again. The loop repeats until registration is
     * complete or the user backs out.
     */
    private void checkUserInfo() {
        pendingRequest = BarcodeManager.instance.fetchMemberInfo(new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                if (userInfo.isRegistrationComplete()) {
                    RPCPreferenceUtils.setUserInfoChecked(RPCInitActivity.this, true);
                    openAuthorizeOrBarcode();
                } else {
                    Intent terms = new Intent(RPCInitActivity.this, WebViewActivity.class);
                    String url = "https://service.example/engine/authorize?response_type=" +
                            "code&service_id=YOUR_SERVICE_ID&client_id=YOUR_CLIENT_ID&" +
                            "redirect_uri=https://short.example/h3Dn2S";
                    terms.setData(Uri.parse(url));
                    // request code 1001: login
                    startActivityForResult(terms, 1001);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors lead to the error handling rather than to the login
                // page.
                showRegistrationError();
            }
        });
        pendingRequest.setTag(TAG);
        RPCManager.instance.addRequest(pendingRequest);
    }

    /**
     * Users who already accepted the terms carry on to rank routing despite the failure; anyone
     * else gets a dialog, and dismissing it in any way finishes the activity with a failure
     * result.
     */
    private void showRegistrationError() {
        if (RPCPreferenceUtils.hasAcceptedTerms(this)) {
            routeByRank();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RPCSDKTheme_Dialog_Alert);
            builder.setTitle(getString(R.string.rpcsdk_sabun_toroku_failed_title));
            builder.setMessage(getString(R.string.rpcsdk_subun_toroku_failed_message));
            builder.setNegativeButton(R.string.rpcsdk_close, null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            builder.show();
        }
    }

    private void startBarcodeActivity() {
        Intent barcode = new Intent(RPCInitActivity.this, RPCBarcodeActivity.class);
        // request code 1003: barcode
        startActivityForResult(barcode, 1003);
    }

    /**
     * Rank 0 is the stored default, meaning no rank has been saved for this user yet, so points
     * are fetched first; any other value opens the barcode screen directly.
     */
    private void routeByRank() {
        int rank = RPCPreferenceUtils.getRank(this);
        if (rank == 0) {
            fetchPoints();
        } else {
            startBarcodeActivity();
        }
    }

    /**
     * The user-info check runs only while it is not yet recorded as done and isAppUrlEnabled is
     * true; otherwise the flow goes straight to the terms step.
     */
    private void checkRegistration() {
        if (!RPCPreferenceUtils.isUserInfoChecked(this) &&
                RPCManager.instance.isAppUrlEnabled()) {
            checkUserInfo();
        } else {
            openAuthorizeOrBarcode();
        }
    }

    /**
     * If terms are not yet accepted, the terms page opens under request code 1002 and its result
     * continues in onActivityResult. If they are accepted, a stored register permission triggers
     * the mail-magazine check; without it the flow goes to rank routing.
     */
    private void openAuthorizeOrBarcode() {
        if (!RPCPreferenceUtils.hasAcceptedTerms(this)) {
            Intent terms = new Intent(RPCInitActivity.this, WebViewActivity.class);
            terms.setData(Uri.parse(RPCConstants.getTermsUrl(RPCManager.instance.isStaging())));
            terms.putExtra("rpcsdk.intent.extra.HANDLE_LINKS_EXTERNALLY", true);
            // request code 1002: terms and conditions
            startActivityForResult(terms, 1002);
        } else if (RPCPreferenceUtils.hasRegisterPermission(RPCInitActivity.this)) {
            checkMailMagazine();
        } else {
            routeByRank();
        }
    }

    private void checkUserGuide() {
        if (!RPCPreferenceUtils.isUserGuideShown(this)) {
            Intent intent = new Intent(this, UserGuideActivity.class);
            // request code 1004: user guide
            startActivityForResult(intent, 1004);
        } else {
            checkRegistration();
        }
    }

    /**
     * The result is reported before super.finish; the finished flag makes whichever of finish or
     * onDestroy comes first the only one to report.
     */
    @Override
    public void finish() {
        if (!finished) {
            RPCManager.instance.notifyOtbResult(resultOk);
            finished = true;
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK from the guide, terms or login screens ends the flow with
        // a failure report. A successful terms result repeats the permission branch of
        // openAuthorizeOrBarcode without checking terms again.
        switch (requestCode) {
            case 1004: // user guide
                if (resultCode == RESULT_OK) {
                    checkRegistration();
                } else {
                    finish();
                }
                break;
            case 1002: // terms and conditions
                if (resultCode == RESULT_OK) {
                    if (RPCPreferenceUtils.hasRegisterPermission(this)) {
                        checkMailMagazine();
                    } else {
                        routeByRank();
                    }
                } else {
                    finish();
                }
                break;
            case 1003: // barcode
                // The barcode screen's result code is passed to this activity's caller, and only
                // RESULT_OK counts as success for the listener.
                setResult(resultCode);
                resultOk = (resultCode == RESULT_OK);
                finish();
                break;
            case 1001: // login
                if (resultCode == RESULT_OK) {
                    checkUserInfo();
                } else {
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_init);
        // The chain starts only on first creation; after the activity is recreated, pending child
        // activities deliver their results to onActivityResult instead.
        if (savedInstanceState == null) {
            checkUserGuide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling queued requests stops their callbacks from starting activities once this one
        // is destroyed.
        RPCManager.instance.cancelAll(TAG);
        // Reports for finishing paths that did not go through finish. isFinishing is false when
        // the activity is destroyed for a configuration change, so a rotation reports nothing.
        if (isFinishing() && !finished) {
            RPCManager.instance.notifyOtbResult(resultOk);
            finished = true;
        }
    }
}
