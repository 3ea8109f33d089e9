package jp.co.valvilio.travel.andro.common.sort;

import java.util.Comparator;

/**
 * Room size, largest first; equal sizes keep the server's order.
 */
public class PlanRoomSizeSort implements Comparator<ComparableInventory> {

    @Override
    public int compare(ComparableInventory a, ComparableInventory b) {
        int bySize = Double.compare(b.getRoomSize(), a.getRoomSize());
        return bySize != 0 ? bySize : Integer.compare(a.getCapacity(), b.getCapacity());
    }
}
