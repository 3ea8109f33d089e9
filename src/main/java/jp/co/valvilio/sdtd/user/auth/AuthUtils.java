package jp.co.valvilio.sdtd.user.auth;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

final class AuthUtils {
/**
     * Joins the scopes set to a flat single string with comma as a separator.
     *
     * @param scopes the set of scopes
     * @return the flat string representation
     */
    static String join(Set<String> scopes) {
        StringBuilder buffer = new StringBuilder();
        for (String scope : scopes) {
            // A comma goes only between entries, so an empty set gives an empty string.
            if (buffer.length() != 0) {
                buffer.append(",");
            }
            buffer.append(scope);
        }
        return buffer.toString();
    }

    /**
     * Splits the scopes flat string into a set.
     *
     * @param scopes the scopes flat string representation
     * @return the set of scopes
     */
    static Set<String> split(String scopes) {
        Set<String> set = new HashSet<>();
        // Limit -1 keeps trailing empty parts, which are then dropped; " a, ,b," gives {a, b}.
        // Duplicates collapse.
        for (String scope : scopes.split(",", -1)) {
            scope = scope.trim();
            if (!TextUtils.isEmpty(scope)) {
                set.add(scope);
            }
        }
        return set;
    }

}
