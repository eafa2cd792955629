package com.bugsnag.android

/**
 * Describes when thread state should be captured.
 */
enum class ThreadSendPolicy {

    /**
     * Thread state is always captured.
     */
    ALWAYS,

    /**
     * Thread state is only captured for unhandled events.
     */
    UNHANDLED_ONLY,

    /**
     * Thread state is never captured.
     */
    NEVER;

    internal companion object {
        /**
         * Matching is exact and case-sensitive; any unrecognised string falls back to ALWAYS.
         */
        fun fromString(value: String): ThreadSendPolicy {
            for (policy in values()) {
                if (policy.name == value) {
                    return policy
                }
            }

            return ALWAYS
        }
    }
}
