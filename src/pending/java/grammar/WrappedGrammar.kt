package grammar

/**
 * A [Grammar] that holds a single inner grammar
 *
 * @see [Grammar]
 */
class WrappedGrammar(val grammar: Grammar) : Grammar()
