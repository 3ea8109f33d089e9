package model

/** Arrangement status of a package (DP) booking's agent, as the DP detail screen's status tag reads it. */
enum class DpAgentStatus {
    ARRANGED,
    REQUESTED,
    NONE,
}
