/*
 * Shows one Room inside a TravelSurface. On each draw it builds a RoomCardContent2 for the stored
 * room and passes it through i0.s_2.rememberComposableLambda with a fixed key. The result becomes
 * the surface's content argument. When the low changed bits equal 2 and F() returns true, V() is
 * called and nothing is drawn.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;
import jp.co.valvilio.travel.andro.provider.data.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewRoomSurface implements Function2 {
    public final Room room;

    public PreviewRoomSurface(Room room) {
        this.room = room;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Both long arguments are 0L and the other leading options are null; 196608 and 31 are
            // forwarded unchanged.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L,
                    null, null,
                    i0.s_2.rememberComposableLambda(1419528840, true, new RoomCardContent2(this.room), composer, 54), composer,
                    196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
