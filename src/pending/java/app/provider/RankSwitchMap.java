/*
 * Fills a table sized to Rank.values() that maps positions 0, 1 and 2 to 1, 2 and 3, leaving any
 * other slot at 0. Each write sits in its own try, but an index error from having fewer than three
 * values is not caught.
 */
package app.provider;

public abstract class RankSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Rank.values().length];
        try {
            Rank[] values = Rank.$VALUES;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Rank[] values = Rank.$VALUES;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Rank[] values = Rank.$VALUES;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
