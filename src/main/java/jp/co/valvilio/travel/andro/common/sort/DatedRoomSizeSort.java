package jp.co.valvilio.travel.andro.common.sort;

import java.util.Comparator;

/**
 * Rooms of a dated search by size, largest first; equal sizes by charge, lowest first.
 */
public class DatedRoomSizeSort implements Comparator<ComparableInventory> {

    @Override
    public int compare(ComparableInventory a, ComparableInventory b) {
        int bySize = Double.compare(b.getRoomSize(), a.getRoomSize());
        return bySize != 0 ? bySize : Long.compare(a.getCharge(), b.getCharge());
    }
}
