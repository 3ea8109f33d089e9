package grammar

/**
 * A class for the base case in [Grammar]s in which an input with a certain
 * literal value should be lexed
 */
class LiteralGrammar(val value: String) : Grammar()
