/*
 * Holds the ETA choices and late-ETA reasons as two fixed lists shared by the ETA dialogs, parses
 * the server's ETA request object, and maps a reported minute value back to its label. Both lists
 * are exposed through several properties and functions that all return the same two list
 * instances, so every caller sees the same positions.
 */
package app.brareria

import app.delivery.recipient.ETAData
import app.delivery.recipient.ETARequest
import json.JsonObject

/**
 * The fixed ETA choices a courier can report when the customer asks for an ETA, the reasons for a
 * late ETA, and the parsing of the job's "eta_request" object. Positions in these lists are what
 * the ETA screens store and report, so their order matters: time option 0 means "on time" and is
 * sent at once, and the last reason ("Other") needs a note.
 */
object EtaRepository {

    /** Time options: title shown in the ETA dialogs, value shown on the route row, description sent to the server (minutes late). */
    val timeOptions: List<ETAData> = listOf(
        ETAData("On time", "On time", "0"),
        ETAData("5 min", "5 min", "5"),
        ETAData("10 min", "10 min", "10"),
        ETAData("15 min", "15 min", "15"),
        ETAData("20 min", "20 min", "20"),
        ETAData("30 min", "30 min", "30"),
        ETAData("45 min", "45 min", "45"),
        ETAData("1 hour", "1 hour", "60"),
        ETAData("More than 1 hour", "More than 1 hour", "90")
    )

    /** Reasons for a late ETA (title and value shown, description sent); the last one needs a note. */
    val reasonOptions: List<ETAData> = listOf(
        ETAData("Traffic", "Traffic", "traffic"),
        ETAData("Waiting at pick up", "Waiting at pick up", "waiting_at_pickup"),
        ETAData("Previous job took longer", "Previous job took longer", "previous_job"),
        ETAData("Vehicle issue", "Vehicle issue", "vehicle_issue"),
        ETAData("Other", "Other", "other")
    )

    /** The time options under the name the ETA dialogs use. */
    val etaOptions: List<ETAData>
        get() = timeOptions

    /** The reasons under the name the ETA dialogs use. */
    val reasons: List<ETAData>
        get() = reasonOptions

    /**
     * Each function returns the same list object as its matching property, so callers using either
     * form share one list.
     */
    fun timeOptions(): List<ETAData> = timeOptions

    fun reasonOptions(): List<ETAData> = reasonOptions

    fun etaOptions(): List<ETAData> = timeOptions

    fun reasons(): List<ETAData> = reasonOptions

    /**
     * Reads the job's "eta_request" object. Missing keys stay null.
     */
    fun parse(json: JsonObject): ETARequest {
        // Each field is read only when its key exists; an object with none of these keys yields an
        // ETARequest whose five fields are all null.
        val id = if (json.has("id")) json.getInt("id") else null
        val etaTime = if (json.has("eta_time")) json.getInt("eta_time") else null
        val range = if (json.has("provide_eta_range")) json.getString("provide_eta_range") else null
        val respondedAt = if (json.has("responded_at")) json.getString("responded_at") else null
        val reason = if (json.has("reason")) json.getInt("reason") else null
        return ETARequest(id, etaTime, range, respondedAt, reason)
    }

    /**
     * Turns a reported ETA value ("10") into its label ("10 min"). An unknown value is shown as
     * minutes, and an empty one as an empty string.
     */
    fun formatEta(value: String): String {
        // Checked first, so an empty value yields an empty label rather than " min".
        if (value.isEmpty()) return ""
        // Matches on the value that is sent: "10" gives "10 min", "0" gives "On time" and "90"
        // gives "More than 1 hour"; an unlisted "7" falls back to "7 min".
        val option = timeOptions.firstOrNull { it.description == value }
        return option?.title ?: "$value min"
    }
}
