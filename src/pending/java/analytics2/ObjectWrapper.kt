/*
 * ObjectWrapper keeps one untyped value in `wrapped`, and each method casts it to the type that
 * method needs, so which methods may be called depends on what was stored there. Possible values
 * include a menu presenter, an action menu view, an event hub, a promotion repository, a lazily
 * loaded SharedPreferences, a listener registry or an animation state. The menu callbacks pass
 * work on to the presenter or toolbar, and `g` hands an event to the listeners whose type and
 * source match it. `buildPromotionDetail` loads coupon data and combines it with plan prices.
 * `migrateLegacyPreferences` copies old preference keys into named stores before deleting them,
 * and `dragBy` swaps the stored animation state for a new one.
 */
package analytics2

import D7.k
import android.content.SharedPreferences
import android.view.MenuItem
import androidx.appcompat.app.I_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.a0_2
import androidx.appcompat.widget.a1_2
import androidx.compose.foundation.lazy.layout.c0_2
import androidx.compose.foundation.lazy.layout.d0_2
import androidx.compose.foundation.lazy.layout.e0_2
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.x1_2
import app.eventhub.m_2
import com.google.android.gms.internal.measurement.g2_2
import coroutines.DispatcherProvider
import java.io.File
import java.math.BigDecimal
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.CampaignInfo
import jp.co.valvilio.travel.andro.promotion.data.CouponCampaignInfos
import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.PlanCoupon
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.promotion.data.SelectedPriceType
import jp.co.valvilio.travel.andro.promotion.data.SuperSaleInfo
import jp.co.valvilio.travel.andro.promotion.data.toIsEnableToReserve
import jp.co.valvilio.travel.andro.search.data.SearchData
import jp.co.valvilio.travel.andro.search.data.kidsCount
import n.B_2
import n.j
import n.u_2
import org.json.JSONException
import org.json.JSONObject
import plan.PlanPrice
import promotion.PromotionRepository
import result.Outcome
import sa.g_2
import sb.i_2
import app.animation.Y0_2
import app.animation.o_2
import app.animation.t_2
import we.E_2
import ze.x_2

/**
 * Holds a single object and implements several callbacks that each act on it.
 */
class ObjectWrapper(
    @JvmField var wrapped: Any?
) : u_2,
    n.h_2,
    a0_2,
    q5.d_2,
    com.google.android.material.button.a_2,
    b8.c_2,
    Ya.l_2,
    D7.b_2,
    sa.h_2 {

    /**
     * Leaves `wrapped` null, so every method that casts it to a non-null type fails until a value
     * is assigned.
     */
    constructor() : this(null)

    /**
     * `kind` 13 stores an empty HashSet and 19 stores a Kotlin Lazy over e5.b_2.f. Any other
     * number stores an animation state that starts at 0.0f and gets two Long.MIN_VALUE arguments.
     */
    constructor(kind: Int) : this(null) {
        wrapped = when (kind) {
            13 -> HashSet<Any?>()
            19 -> lazy(e5.b_2.f)
            else -> {
                val converter = Y0_2.a
                val initialValue = 0.0f
                // The third argument is computed from the same 0.0f through `converter.a`, so it
                // is derived from the initial value rather than given separately.
                o_2(converter, initialValue, converter.a.invoke(initialValue) as t_2, Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
        }
    }

    /**
     * When the closing menu is a B_2, `c(false)` is called on `menu.C.k()` first. The close is
     * then passed to the presenter's callback `h`, and nothing more happens when `h` is null.
     */
    override fun a(menu: j, allMenusAreClosing: Boolean) {
        if (menu is B_2) {
            menu.C.k().c(false)
        }
        val callback = (wrapped as androidx.appcompat.widget.l_2).h
        callback?.a(menu, allMenusAreClosing)
    }

    override fun b(menu: j): Boolean {
        val presenter = wrapped as androidx.appcompat.widget.l_2
        // The presenter's own menu `f` is never passed on. Any other menu goes to callback `h`,
        // and the result is false when no callback is set.
        if (menu == presenter.f) {
            return false
        }
        val callback = presenter.h
        return callback?.b(menu) ?: false
    }

    /**
     * The check is left entirely to `contentType.n`, with the wrapped value as its argument.
     */
    override fun c(contentType: g_2): Boolean {
        return contentType.n(wrapped as g_2)
    }

    /**
     * The task is returned as it is unless both `task.k()` and `task.d` are false and its
     * exception `h()` is an R6.e_2. Codes 43001, 43002, 43003 and 17 post a retry to the fallback
     * client's executor. Codes 43000 and 15 return `a.a_2.A` wrapping an exception with a message.
     * Any other code falls through and returns the original task.
     */
    override fun d(task: D7.j): Any? {
        val client = wrapped as w4.l_2
        var result: Any? = task
        if (!task.k() && !(task as D7.u_2).d) {
            val exception = task.h()
            if (exception is R6.e_2) {
                val statusCode = exception.d.d
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        return a.a_2.A(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    }
                    if (statusCode == 15) {
                        return a.a_2.A(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                } else {
                    // Retry through the fallback client on its executor
                    val fallbackClient = client.f as j7.e_2
                    // This object is given to the work posted on the executor, and its `a` is
                    // returned at once, without waiting for that work to run.
                    val completionSource = k()
                    (fallbackClient.g as ExecutorService).execute(o8.b_2(22, fallbackClient, completionSource))
                    result = completionSource.a
                }
            }
        }
        return result
    }

    /**
     * Returns false when the view has no listener `D`. Otherwise the toolbar's `J.a(item)` is
     * tried first, and only if it refuses does the toolbar callback `L` get `onMenuItemSelected`
     * with id 0. The result is false when neither accepts the item.
     */
    override fun e(menu: j, item: MenuItem): Boolean {
        val listener = (wrapped as ActionMenuView).D
        if (listener != null) {
            val toolbar = (listener as a1_2).d
            val handled = if (toolbar.J.a(item)) {
                true
            } else {
                val callback = toolbar.L
                if (callback != null) (callback as I_2).d.b.d.onMenuItemSelected(0, item) else false
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing; the body is empty.
     */
    override fun f(value: Int) {}

    @Suppress("UNCHECKED_CAST")
    override fun g(value: Any?): Boolean {
        val event = value as X4.b_2
        val eventHub = wrapped as c5.l_2
        val filter = eventHub.f
        if (filter != null && filter.f(event)) {
            // A ConcurrentLinkedQueue iterator is weakly consistent, so listeners added or removed
            // during delivery do not throw ConcurrentModificationException.
            for (listener in eventHub.h as ConcurrentLinkedQueue<m_2>) {
                val eventSource = listener.b
                val eventType = listener.a
                val matches = if (event.g != null) {
                    eventType == "com.adobe.eventType._wildcard_" && eventSource == "com.adobe.eventSource._wildcard_"
                } else {
                    (eventType.equals(event.d, true) && eventSource.equals(event.c, true)) ||
                        (eventType == "com.adobe.eventType._wildcard_" && eventSource == "com.adobe.eventSource._wildcard_")
                }
                if (matches) {
                    // Each listener call has its own try, so one listener that throws does not
                    // stop the rest from receiving the event.
                    try {
                        listener.c.c(event)
                    } catch (e: Exception) {
                        e.toString()
                        l5.l_2.a.e
                    }
                }
            }
            // This is set only after every matching listener has been called, and only on the
            // accepted path.
            eventHub.e = event
            return true
        }
        return false
    }

    /**
     * Passes the call to `h()` on the wrapped i_2 and returns its result unchanged.
     */
    override fun h(): Ya.k {
        return (wrapped as i_2).h()
    }

    /**
     * Forwards to the view's `y` only when it is set; otherwise the call is dropped.
     */
    override fun i(menu: j) {
        (wrapped as ActionMenuView).y?.i(menu)
    }

    /**
     * Does nothing; the body is empty.
     */
    override fun j(value: Int) {}

    /**
     * Does nothing; the body is empty.
     */
    override fun k(position: Int, offset: Float) {}

    /**
     * Returns a state that is true at once when loading has already succeeded; otherwise a state starting at false
     * that is registered with a load callback.
     */
    fun getConsentState(): x1_2<Boolean> {
        val loader = d2.i_2.a()
        // Only a `c()` result of exactly 1 counts as already succeeded; any other value takes the
        // callback path.
        return if (loader.c() == 1) {
            e1.l_2(true)
        } else {
            val state = i1_2.e(false)
            // The callback is built with the same state object that is returned and with this
            // wrapper, so it holds the object the caller reads.
            loader.h(e1.h_2(state, this))
            state
        }
    }

    /**
     * Coupon data is fetched only when `offerPlan` is present. In that case
     * CouponCampaignInfosLoader runs on the repository's background dispatcher, and the result is
     * the Outcome taken from `x_2.q`. Without an offer plan, `coupons` stays null and every value
     * derived from it below falls back to the plan or to null.
     */
    suspend fun buildPromotionDetail(
        userId: Long,
        offerPlan: CouponOfferPlan?,
        plan: PlanPrice?,
        selectedMembership: DiscountMembership?,
        searchData: SearchData
    ): PromotionDetail {
        val coupons: CouponCampaignInfos? = if (offerPlan == null) {
            null
        } else {
            val repository = wrapped as PromotionRepository
            val result = x_2.q(
                x_2.E(
                    (repository.dispatcherProvider as DispatcherProvider).dispatchers.background,
                    CouponCampaignInfosLoader(searchData, repository, userId, offerPlan, null)
                )
            ) as Outcome<*, *>
            // A Failure turns into empty lists and a SuperSaleInfo with no plans and false. The
            // rest of the method then treats a failure as a response with no coupons, rather than
            // as null.
            when (result) {
                is Outcome.Success -> result.value as CouponCampaignInfos
                is Outcome.Failure -> CouponCampaignInfos(emptyList(), emptyList(), SuperSaleInfo(emptyList(), false))
            }
        }

        // Only the first plan coupon and the first campaign are used; any further entries are
        // ignored.
        val planCoupon: PlanCoupon? = coupons?.planCouponList?.firstOrNull()
        val campaignInfo: CampaignInfo? = coupons?.campaignInfoList?.firstOrNull()
        val superSaleInfo: SuperSaleInfo? = coupons?.superSaleInfo

        // Two adults and no kids gives true. One adult, or two adults with one kid, gives false.
        val showPerPersonDiscount = searchData.guests.kidsCount == 0 && searchData.guests.nAdults > 1
        // A coupon's discounted price wins over the plan's discounted charge. The result is null
        // only when both are missing.
        val finalizedCharge: Money? = planCoupon?.discountedPrice ?: plan?.discountedCharge
        // The membership charge is kept only when it is not above the finalized charge. For
        // example, with a charge of 10000, 9500 is kept and 10500 becomes null. It is also null
        // whenever the finalized charge is null.
        val finalizedMembershipCharge: Money? = (planCoupon?.membershipDiscountedPrice ?: selectedMembership?.discountedTotalCharge)
            .takeIf { it != null && finalizedCharge != null && it.amount <= finalizedCharge.amount }
        val finalizedPerPersonCharge: Money? = (planCoupon?.perPersonDiscountedPrice ?: plan?.perPersonDiscountedCharge).takeIf { showPerPersonDiscount }
        // Points come from the campaign when there is one, then from the plan when there is no
        // coupon, and otherwise from the coupon's grant. In the cashback step below, a charge of
        // 8000 with 500 points gives 7500, and with 9000 points gives 0. Points of zero or null
        // leave the cashback null. A non-integer point number is truncated by `toInt()`.
        val finalizedPoints: Number? = when {
            campaignInfo != null -> campaignInfo.pointAmount
            planCoupon == null -> plan?.pointAmount
            else -> planCoupon.grantPoint
        }

        // Charge left after the points are taken off, never below zero
        val finalizedCashbackPoint: Money? = finalizedCharge?.amount
            ?.let { amount -> finalizedPoints?.toInt()?.takeIf { it > 0 }?.let { amount.subtract(BigDecimal(it)) } }
            ?.let { maxOf(it, BigDecimal(0)) }
            ?.let { Money(it) }

        // No plan gives NoPrice. A plan whose charge equals the finalized charge gives NoDiscount.
        // A plan with a null finalized charge throws IllegalArgumentException, and anything else
        // gives PriceWithDiscount. The equality check runs before the null check.
        val price: FinalizedPrice = when {
            plan == null -> FinalizedPrice.NoPrice
            plan.charge == finalizedCharge -> FinalizedPrice.Priced.NoDiscount(plan.charge, finalizedMembershipCharge, finalizedPerPersonCharge, selectedMembership)
            finalizedCharge == null -> throw IllegalArgumentException("Required value was null.")
            else -> {
                // A missing coupon or a TRAVEL price type keeps the selected membership.
                // MEMBERSHIP passes null instead.
                val membership: DiscountMembership? = planCoupon?.selectedPriceType.let { type ->
                    when (type) {
                        null, SelectedPriceType.TRAVEL -> selectedMembership
                        SelectedPriceType.MEMBERSHIP -> null
                    }
                }
                FinalizedPrice.Priced.PriceWithDiscount(plan.charge, finalizedCharge, finalizedPerPersonCharge, finalizedMembershipCharge, membership)
            }
        }

        // When the plan lacks a point amount or a rate, the result is NoPointAmount if only the
        // rate exists, and otherwise NoPointAmountAndRate. With both present, a campaign gives
        // PointWithCampaign and anything else gives NoCampaign. `requireNotNull` throws
        // IllegalArgumentException if the chosen points are null.
        val point: FinalizedPoint =
            when {
                plan?.pointAmount == null || plan.pointRate == null -> {

                    when {

                        plan?.pointRate != null -> {
                            FinalizedPoint.NoPointAmount(requireNotNull(plan?.pointRate).toDouble())
                        }

                        else -> FinalizedPoint.NoPointAmountAndRate
                    }
                }

                campaignInfo != null -> {
                    FinalizedPoint.PointWithAmountAndRate.PointWithCampaign(
                        requireNotNull(finalizedPoints).toInt(),
                        campaignInfo.basePointRate,
                        campaignInfo.upPointRate,
                        campaignInfo.bonusPointAmount,
                        finalizedCashbackPoint
                    )
                }

                else -> {
                    FinalizedPoint.PointWithAmountAndRate.NoCampaign(
                        requireNotNull(finalizedPoints).toInt(),
                        requireNotNull(plan?.pointRate).toDouble(),
                        finalizedCashbackPoint
                    )
                }
            }

        // find super sale plan info
        val superSalePlanInfo = superSaleInfo?.superSalePlanInfos?.firstOrNull()
        // A non-null `superSaleInfo` can only come from non-null `coupons`, and `coupons` is only
        // loaded when `offerPlan` is non-null, so `offerPlan!!` holds here. Without super sale
        // data, reserving defaults to true.
        val isEnableToReserve = superSaleInfo?.toIsEnableToReserve(offerPlan!!.planId) ?: true

        // An absent coupon yields an empty coupon list rather than null.
        return PromotionDetail(price, point, superSalePlanInfo, isEnableToReserve, planCoupon?.coupons ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    fun migrateLegacyPreferences() {
        val preferences: Lazy<SharedPreferences?> = wrapped as Lazy<SharedPreferences?>
        // Reading `value` forces the Lazy to load on first access; later reads return the same
        // instance.
        if (preferences.value == null) {
            l5.l_2.a.e
        }
        // Null preferences fail both checks, so only the visitor ID step at the end runs.
        if (preferences.value?.contains("ADMS_InstallDate") == true) {
            val serviceProvider = l5.l_2.a
            serviceProvider.e
            val lifecycleSharedPreferences: SharedPreferences? = preferences.value
            if (lifecycleSharedPreferences != null) {
                // This SharedPreferences will be migrated
                val editor = lifecycleSharedPreferences.edit()

                // Migrate Lifecycle Shared Preferences
                val v5LifecyclePreferences = (serviceProvider.d as e8.h_2).u("ADBMobileServices")
                // Install Date, converted from milliseconds to seconds
                val installDate = lifecycleSharedPreferences.getLong("ADMS_InstallDate", 0L)
                // Integer division truncates: 1_234_567 ms is stored as 1234 s. A missing key
                // reads as 0 and is skipped.
                if (installDate > 0L) {
                    v5LifecyclePreferences.x(installDate / 1000, "ADMS_Legacy_InstallDate")
                }

                // Inside the nested `run`, `getString` resolves on the SharedPreferences and `z`
                // on the store. An absent key is copied as null.
                lifecycleSharedPreferences.run {
                    v5LifecyclePreferences.run {
                        z("ADMS_Referrer_ContextData_Json_String", getString("ADMS_Referrer_ContextData_Json_String", null))
                        z("utm_source", getString("utm_source", null))
                        z("utm_medium", getString("utm_medium", null))
                        z("utm_term", getString("utm_term", null))
                        z("utm_content", getString("utm_content", null))
                        z("utm_campaign", getString("utm_campaign", null))
                        z("trackingcode", getString("trackingcode", null))
                        z("messagesBlackList", getString("messagesBlackList", null))
                    }
                }
                // Remove the deeplink data from v4's Shared Preferences
                editor.remove("utm_source")
                editor.remove("utm_medium")
                editor.remove("utm_term")
                editor.remove("utm_content")
                editor.remove("utm_campaign")
                editor.remove("trackingcode")
                editor.remove("messagesBlackList")
                // This apply commits only the removals queued so far; the same editor is reused
                // and applied again after each later block.
                editor.apply()

                // This is the same service that produced the first store, so every target store
                // comes from `serviceProvider.d`.
                val dataStoreService = serviceProvider.d as e8.h_2

                // Referrer deep link data
                dataStoreService.u("Acquisition").run {
                    z("ADMS_Referrer_ContextData_Json_String", lifecycleSharedPreferences.getString("ADMS_Referrer_ContextData_Json_String", null))
                }
                editor.remove("ADMS_Referrer_ContextData_Json_String")
                editor.apply()

                // Migrate Analytics Shared Preferences
                dataStoreService.u("AnalyticsDataStorage").run {
                    lifecycleSharedPreferences.run {
                        z(
                            "ADOBEMOBILE_STOREDDEFAULTS_AID",
                            getString("ADOBEMOBILE_STOREDDEFAULTS_AID", null)
                        )
                        // A missing boolean is copied as false rather than skipped.
                        w(
                            "ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID",
                            getBoolean("ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID", false)
                        )
                        // The visitor ID is copied from a different old key name. That old key is
                        // only removed in the visitor ID block further down.
                        z(
                            "ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER",
                            getString("APP_MEASUREMENT_VISITOR_ID", null)
                        )
                    }
                }

                // Remove Analytics data from the v4 SharedPreferences
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_AID")
                // "ADBLastKnownTimestampKey" is removed without being copied anywhere.
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID")
                editor.remove("ADBLastKnownTimestampKey")
                editor.apply()

                // AAM Shared Preferences
                dataStoreService.u("AAMDataStore").run {
                    z(
                        "AAMUserId",
                        lifecycleSharedPreferences.getString("AAMUserId", null)
                    )
                }

                // Remove AAM data from the v4 SharedPreferences
                editor.remove("AAMUserId")
                // "AAMUserProfile" is removed without being copied anywhere.
                editor.remove("AAMUserProfile")
                editor.apply()

                // ADBVisitor Service Storage
                dataStoreService.u("visitorIDServiceDataStore").run {
                    lifecycleSharedPreferences.run {
                        // MID
                        z(
                            "ADOBEMOBILE_PERSISTED_MID",
                            getString("ADBMOBILE_PERSISTED_MID", null)
                        )

                        // MID BLOB
                        z(
                            "ADOBEMOBILE_PERSISTED_MID_BLOB",
                            getString("ADBMOBILE_PERSISTED_MID_BLOB", null)
                        )

                        // LOCATION HINT
                        z(
                            "ADOBEMOBILE_PERSISTED_MID_HINT",
                            getString("ADBMOBILE_PERSISTED_MID_HINT", null)
                        )

                        // VISITOR IDs
                        z(
                            "ADOBEMOBILE_VISITORID_IDS",
                            getString("ADBMOBILE_VISITORID_IDS", null)
                        )

                        // PUSH ENABLED
                        w(
                            "ADOBEMOBILE_PUSH_ENABLED",
                            getBoolean("ADBMOBILE_KEY_PUSH_ENABLED", false)
                        )
                    }
                }

                // Remove ADBVisitor Service Storage values from v4 SharedPreferences
                editor.remove("ADBMOBILE_PERSISTED_MID")
                editor.remove("ADBMOBILE_PERSISTED_MID_BLOB")
                editor.remove("ADBMOBILE_PERSISTED_MID_HINT")
                editor.remove("APP_MEASUREMENT_VISITOR_ID")
                editor.remove("ADBMOBILE_VISITORID_IDS")
                // The keys from here to the end of this list are removed without being copied.
                editor.remove("ADBMOBILE_VISITORID_SYNC")
                editor.remove("ADBMOBILE_VISITORID_TTL")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_ADVERTISING_IDENTIFIER")
                editor.remove("ADBMOBILE_KEY_PUSH_TOKEN")
                editor.remove("ADBMOBILE_KEY_PUSH_ENABLED")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_AID_SYNCED")
                editor.apply()

                // Lifecycle data
                dataStoreService.u("AdobeMobile_Lifecycle").run {
                    lifecycleSharedPreferences.run {
                        // Install Date, converted from milliseconds to seconds
                        if (installDate > 0L) {
                            // This reuses the install date read at the start, so it does not
                            // depend on the old key still being present.
                            x(installDate / 1000, "InstallDate")
                        }

                        // Last Version
                        z("LastVersion", getString("ADMS_LastVersion", null))

                        // Last Date Used, converted from milliseconds to seconds
                        val lastDateUsed = getLong("ADMS_LastDateUsed", 0L)
                        if (lastDateUsed > 0L) {
                            x(lastDateUsed / 1000, "LastDateUsed")
                        }

                        // Launches
                        (f as SharedPreferences.Editor).putInt("Launches", getInt("ADMS_Launches", 0))
                        A()

                        // Successful Close
                        w("SuccessfulClose", getBoolean("ADMS_SuccessfulClose", false))
                    }
                }

                // Remove the old ADMS data from the v4 SharedPreferences
                editor.remove("ADMS_InstallDate")
                editor.remove("ADMS_LastVersion")
                editor.remove("ADMS_LastDateUsed")
                editor.remove("ADMS_Launches")
                editor.remove("ADMS_SuccessfulClose")
                editor.remove("ADMS_LifecycleData")
                editor.remove("ADMS_SessionStart")
                editor.remove("ADMS_PauseDate")
                editor.remove("ADMS_LaunchesAfterUpgrade")
                editor.remove("ADMS_UpgradeDate")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_OS")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_APPID")
                editor.apply()

                // Target Shared Preferences
                dataStoreService.u("ADOBEMOBILE_TARGET").run {
                    lifecycleSharedPreferences.run {
                        // TNT ID
                        z("TNT_ID", getString("ADBMOBILE_TARGET_TNT_ID", null))

                        // 3RD PARTY ID
                        z("THIRD_PARTY_ID", getString("ADBMOBILE_TARGET_3RD_PARTY_ID", null))

                        // SESSION ID
                        z("SESSION_ID", getString("ADBMOBILE_TARGET_SESSION_ID", null))

                        // EDGE HOST
                        z("EDGE_HOST", getString("ADBMOBILE_TARGET_EDGE_HOST", null))
                    }
                }

                // Remove Target data from the v4 SharedPreferences
                editor.remove("ADBMOBILE_TARGET_TNT_ID")
                editor.remove("ADBMOBILE_TARGET_3RD_PARTY_ID")
                editor.remove("ADBMOBILE_TARGET_SESSION_ID")
                editor.remove("ADBMOBILE_TARGET_EDGE_HOST")
                editor.remove("ADBMOBILE_TARGET_LAST_TIMESTAMP")
                editor.remove("mboxPC_Expires")
                editor.remove("mboxPC_Value")
                editor.apply()
            }

            // Privacy status is migrated only after every store block has been applied.
            migratePrivacyStatus()

            // Remove v4 Lifecycle files
            val dataStoreDirectory: File? = (serviceProvider.a as e8.h_2).o()

            if (dataStoreDirectory != null) {
                for (fileToRemove in e5.a_2.a as ArrayList<String>) {
                    // A SecurityException is caught per file, so the remaining names are still
                    // tried.
                    try {
                        val fileToDelete = File(dataStoreDirectory, fileToRemove)
                        if (fileToDelete.exists() && fileToDelete.delete()) {
                            l5.l_2.a.e
                        }
                    } catch (e: SecurityException) {
                        l5.l_2.a.e
                    }
                }
            }
            l5.l_2.a.e
        } else if (preferences.value?.contains("PrivacyStatus") == true) {
            // Migrate the v4 privacy status on its own
            l5.l_2.a.e
            // Only the privacy value is migrated here; no other old key is copied or removed.
            migratePrivacyStatus()
        }

        // Move a visitor ID left in the visitor ID store over to the Analytics store
        val serviceProvider = l5.l_2.a
        // This step runs on every call, whichever branch above was taken.
        val visitorIdStore = (serviceProvider.d as e8.h_2).u("visitorIDServiceDataStore")
        if (visitorIdStore?.let { (it.e as SharedPreferences).contains("ADOBEMOBILE_VISITOR_ID") } == true) {
            val visitorIdServiceDataStore = (serviceProvider.d as e8.h_2).u("visitorIDServiceDataStore")
            val analyticsDataStorage = (serviceProvider.d as e8.h_2).u("AnalyticsDataStorage")
            if (visitorIdServiceDataStore != null && analyticsDataStorage != null) {
                // An existing Analytics visitor identifier is never overwritten. The source key is
                // still removed through `v`, so the old value is dropped in that case.
                if (!(analyticsDataStorage.e as SharedPreferences).contains("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER")) {
                    analyticsDataStorage.z(
                        "ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER",
                        (visitorIdServiceDataStore.e as SharedPreferences).getString("ADOBEMOBILE_VISITOR_ID", null)
                    )
                }
                visitorIdServiceDataStore.v("ADOBEMOBILE_VISITOR_ID")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun migratePrivacyStatus() {
        val preferences = (wrapped as Lazy<SharedPreferences?>).value
        if (preferences != null) {
            val editor = preferences.edit()

            val v5AnalyticsPreferences = (l5.l_2.a.d as e8.h_2).u("AdobeMobile_ConfigState")

            // Get the existing value out of the Analytics v4 shared preferences and map it to the v5 shared preferences
            val v4PrivacyStatus = preferences.getInt("PrivacyStatus", -1)

            if (v4PrivacyStatus in 0..2) {
                val v4PrivacyStatusEnum: X4.h_2 = when (v4PrivacyStatus) {
                    0 -> X4.h_2.OPT_IN
                    1 -> X4.h_2.OPT_OUT
                    else -> X4.h_2.UNKNOWN
                }

                // Get whatever the old v5 stored map contains to try and preserve existing data
                val v5ConfigurationMap: String? = (v5AnalyticsPreferences.e as SharedPreferences).getString("config.overridden.map", null)
                val v5PrivacyStatus = v4PrivacyStatusEnum.d

                if (v5ConfigurationMap != null) {
                    try {
                        val v5ConfigurationJson = JSONObject(v5ConfigurationMap)

                        // Only set the privacy value if there isn't a global value already set
                        if (!v5ConfigurationJson.has("global.privacy")) {
                            v5ConfigurationJson.put("global.privacy", v5PrivacyStatus)
                            v5AnalyticsPreferences.z("config.overridden.map", v5ConfigurationJson.toString())
                        }
                    } catch (e: JSONException) {
                        // Stored text that is not valid JSON is logged through `g2_2.q` and left
                        // unchanged.
                        g2_2.q(
                            "Failed to serialize v5 configuration data. Unable to migrate v4 configuration data to v5. %s",
                            e.localizedMessage
                        )
                    }
                } else {
                    // With no stored map, a new one holding only "global.privacy" is written.
                    val v5PrivacyMap: MutableMap<String, Any?> = HashMap()
                    v5PrivacyMap["global.privacy"] = v5PrivacyStatus
                    v5AnalyticsPreferences.z(
                        "config.overridden.map",
                        JSONObject(v5PrivacyMap).toString()
                    )
                }
            }

            // The old key is removed in every case, including out-of-range values and JSON errors,
            // so the migration is never retried.
            editor.remove("PrivacyStatus")
            editor.apply()
            l5.l_2.a.e
        }
    }

    /**
     * `b()` is called on every entry of `c` before the list is cleared, then `registry.b` is set
     * to null. The new `value` is stored in `registry.a` first.
     */
    fun clearListeners(value: j6.c_2) {
        val registry = wrapped as s7.m_2
        registry.a = value
        val iterator = (registry.c as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as g7.f_2).b()
        }
        (registry.c as LinkedList<*>).clear()
        registry.b = null
    }

    /**
     * Starts a new animation from the current value shifted by [delta] when [delta] is above the threshold.
     */
    fun dragBy(delta: Float, density: j1.c_2, scope: E_2) {
        // Drags of `density.g0(e0_2.a)` or less return without touching the state.
        if (delta <= density.g0(e0_2.a)) return

        // The current snapshot and its read observer are saved here and restored in `finally`,
        // even when a cast throws.
        val snapshot = k0.t_2.c()
        val readObserver = snapshot?.e()
        val previousSnapshot = k0.t_2.d(snapshot)

        try {
            val currentValue = (((wrapped as o_2<*, *>).e as g1_2<*>).value as Number).toFloat()
            val animationState = wrapped as o_2<*, *>

            // With `i` set, the new state starts from the current value minus `delta`, so 10 with
            // a delta of 4 gives 6. Otherwise the state restarts at `-delta`. `wrapped` is
            // replaced before the launch, and the coroutine is given this wrapper rather than the
            // old state.
            if (animationState.i) {
                wrapped = u.f_2.d(animationState, currentValue - delta, 0.0f, 30)
                we.I_2.p(scope, null, null, c0_2(this, null), 3)
            } else {
                val converter = Y0_2.a
                wrapped = o_2(converter, -delta, null, 60)
                we.I_2.p(scope, null, null, d0_2(this, null), 3)
            }
        } finally {
            k0.t_2.f(snapshot, previousSnapshot, readObserver)
        }
    }

    /**
     * Returns field `d` of the wrapped I2.i_2.
     */
    override fun zza(): Any? = (wrapped as I2.i_2).d
}
