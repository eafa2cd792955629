/*
 * Observers branch on the subclass: Refreshed and RefreshFailed are single objects with no data,
 * and an Error's message may be null.
 */
package app.util

/**
 * Outcome of a courier profile update as JobOffersViewModel posts it: a stored preference that
 * changed, an error message, or the result of refreshing the session.
 */
sealed class ProfileStatus {
    data class Preference(val key: String, val value: Boolean) : ProfileStatus()
    data class Error(val message: String?) : ProfileStatus()
    object Refreshed : ProfileStatus()
    object RefreshFailed : ProfileStatus()
}
