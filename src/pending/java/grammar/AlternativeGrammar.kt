package grammar

/**
 * A class for compositional "OR" in [Grammar]s
 *
 * @see [GrammarGroup]
 */
class AlternativeGrammar(sourceGrammars: List<Grammar>) : Grammar(), GrammarGroup {
	override val grammars: ArrayList<Grammar>

	init {
		// Go through the source grammars in order, flattening any nested
		// AlternativeGrammars
		val newList = ArrayList<Grammar>()
		sourceGrammars.forEach {
			// One level suffices: an inner AlternativeGrammar already flattened its own nested
			// alternatives when it was constructed.
			if (it is AlternativeGrammar) {
				newList += it.grammars
			} else newList += it
		}

		grammars = newList
	}
}
