package jp.co.valvilio.travel.andro.design.foundation.tags

import a1.t_2
import t0.p_2
import v.v_2

/**
 * Only Filled, Outline and Ghost extend this, so a when over TagType can be exhaustive without an
 * else branch.
 */
public sealed class TagType {
    public abstract val labelColor: t0.t_2
    public abstract val fontWeight: t_2

    public data class Filled(
        override val labelColor: t0.t_2,
        override val fontWeight: t_2 = t_2.m,
        val backgroundColor: t0.t_2,
        val brush: p_2? = null,
    ) : TagType()

    public data class Outline(
        override val labelColor: t0.t_2,
        override val fontWeight: t_2 = t_2.j,
        val backgroundColor: t0.t_2,
        val borderStroke: v_2,
    ) : TagType()

    public data class Ghost(
        override val labelColor: t0.t_2,
        override val fontWeight: t_2 = t_2.j,
    ) : TagType()
}
