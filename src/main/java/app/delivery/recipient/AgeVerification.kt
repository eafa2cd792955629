/*
 * The cells are var so the section can fill them in after creation, while isForceSightId is fixed
 * once built. idTypeDropDown reads idType on each access, so assigning a new idType shows through
 * it too.
 */
package app.delivery.recipient

/**
 * Age and ID cells of the POD recipient section: intoxication question, over-25 tick, ID type
 * sighted, date of birth and under-age tick. Cells a job does not need stay null; [initial] has
 * none.
 */
class AgeVerification(
    var intoxication: OptionsModel?,
    var over25: RecipientOver25?,
    var idType: DropDownModel?,
    var dateOfBirth: DateOfBirth?,
    var underage: RecipientUnderage?,
    val isForceSightId: Boolean,
) {
    /** The ID type cell under the name the recipient cell uses. */
    val idTypeDropDown: DropDownModel?
        get() = idType

    companion object {
        fun initial(): AgeVerification = AgeVerification(null, null, null, null, null, false)
    }
}
