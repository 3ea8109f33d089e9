/*
 * Abstract immutable member profile with twelve properties; callers read values through the
 * getters and create or change profiles only through a builder. builder() returns an empty
 * concrete builder and edit() returns one filled from this instance; build() then yields a new
 * profile and leaves the original unchanged. Profiles are Parcelable, so they can be passed
 * between Android components in an Intent or Bundle.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

/**
 * Class to represent UserProfile
 */
@AutoParcelGson
@Deprecated
public abstract class UserProfile implements Parcelable {

  /**
   * Get the builder
   *
   * @return The builder
   */
  public static Builder builder() {
    // Each call returns a new builder with every property null until it is set.
    return new AutoParcelGson_UserProfile.Builder();
  }

  public abstract String getEmailAddress();

  public abstract String getLastName();

  public abstract String getFirstName();

  public abstract String getLastNameKatakana();

  public abstract String getFirstNameKatakana();

  public abstract String getMiddleName();

  public abstract LocalDate getBirthday();

  public abstract GenderType getGender();

  public abstract String getNickname();

  public abstract String getMobilePhone();

  public abstract ZonedDateTime getUpdatedDateTime();

  public abstract ZonedDateTime getRegisteredDateTime();

  /**
   * The builder to help with the object creation.
   */
  @Deprecated
  public abstract static class Builder {

    public abstract Builder emailAddress(String emailAddress);

    public abstract Builder lastName(String lastName);

    public abstract Builder firstName(String firstName);

    public abstract Builder lastNameKatakana(String lastNameKatakana);

    public abstract Builder firstNameKatakana(String firstNameKatakana);

    public abstract Builder middleName(String middleName);

    public abstract Builder birthday(LocalDate birthday);

    public abstract Builder gender(GenderType gender);

    public abstract Builder nickname(String nickname);

    public abstract Builder mobilePhone(String mobilePhone);

    public abstract Builder updatedDateTime(ZonedDateTime updatedDateTime);

    public abstract Builder registeredDateTime(ZonedDateTime registeredDateTime);

    public abstract UserProfile build();
  }

  /**
   * Starts a builder copied from this profile; set the properties to change and call build() to
   * get a modified copy, because instances have no setters.
   */
  public Builder edit() {
    return new AutoParcelGson_UserProfile.Builder(this);
  }
}
