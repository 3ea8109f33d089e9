package jp.co.valvilio.travel.andro.common.sort;

/**
 * What the plan and room sorts compare: plans, rooms and vacancies implement it.
 */
public interface ComparableInventory {

    boolean isAvailable();

    long getId();

    double getRoomSize();

    long getCharge();

    /** The server's order (sort number) of the item. */
    int getCapacity();

    String getName();

    boolean hasName();
}
