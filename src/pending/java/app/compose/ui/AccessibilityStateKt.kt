/*
 * Produces a State about the accessibility service and keeps it current through callbacks tied to
 * the lifecycle owner. rememberAccessibilityServiceState gets an AccessibilityManager from the
 * composition's Context. It keeps an AccessibilityStateHolder and two callbacks across
 * recompositions, each keyed on that holder and manager. It passes the callbacks to ObserveState,
 * which runs a DisposableEffect keyed on the lifecycle owner. In both functions the changed and
 * defaults integers carry bit flags for each parameter: defaults bits choose fallback values, and
 * changed bits decide whether cached values are reused or rebuilt.
 */
package app.compose.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.State
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.DispatchLambda
import app.review.ui.SwitchLambda

/**
 * Registers the lifecycle callbacks through a DisposableEffect keyed on the lifecycle owner.
 */
private fun ObserveState(
    lifecycleOwner: androidx.lifecycle.x_2,
    onEvent: Function1<androidx.lifecycle.o_2, Unit>,
    onDispose: Function0<Unit>,
    composer: o_2,
    changed: Int,
    defaults: Int
) {
    // These locals are reassigned below when defaults bits choose the empty NoOpOwnerLambda or
    // EmptyActionLambda instances.
    var onEventCallback = onEvent
    var onDisposeCallback = onDispose
    val impl = composer as t_2
    impl.e0(-1868327245)
    var dirty: Int
    // Each parameter gets three bits in dirty: mask 0xe for lifecycleOwner, 0x70 for onEvent,
    // 0x380 for onDispose; a defaulted parameter gets the fixed pattern 6, 0x30 or 0x180.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (impl.k(lifecycleOwner)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val defaultOnEvent = defaults and 2
    if (defaultOnEvent != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.k(onEventCallback)) 32 else 16)
    }
    val defaultOnDispose = defaults and 4
    if (defaultOnDispose != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.k(onDisposeCallback)) 256 else 128)
    }
    // 0x93 checks bit 0 and the low bit of each parameter's group; 146 means bit 0 is clear and
    // all three groups read 2, 16 and 128. Only then, and only if F returns true, V is called and
    // the effect is not touched.
    if ((dirty and 0x93) == 146 && impl.F()) {
        impl.V()
    } else {
        if (defaultOnEvent != 0) {
            onEventCallback = NoOpOwnerLambda.INSTANCE
        }
        if (defaultOnDispose != 0) {
            onDisposeCallback = EmptyActionLambda.INSTANCE
        }
        // onEvent counts as changed only when its bits equal exactly 32, so a defaulted onEvent
        // (0x30) does not force a rebuild. onDispose likewise counts only at 256, while the owner
        // is always checked through k.
        val invalid = ((dirty and 0x70) == 32) or impl.k(lifecycleOwner) or ((dirty and 0x380) == 256)
        var effect = impl.P()
        // The effect lambda is rebuilt and stored through n0 when a key changed or the slot still
        // holds n_2.a, so unchanged inputs reuse the earlier lambda.
        if (invalid || effect === androidx.compose.runtime.n_2.a) {
            effect = D.H0_2(lifecycleOwner, onEventCallback, onDisposeCallback, 10)
            impl.n0(effect)
        }
        androidx.compose.runtime.S_2.DisposableEffect(lifecycleOwner, effect as Function1<*, *>, impl, dirty and 0xe)
    }
    val scope = impl.w()
    if (scope != null) {
        // When w returns a scope, its d field receives a lambda over the resolved callbacks and
        // the caller's original changed and defaults.
        scope.d = F3.H_2(lifecycleOwner, onEventCallback, onDisposeCallback, changed, defaults, 6)
    }
}

/**
 * Forwards every argument unchanged, giving code outside this file access to the private
 * ObserveState.
 */
fun callObserveState(
    lifecycleOwner: androidx.lifecycle.x_2,
    onEvent: Function1<androidx.lifecycle.o_2, Unit>,
    onDispose: Function0<Unit>,
    composer: o_2,
    changed: Int,
    defaults: Int
) {
    ObserveState(lifecycleOwner, onEvent, onDispose, composer, changed, defaults)
}

/**
 * Remembers the accessibility service state and keeps it updated through
 * the callbacks of the current lifecycle owner.
 */
fun rememberAccessibilityServiceState(
    enabled: Boolean,
    touchExploration: Boolean,
    composer: o_2,
    changed: Int,
    defaults: Int
): State<*> {
    var listenEnabled = enabled
    var listenTouchExploration = touchExploration
    // Defaults bit 1 forces touch of enabled to true and bit 2 forces touchExploration to true,
    // ignoring the passed values.
    if ((defaults and 1) != 0) {
        listenEnabled = true
    }
    if ((defaults and 2) != 0) {
        listenTouchExploration = true
    }
    val impl = composer as t_2
    val context = impl.m(AndroidCompositionLocals_androidKt.b) as Context
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // For example, changed 4 gives (4 xor 6) = 2, so j is skipped, but (4 and 6) == 4 makes this
    // true; changed 6 gives 0 and 6 != 4, so false; changed 0 gives 6 > 4 and defers to j.
    val enabledChanged = (((changed and 0xe) xor 6) > 4 && impl.j(listenEnabled)) || (changed and 6) == 4
    // This equals (bits xor 0x30 > 32 and j true) or bits == 32; changed 0x30 yields false,
    // changed 0x20 yields true, changed 0 defers to j.
    val touchChanged = !((((changed and 0x70) xor 0x30) <= 32 || !impl.j(listenTouchExploration)) &&
        (changed and 0x30) != 32)
    val empty = androidx.compose.runtime.n_2.a
    var remembered = impl.P()
    // A new holder built from both flags replaces the remembered one when either flag changed or
    // the slot holds n_2.a.
    if ((enabledChanged or touchChanged) || remembered === empty) {
        remembered = AccessibilityStateHolder(listenEnabled, listenTouchExploration)
        impl.n0(remembered)
    }
    val stateHolder = remembered as AccessibilityStateHolder

    val lifecycleOwner = impl.m(m2.o_2.a) as androidx.lifecycle.x_2
    // or evaluates both i and k on every pass, so both keys are checked each time.
    val eventKeysChanged = impl.i(stateHolder) or impl.k(accessibilityManager)
    var onEvent = impl.P()
    if (eventKeysChanged || onEvent === empty) {
        onEvent = SwitchLambda(13, stateHolder, accessibilityManager)
        impl.n0(onEvent)
    }
    // The dispose lambda repeats the same key checks as the event lambda, giving it its own slot
    // and rebuild rule.
    val disposeKeysChanged = impl.i(stateHolder) or impl.k(accessibilityManager)
    var onDispose = impl.P()
    if (disposeKeysChanged || onDispose === empty) {
        onDispose = DispatchLambda(26, stateHolder, accessibilityManager)
        impl.n0(onDispose)
    }
    // Passing changed 0 and defaults 0 makes ObserveState compare all three arguments through k
    // and use both supplied callbacks.
    @Suppress("UNCHECKED_CAST")
    ObserveState(
        lifecycleOwner,
        onEvent as Function1<androidx.lifecycle.o_2, Unit>,
        onDispose as Function0<Unit>,
        impl,
        0,
        0
    )

    // The same holder instance is returned until a flag change rebuilds it.
    return stateHolder
}
