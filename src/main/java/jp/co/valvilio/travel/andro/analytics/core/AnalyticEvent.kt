package jp.co.valvilio.travel.andro.analytics.core

/**
 * eventName is open so data subclasses can redeclare it as a constructor property.
 */
abstract class AnalyticEvent(open val eventName: String) {

    /**
     * Get event parameters for the given service.
     * @param type Service type
     * @return Event parameters or null if this event is to be excluded from logging to the
     * specified service
     */
    abstract fun getParams(type: AnalyticServiceType): Map<String, Any>?
}
