/*
 * Captures every argument of one MapView.GoogleMap call so the call can be replayed later as a
 * two-argument function that receives a Composer. invoke casts its first argument to Composer and
 * ignores the second. It sets the lowest bit of the first stored flag word and passes that word
 * and the second through b_2.h. It then calls GoogleMap again with the captured inputs, null as
 * the seventh argument and the third flag word unchanged. Both switch branches do identical work,
 * so variant does not change the outcome.
 */
package app.map.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import app.lambdas.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

public final class MapCompositionLambda implements Function2 {
    public final int variant;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final CameraPositionState cameraPositionState;
    public final String tag;
    public final Function0 onClose;
    public final MapProperties properties;
    public final MapUiSettings uiSettings;
    public final MapState mapState;
    public final Function1 onLoad;
    public final Function1 onOpen;
    public final Function0 onSelect;
    public final Function0 onCameraMove;
    public final Function1 onMarkerClick;
    public final Function1 onMarkerTap;
    public final PaddingValues contentPadding;
    public final MapTheme theme;
    public final Function2 content;
    public final int changedFlags;
    public final int extraFlags;
    public final int defaultFlags;

    /**
     * The last int becomes variant, not a flag; the three ints before it are stored as
     * changedFlags, extraFlags and defaultFlags, in that order.
     */
    public MapCompositionLambda(Modifier2 modifier2, boolean z, CameraPositionState cameraPositionState, String str, Function0 function0, MapProperties mapProperties, MapUiSettings mapUiSettings, MapState mapState, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Function1 function13, Function1 function14, PaddingValues paddingValues, MapTheme mapTheme, Function2 function2, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.modifier = modifier2;
        this.enabled = z;
        this.cameraPositionState = cameraPositionState;
        this.tag = str;
        this.onClose = function0;
        this.properties = mapProperties;
        this.uiSettings = mapUiSettings;
        this.mapState = mapState;
        this.onLoad = function1;
        this.onOpen = function12;
        this.onSelect = function02;
        this.onCameraMove = function03;
        this.onMarkerClick = function13;
        this.onMarkerTap = function14;
        this.contentPadding = paddingValues;
        this.theme = mapTheme;
        this.content = function2;
        this.changedFlags = i;
        this.extraFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * The second argument is never read; only the Composer and the captured fields drive the call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // ORing in 1 forces the lowest bit of changedFlags on before b_2.h sees it; for
                // example, a stored 4 is passed as 5.
                int updateChangedFlags = b_2.h(this.changedFlags | 1);
                int updateChangedFlags2 = b_2.h(this.extraFlags);
                // Argument order must match GoogleMap's parameters. The null sits between
                // properties and uiSettings, a slot this lambda never captures, so that argument
                // is always null on replay.
                MapView.GoogleMap(this.modifier, this.enabled, this.cameraPositionState, this.tag, this.onClose, this.properties, null, this.uiSettings, this.mapState, this.onLoad, this.onOpen, this.onSelect, this.onCameraMove, this.onMarkerClick, this.onMarkerTap, this.contentPadding, this.theme, this.content, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here, and this branch repeats case 0 exactly.
            default:
                int updateChangedFlags3 = b_2.h(this.changedFlags | 1);
                int updateChangedFlags4 = b_2.h(this.extraFlags);
                MapView.GoogleMap(this.modifier, this.enabled, this.cameraPositionState, this.tag, this.onClose, this.properties, null, this.uiSettings, this.mapState, this.onLoad, this.onOpen, this.onSelect, this.onCameraMove, this.onMarkerClick, this.onMarkerTap, this.contentPadding, this.theme, this.content, composer, updateChangedFlags3, updateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
