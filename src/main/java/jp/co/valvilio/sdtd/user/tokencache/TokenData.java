/*
 * Immutable token record built through a Lombok all-arguments constructor that rejects null
 * strings. Equality and hashing use only tokenId and token, so tokenData and validUntil are
 * ignored. isExpired compares validUntil with the current epoch milliseconds, and it counts that
 * exact instant as expired.
 */
package jp.co.valvilio.sdtd.user.tokencache;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@EqualsAndHashCode(of = {"tokenId", "token"})
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
public final class TokenData {
  @Getter @NonNull String tokenId;
  @Getter @NonNull String token;
  @Getter @NonNull String tokenData;
  @Getter long validUntil;

  public boolean isExpired() {
    return System.currentTimeMillis() >= validUntil;
  }

  @Override
  public String toString() {
    return "TokenData{tokenId='" + tokenId + "', token='" + token + "', tokenData='" + tokenData
        + "', validUntil=" + validUntil + "}";
  }
}
