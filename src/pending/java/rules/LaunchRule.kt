/*
 * Pairs one launch condition with an ordered list of rule consequences.
 */
package rules

import condition.LaunchCondition

data class LaunchRule(
    val condition: LaunchCondition,
    val consequenceList:List<RuleConsequence>
)
