package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.sdtd.discover.DiscoverManager;

public final class Discover_MembersInjector {

    /**
     * @param instance Discover instance for injection
     * @param discoverManager DiscoverManager to be injected
     */
    public static void injectDiscoverManager(
            Discover instance,
            DiscoverManager discoverManager) {
        // A plain field assignment, so discoverManager must stay non-private and Discover must
        // stay in this package.
        instance.discoverManager = discoverManager;
    }
}
