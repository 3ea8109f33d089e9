/*
 * Declares an empty final class with no fields or methods.
 */
package jp.co.valvilio.travel.andro.coroutines;

public final class HiltWrapper_ApplicationCoroutineScopeModule {
}
