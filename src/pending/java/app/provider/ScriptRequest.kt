package app.provider

// A script together with the callbacks for its output, the check of its result and the result.
data class ScriptRequest(
    val script: String,
    val onOutput: Function1<*, *>,
    val verifyResult: Function1<*, *>,
    val onResult: Function1<*, *>
) : ScriptAction() {
    /**
     * The text starts with "Str" and shows each callback through its own toString.
     */
    override fun toString(): String =
        "Str(script=$script, onOutput=$onOutput, verifyResult=$verifyResult, onResult=$onResult)"
}
