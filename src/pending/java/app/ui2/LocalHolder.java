package app.ui2;

import app.reservation.ui.NavArgsFactory;

public abstract class LocalHolder {
    public static final androidx.compose.runtime.y1_2 defaultLocal;

    static {
        // defaultLocal is built once, at class load, from NavArgsFactory(13).
        NavArgsFactory navArgsFactory = new NavArgsFactory(13);
        defaultLocal = new androidx.compose.runtime.y1_2(navArgsFactory);
    }
}
