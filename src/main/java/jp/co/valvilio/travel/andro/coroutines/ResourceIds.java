/*
 * Holds no members, and the private constructor blocks instantiation.
 */
package jp.co.valvilio.travel.andro.coroutines;

public final class ResourceIds {

  private ResourceIds() {}
}
