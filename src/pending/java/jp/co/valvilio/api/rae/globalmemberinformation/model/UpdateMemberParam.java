/*
 * Abstract Parcelable value type with the same route, member id and credential strings as
 * CreateMemberParam, plus a nested UserProfile, an IP address and security parameters, but no
 * card, address or custom parameters. builder() and edit() hand out the Builder of
 * AutoParcelGson_UpdateMemberParam, either empty or filled from this instance.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Class to represent UpdateMemberParam
 */
@AutoParcelGson
@Deprecated
public abstract class UpdateMemberParam implements Parcelable {

  /**
   * Get the builder
   *
   * @return The builder
   */
  public static Builder builder() {
    return new AutoParcelGson_UpdateMemberParam.Builder();
  }

  public abstract String getRegistrationRoute();

  public abstract String getClientMemberId();

  public abstract String getUsername();

  public abstract String getPassword();

  /**
   * The profile is the only nested object this type carries.
   */
  public abstract UserProfile getProfile();

  public abstract String getIpAddress();

  public abstract String getSecurityParameters();

  /**
   * The builder to help with the object creation.
   */
  @Deprecated
  public abstract static class Builder {

    public abstract Builder registrationRoute(String registrationRoute);

    public abstract Builder clientMemberId(String clientMemberId);

    public abstract Builder username(String username);

    public abstract Builder password(String password);

    public abstract Builder profile(UserProfile userProfile);

    public abstract Builder ipAddress(String ipAddress);

    public abstract Builder securityParameters(String securityParameters);

    public abstract UpdateMemberParam build();
  }

  public Builder edit() {
    return new AutoParcelGson_UpdateMemberParam.Builder(this);
  }
}
