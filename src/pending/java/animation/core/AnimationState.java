/*
 * Holds a single runtime state created from SizeValue(0L) by i1_2.e.
 */
package animation.core;

import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l0_2;

import unit.SizeValue;

public final class AnimationState implements SizeHolder {
    public final l0_2 valueState = i1_2.e(new SizeValue(0L));
}
