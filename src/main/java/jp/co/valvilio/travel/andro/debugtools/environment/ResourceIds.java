/*
 * Holds no members, and its private constructor prevents instances.
 */
package jp.co.valvilio.travel.andro.debugtools.environment;

public final class ResourceIds {

  private ResourceIds() {}
}
