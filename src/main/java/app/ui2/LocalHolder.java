package app.ui2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalHolder {
    public static final ProvidableCompositionLocal defaultLocal;

    static {
        // defaultLocal is built once, at class load; read without a provider it throws (the body of
        // NavArgsFactory(13)).
        defaultLocal = CompositionLocalKt.staticCompositionLocalOf(() -> {
            throw new IllegalStateException("LocalActivity is not present");
        });
    }
}
