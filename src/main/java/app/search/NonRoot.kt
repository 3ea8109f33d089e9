/*
 * An area selection below the root: one Area plus its maxDepth.
 */
package app.search

import jp.co.valvilio.travel.andro.search.data.Area

data class NonRoot(val area: Area, override val maxDepth: Int) : AreaSelection
