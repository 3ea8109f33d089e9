/*
 * Maps the card status codes 0 and 1 to VALID and INVALID, both for Gson, which matches the JSON
 * strings "0" and "1", and for integer lookup.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Enum to display the card status
 */
@Deprecated
public enum CardStatusType {

  @SerializedName("0")
  VALID(0),
  @SerializedName("1")
  INVALID(1);

  private final int mValue;

  CardStatusType(final int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Scans the constants in turn; any code other than 0 or 1, for example 2 or -1, falls back to
   * INVALID.
   */
  public static CardStatusType valueOf(final int value) {
    for (final CardStatusType status : CardStatusType.values()) {
      if (status.mValue == value) {
        return status;
      }
    }
    return INVALID;
  }
}
