/*
 * Read-only holder that Gson fills by reflection from a GetName JSON body, mapping each field by
 * its @SerializedName key. There are no setters, and a key missing from the body leaves its field
 * null.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a GlobalMemberInformation GetName request.
 */
public final class GetNameResult {
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    /**
     * The JSON key spells KataKana with a capital K, and the annotation maps it onto the
     * differently cased Java name.
     */
    @SerializedName("firstNameKataKana")
    private String firstNameKatakana;
    @SerializedName("lastNameKataKana")
    private String lastNameKatakana;
    @SerializedName("middleName")
    private String middleName;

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

    public String getMiddleName() {
        return middleName;
    }
}
