/*
 * Abstract Parcelable value type for a stored card, kept as a token, a masked card number, an
 * expiry month and year, a status, a primary flag and timestamps. getCardNumberFirst6Digits and
 * getCardNumberLast4Digits are derived from getMaskedCardNumber rather than stored, and code
 * outside this package can set the masked number only from those two parts.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import org.threeten.bp.ZonedDateTime;

/**
 * Class to represent UserCard
 */
@AutoParcelGson
@Deprecated
public abstract class UserCard implements Parcelable {

  /**
   * Get the builder
   *
   * @return The builder
   */
  public static Builder builder() {
    return new AutoParcelGson_UserCard.Builder();
  }

  public abstract String getCardToken();

  public abstract String getBillingAddressId();

  public abstract String getCardHolderName();

  public abstract String getCountryCode();

  public abstract String getBrandCode();

  /**
   * Example: 123456******1234 gives 123456, while a null masked number or one shorter than six
   * characters, such as 12345, gives null.
   */
  public String getCardNumberFirst6Digits() {
    if (getMaskedCardNumber() != null
            && getMaskedCardNumber().length() >= 6) {
      return getMaskedCardNumber().substring(0, 6);
    }
    return null;
  }

  // "maskedCardNumber" should be "123456******1234".
  public String getCardNumberLast4Digits() {
    // Takes the last four characters, so a 16-character value uses substring(12) and gives 1234; a
    // null value, or one shorter than four characters, gives null.
    if (getMaskedCardNumber() != null
            && getMaskedCardNumber().length() >= 4) {
      return getMaskedCardNumber().substring(
              getMaskedCardNumber().length() - 4);
    }
    return null;
  }

  public abstract String getMaskedCardNumber();

  /**
   * Month and year are boxed Integers, so they can be null when not supplied.
   */
  public abstract Integer getExpirationMonth();

  public abstract Integer getExpirationYear();

  public abstract CardStatusType getStatus();

  public abstract ZonedDateTime getUpdatedDateTime();

  public abstract boolean isPrimaryCard();

  public abstract ZonedDateTime getRegisteredDateTime();

  /**
   * The builder to help with the object creation.
   */
  @Deprecated
  public abstract static class Builder {

    public abstract Builder cardToken(String cardToken);

    public abstract Builder billingAddressId(String billingAddressId);

    public abstract Builder cardHolderName(String cardHolderName);

    public abstract Builder countryCode(String countryCode);

    public abstract Builder brandCode(String brandCode);

    /**
     * Joins the two parts around six asterisks, so 123456 and 1234 give 123456******1234; lengths
     * are not checked, and a null part becomes the text null.
     */
    public Builder maskedCardNumber(final String cardNumberFirst6Digits,
                                     final String cardNumberLast4Digits) {
      return maskedCardNumber(
              cardNumberFirst6Digits + "******" + cardNumberLast4Digits);
    }

    /**
     * Package-private, so code outside this package can set the masked number only through the
     * two-part overload above.
     */
    abstract Builder maskedCardNumber(String maskedCardNumber);

    public abstract Builder expirationMonth(Integer expirationMonth);

    public abstract Builder expirationYear(Integer expirationYear);

    public abstract Builder status(CardStatusType status);

    public abstract Builder primaryCard(boolean primaryCard);

    public abstract Builder updatedDateTime(ZonedDateTime updatedDateTime);

    public abstract Builder registeredDateTime(ZonedDateTime registeredDateTime);

    public abstract UserCard build();
  }

  public Builder edit() {
    return new AutoParcelGson_UserCard.Builder(this);
  }
}
