package options

import media.ExtractorOutput

data class ErrorState(val error: ExtractorOutput) : PlaybackState() {
    /**
     * Replaces the generated data-class text, which would start with "ErrorState(".
     */
    override fun toString(): String = "Error(error=$error)"
}
