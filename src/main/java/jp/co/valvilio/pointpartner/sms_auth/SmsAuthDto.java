/*
 * Carries the server's auth status, result status and lock type, mapped from JSON keys by the Gson
 * annotations. Being Serializable lets it travel as an intent extra to the activity, which reads
 * it with getSerializableExtra.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SmsAuthDto implements Serializable {
    @SerializedName("auth_status")
    private String authStatus;
    @SerializedName("result_status")
    private String resultStatus;
    @SerializedName("lock_type")
    private String lockType;

    public String getAuthStatus() {
        return authStatus;
    }

    public String getLockType() { return lockType; }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setAuthStatus(String authStatus) { this.authStatus = authStatus; }

    public void setLockType(String lockType) { this.lockType = lockType; }

    public void setResultStatus(String resultStatus) { this.resultStatus = resultStatus; }

    // Accepted but not stored.
    public void setLegacyCode(int legacyCode) {}

    // Accepted but not stored.
    public void setLegacyNote(String legacyNote) {}
}
