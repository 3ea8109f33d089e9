/*
 * Draws a column of four sample chips through TravelChip_gMokZ80; each chip shows a Boolean state
 * held in a composer slot and is flipped by a click callback that is also kept in a slot. The
 * method sets up the column node, creates or reuses three states, then builds each chip's callback
 * and icons before its call. The Selected and Disabled chips share one state.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.A1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i1_2
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import t0.Q_2

internal object ChipComposable1 : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // changed and 0xb keeps bits 0, 1 and 3. The body can be skipped only when that result is
        // exactly 2 and skipping.F() is true: changed = 2 gives 2 and may skip, while changed = 3
        // gives 3 and always runs.
        if ((changed and 0x0000000b) == 2) {
            val skipping = composer as ComposerImpl
            if (skipping.F()) {
                skipping.V()
                return
            }
        }
        val background = androidx.compose.foundation.a_2.b(m0.p_2.d, t0.t_2.e, Q_2.a)
        // The single 16f value feeds both a_2.l on the background modifier and D.o_2.g for the
        // column measure policy, so editing it changes both.
        val spacing = 16f
        val padded = androidx.compose.foundation.layout.a_2.l(background, spacing)
        val measurePolicy = D.F_2.columnMeasurePolicy(D.o_2.g(spacing), m0.c_2.m, composer, 6)
        val compositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composer, 0)
        val impl = composer as ComposerImpl
        val localMap = impl.o()
        val modifier = m0.a_2.c(composer, padded)
        val factory = L0.k.b
        // Column layout node: created while inserting, reused otherwise
        impl.g0()
        if (impl.O) {
            impl.n(factory)
        } else {
            impl.q0()
        }
        A1_2.a(composer, measurePolicy, L0.k.f)
        A1_2.a(composer, localMap, L0.k.e)
        val setCompositeKeyHash = L0.k.g
        // The key hash is written through setCompositeKeyHash only when O is set or when the value
        // P returns differs from compositeKeyHash.
        if (impl.O || impl.P() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        // The first state slot is read through D2_2.l and the next two through I3.a_2.f. Only when
        // a slot holds empty is a state built by i1_2.e and stored with n0, so later passes reuse
        // the same object and keep its value. The initial values are false, false and true.
        var selectedAAASlot = D2_2.l(composer, modifier, L0.k.d, impl, -283267301)
        val empty = androidx.compose.runtime.n_2.a
        if (selectedAAASlot === empty) {
            selectedAAASlot = i1_2.e(false)
            impl.n0(selectedAAASlot)
        }
        val selectedAAA = selectedAAASlot as MutableState<Boolean>
        var selectedAAAAAASlot = I3.a_2.f(-283264965, impl, false)
        if (selectedAAAAAASlot === empty) {
            selectedAAAAAASlot = i1_2.e(false)
            impl.n0(selectedAAAAAASlot)
        }
        val selectedAAAAAA = selectedAAAAAASlot as MutableState<Boolean>
        var selectedSlot = I3.a_2.f(-283262822, impl, false)
        if (selectedSlot === empty) {
            selectedSlot = i1_2.e(true)
            impl.n0(selectedSlot)
        }
        val selected = selectedSlot as MutableState<Boolean>
        impl.s(false)

        // Each click callback is stored in its slot the same way, so one lambda instance is passed
        // on every pass. It flips the captured state, for example from false to true on the first
        // click of AAA.
        val isSelectedAAA = selectedAAA.value
        impl.c0(-283259881)
        var onClickAAASlot = impl.P()
        if (onClickAAASlot === empty) {
            onClickAAASlot = { selectedAAA.value = !selectedAAA.value }
            impl.n0(onClickAAASlot)
        }
        val onClickAAA = onClickAAASlot as Function0<Unit>
        impl.s(false)
        TravelChip_gMokZ80("AAA", onClickAAA, null, isSelectedAAA, false, null, null, null, null, null, composer, 54, 1012)

        val isSelectedAAAAAA = selectedAAAAAA.value
        val outlined = Icons.Outlined
        val leadingIcon = IconResource.ImageVector(outlined.Check)
        val trailingIcon = IconResource.ImageVector(outlined.Check)
        impl.c0(-283253763)
        var onClickAAAAAASlot = impl.P()
        if (onClickAAAAAASlot === empty) {
            onClickAAAAAASlot = { selectedAAAAAA.value = !selectedAAAAAA.value }
            impl.n0(onClickAAAAAASlot)
        }
        val onClickAAAAAA = onClickAAAAAASlot as Function0<Unit>
        impl.s(false)
        TravelChip_gMokZ80("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA", onClickAAAAAA, null, isSelectedAAAAAA, false, null,
            leadingIcon, trailingIcon, null, null, composer, 54, 820)

        val isSelected = selected.value
        val selectedLeadingIcon = IconResource.ImageVector(outlined.Check)
        val selectedTrailingIcon = IconResource.ImageVector(outlined.Check)
        impl.c0(-283240879)
        var onClickSelectedSlot = impl.P()
        if (onClickSelectedSlot === empty) {
            onClickSelectedSlot = { selected.value = !selected.value }
            impl.n0(onClickSelectedSlot)
        }
        val onClickSelected = onClickSelectedSlot as Function0<Unit>
        impl.s(false)
        TravelChip_gMokZ80("Selected", onClickSelected, null, isSelected, false, null, selectedLeadingIcon,
            selectedTrailingIcon, null, null, composer, 54, 820)

        // With the shared state starting at true, one click on either Selected or Disabled sets it
        // to false, and both chips then show false.
        val isSelectedDisabled = selected.value
        impl.c0(-283223552)
        val interactionSlot = impl.P()
        // The interaction source is the slot's content or, when the slot holds empty, the result
        // of u0.s_2.c. Only the Disabled chip receives it.
        val interactionSource = (if (interactionSlot === empty) u0.s_2.c(impl) else interactionSlot) as B.p_2
        impl.s(false)
        val disabledLeadingIcon = IconResource.ImageVector(outlined.Check)
        val disabledTrailingIcon = IconResource.ImageVector(outlined.Check)
        impl.c0(-283229615)
        var onClickDisabledSlot = impl.P()
        if (onClickDisabledSlot === empty) {
            onClickDisabledSlot = { selected.value = !selected.value }
            impl.n0(onClickDisabledSlot)
        }
        val onClickDisabled = onClickDisabledSlot as Function0<Unit>
        impl.s(false)
        TravelChip_gMokZ80("Disabled", onClickDisabled, null, isSelectedDisabled, false, interactionSource,
            disabledLeadingIcon, disabledTrailingIcon, null, null, composer, 221238, 772)
        // This s(true) comes after all four chips; every c0 above, and the D2_2.l group, is
        // matched by s(false) before it.
        impl.s(true)
    }
}
