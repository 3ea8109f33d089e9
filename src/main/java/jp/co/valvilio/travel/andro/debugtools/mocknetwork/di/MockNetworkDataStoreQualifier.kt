package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di

/**
 * Qualifier annotation for the MockNetwork DataStore.
 * This allows the DataStore to be injected specifically for the MockNetwork feature.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MockNetworkDataStoreQualifier
