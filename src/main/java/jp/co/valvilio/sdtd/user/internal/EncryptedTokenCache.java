/*
 * Implements TokenCache on an EncryptedDataStore named "token_cache". Each token is stored under
 * its token id as a JSON array of three strings: token, token data and validity time. Reads parse
 * that array back into TokenData and return null for missing or malformed entries, and
 * getAllTokens walks the ids that the store recovers from its entries.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Set;

import jp.co.valvilio.sdtd.user.tokencache.TokenCache;
import jp.co.valvilio.sdtd.user.tokencache.TokenData;

final class EncryptedTokenCache implements TokenCache {
    /**
     * Gson needs this captured generic type to parse the JSON into a List<String>.
     */
    private static final Type listType = new TypeToken<List<String>>() {}.getType();
    private static final Logger logger = new Logger("TokenCache");
    private final EncryptedDataStore store;

    EncryptedTokenCache(Context context) {
        this.store = new EncryptedDataStore(context, "token_cache");
    }

    @Override
    public void clear() {
        this.store.clear();
    }

    @Override
    public List<TokenData> getAllTokens() {
        Set<String> all = this.store.getAll();
        ArrayList<TokenData> arrayList = new ArrayList<>(all.size());
        for (String tokenId : all) {
            // Each id is read and decrypted twice, once for the null check and once for the added
            // value. Ids whose entries do not parse are left out.
            if (getToken(tokenId) != null) {
                arrayList.add(getToken(tokenId));
            }
        }
        return arrayList;
    }

    @Override
    public TokenData getToken(String tokenId) {
        String json = this.store.get(tokenId, null);
        if (json != null) {
            try {
                ListIterator listIterator = ((List) new Gson().fromJson(json, listType)).listIterator();
                // The three next calls take token, token data and validUntil in the order putToken
                // wrote them. An array with fewer than three items throws NoSuchElementException,
                // which is handled below.
                return new TokenData(tokenId, (String) listIterator.next(), (String) listIterator.next(), Long.valueOf((String) listIterator.next()));
            } catch (JsonSyntaxException | NoSuchElementException | NumberFormatException e) {
                logger.error("Invalid token found with id:", tokenId, e);
                return null;
            }
        } else {
            logger.debug("No token found with id:", tokenId);
            return null;
        }
    }

    @Override
    public void removeToken(String tokenId) {
        // A null value makes the store remove the hashed entry.
        this.store.put(tokenId, null);
    }

    @Override
    public void putToken(TokenData tokenData) {
        // validUntil is written as decimal text, for example 1700 becomes "1700", so every element
        // is a string and getToken parses it back with Long.valueOf.
        String json = new Gson().toJson(Arrays.asList(new String[]{tokenData.getToken(), tokenData.getTokenData(), Long.valueOf(tokenData.getValidUntil()).toString()}));
        this.store.put(tokenData.getTokenId(), json);
    }
}
