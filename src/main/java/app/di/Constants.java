package app.di;

import app.navigation.MainNavGraph;

/**
 * Copied once at class load; later changes to MainNavGraph.INSTANCE are not seen.
 */
public abstract class Constants {
    public static final MainNavGraph mainNavGraph = MainNavGraph.INSTANCE;
}
