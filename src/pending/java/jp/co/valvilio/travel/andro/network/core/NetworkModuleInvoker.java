/*
 * One Function1 class that forwards its single argument to one of thirty static NetworkModule
 * methods. Unlike the other invoker classes it captures nothing, so the integer given at
 * construction is its only state and alone decides the target. The argument is cast to the
 * target's parameter type, so a caller must pair each id with an argument of that type or the call
 * fails with a ClassCastException.
 */
package jp.co.valvilio.travel.andro.network.core;

import ia.m0_2;

import app.http.l_2;

import kotlin.jvm.functions.Function1;

import sa.F_2;

public final class NetworkModuleInvoker implements Function1 {
    public final /* synthetic */ int $r8$classId;

    /**
     * The id is final, so an instance always calls the same method for its whole life.
     */
    public /* synthetic */ NetworkModuleInvoker(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object object) {
        // Ids 0 through 28 each name one method; any other value, for example 29 or -1, reaches
        // notificationUrl in the default branch.
        switch ($r8$classId) {
            case 0:
                // Cases 0, 4, 16, 17, 19, 24 and 28 all take a ca.g_2 argument and go to the
                // configure methods.
                return NetworkModule.configureReservationCancel(
                        (ca.g_2) object);
            case 1:
                return NetworkModule.appendJournalHybridUserAgent(
                        (m0_2) object);
            case 2:
                // Cases 2, 3, 7, 11, 14, 20, 23, 25, 26 and 27 all take an ia.f_2 and go to the
                // default request methods.
                return NetworkModule.accommodationExperienceDefaultRequest(
                        (ia.f_2) object);
            case 3:
                return NetworkModule.loggingDefaultRequest(
                        (ia.f_2) object);
            case 4:
                return NetworkModule.configureReview((ca.g_2) object);
            case 5:
                // Cases 5, 8, 9, 10, 13, 15, 18 and 22, plus the default branch, take an F_2 and
                // go to the URL methods.
                return NetworkModule.postReviewEntryUrl((F_2) object);
            case 6:
                return NetworkModule.installContentNegotiation((l_2) object);
            case 7:
                return NetworkModule.apiDefaultRequest((ia.f_2) object);
            case 8:
                return NetworkModule.reviewUrl((F_2) object);
            case 9:
                return NetworkModule.travelRakutenUrl((F_2) object);
            case 10:
                return NetworkModule.yadoCouponUrl((F_2) object);
            case 11:
                return NetworkModule.enrollDefaultRequest((ia.f_2) object);
            case 12:
                return NetworkModule.configureReservationCancelJson((Oe.g_2) object);
            case 13:
                return NetworkModule.galleryUrl((F_2) object);
            case 14:
                return NetworkModule.providerReviewDefaultRequest(
                        (ia.f_2) object);
            case 15:
                return NetworkModule.providerReviewUrl((F_2) object);
            case 16:
                return NetworkModule.configureProviderReview((ca.g_2) object);
            case 17:
                return NetworkModule.configureAccommodationExperience((ca.g_2) object);
            case 18:
                return NetworkModule.domesticUrl((F_2) object);
            case 19:
                return NetworkModule.configureTravelRakuten((ca.g_2) object);
            case 20:
                return NetworkModule.domesticDefaultRequest((ia.f_2) object);
            case 21:
                // The only case whose argument is cast to String; its result is returned boxed as
                // an Object, as Function1 requires.
                return NetworkModule.isAuthorizationHeader((String) object);
            case 22:
                return NetworkModule.loggingUrl((F_2) object);
            case 23:
                return NetworkModule.travelRakutenDefaultRequest((ia.f_2) object);
            case 24:
                return NetworkModule.configurePostReviewEntry((ca.g_2) object);
            case 25:
                return NetworkModule.notificationDefaultRequest((ia.f_2) object);
            case 26:
                return NetworkModule.reviewDefaultRequest((ia.f_2) object);
            case 27:
                return NetworkModule.bookmarkDefaultRequest(
                        (ia.f_2) object);
            case 28:
                return NetworkModule.configureEnroll((ca.g_2) object);
            default:
                return NetworkModule.notificationUrl((F_2) object);
        }
    }
}
