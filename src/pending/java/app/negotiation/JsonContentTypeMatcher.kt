package app.negotiation

import content.ApplicationTypes
import content.ContentType
import content.ContentTypeMatcher

public object JsonContentTypeMatcher : ContentTypeMatcher {
    public override fun matches(contentType: ContentType): Boolean {
        val notJson = !contentType.match(ApplicationTypes.JSON)
        if (notJson) {
            var jsonPattern = contentType
            val hasParameters = contentType.parameters.isNotEmpty()
            if (hasParameters) {
                // Compare without parameters
                jsonPattern = ContentType(contentType.type, contentType.subtype)
            }
            // For example, application/vnd.api+json; charset=utf-8 becomes
            // application/vnd.api+json, which ends with +json and so matches.
            val str = jsonPattern.toString()
            return str.startsWith("application/") && str.endsWith("+json")
        }

        return true
    }
}
