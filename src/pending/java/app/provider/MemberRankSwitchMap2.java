/*
 * Maps MemberRank ordinals to case numbers, PLATINUM to 1 and DIAMOND to 2, and leaves other ranks
 * at 0; a constant missing at run time only leaves its slot at 0.
 */
package app.provider;

import jp.co.valvilio.travel.andro.provider.data.MemberRank;

public abstract class MemberRankSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MemberRank.values().length];
        try {
            mapping[MemberRank.MEMBER_RANK_PLATINUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberRank.MEMBER_RANK_DIAMOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
