package jp.co.valvilio.travel.andro.common.sort;

import java.util.Comparator;

/**
 * Charge, lowest first; equal charges keep the server's order.
 */
public class PlanChargeLowToHighSort implements Comparator<ComparableInventory> {

    @Override
    public int compare(ComparableInventory a, ComparableInventory b) {
        int byCharge = Long.compare(a.getCharge(), b.getCharge());
        return byCharge != 0 ? byCharge : Integer.compare(a.getCapacity(), b.getCapacity());
    }
}
