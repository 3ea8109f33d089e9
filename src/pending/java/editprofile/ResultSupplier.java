/*
 * A single Function0 whose fixed index selects what invoke returns. Indexes 0–5, 13, 15–20 and
 * 22–26 return Unit. Indexes 6 and 21 each build a new PageVisitEvent, and 7–11 return the
 * INSTANCE of a profile entry type. Indexes 12 and 14 read a composition-local field and then
 * return null. Index 27, 28 and every other value build an ObjectSerializer for a
 * CustomDestination object. Cases are re-evaluated on each call, so the event and serializer cases
 * yield a new object every time.
 */
package editprofile;

import java.lang.annotation.Annotation;

import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import app.network.json.ProfileEditEntry;
import app.network.json.ProfileTextEntry;
import app.network.json.ProfileSnsEntry;
import app.network.json.ProfileLinksEntry;
import app.network.json.ProfileImageEntry;
import app.profile.models.CustomDestination;
import app.locals.FeatureLocals;
import app.screenlocals.ScreenLocals;

public final class ResultSupplier implements Function0 {

    /**
     * Set once at construction. Any value outside 0–28 falls into the default branch.
     */
    public final int index;

    public ResultSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // For example, ResultSupplier(0), (1) and (2), as created by the preview bodies, return
        // Unit, while ResultSupplier(6) from ProfileScreenContent returns a PageVisitEvent.
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new PageVisitEvent("Product", "HtlDom", "My_Review_Edit_Profile", "shop_item", null, null, 48,
                        null);
            case 7:
                return ProfileEditEntry.INSTANCE;
            case 8:
                return ProfileTextEntry.INSTANCE;
            case 9:
                return ProfileSnsEntry.INSTANCE;
            case 10:
                return ProfileLinksEntry.INSTANCE;
            case 11:
                return ProfileImageEntry.INSTANCE;
            case 12:
                {
                    androidx.compose.runtime.y1_2 local = FeatureLocals.local;
                    return null;
                }
            case 13:
                return Unit.INSTANCE;
            case 14:
                {
                    androidx.compose.runtime.y1_2 local = ScreenLocals.local;
                    return null;
                }
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return new PageVisitEvent("Contents", "Common", "Announce_List", "", null, null, 48, null);
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                // Each call builds a fresh ObjectSerializer named by the qualified string,
                // wrapping the BookMark singleton with no annotations.
                return new ObjectSerializer("jp.co.valvilio.travel.andro.profile.common.models.CustomDestination.BookMark",
                        CustomDestination.BookMark.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer("jp.co.valvilio.travel.andro.profile.common.models.CustomDestination.Detail",
                        CustomDestination.Detail.INSTANCE, new Annotation[0]);
            // Reached by 29 and by any unlisted index, including negative ones, so a mistyped
            // index returns this serializer instead of throwing.
            default:
                return new ObjectSerializer("jp.co.valvilio.travel.andro.profile.common.models.CustomDestination.ListMap",
                        CustomDestination.ListMap.INSTANCE, new Annotation[0]);
        }
    }
}
