/*
 * Draws the header image of a reservation card, choosing the picture from the ordinal of the
 * itinerary's service type. Six ordinals and the car-and-bus pair load a network image from the
 * contact URL of the first segment, and four ordinals show a bundled drawable. Ordinal 12 draws
 * nothing, and any other ordinal throws. Each branch encloses its drawing between c0, called with
 * its own integer key, and s(false).
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui2.ImageComposables;
import app.ui2.ImageLoader;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.reservation.data.Itinerary;
import app.reservation.data.Media2;
import app.reservation.data.ReservationRequest;

public final class ReservationCardHeader implements Function2 {
    public final Itinerary reservation;

    public ReservationCardHeader(Itinerary itinerary) {
        this.reservation = itinerary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        ReservationRequest reservationRequest;
        if ((i10 & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            Itinerary itinerary = this.reservation;
            // Because the switch uses ordinal(), reordering or inserting constants in the
            // service-type enum moves types into other branches without any error.
            int iOrdinal = itinerary.getServiceType().ordinal();
            ImageLoader imageLoader = ImageLoader.COIL;
            // All branches share this one base modifier and extend it with their own string
            // through a_2.a.
            m0.p_2 modifierCompanion = m0.p_2.d;
            // Header image depends on the reservation's service type.
            switch (iOrdinal) {
                case 0:
                case 1:
                case 2:
                case 9:
                case 10:
                case 11:
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.c0(-2142172282);
                    // An empty segment list, a segment with no contact, or a contact without a url
                    // all give a null URL, which is passed on to NetworkImage as it is.
                    reservationRequest = (ReservationRequest) CollectionsKt.firstOrNull(itinerary.getSegments());
                    Media2 contact = reservationRequest != null ? reservationRequest.getContact() : null;
                    String str = contact != null ? contact.url : null;
                    ImageComposables.NetworkImage(str, imageLoader, androidx.compose.ui.platform.a_2.a(modifierCompanion, "reservationCardHeaderNetworkImage"), null, null, 0.0f, null, null, null, null, null, composerImpl, 432, 0, 2040);
                    composerImpl.s(false);
                    break;
                case 3:
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.c0(-2143793458);
                    // Draws drawable 2131230967 via painterResource, with the same null and
                    // default arguments as the other two drawable branches.
                    v.c0_2.Image(R0.d_2.painterResource(2131230967, composerImpl2, 0), null, androidx.compose.ui.platform.a_2.a(modifierCompanion, "reservationCardHeaderAnaImage"), null, null, 0.0f, null, composerImpl2, 440, 120);
                    composerImpl2.s(false);
                    break;
                case 4:
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    composerImpl3.c0(-2143474034);
                    v.c0_2.Image(R0.d_2.painterResource(2131230968, composerImpl3, 0), null, androidx.compose.ui.platform.a_2.a(modifierCompanion, "reservationCardHeaderJalImage"), null, null, 0.0f, null, composerImpl3, 440, 120);
                    composerImpl3.s(false);
                    break;
                case 5:
                case 6:
                    ComposerImpl composerImpl4 = (ComposerImpl) composer;
                    composerImpl4.c0(-2143137467);
                    // Ordinals 5 and 6 share one drawable and one string.
                    v.c0_2.Image(R0.d_2.painterResource(2131230969, composerImpl4, 0), null, androidx.compose.ui.platform.a_2.a(modifierCompanion, "reservationCardHeaderJrdpAndJrImage"), null, null, 0.0f, null, composerImpl4, 440, 120);
                    composerImpl4.s(false);
                    break;
                case 7:
                case 8:
                    ComposerImpl composerImpl5 = (ComposerImpl) composer;
                    composerImpl5.c0(-2142767544);
                    reservationRequest = (ReservationRequest) CollectionsKt.firstOrNull(itinerary.getSegments());
                    Media2 contact2 = reservationRequest != null ? reservationRequest.getContact() : null;
                    String str2 = contact2 != null ? contact2.url : null;
                    // Unlike the first network branch, this one also passes J0.j.b as the content
                    // scale, with flags 3504 and 2032 in place of 432 and 2040.
                    J0.X_2 contentScale = J0.j.b;
                    ImageComposables.NetworkImage(str2, imageLoader, androidx.compose.ui.platform.a_2.a(modifierCompanion, "reservationCardHeaderCarAndBusNetworkImage"), contentScale, null, 0.0f, null, null, null, null, null, composerImpl5, 3504, 0, 2032);
                    composerImpl5.s(false);
                    break;
                // Ordinal 12 still calls c0 and s(false) as a pair but draws nothing, so the card
                // has no header image for that type.
                case 12:
                    ((ComposerImpl) composer).c0(-346186597);
                    ((ComposerImpl) composer).s(false);
                    break;
                default:
                    // Ordinals without a branch throw whatever I3.a_2.n returns, so adding a
                    // service type without a case here makes the header throw.
                    throw I3.a_2.n(-346249482, (ComposerImpl) composer, false);
            }
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
