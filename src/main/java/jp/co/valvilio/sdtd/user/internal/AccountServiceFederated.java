/*
 * Keeps at most one signed-in account in an EncryptedDataStore named "user": the user ID under
 * "u", the password or session value under "p", the last-modified milliseconds under "mt", and
 * info fields under keys prefixed "x-". Every public method synchronizes on the instance, so
 * multi-key writes and reads do not interleave. updatePassword creates or replaces the account.
 * checkAccount makes per-user reads throw AccountNotFoundException when the ID differs from the
 * stored one. deleteAccount wipes the whole store.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.valvilio.sdtd.user.NotLoggedInException;
import jp.co.valvilio.sdtd.user.account.AccountInfo;
import jp.co.valvilio.sdtd.user.account.AccountNotFoundException;
import jp.co.valvilio.sdtd.user.account.AccountService;

/*package*/ final class AccountServiceFederated implements AccountService {
    private static final Logger logger = new Logger("Account");

    private final EncryptedDataStore store;

    /*package*/ AccountServiceFederated(@NonNull Context context) {
        store = new EncryptedDataStore(context, "user");
    }

    /**
     * Example: with "alice" stored, updatePassword("bob", null) first clears the store, so the "p"
     * lookup finds nothing and NotLoggedInException is thrown. With the same user and a null
     * password, the stored password is kept and "mt" is refreshed.
     */
    @Override public synchronized void updatePassword(@NonNull String userId, @Nullable String password) throws NotLoggedInException {
        logger.debug("#login(userId:", userId, ", password:", (password != null ? "#########" : null), ")");

        String oldUserId = currentUserId();
        boolean isLoggedIn = oldUserId != null;
        boolean isSameAccount = isLoggedIn && userId.equals(oldUserId);
        boolean removeOldAccount = isLoggedIn && !isSameAccount;

        // Switching users removes every key of the previous account, including its "x-" fields.
        if (removeOldAccount) {
            deleteAccount(oldUserId);
        }

        if (password == null) {
            password = store.get("p", null);
        }
        if (password == null) {
            throw new NotLoggedInException("No password provided");
        }
        // The && stops at the first failed put, and any failure clears the whole store, so a
        // partly saved account never remains.
        boolean accountSaved = store.put("p", password)
                && store.put("u", userId)
                && store.put("mt", String.valueOf(System.currentTimeMillis()));

        if (!accountSaved) {
            store.clear();
            throw new NotLoggedInException("Could not persist credentials");
        }
    }

    @Override public synchronized void setInfoFields(@NonNull final String userId, Map<String, String> fields) throws AccountNotFoundException {
        checkAccount(userId);

        // Each key gets the prefix, for example "nick" becomes "x-nick"; stored fields missing
        // from the map are left as they are.
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            // account info fields are stored with an "x-" prefix
            store.put("x-" + entry.getKey(), entry.getValue());
        }
    }

    /**
     * @throws AccountNotFoundException if the user ID does not match the stored account
     */
    @Override public synchronized String getSessionId(@NonNull final String userId) throws AccountNotFoundException {
        checkAccount(userId);
        // The session ID handed out is the value stored under "p".
        return store.get("p", null);
    }

    @Override public synchronized AccountInfo getAccountInfo(@NonNull final String userId, @Nullable final Collection<String> fields) throws AccountNotFoundException {
        checkAccount(userId);

        // read all the account info fields which start with "x-" prefix
        Set<String> keys = store.getAll();
        Map<String, String> fieldMap = new HashMap<>(keys.size());
        // Every key with the "x-" prefix is returned with the two prefix characters removed, for
        // example "x-nick" becomes "nick"; entries whose value reads as null are skipped.
        for (String k : keys) {
            if (!k.startsWith("x-")) {
                continue;
            }
            String v = store.get(k, null);
            if (v != null) {
                fieldMap.put(k.substring(2), v);
            }
        }

        // Stays 0 when "mt" is missing or does not parse as a long.
        long lastModifiedTime = 0;
        try {
            String lastModifiedTimeString = store.get("mt", null);
            if (lastModifiedTimeString != null) {
                lastModifiedTime = Long.parseLong(lastModifiedTimeString);
            }
        } catch (NumberFormatException ignored) {
        }
        String password = store.get("p", null);

        return new AccountInfoWithPassword(userId, password, fieldMap, lastModifiedTime);
    }

    @Override public synchronized List<AccountInfo> getAccountInfos(@Nullable Collection<String> fields) throws AccountNotFoundException {
        logger.debug("#getAccounts(fields:", fields, ")");
        String userId = store.get("u", null);
        // No stored user gives an empty list; otherwise the list has exactly one entry.
        if (userId == null) {
            return Collections.emptyList();
        }
        AccountInfo info = getAccountInfo(userId, fields);
        List<AccountInfo> list = new ArrayList<>(1);
        list.add(info);
        return list;
    }

    public synchronized boolean isLoggedIn(@NonNull String userId) {
        logger.debug("#isLoggedIn(userId:", userId, ")");
        String oldUserId = currentUserId();
        boolean isLoggedIn = oldUserId != null;
        boolean isSameAccount = isLoggedIn && oldUserId.equals(userId);
        // True only when the stored ID matches and a password is stored as well.
        return isSameAccount && store.get("p", null) != null;
    }

    @Override public synchronized void deleteAccount(@NonNull String userId) {
        logger.debug("#logout(userId:", userId, ")");

        // A no-op unless the given ID is the logged-in one; in that case every key in the store is
        // cleared.
        boolean isLoggedIn = isLoggedIn(userId);
        if (isLoggedIn) {
            store.clear();
        }
    }

    private void checkAccount(@NonNull final String userId) throws AccountNotFoundException {
        String oldUserId = currentUserId();
        if (oldUserId == null || !oldUserId.equals(userId)) {
            throw new AccountNotFoundException("Account not found: " + userId);
        }
    }

    private String currentUserId() {
        return store.get("u", null);
    }

    /**
     * AccountInfo that also carries the stored "p" value, which may be null.
     */
    private static class AccountInfoWithPassword extends AccountInfo {
        final String password;

        AccountInfoWithPassword(@NonNull String userId,
                                @Nullable String password,
                                @NonNull Map<String, String> infoFields,
                                long lastModifiedTime) {
            super(userId, infoFields, lastModifiedTime);
            this.password = password;
        }

        /**
         * Returns the password field. May be null.
         */
        public String getPassword() {
            return password;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality requires the same runtime class, equal base fields and equal passwords.
            return obj != null
                    && obj.getClass() == getClass()
                    && super.equals(obj)
                    && password.equals(((AccountInfoWithPassword) obj).getPassword());
        }

        @Override
        public int hashCode() {
            // it's okay for the hash code to be equivalent, since that just means
            // collisions are more likely. any rules about equivalent objects having
            // equivalent hash codes are maintained by this method.
            return super.hashCode();
        }
    }
}
