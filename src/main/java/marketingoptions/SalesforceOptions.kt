package marketingoptions

/**
 * The options the SalesForce analytics service is set up with; the app passes the defaults.
 */
class SalesforceOptions
