/*
 * Turns a CampaignLoadingLambda into text by calling toString on its value.
 */
package app.negotiation

public object TypeToStringMapper : (CampaignLoadingLambda) -> String {
    public override operator fun invoke(it: CampaignLoadingLambda): String {
        val value = it.value
        return value.toString()
    }
}
