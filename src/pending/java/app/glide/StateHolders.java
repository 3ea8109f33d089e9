/*
 * Creates three separate y1_2 holders at class load. Each one gets its own new ResultSupplier(14),
 * so the holders share no supplier instance.
 */
package app.glide;

import androidx.compose.runtime.y1_2;

import editprofile.ResultSupplier;

public abstract class StateHolders {
    public static final y1_2 stateHolderA;
    public static final y1_2 stateHolderB;
    public static final y1_2 stateHolderC;

    static {
        stateHolderA = new y1_2(new ResultSupplier(14));
        stateHolderB = new y1_2(new ResultSupplier(14));
        stateHolderC = new y1_2(new ResultSupplier(14));
    }
}
