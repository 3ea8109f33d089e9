/*
 * Wraps loaded basic info; toString prints it under the name Loaded.
 */
package app.provider

import provider.data.BasicInfo

data class Loaded2(val basicInfo: BasicInfo) : AccessInfoSectionKt {
    override fun toString(): String = "Loaded(basicInfo=$basicInfo)"
}
