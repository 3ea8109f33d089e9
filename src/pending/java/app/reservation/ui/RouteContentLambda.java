/*
 * Captures a Booking, an m0.s_2 value and two ints, and on invoke forwards them with the composer
 * to one of three BookingDetailKt2 methods chosen by $id. It picks paymentDetailBlock for 0,
 * bookerDetailBlock for 1 and sectionDetailBlock for any other value, and returns that method's
 * result.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import app.reservation.data.Booking;

import kotlin.jvm.functions.Function2;

public final class RouteContentLambda implements Function2 {
    public final Booking state;
    public final int sizeOne;
    public final m0.s_2 callbacks;
    public final int sizeTwo;
    public final int $id;

    /**
     * id comes last but decides the branch; for example id 2 or 7 both reach sectionDetailBlock.
     */
    public RouteContentLambda(Booking state, m0.s_2 callbacks, int i, int i2, int id) {
        this.$id = id;
        this.state = state;
        this.callbacks = callbacks;
        this.sizeOne = i;
        this.sizeTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // In each branch obj2 must be a non-null Integer and is otherwise ignored; only
                // the composer and the stored fields are forwarded.
                Composer $composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Booking state = this.state;
                return BookingDetailKt2.paymentDetailBlock(state, this.callbacks, $composer, this.sizeOne, this.sizeTwo);
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Booking state2 = this.state;
                return BookingDetailKt2.bookerDetailBlock(state2, this.callbacks, $composer2, this.sizeOne, this.sizeTwo);
            // Catches every id other than 0 and 1, including negatives.
            default:
                Composer $composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                Booking state3 = this.state;
                return BookingDetailKt2.sectionDetailBlock(state3, this.callbacks, $composer3, this.sizeOne, this.sizeTwo);
        }
    }
}
