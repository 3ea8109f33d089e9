/*
 * Maps the gender codes -1, 0 and 1 to UNKNOWN, MALE and FEMALE, both for Gson through the JSON
 * strings and for integer lookup through valueOf(int).
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Enum to display the gender type
 */
@Deprecated
public enum GenderType {

  @SerializedName("-1")
  UNKNOWN(-1),
  @SerializedName("0")
  MALE(0),
  @SerializedName("1")
  FEMALE(1);

  private final int mValue;

  GenderType(final int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Returns the constant whose code equals value; unmatched codes such as 2 fall back to UNKNOWN,
   * the same result that -1 gives.
   */
  public static GenderType valueOf(final int value) {
    for (final GenderType status : GenderType.values()) {
      if (status.mValue == value) {
        return status;
      }
    }
    return UNKNOWN;
  }
}
