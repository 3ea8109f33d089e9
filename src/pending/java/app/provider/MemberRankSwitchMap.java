/*
 * Maps each MemberRank ordinal to a case number: PLATINUM to 1, DIAMOND to 2 and every other rank
 * to 0. A missing constant leaves only its own slot at 0.
 */
package app.provider;

import jp.co.valvilio.travel.andro.provider.data.MemberRank;

public abstract class MemberRankSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MemberRank.values().length];
        try {
            mapping[MemberRank.MEMBER_RANK_PLATINUM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MemberRank.MEMBER_RANK_DIAMOND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
