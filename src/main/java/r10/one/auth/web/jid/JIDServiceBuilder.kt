package r10.one.auth.web.jid

import r10.one.auth.ErrorCode
import r10.one.auth.InvalidParameterError

/**
 * Build a service that requires a Ra and Rz cookie
 */
class JIDServiceBuilder : WebServiceBuilder() {
    /**
     * The service id associated with the required cookies. It is also used as the service name.
     */
    var serviceId: String? = null

    var requireRaCookie = true
    var requireRzCookie = true

    override fun build(): JIDWebService {
        // serviceId is checked only here. Leaving it null makes build throw InvalidParameterError
        // IDIP0032, whatever the Ra/Rz flags are.
        val sid = serviceId ?: throw InvalidParameterError(
            ErrorCode.IDIP0032,
            "For Ra/Rz cookies define a serviceId, or both a name and provider for Tokens and Cookie providers",
        )
        return JIDWebService(
            sid,
            requireRaCookie,
            requireRzCookie,
            uriSpecificBehavior,
        )
    }
}
