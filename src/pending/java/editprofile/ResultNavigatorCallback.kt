package editprofile

class ResultNavigatorCallback(
    private val resultNavigator: ResultNavigator,
    private val kind: Int
) : () -> Unit {
    /**
     * Every kind value, including 0, navigates back the same way.
     */
    override fun invoke() = when (kind) {
        0 -> resultNavigator.navigateBack()
        else -> resultNavigator.navigateBack()
    }
}
