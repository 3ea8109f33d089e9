/*
 * Composes a GoogleMap whose UI settings, properties and a show flag are kept across
 * recompositions in the composer's remembered slots. Each of the three slots is read in turn. On
 * the first composition the slot holds the composer's empty marker, so a fresh value is wrapped
 * with i1_2.e and stored back. The map is emitted only while the boolean slot is true, its
 * starting value. The caller's modifier, camera state, ready callback and content pass straight
 * through to GoogleMap.
 */
package app.map.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import support.HashUtils;

import ui.Modifier2;

public final class MapLoaderLambda implements Function2 {
    public final Function2 content;
    public final CameraPositionState location;
    public final Function0 onReady;
    public final Modifier2 modifier;

    public MapLoaderLambda(Modifier2 modifier2, CameraPositionState cameraPositionState, Function0 function0, Function2 function2) {
        this.modifier = modifier2;
        this.location = cameraPositionState;
        this.onReady = function0;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The whole body is skipped only when the low two bits of i equal 2 and the composer is
        // already skipping; in every other case composition runs.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-1385075246);
            Object rememberedValue = composerImpl.rememberedValue();
            o0_2 composerEmpty = n_2.a;
            // Comparing against the empty marker tells a first composition from later ones, so the
            // defaults below are built once and then reused.
            if (rememberedValue == composerEmpty) {
                rememberedValue = i1_2.e(new MapUiSettings(1022));
                composerImpl.updateRememberedValue(rememberedValue);
            }
            x1_2 mutableState = (l0_2) rememberedValue;
            // HashUtils.rememberedValue is given a key and the composer. Its result is tested
            // against the same empty marker as the first slot.
            Object rememberedValue2 = HashUtils.rememberedValue(-1385072152, composerImpl, false);
            if (rememberedValue2 == composerEmpty) {
                // The properties object is created only on the first pass, with NORMAL as its map
                // mode; later compositions read the stored wrapper.
                rememberedValue2 = i1_2.e(new MapProperties(false, MapMode.NORMAL, 447));
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            x1_2 mutableState2 = (l0_2) rememberedValue2;
            Object rememberedValue3 = HashUtils.rememberedValue(-1385068495, composerImpl, false);
            if (rememberedValue3 == composerEmpty) {
                // The flag starts true. Nothing in this class sets it false, so every non-skipped
                // composition emits the map.
                rememberedValue3 = i1_2.e(Boolean.TRUE);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            x1_2 mutableState3 = (l0_2) rememberedValue3;
            composerImpl.s(false);
            if (((Boolean) mutableState3.getValue()).booleanValue()) {
                // Passes false for the enabled argument and the fixed ints 0, 0 and 128858. Every
                // argument not taken from this lambda or from the remembered slots is null.
                MapView.GoogleMap(this.modifier, false, this.location, null, null, (MapProperties) mutableState2.getValue(), null, (MapUiSettings) mutableState.getValue(), null, null, null, this.onReady, null, null, null, null, null, this.content, composerImpl, 0, 0, 128858);
                return;
            }
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }
}
