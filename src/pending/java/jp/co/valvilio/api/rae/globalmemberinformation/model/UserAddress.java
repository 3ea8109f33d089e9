/*
 * Abstract Parcelable value type for one address entry: names in plain and katakana form, company
 * name and type, phone, postal code, two street lines, country code, locality, region, a memo, two
 * flags, and registration and update timestamps. Values are set only through the builder:
 * builder() starts empty, edit() starts from this instance, and build() produces a new object.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import org.threeten.bp.ZonedDateTime;

/**
 * Class to represent UserAddress
 */
@AutoParcelGson
@Deprecated
public abstract class UserAddress implements Parcelable {

  /**
   * Get the builder
   *
   * @return The builder
   */
  public static Builder builder() {
    return new AutoParcelGson_UserAddress.Builder();
  }

  public abstract String getId();

  public abstract String getLastName();

  public abstract String getFirstName();

  public abstract String getLastNameKatakana();

  public abstract String getFirstNameKatakana();

  public abstract String getMiddleName();

  public abstract String getCompanyName();

  public abstract String getCompanyType();

  public abstract String getPhoneNumber();

  public abstract String getPostalCode();

  /**
   * The street address is split into two lines, each a separate nullable string.
   */
  public abstract String getStreetAddress1();

  public abstract String getStreetAddress2();

  public abstract String getCountryCode();

  public abstract String getLocality();

  public abstract String getRegion();

  public abstract String getUserMemo();

  /**
   * The two flags are primitive booleans, so unlike the String and ZonedDateTime properties they
   * cannot be null.
   */
  public abstract boolean isDefaultDeliveryAddress();

  public abstract boolean isHomeAddress();

  public abstract ZonedDateTime getUpdatedDateTime();

  public abstract ZonedDateTime getRegisteredDateTime();

  /**
   * The builder to help with the object creation.
   */
  @Deprecated
  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder lastName(String lastName);

    public abstract Builder firstName(String firstName);

    public abstract Builder lastNameKatakana(String lastNameKatakana);

    public abstract Builder firstNameKatakana(String firstNameKatakana);

    public abstract Builder middleName(String middleName);

    public abstract Builder companyName(String companyName);

    public abstract Builder companyType(String companyType);

    public abstract Builder phoneNumber(String phoneNumber);

    public abstract Builder postalCode(String postalCode);

    public abstract Builder streetAddress1(String streetAddress1);

    public abstract Builder streetAddress2(String streetAddress2);

    public abstract Builder countryCode(String countryCode);

    public abstract Builder locality(String locality);

    public abstract Builder region(String region);

    public abstract Builder userMemo(String userMemo);

    /**
     * Setter names drop the "is" prefix of the getters: defaultDeliveryAddress feeds
     * isDefaultDeliveryAddress, and homeAddress feeds isHomeAddress.
     */
    public abstract Builder defaultDeliveryAddress(boolean defaultDeliveryAddress);

    public abstract Builder homeAddress(boolean homeAddress);

    public abstract Builder updatedDateTime(ZonedDateTime updatedDateTime);

    public abstract Builder registeredDateTime(ZonedDateTime registeredDateTime);

    public abstract UserAddress build();
  }

  /**
   * Copies this address into a builder so that single properties can be changed before build().
   */
  public Builder edit() {
    return new AutoParcelGson_UserAddress.Builder(this);
  }
}
