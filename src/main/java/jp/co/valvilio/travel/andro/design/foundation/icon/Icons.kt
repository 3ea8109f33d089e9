/*
 * Namespace objects that icon extension properties hang from; Default returns Filled.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon

public object Icons {
    public val Default: Filled get() = Filled

    public object Filled
    public object Outlined
    public object Colored
}
