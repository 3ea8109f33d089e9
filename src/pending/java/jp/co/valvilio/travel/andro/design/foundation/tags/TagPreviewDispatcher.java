/*
 * Turns a pair of ints into a Function2 that runs one of thirty previews of tags and detail-page
 * sections, chosen by kind. The constructor stores its first argument as value and its second as
 * kind. invoke casts the first argument to Composer and then uses one of three call shapes. Kinds
 * 0 to 8 pass value, the composer and the unboxed Integer, and return the target's result. Kinds
 * 17, 18, 20 and 23 to 26 pass the composer and value and ignore the second argument. The other
 * kinds pass the composer and b_2.h(value | 1), drop any result and return Unit.INSTANCE.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.preview.AnnouncementInfoKt;
import app.preview.BottomSheetKt;
import app.preview.CheckInAndOutKt;
import app.preview.FacilitiesAndServicesKt;
import app.preview.FaqInfoKt;
import app.preview.MemberBenefitSheets;

import faq.FaqItemKt;

import androidx.compose.runtime.b_2;

public final class TagPreviewDispatcher implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * Read by every kind: kinds 0 to 8, 17, 18, 20 and 23 to 26 pass it unchanged, and the rest
     * pass it with bit 0 forced on.
     */
    public final int value;

    /**
     * As in MapContentDispatcher, n becomes value and n2 becomes kind, so new
     * TagPreviewDispatcher(5, 18) calls PreviewCheckInAndOutTimeUnit with the composer and 5.
     */
    public TagPreviewDispatcher(int n, int n2) {
        this.kind = n2;
        this.value = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                // Kinds 0 to 8 unbox object2 into an int, so there it must be a non-null Integer
                // or the unboxing throws NullPointerException.
                int n = (Integer)object2;
                return ProviderTagKt.invokePreviewTravelProviderMembershipTag(this.value, composer, n);
            }
            case 1: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ProviderTagKt.invokePointUpChanceTagPreview(this.value, composer, n);
            }
            case 2: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ProviderTagKt.invokePreviewTravelProviderHometownTaxTag(this.value, composer, n);
            }
            case 3: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ProviderTagKt.invokePreviewTravelCouponTimeTag(this.value, composer, n);
            }
            case 4: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ProviderTagKt.invokePreviewPreSuperSaleMobileTag(this.value, composer, n);
            }
            case 5: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ProviderTagKt.invokePreviewTravelGalleryTag(this.value, composer, n);
            }
            case 6: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ProviderTagKt.invokePreviewTravelProviderSustainableTag(this.value, composer, n);
            }
            case 7: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // Kind 7 is the only kind in this shape that targets ReservationTypeTagKt, and
                // kind 8 the only one that targets TagKt.
                return ReservationTypeTagKt.previewTagDefaultContent(this.value, composer, n);
            }
            case 8: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return TagKt.recomposePreviewTravelTag(this.value, composer, n);
            }
            case 9: {
                // Kinds 9 to 16, 19, 21, 22, 27, 28 and the fallthrough set the lowest bit of
                // value before b_2.h receives it: 0 becomes 1, 6 becomes 7, and 7 stays 7. object2
                // is not read, and the call's own result is dropped, so the caller always gets
                // Unit.INSTANCE.
                FaqItemKt.PreviewFaqInfoSection((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                // Kinds 10 to 16 all target BottomSheetKt, using this same bit-0 shape.
                BottomSheetKt.PreviewAccessInfoSection((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                BottomSheetKt.PreviewBottomSheetLeisureSpotsSection((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                BottomSheetKt.PreviewAccessInfoSection2((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                BottomSheetKt.PreviewBottomSheetNearbyAttrSection((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                BottomSheetKt.PreviewAccessInfoBottomSheet((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                BottomSheetKt.PreviewBottomSheetAccessInfoSection2((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                BottomSheetKt.PreviewBottomSheetAccessInfoSection((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer)object;
                // Kinds 17, 18, 20 and 23 to 26 pass the composer first and then value, with no
                // bit-0 change. They never read object2, so it may be null, and they return the
                // target's own result.
                return AnnouncementInfoKt.previewAnnouncementInfo(composer, this.value);
            }
            case 18: {
                Composer composer = (Composer)object;
                return CheckInAndOutKt.PreviewCheckInAndOutTimeUnit(composer, this.value);
            }
            case 19: {
                CheckInAndOutKt.PreviewCheckInAndOutInfo((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)object;
                return CheckInAndOutKt.PreviewPhoneListItemUnit(composer, this.value);
            }
            case 21: {
                FacilitiesAndServicesKt.PreviewFacilitiesAndServicesBottomSheet((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                FacilitiesAndServicesKt.PreviewFacilityAndServiceInfo((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer)object;
                return FacilitiesAndServicesKt.ComposablePreviewFacilityInfo2(composer, this.value);
            }
            case 24: {
                Composer composer = (Composer)object;
                return FacilitiesAndServicesKt.ComposablePreviewFacilityInfo3(composer, this.value);
            }
            case 25: {
                Composer composer = (Composer)object;
                return FacilitiesAndServicesKt.ComposablePreviewFacilityInfo4(composer, this.value);
            }
            case 26: {
                Composer composer = (Composer)object;
                return FacilitiesAndServicesKt.ComposablePreviewProviderParkingInfo(composer, this.value);
            }
            case 27: {
                FaqInfoKt.PreviewFaqInfoSection((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                MemberBenefitSheets.PreviewMemberBenefitBottomSheet((Composer)object, b_2.h(this.value | 1));
                return Unit.INSTANCE;
            }
        }
        // Kind 29 and any value outside 0..28 show the member benefit detail sheet, using the same
        // bit-0 shape as kinds 9 to 16.
        MemberBenefitSheets.PreviewMemberBenefitDetailBottomSheet((Composer)object, b_2.h(this.value | 1));
        return Unit.INSTANCE;
    }
}
