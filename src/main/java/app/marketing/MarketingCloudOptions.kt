package app.marketing

/**
 * The marketing-cloud options the notification handler is built with; the app passes the defaults.
 */
class MarketingCloudOptions
