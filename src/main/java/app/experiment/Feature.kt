/*
 * Holds one feature's content together with the experiment, campaign and pattern it belongs to,
 * and is Serializable. equals, hashCode and toString are written by hand over the constructor
 * values plus the fixed action field, and they compare nullable fields with null-aware equality.
 */
package app.experiment

import java.io.Serializable

/**
 * Feature with its content and the experiment data it belongs to.
 */
class Feature(
    val featureKey: String?,
    val featureContent: String?,
    val experimentId: Int,
    val experimentStartDate: String?,
    val experimentEndDate: String?,
    val campaignName: String?,
    val patternId: String?,
    val patternName: String?,
    val abTestValue: Double

) : Serializable {
    /**
     * This is always "noAction" and is not a constructor parameter, so it never makes two features
     * differ in equals or hashCode.
     */
    val action = "noAction"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feature) return false

        if (featureKey != other.featureKey) return false
        if (featureContent != other.featureContent) return false
        if (action != other.action) return false
        if (experimentId != other.experimentId) return false
        if (experimentStartDate != other.experimentStartDate) return false
        if (experimentEndDate != other.experimentEndDate) return false
        if (campaignName != other.campaignName) return false
        if (patternId != other.patternId) return false
        if (patternName != other.patternName) return false
        // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode below.
        if (abTestValue.compareTo(other.abTestValue) != 0) return false

        return true
    }

    override fun hashCode(): Int {

        // Each step multiplies by 31 and adds the next field's hash, using 0 for a null, in the
        // same field order as equals.
        var result = featureKey?.hashCode() ?: 0
        result = 31 * result + (featureContent?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + experimentId
        result = 31 * result + (experimentStartDate?.hashCode() ?: 0)
        result = 31 * result + (experimentEndDate?.hashCode() ?: 0)
        result = 31 * result + (campaignName?.hashCode() ?: 0)
        result = 31 * result + (patternId?.hashCode() ?: 0)
        result = 31 * result + (patternName?.hashCode() ?: 0)
        result = 31 * result + abTestValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "Feature(featureKey=$featureKey, featureContent=$featureContent, action=$action, experimentId=$experimentId, experimentStartDate=$experimentStartDate, experimentEndDate=$experimentEndDate, campaignName=$campaignName, patternId=$patternId, patternName=$patternName, abTestValue=$abTestValue)"
    }
}
