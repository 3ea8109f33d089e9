package r10.one.auth.session

import r10.one.auth.Error
import r10.one.auth.PendingSession

/**
 * What MediationResponseService receives back from the authorization step.
 */
internal sealed class MediationResponse

internal data class MediationSucceeded(val pendingSession: PendingSession) : MediationResponse()

internal data class MediationFailed(val error: Error) : MediationResponse()
