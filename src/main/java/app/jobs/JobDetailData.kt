package app.jobs

/** What the trip detail's job detail dialog shows of a card: its title, route, subtitle and description. */
data class JobDetailData(
    val title: String?,
    val fromToText: String?,
    val subtitle: String?,
    val description: String?
)
