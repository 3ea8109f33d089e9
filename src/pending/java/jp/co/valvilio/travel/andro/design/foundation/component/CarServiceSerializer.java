/*
 * Stores captured values for one of two no-argument callbacks and replays them on invoke. The
 * constructor taking a HeaderTitle sets classId 1 and routes to TravelHeaderKt.InputText. The
 * constructor taking a Function0 and a Function1 sets classId 0 and routes to a RoomCard selection
 * lambda.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.x1_2;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CarServiceSerializer implements kotlin.jvm.functions.Function0 {
    public final int classId;
    /**
     * primary and secondary are declared as Object because their types differ by variant, and
     * invoke casts them back according to classId.
     */
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final x1_2 state;

    public CarServiceSerializer(HeaderTitle primary, boolean flag, x1_2 secondary, x1_2 state) {
        this.classId = 1;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.state = state;
    }

    public CarServiceSerializer(boolean flag, Function0 primary, Function1 secondary, l0_2 state) {
        this.classId = 0;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The state field is cast to l0_2 here, matching what the classId 0 constructor
                // stored.
                return RoomingModalKt$RoomCard$3.SelectionContainer$lambda$4$lambda$3$lambda$2(this.flag, (Function0) this.primary, (Function1) this.secondary, (l0_2) this.state);
            default:
                return TravelHeaderKt.InputText$lambda$8$lambda$7((HeaderTitle) this.primary, this.flag, (x1_2) this.secondary, this.state);
        }
    }
}
