/*
 * Declares an empty final class with no fields or methods.
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

public final class HiltWrapper_EnvironmentDataStoreModule {
}
