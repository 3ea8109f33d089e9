package grammar

/**
 * A class for compositional "THEN" in [Grammar]s
 *
 * @see [GrammarGroup]
 */
class SequenceGrammar(sourceGrammars: List<Grammar>) : Grammar(), GrammarGroup {
	override val grammars: ArrayList<Grammar>

	init {
		// Iterate through the source grammars in order, flattening nested
		// SequenceGrammars
		val newList = ArrayList<Grammar>()
		sourceGrammars.forEach {
			// Inner SequenceGrammars were flattened when constructed, so splicing their lists
			// keeps the sequence flat and ordered.
			if (it is SequenceGrammar) {
				newList += it.grammars
			} else newList += it
		}

		grammars = newList
	}
}
