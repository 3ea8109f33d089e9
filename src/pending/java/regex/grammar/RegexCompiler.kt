/*
 * Turns a grammar tree into regex text by recursion while tracking a group depth. Each call
 * returns a result whose data is the pattern text and whose position is a group count. The caller
 * adds that count to its own running depth.
 */
package regex.grammar

import app.net.HttpConnection
import grammar.AlternativeGrammar
import grammar.CharRangeElement
import grammar.DigitElement
import grammar.Grammar
import grammar.GrammarGroup
import grammar.LiteralGrammar
import grammar.WrappedGrammar

fun Grammar.toRegexString(depth: Int, grouped: Boolean): HttpConnection<String> =
    when (this) {
        is LiteralGrammar -> HttpConnection(Regex.escape(value))
        is DigitElement -> HttpConnection("\\d")
        is GrammarGroup -> {
            val expression = StringBuilder()
            var currentDepth = if (grouped) depth + 1 else depth

            grammars.forEachIndexed { index, element ->
                val alias = element.toRegexString(currentDepth, true)

                // alternatives are separated, sequences are simply concatenated
                if (index != 0 && this is AlternativeGrammar) {
                    expression.append("|")
                }
                expression.append(alias.data)
                currentDepth += alias.position
            }

            // For example, depth 2 with grouped true starts currentDepth at 3. Children with
            // positions 1 and 0 end it at 4, so groupCount is 2 and the result reports 1.
            val groupCount = currentDepth - depth
            HttpConnection(expression.toString(), if (grouped) groupCount - 1 else groupCount, grouped)
        }
        is WrappedGrammar -> {
            if (this !is WrappedGrammar) {
                error("Unsupported simple grammar element: $this")
            }
            val alias = inner.toRegexString(depth, true)
            // Appends one-or-more repetition to the inner pattern and passes the inner count
            // through unchanged.
            HttpConnection("${alias.data}+", alias.position)
        }
        is CharRangeElement -> HttpConnection("[$start-$end]")
        else -> error("Unsupported grammar element: $this")
    }
