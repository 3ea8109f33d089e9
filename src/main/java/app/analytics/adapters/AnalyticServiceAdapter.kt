/*
 * Acts as one of two analytic backends chosen by id: 0 selects the Adobe SDK and any other value
 * selects Rat, and serviceType, init and log all branch on that same id. init configures the
 * chosen SDK. log then asks each AnalyticEvent for its parameters for that service type, so each
 * event decides its own payload per backend. Both paths write through the shared Logger3 instance
 * and set its tag before each message, because the tag is state on that one object.
 */
package app.analytics.adapters

import android.content.Context
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.valvilio.tech.mobile.analytics.Event
import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import app.dispatch2.ResultDispatcher
import com.adobe.marketing.mobile.MobileCore
import com.valvilio.tech.mobile.analytics.RatTracker
import com.valvilio.tech.mobile.analytics.RealAnalyticsManager
import com.valvilio.tech.mobile.analytics.RealSchedulingStrategy
import com.valvilio.tech.mobile.analytics.SdkNotInitializedException
import logging.Logger3

class AnalyticServiceAdapter(val id: Int) : AnalyticService {
    override val serviceType: AnalyticServiceType
        get() = when (id) {
            0 -> AnalyticServiceType.Adobe
            else -> AnalyticServiceType.Rat
        }

    override fun init(context: Context) {
        when (id) {
            0 -> {
                try {
                    // The app id and the report suite list are read from string resources by id. A
                    // missing resource throws into the catch below, which only logs a warning.
                    val rsid = context.getString(2131888052)
                    MobileCore.configureWithAppID(rsid)

                    val analyticsExtensionConfig = mapOf(
                        "analytics.rsids" to context.getString(2131888053),
                        "analytics.offlineEnabled" to true,
                        "lifecycle.sessionTimeout" to 0
                    )
                    MobileCore.updateConfiguration(analyticsExtensionConfig)

                    val extensions = listOf(
                        AnalyticsExtension::class.java,
                        IdentityExtension::class.java,
                        LifecycleExtension::class.java
                    )
                    MobileCore.registerExtensions(extensions, ResultDispatcher(28))
                    MobileCore.registerEventListener(
                        "com.adobe.eventType.generic.track",
                        "com.adobe.eventSource.requestContent",
                        ResultDispatcher(29)
                    )
                    // The response listener (SwitchingHandler(0) in the merged form) only logs.
                    MobileCore.registerEventListener(
                        "com.adobe.eventType.analytics",
                        "com.adobe.eventSource.responseContent",
                        ResultDispatcher(30)
                    )
                } catch (throwable: Throwable) {
                    // Failures in the Adobe setup are swallowed here, so init returns normally and
                    // whatever setup steps finished before the throw stay in place.
                    val logger = Logger3.instance
                    logger.tag = "AdobeAnalyticService"
                    logger.warn(throwable.localizedMessage)
                }
            }
            else -> {
                // Report a missing SDK setup through the current error handler before it is replaced
                if (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() == null) {
                    RealAnalyticsManager.errorCallback?.invoke(SdkNotInitializedException("Analytics SDK was not initialized."))
                }
                com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance()?.setCollectionEnabled(true)
                // From here on, SDK errors are logged under the RatAnalyticService tag instead of
                // going to the handler that was set before.
                RealAnalyticsManager.errorCallback = { error ->
                    Logger3.instance.tag = "RatAnalyticService"
                    Logger3.instance.error(error.localizedMessage)
                }
                // Unlike the Adobe branch, nothing catches here, so a missing tracker makes init
                // throw SdkNotInitializedException to its caller.
                val tracker = RatTracker.getInstance() ?: throw SdkNotInitializedException("RatTracker not initialized")
                val onLog = RealSchedulingStrategy(0)
                val settings = tracker.eventDelivery
                // Events are delivered at once (a zero-second strategy).
                settings.scheduleDelivery(onLog)
            }
        }
    }

    override fun log(event: AnalyticEvent) {
        when (id) {
            0 -> {
                try {
                    // The unchecked cast does not check that the values are Strings. An event that
                    // returns null for Adobe fails this cast and is logged as an error below
                    // rather than tracked.
                    val params = event.getParams(AnalyticServiceType.Adobe) as Map<String, String>
                    val logger = Logger3.instance
                    logger.tag = "AdobeAnalyticService ${event::class.simpleName}"
                    logger.debug("Event Name : ${event.eventName}, Event Params : $params")
                    // pageName becomes the state name passed to trackState, and the whole map,
                    // pageName included, goes along as context data. Without pageName, nothing is
                    // sent and only a warning is logged.
                    val pageName = params["pageName"]
                    if (pageName != null) {
                        MobileCore.trackState(pageName, params)
                    } else {
                        logger.tag = "AdobeAnalyticService ${event::class.simpleName}"
                        logger.warn(
                            "Failed! Page Name is not exists! \nEvent Name : ${event.eventName}" +
                                ", Event Params : $params"
                        )
                    }
                } catch (throwable: Throwable) {
                    val logger = Logger3.instance
                    logger.tag = "AdobeAnalyticService ${event::class.simpleName}"
                    logger.error(throwable.localizedMessage)
                }
            }
            else -> {
                // The Rat path forwards params even when they are null, and it has no catch, so a
                // failure in track reaches the caller.
                val params = event.getParams(AnalyticServiceType.Rat)
                val logger = Logger3.instance
                logger.tag = "RatAnalyticService ${event::class.simpleName}"
                logger.debug("Event Name : ${event.eventName}, Event Params : $params")
                // The name is prefixed for Rat: an eventName of "search" is tracked as
                // "rat.search".
                val mEventName = "rat.${event.eventName}"
                Event(mEventName, params).track()
            }
        }
    }
}
