/*
 * Store of TokenData records keyed by id: lookup, listing, insert, removal, clearing.
 */
package jp.co.valvilio.sdtd.user.tokencache;

import java.util.List;

public interface TokenCache {
  void clear();
  TokenData getToken(String id);
  List<TokenData> getAllTokens();
  void putToken(TokenData token);
  void removeToken(String id);
}
