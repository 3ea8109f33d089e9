/*
 * Draws one tab per FilterModel entry, in the order of FilterModel.entries, and marks as selected
 * the entry that equals the current status. Each tab gets theme colors, padding from theme
 * spacing, and a label from the entry's titleRes. It also gets a click callback built from
 * onSelect and that entry, and a label lambda from ReservationStatusLabelContent. The callback is
 * rebuilt when either i() call returns true or when P() yields n_2.a.
 */
package app.reservation.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import app.resources.StringResourcesKt;
import app.sheet.TabComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReservationStatusTab implements  Function2 {

    /**
     * Compared with == against each entry; a null status matches no entry, so no tab is selected.
     */
    public final FilterModel status;
    public final Function1 onSelect;

    public ReservationStatusTab(FilterModel status, Function1 onSelect) {
        this.status = status;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int n) {

        if((n & 0b1011) != 2 || !((ComposerImpl)composer).F()) {
            for(FilterModel filterModel: (Iterable<FilterModel>) FilterModel.entries ){
                boolean isSelected = status == filterModel;

                // Primary color is passed for the selected state and onCanvasPrimary after it;
                // both are read again for every entry.
                long selectedColor = jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.INSTANCE.getColors(composer, jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.$stable).getPrimary_0d7_KjU();
                long colors;
                colors = jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.INSTANCE.getColors(composer, jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();

                ModifierCompanion modifier = ModifierCompanion.d;

                float small2 = jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.INSTANCE.getSpacing(composer, jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.$stable).getSmall2_D9Ej5fM();
                // The three spacing arguments are all the theme's small2 value, followed by 0f and
                // 8.
                Modifier modifier1 = PaddingKt.p( modifier,
                    jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.INSTANCE.getSpacing(composer, jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.$stable).getSmall2_D9Ej5fM(),
                    small2,
                    jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.INSTANCE.getSpacing(composer, jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme.$stable).getSmall2_D9Ej5fM(),
                    0f, 8 );

                String label = StringResourcesKt.stringResource(filterModel.titleRes, composer, 0);
                String testTag = "reservationStatusTab";
                // The fixed tag text and the localized label go together with the padded modifier
                // into HashUtils.p.
                Modifier modifier2 = HashUtils.p( testTag,  label,  modifier1 );

                ((ComposerImpl) composer).c0(-60460940);

                // The bitwise | evaluates both i() calls even when the first returns true, so each
                // is made on every pass.
                boolean changed = ((ComposerImpl) composer).i(onSelect) | ((ComposerImpl) composer).i(filterModel);
                Object rememberedValue = ((ComposerImpl) composer).P();
                if (changed || rememberedValue == androidx.compose.runtime.n_2.a) {
                    // Built from the current onSelect and this entry with tag 9, then stored with
                    // n0.
                    rememberedValue = new ReservationActionLambda(9, onSelect, filterModel);
                    ((ComposerImpl) composer).n0(rememberedValue);
                }

                Function0 function0 = (Function0) rememberedValue;
                ((ComposerImpl) composer).s(false);
                // A fresh ReservationStatusLabelContent for this entry is wrapped with key
                // -168611775 on each loop pass.
                Function2 composableLambda2 = ComposableLambdaFactory.rememberComposableLambda(-168611775, true, new ReservationStatusLabelContent(filterModel), composer, 54);

                // The selected flag, callback, modifier, label lambda and both colors go to
                // Tab_wqdebIU; 24576 and 296 are passed unchanged.
                TabComposables.Tab_wqdebIU(isSelected, function0, modifier2, false, composableLambda2, null, selectedColor, colors, null, composer, 24576, 296);
            }
        }
        else {
            ((ComposerImpl)composer).V();
        }

    }
}
