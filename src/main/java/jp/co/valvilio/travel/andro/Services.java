/*
 * Holds the app's single Dagger component: initComponent builds it from an AppModule, and
 * getComponent returns it, or null before that.
 */
package jp.co.valvilio.travel.andro;

public class Services {

    private static ApplicationComponent component;

    public static ApplicationComponent getComponent() {
        return component;
    }

    /**
     * Each call builds a fresh component and replaces the previous one, so singleton-scoped
     * objects from an earlier component are not shared with later injections.
     */
    public static synchronized ApplicationComponent initComponent(AppModule mainApplication) {
        component = DaggerApplicationComponent.builder().appModule(mainApplication).build();
        return component;
    }

    private Services() {

    }
}
