/*
 * Supplies a fresh CameraPositionState. Each invoke creates one through
 * CameraPositionStateFactory, passes the stored CameraPosition to its f method and returns it.
 */
package app.provider;

import com.google.android.gms.maps.model.CameraPosition;

import app.data.BookmarkSearchUseCase;
import app.map.compose.CameraPositionState;
import app.map.compose.CameraPositionStateFactory;

import kotlin.jvm.functions.Function0;

public final class CameraPositionBuilder implements Function0 {
    /**
     * Selects a switch branch, but all three branches run the same steps, so any value, including
     * ones other than 0 and 1, gives the same result.
     */
    public final int mode;
    public final CameraPosition cameraPosition;

    public CameraPositionBuilder(CameraPosition cameraPosition, int i) {
        this.mode = i;
        this.cameraPosition = cameraPosition;
    }

    @Override
    public final Object invoke() {
        CameraPosition cameraPosition = this.cameraPosition;
        switch (this.mode) {
            case 0:
                BookmarkSearchUseCase bookmarkSearchUseCase = CameraPositionState.h;
                // A new state object is created on every call and nothing is cached, so two
                // invokes return two distinct instances.
                CameraPositionState a = CameraPositionStateFactory.create();
                a.f(cameraPosition);
                return a;
            case 1:
                BookmarkSearchUseCase bookmarkSearchUseCase2 = CameraPositionState.h;
                CameraPositionState a2 = CameraPositionStateFactory.create();
                a2.f(cameraPosition);
                return a2;
            default:
                BookmarkSearchUseCase bookmarkSearchUseCase3 = CameraPositionState.h;
                CameraPositionState a3 = CameraPositionStateFactory.create();
                a3.f(cameraPosition);
                return a3;
        }
    }
}
