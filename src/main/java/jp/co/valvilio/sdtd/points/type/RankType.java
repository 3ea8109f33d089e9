package jp.co.valvilio.sdtd.points.type;

import jp.co.valvilio.sdtd.points.R;

public enum RankType {

    /**
     * Entries map one-to-one onto the member-information model's ranks. The -1 drawable on UNKNOWN
     * and REGULAR means there is no image, so callers must check for it before using it as a
     * resource id.
     */
    UNKNOWN(jp.co.valvilio.api.rae.memberinformation.model.RankType.NONE, R.string.t, -1, R.color.f, R.style.h),
    REGULAR(jp.co.valvilio.api.rae.memberinformation.model.RankType.REGULAR, R.string.r, -1, R.color.d, R.style.f),
    SILVER(jp.co.valvilio.api.rae.memberinformation.model.RankType.SILVER, R.string.s, R.drawable.d, R.color.e, R.style.g),
    GOLD(jp.co.valvilio.api.rae.memberinformation.model.RankType.GOLD, R.string.p, R.drawable.b, R.color.b, R.style.d),
    PLATINUM(jp.co.valvilio.api.rae.memberinformation.model.RankType.PLATINUM, R.string.q, R.drawable.c, R.color.c, R.style.e),
    DIAMOND(jp.co.valvilio.api.rae.memberinformation.model.RankType.DIAMOND, R.string.o, R.drawable.a, R.color.a, R.style.c);

    private jp.co.valvilio.api.rae.memberinformation.model.RankType mRankType;
    private int mStringId;
    private int mDrawableId;
    private int mColorId;
    private int mStyleId;

    RankType(jp.co.valvilio.api.rae.memberinformation.model.RankType rank, int stringId, int drawableId, int colorId, int styleId) {
        mRankType = rank;
        mStringId = stringId;
        mDrawableId = drawableId;
        mColorId = colorId;
        mStyleId = styleId;
    }

    /**
     * Converts the rae rank type to our built in rank type. Uses UNKNOWN if no types match the input
     * @param in rank type to convert
     * @return the matched rank type
     */
    public static RankType of(jp.co.valvilio.api.rae.memberinformation.model.RankType in) {
        for(RankType rank : RankType.values()) {
            // Compares by identity against each entry's model rank; the first match in declaration
            // order wins.
            if(rank.mRankType == in)return rank;
        }

        // Reached when no entry holds the input. NONE itself maps to UNKNOWN through the loop.
        return UNKNOWN;
    }

    /**
     * Gets the res id for the rank's image asset
     * @return res id
     */
    public int getRankImageId() {
        return mDrawableId;
    }

    /**
     * Gets the res id for the rank's pretty string
     * @return res id
     */
    public int getRankStringId() {
        return mStringId;
    }

    /**
     * Returns the style id for the text style for the given rank
     * @return text style for a rank
     */
    public int getRankTextStyleId() {
        return mStyleId;
    }

    public int getRankThemeColorId() {
        return mColorId;
    }
}
