/*
 * Supplies a lazy layout with its item intervals. The constructor registers one interval of
 * itemCount items whose key and content come from the given functions through u_2. h returns that
 * stored A2.s_2.
 */
package H;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class B_2 extends androidx.compose.foundation.lazy.layout.l_2 {
    public final Function4 c;
    public final Function1 d;
    public final A2.s_2 e;

    public B_2(Function4 itemContent, Function1 key, int itemCount) {
        this.c = itemContent;
        this.d = key;

        A2.s_2 intervals = new A2.s_2(15, (byte) 0);
        intervals.d(itemCount, new u_2(key, itemContent));

        this.e = intervals;
    }

    @Override
    public final A2.s_2 h() {
        return this.e;
    }
}
