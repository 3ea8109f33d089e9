/*
 * Declares an empty final class with no fields or methods.
 */
package jp.co.valvilio.travel.andro.adapter.hotel.plan;

/**
 * Being final, it cannot be subclassed, but the default constructor permits instances.
 */
public final class PlanListPlaceholder {
}
