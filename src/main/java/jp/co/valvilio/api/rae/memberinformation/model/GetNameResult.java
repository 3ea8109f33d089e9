/*
 * Read-only holder that Gson fills by reflection from a GetName body, matching each field to its
 * @SerializedName key. Keys absent from the body leave their fields null.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a GetName request.
 */
public final class GetNameResult {
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("firstNameKataKana")
    private String firstNameKatakana;
    @SerializedName("lastNameKataKana")
    private String lastNameKatakana;
    /**
     * The JSON key is nickName, which is cased differently from the Java field nickname.
     */
    @SerializedName("nickName")
    private String nickname;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstNameKatakana() {
        return firstNameKatakana;
    }

    public String getLastNameKatakana() {
        return lastNameKatakana;
    }

    public String getNickname() {
        return nickname;
    }
}
