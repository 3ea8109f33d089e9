/*
 * Function0 whose result depends only on the kind chosen at construction. Many kinds return Unit,
 * some return i1_2.e applied to a starting value, and 25 to 28 plus every unlisted number return
 * one of the named Serializer singletons or an A_2 built for UnknownItinerary.
 */
package app.review.ui2;

import java.lang.annotation.Annotation;

import androidx.compose.runtime.i1_2;

import jp.co.valvilio.travel.andro.review.providerreview.ui.ReportReviewUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reservation.data.AgentTypeSerializer;
import app.reservation.data.BusinessTypeSerializer;
import app.reservation.data.CancelPaymentSerializer;
import app.reservation.data.StatusCodeSerializer;
import app.reservation.data.UnknownItinerary;

import Ne.A_2;

import owners.LocalOwners;

public final class DefaultValueFactory implements Function0 {

    /**
     * Selects the switch branch and stays fixed for the object's life; kinds with no case, such as
     * 29 or -1, fall to default and return CancelPaymentSerializer.INSTANCE.
     */
    public final int kind;

     public DefaultValueFactory(int kind) {
          this.kind = kind;
     }

     @Override
    public final Object invoke() {
          // Kinds 0 to 5, 7 to 10, 13, 18 to 20, 22 and 24 share the Unit result, so such a
          // factory is a callback that does nothing; ProviderReviewPreview uses kind 0 this way.
          switch(kind) {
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
                    // Kinds 6, 14, 15 and 16 all pass Boolean.FALSE to i1_2.e.
                    return i1_2.e(Boolean.FALSE);
               case 7:
                   return Unit.INSTANCE;
               case 8:
                   return Unit.INSTANCE;
               case 9:
                   return Unit.INSTANCE;
               case 10:
                   return Unit.INSTANCE;
               case 11:
                   return i1_2.e("");
               case 12:
                   // A new ReportReviewUiState is constructed on every call with kind 12.
                   return i1_2.e(new ReportReviewUiState());
               case 13:
                   return Unit.INSTANCE;
               case 14:
                   return i1_2.e(Boolean.FALSE);
               case 15:
                   return i1_2.e(Boolean.FALSE);
               case 16:
                   return i1_2.e(Boolean.FALSE);
               case 17:
                   // Reads LocalOwners.INSTANCE but returns null, so a caller using kind 17 must
                   // accept a null result.
                   LocalOwners owners = LocalOwners.INSTANCE;
                   return null;
               case 18:
                   return Unit.INSTANCE;
               case 19:
                   return Unit.INSTANCE;
               case 20:
                   return Unit.INSTANCE;
               case 21:
                   // Kinds 21 and 23 both pass null to i1_2.e.
                   return i1_2.e(null);
               case 22:
                   return Unit.INSTANCE;
               case 23:
                   return i1_2.e(null);
               case 24:
                   return Unit.INSTANCE;
               case 25:
                    return AgentTypeSerializer.INSTANCE;
               case 26:
                   // Builds a new A_2 on each call from the class-name string,
                   // UnknownItinerary.INSTANCE and an empty annotation array.
                   return new A_2("jp.co.valvilio.travel.andro.reservation.data.BaseItinerary.UnKnownItinerary", UnknownItinerary.INSTANCE, new Annotation[0]);
               case 27:
                   return StatusCodeSerializer.INSTANCE;
               case 28:
                   return BusinessTypeSerializer.INSTANCE;
               default:
                    return CancelPaymentSerializer.INSTANCE;
          }
     }
}
