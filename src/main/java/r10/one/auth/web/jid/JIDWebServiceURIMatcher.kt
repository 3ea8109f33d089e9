/*
 * Lists a service's URI pattern groups with their behaviors, exclusions first, so a first-match
 * lookup over this order prefers exclusion rules.
 */
package r10.one.auth.web.jid

import r10.one.auth.web.UriPatternGroup

private fun InjectableWebService.allPatternGroups(): List<WebServicePattern> {
    val all = this.uriSpecificBehavior.map { WebServicePattern(it.key, this, it.value) }
    // Excluded patterns are placed before all other patterns
    val (exclusions, inclusions) = all.partition { it.behavior is WebService.Behavior.Exclude }
    return exclusions + inclusions
}

private fun WebServicePattern.toUriPatternGroup(): UriPatternGroup = this.pattern
