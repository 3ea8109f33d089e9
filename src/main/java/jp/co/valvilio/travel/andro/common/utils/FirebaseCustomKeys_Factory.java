/*
 * Dagger Factory for FirebaseCustomKeys with no dependencies. create() returns one shared factory,
 * and get() delegates to newInstance().
 */
package jp.co.valvilio.travel.andro.common.utils;

import dagger.internal.Factory;

public final class FirebaseCustomKeys_Factory implements Factory<FirebaseCustomKeys> {

    public static final class InstanceHolder {

        static final FirebaseCustomKeys_Factory INSTANCE = new FirebaseCustomKeys_Factory();

        private InstanceHolder() {
        }
    }

    public static FirebaseCustomKeys_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseCustomKeys newInstance() {
        return new FirebaseCustomKeys();
    }

    @Override
    public FirebaseCustomKeys get() {
        // Nothing is cached here: each get() yields a distinct FirebaseCustomKeys.
        return newInstance();
    }
}
