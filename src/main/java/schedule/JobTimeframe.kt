/*
 * Two fixed choices, each with its lowercase name as its key.
 */
package schedule

/**
 * When the jobs shown are ready: now or later today; key is the value sent and stored.
 */
enum class JobTimeframe(val key: String) {
    NOW("now"),
    LATER("later")
}
