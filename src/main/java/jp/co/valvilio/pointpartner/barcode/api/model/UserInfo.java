/*
 * Gson-filled holder for registration_complete; a body without that key leaves the flag false.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a GetUserInfoSafe request.
 */
public class UserInfo {
    @SerializedName("registration_complete")
    private boolean registrationComplete;

    public boolean isRegistrationComplete() {
        return registrationComplete;
    }
}
