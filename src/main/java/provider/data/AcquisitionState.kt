package provider.data

import kotlinx.serialization.Serializable

/**
 * A coupon's acquisition (declared nowhere; written from the code's CouponFlow, which moves a coupon through these
 * on a code's submit, and ErrorState beside it): being acquired, acquired, stopped by the accommodation, or failed.
 */
sealed interface AcquisitionState

data object Acquiring : AcquisitionState

data object Acquired : AcquisitionState

data object Stopped : AcquisitionState

/**
 * The coupon server's answer to an acquire (its serializer's elements: isSuccess, errCode; the code reads them as
 * acquired and the coupon's status). Chosen: errCode as its text, STOPPED for a coupon no longer handed out.
 */
@Serializable
data class YadoCouponAcquireStatus(val isSuccess: Boolean, val errCode: String? = null)
