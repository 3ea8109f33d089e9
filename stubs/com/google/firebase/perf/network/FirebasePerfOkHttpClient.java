// Stand-in: Firebase Performance's OkHttp wrapper (firebase-perf is served by no registry here).
// Only the member the app calls: execute, which runs the call without recording a network trace.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
