package jp.co.valvilio.travel.andro.common.sort;

import java.util.Comparator;

/**
 * Standard (recommended) order: the server's sort number, lowest first.
 */
public class PlanStandardSort implements Comparator<ComparableInventory> {

    @Override
    public int compare(ComparableInventory a, ComparableInventory b) {
        return Integer.compare(a.getCapacity(), b.getCapacity());
    }
}
