/*
 * Wraps onShowBenefit as a Function0 whose invoke calls it whether couponCount is zero or not.
 */
package app.accommodation.content


class BenefitClickCallback(
    private val onShowBenefit: () -> Unit,
    private val couponCount: Int,
) : Function0<Unit> {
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
