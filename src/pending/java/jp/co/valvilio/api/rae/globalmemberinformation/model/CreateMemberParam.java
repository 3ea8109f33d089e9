/*
 * Abstract Parcelable value type that bundles a registration route, a client member id, a username
 * and password, a nested UserProfile, UserCard and UserAddress, an IP address, security parameters
 * and a list of custom parameter strings. Instances come from builder(), which starts empty, or
 * from edit(), which starts from this instance; both hand out the Builder of
 * AutoParcelGson_CreateMemberParam.
 */
package jp.co.valvilio.api.rae.globalmemberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

/**
 * Class to represent CreateMemberParam
 */
@AutoParcelGson
@Deprecated
public abstract class CreateMemberParam implements Parcelable {

  /**
   * Get the builder
   *
   * @return The builder
   */
  public static Builder builder() {
    return new AutoParcelGson_CreateMemberParam.Builder();
  }

  public abstract String getRegistrationRoute();

  public abstract String getClientMemberId();

  public abstract String getUsername();

  public abstract String getPassword();

  /**
   * The nested objects are whole values, so one builder call sets an entire profile, card or
   * address; their own edit() methods can produce a changed copy to pass in.
   */
  public abstract UserProfile getProfile();

  public abstract UserCard getCard();

  public abstract UserAddress getAddress();

  public abstract String getIpAddress();

  public abstract String getSecurityParameters();

  public abstract List<String> getCustomParameters();

  /**
   * The builder to help with the object creation.
   */
  @Deprecated
  public abstract static class Builder {

    public abstract Builder registrationRoute(String registrationRoute);

    public abstract Builder clientMemberId(String clientMemberId);

    public abstract Builder username(String username);

    public abstract Builder password(String password);

    public abstract Builder profile(
            UserProfile userProfile);

    public abstract Builder card(UserCard userCard);

    public abstract Builder address(UserAddress userAddress);

    public abstract Builder ipAddress(String ipAddress);

    public abstract Builder securityParameters(String securityParameters);

    public abstract Builder customParameters(List<String> customParameters);

    public abstract CreateMemberParam build();
  }

  /**
   * Returns a builder filled from this instance; this is the way to change a value, since
   * instances expose no setters.
   */
  public Builder edit() {
    return new AutoParcelGson_CreateMemberParam.Builder(this);
  }
}
