/*
 * Wraps one of many receiver methods as a single-argument function reference, choosing the target
 * by an integer variant fixed at construction. Each call casts the bound receiver and the one
 * argument to the types that variant expects, then forwards to the target. Most targets are
 * navigation calls that return Unit. Variant 4 returns a newly built client. Variants 6 to 9 run
 * repository suspend calls on a continuation passed in as the argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.search.ui

import app.search.keywordsearch.KeywordSearchViewModel
import app.bookmark.BookmarkViewModel
import app.navigation.NavigationResultHandler
import app.rpc.args.NavigationResultArgs
import app.rpc.args.SearchNavigation
import app.rpc.args.PriceRangeFilterResultArgs
import app.rpc.args.YadoNewsFilterResultArgs
import app.bookmark.BookmarkTab
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import navargs.TrackingWebViewData
import navargs.DefaultWebViewData
import navargs.VacancyCalendarData
import navargs.DateSelectionData
import navargs.GuestSelectionData
import navargs.BookingStepNavArgs
import Te.B_2
import Te.C_2
import Te.o_2
import Ue.c_2
import app.http.headers.h_2
import ia.b0_2
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose target method is selected by [variant].
 */
class FunctionRefDispatcher : FunctionReferenceImpl, (Any?) -> Any?, SuspendFunction {

    /**
     * Read on every invoke to pick the target call; with the two-argument constructor it also
     * selects the reported owner, name and signature.
     */
    val variant: Int

    /**
     * Takes the reflection metadata from the caller instead of deriving it from variant, so it can
     * describe targets the companion tables don't list.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.variant = variant
    }

    /**
     * Derives owner, name and signature from variant through the companion lookups, with arity
     * fixed at 1 and flags at 0.
     */
    constructor(receiver: Any?, variant: Int) : super(
        1,
        receiver,
        targetOwner(variant),
        targetName(variant),
        targetSignature(variant),
        0
    ) {
        this.variant = variant
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A receiver or argument of the wrong type for the variant ends in a ClassCastException at
        // the cast. Calls with no value return Unit, so every branch still fits the Any? result.
        return when (variant) {
            0 -> { (receiver as NavigationResultHandler).sendResult(p1 as NavigationResultArgs); Unit }
            1 -> { (receiver as NavigationResultHandler).sendResult(p1 as PriceRangeFilterResultArgs); Unit }
            2 -> { (receiver as KeywordSearchViewModel).sendSearchType(p1 as SearchType); Unit }
            3 -> { (receiver as KeywordSearchViewModel).sendSearchType(p1 as SearchType); Unit }
            4 -> {
                // Assembles a new client from the receiver's configuration; a null p1 skips the
                // timeout step and keeps whatever the copy and the configuration hook left.
                val timeouts = p1 as b0_2?
                val config = (receiver as h_2).h
                // The configured client in config.b is used when it is set, otherwise the one held
                // by h_2.m.
                val client = config.b ?: (h_2.m.value as C_2)
                // New builder carrying over all settings of the configured or default client
                val builder = B_2()
                builder.a = client.d
                builder.b = client.e
                // Both collections are appended with addAll rather than assigned, so the builder
                // receives the client's entries in their original order.
                builder.c.addAll(client.f)
                builder.d.addAll(client.g)
                builder.e = client.h
                builder.f = client.i
                builder.g = client.j
                builder.h = client.k_2
                builder.i = client.l
                builder.j = client.m
                builder.k = client.n
                builder.l = client.o
                builder.m = client.p
                builder.n = client.q
                builder.o = client.r
                builder.p = client.s
                builder.q = client.t
                builder.r = client.u
                builder.s = client.v
                builder.t = client.w
                builder.u = client.x
                builder.v = client.y
                builder.w = client.z
                builder.x = client.A
                builder.y = client.B
                builder.z = client.C
                // Replaces the value just copied into builder.a with a new o_2 before the
                // configuration hook sees the builder.
                builder.a = o_2()
                // The hook runs after the copy, so it can change any copied setting, and before
                // the timeouts, so timeouts given in p1 take precedence over what it sets.
                config.a.invoke(builder)
                if (timeouts != null) {
                    // Long.MAX_VALUE stands for no timeout, which the builder expresses as 0
                    val firstTimeout = timeouts.b
                    if (firstTimeout != null) {
                        val millis = firstTimeout.toLong()
                        // The value is read as milliseconds, so a first timeout of 5000 gives a
                        // 5000 ms setting through builder.a.
                        builder.a(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    }
                    val secondTimeout = timeouts.c
                    if (secondTimeout != null) {
                        val millis = secondTimeout.toLong()
                        val unit = TimeUnit.MILLISECONDS
                        // The same converted value is stored in both w and x, so one second
                        // timeout sets two builder fields, and Long.MAX_VALUE turns both into 0.
                        builder.w = c_2.b(if (millis == Long.MAX_VALUE) 0L else millis, unit)
                        builder.x = c_2.b(if (millis != Long.MAX_VALUE) millis else 0L, unit)
                    }
                }
                // This is the only branch whose result is a new object, built from the fully
                // prepared builder.
                C_2(builder)
            }
            5 -> { (receiver as BookmarkViewModel).selectTab(p1 as BookmarkTab); Unit }
            6 -> {
                val repository = receiver as SearchRepository
                // Runs the repository call directly on the caller's continuation, returning either
                // its result or the suspension marker that suspend function references hand back.
                suspend { repository.clearSearchType() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            7 -> {
                val repository = receiver as SearchRepository
                suspend { repository.showSearchType() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            8 -> {
                val repository = receiver as SearchRepository
                suspend { repository.startUsingLastSearch() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            9 -> {
                val repository = receiver as SearchRepository
                suspend { repository.stopUsingLastSearch() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            // Variants 10 to 29, apart from 25, forward navigation data to SearchNavigation.
            // Several variants share one method, so only the number tells their call sites apart.
            10 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            11 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            12 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            13 -> { (receiver as SearchNavigation).toTrackingWebView(p1 as TrackingWebViewData); Unit }
            14 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            15 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            16 -> { (receiver as SearchNavigation).toTrackingWebView(p1 as TrackingWebViewData); Unit }
            17 -> { (receiver as SearchNavigation).toVacancyCalendar(p1 as VacancyCalendarData); Unit }
            18 -> { (receiver as SearchNavigation).toDateSelection(p1 as DateSelectionData); Unit }
            19 -> { (receiver as SearchNavigation).toGuestSelection(p1 as GuestSelectionData); Unit }
            20 -> { (receiver as SearchNavigation).toBookingSteps(p1 as BookingStepNavArgs); Unit }
            21 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            22 -> { (receiver as SearchNavigation).toBookingSteps(p1 as BookingStepNavArgs); Unit }
            23 -> { (receiver as SearchNavigation).toTrackingWebView(p1 as TrackingWebViewData); Unit }
            24 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            // In the navigation range, this variant alone sends a result through
            // NavigationResultHandler.
            25 -> { (receiver as NavigationResultHandler).sendResult(p1 as YadoNewsFilterResultArgs); Unit }
            26 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            27 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            28 -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
            else -> { (receiver as SearchNavigation).toDefaultWebView(p1 as DefaultWebViewData); Unit }
        }
    }

    /**
     * Supplies the reflection metadata for the two-argument constructor. The three tables agree
     * for each variant: any variant not listed, such as 0, 25 or 26, falls through to
     * KeywordSearchViewModel and sendSearchType in all three.
     */
    companion object {
        private fun targetOwner(variant: Int): Class<*> = when (variant) {
            5 -> BookmarkViewModel::class.java
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 27, 28, 29 -> SearchNavigation::class.java
            else -> KeywordSearchViewModel::class.java
        }

        private fun targetName(variant: Int): String = when (variant) {
            5 -> "selectTab"
            10, 11, 12, 14, 15, 21, 24, 27, 28, 29 -> "toDefaultWebView"
            13, 16, 23 -> "toTrackingWebView"
            17 -> "toVacancyCalendar"
            18 -> "toDateSelection"
            19 -> "toGuestSelection"
            20, 22 -> "toBookingSteps"
            else -> "sendSearchType"
        }

        /**
         * Signatures follow the JVM descriptor form: the single parameter appears as L plus the
         * slash-separated class name plus a semicolon, and V marks the void return.
         */
        private fun targetSignature(variant: Int): String = when (variant) {
            5 -> "selectTab(Ljp/co/valvilio/travel/andro/bookmark/BookmarkTab;)V"
            10, 11, 12, 14, 15, 21, 24, 27, 28, 29 ->
                "toDefaultWebView(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/DefaultWebViewData;)V"
            13, 16, 23 ->
                "toTrackingWebView(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/TrackingWebViewData;)V"
            17 -> "toVacancyCalendar(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/VacancyCalendarData;)V"
            18 -> "toDateSelection(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/DateSelectionData;)V"
            19 -> "toGuestSelection(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/GuestSelectionData;)V"
            20, 22 -> "toBookingSteps(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/BookingStepNavArgs;)V"
            else -> "sendSearchType(Ljp/co/valvilio/travel/andro/search/data/SearchType;)V"
        }
    }
}
