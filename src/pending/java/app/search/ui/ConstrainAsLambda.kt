/*
 * When invoked with a receiver, makes four calls that pair receiver fields with guide fields;
 * margin goes to the first and last calls, and zero to the middle two.
 */
package app.search.ui

class ConstrainAsLambda(
    val anchorGuide: o1.g_2,
    val margin: Float,
    val trailingGuide: o1.g_2
) : Function1<o1.f_2, Unit> {
    override fun invoke(constrainAs: o1.f_2) {
        w4.r_2.v(constrainAs.d, anchorGuide.f, this.margin, 4)
        w4.l_2.t(constrainAs.e, anchorGuide.e, 0.0f, 6)
        w4.l_2.t(constrainAs.g, anchorGuide.g, 0.0f, 6)
        w4.r_2.v(constrainAs.f, trailingGuide.d, this.margin, 4)
    }
}
