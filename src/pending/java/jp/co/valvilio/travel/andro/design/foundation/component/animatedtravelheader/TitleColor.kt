package jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader

import t0.t_2

/**
 * Colors are held as packed Long values; toString formats them through t_2.h.
 */
public data class TitleColor(
    public val startColor: Long = t_2.f,
    public val endColor: Long = t_2.b
) {
    override fun toString(): String {
        return "TitleColor(startColor=" +
            t_2.h(this.startColor) +
            ", endColor=" +
            t_2.h(this.endColor) +
            ")"
    }
}
