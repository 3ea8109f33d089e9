package app.accommodation.content

import app.ui.dispatch.DeveloperOptionsClickAction

class BenefitClickCallback(
    private val onShowBenefit: DeveloperOptionsClickAction,
    private val couponCount: Int,
) : Function0<Unit> {
    /**
     * Any couponCount, zero or not, ends in the same onShowBenefit call.
     */
    override fun invoke() {
        when (couponCount) {
            0 -> {
                onShowBenefit.invoke()
            }

            else -> {
                onShowBenefit.invoke()
            }
        }
    }
}
