/*
 * Data class holding one BaseFilter2; instances with equal filters are equal.
 */
package app.review.ui2

import provider.data.BaseFilter2

data class ChangeState(val baseFilter: BaseFilter2) : state
