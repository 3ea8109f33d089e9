package app.sheet

/** The performance preview's checkbox callbacks (kinds 10 and 11): a preview keeps no value. */
class ContentLambdaSource3(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
