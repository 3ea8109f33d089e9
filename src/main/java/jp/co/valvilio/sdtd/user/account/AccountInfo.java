/*
 * Holds one user's id, string info fields and last-modified time, with no setters and a private
 * copy of the map. Sorting puts the newest first, then orders by user id, then by compareFields,
 * which compares the two maps by sorted keys, values and size. compareTo returns zero exactly when
 * equals holds, since all three use the same fields.
 */
package jp.co.valvilio.sdtd.user.account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountInfo implements Comparable<AccountInfo> {

    private final String userId;
    private final Map<String, String> infoFields;
    private final long lastModified;


    public AccountInfo(String userId, Map<String, String> infoFields, long lastModified) {
        this.userId = userId;
        // A null map becomes an empty one; any other map is copied, so later changes by the caller
        // do not show up here.
        this.infoFields = (infoFields != null) ? new HashMap<>(infoFields) : Collections.<String, String>emptyMap();
        this.lastModified = lastModified;
    }

    @Override
    public int compareTo(AccountInfo another) {
        // The operands are swapped so that newer entries come first: for 200 against 100,
        // Long(100).compareTo(200) is negative, so the entry with 200 sorts before.
        int result = Long.valueOf(another.lastModified).compareTo(this.lastModified);
        if (result != 0) {
            return result;
        }
        result = this.userId.compareTo(another.userId);
        if (result != 0) {
            return result;
        }
        return compareFields(this.infoFields, another.infoFields);
    }

    /**
     * Null keys and null values sort first. The first differing key, or the first differing value
     * under equal keys, decides the order. {a=1} against {a=2} gives a negative result. {a=1}
     * against {a=1, b=2} ties inside the loop, and the shorter map sorts first.
     */
    private static int compareFields(Map<String, String> a, Map<String, String> b) {
        Comparator<String> order = new Comparator<String>() {
            @Override
            public int compare(String x, String y) {
                return (x == null) ? ((y == null) ? 0 : -1) : ((y == null) ? 1 : x.compareTo(y));
            }
        };
        List<String> ka = new ArrayList<>(a.keySet());
        List<String> kb = new ArrayList<>(b.keySet());
        Collections.sort(ka, order);
        Collections.sort(kb, order);
        for (int i = 0; i < Math.min(ka.size(), kb.size()); i++) {
            int result = order.compare(ka.get(i), kb.get(i));
            if (result == 0) {
                result = order.compare(a.get(ka.get(i)), b.get(kb.get(i)));
            }
            if (result != 0) {
                return result;
            }
        }
        return Integer.compare(ka.size(), kb.size());
    }

    public String getUserId() {
        return userId;
    }

    /**
     * defaultValue is returned both when the key is absent and when it maps to null.
     */
    public String getInfoField(String key, String defaultValue) {
        String value = this.infoFields.get(key);
        return (value != null) ? value : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountInfo another = (AccountInfo) o;
        return (this.lastModified == another.lastModified)
                && this.userId.equals(another.userId)
                && this.infoFields.equals(another.infoFields);
    }

    @Override
    public int hashCode() {
        int result = this.userId.hashCode();
        result = 31 * result + this.infoFields.hashCode();
        result = 31 * result + Long.valueOf(this.lastModified).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AccountInfo{"
                + "userId=" + userId
                + ", infoFields=" + infoFields
                + ", lastModified=" + lastModified
                + '}';
    }

}
