package rules

data class RuleConsequence(
    // Identifier of this consequence.
    val id: String,
    // Identifies the type of consequence.
    val type: String,
    val detail: MutableMap<String, Any?>?
)
