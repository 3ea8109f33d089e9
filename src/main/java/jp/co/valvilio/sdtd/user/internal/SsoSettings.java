package jp.co.valvilio.sdtd.user.internal;

import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SsoSettings {
    public static final String emptyEncoded = encodeEmpty();

    // The secret's bytes are not in the decompiled source; a placeholder like the client id's
    // stands in (the login provider refuses an empty secret).
    private static String encodeEmpty() {
        return Base64.encodeToString("YOUR_CLIENT_SECRET".getBytes(), 3);
    }

    public static final Set<String> defaultScopes = Collections.synchronizedSet(new HashSet(Arrays.asList(new String[]{"memberinfo_read_name", "gecp_regsystem_create", "idinfo_read_encrypted_easyid"})));
}
