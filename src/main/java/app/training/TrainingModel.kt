/*
 * Holds one training's details plus mutable display and progress state that the presenter and the
 * dialog both read and write. Equality, hashing and toString cover only the constructor fields.
 * actionText, trainingId, completed, nextTrainingId, flags and restricted are ignored by all
 * three.
 */
package app.training

import java.util.Date

data class TrainingModel(var mandatory: Boolean? = null, var title: String? = null, var description: String? = null, var mandatoryDate: Date? = null
                         , var courseLink: String? = null, var trainingLink: String? = null, var trainingType: String? = null,
                        var listener: OnPositionListener? = null) {

var actionText: String? =  null
var trainingId: String? =  null
var completed:Boolean? =  null
var nextTrainingId:String? =  null
/**
 * The listener takes part in equality, so two models with identical data but different listeners
 * are unequal.
 */
override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrainingModel) return false
    if (mandatory != other.mandatory) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (mandatoryDate != other.mandatoryDate) return false
    if (courseLink != other.courseLink) return false
    if (trainingLink != other.trainingLink) return false
    if (trainingType != other.trainingType) return false
    if (listener != other.listener) return false

    return true
}

/**
 * Nullable fields hash through Kotlin's Any?.hashCode, which gives 0 for null, so a model with
 * every constructor field null hashes to 0. The field set matches equals.
 */
override fun hashCode(): Int {
    var result = mandatory.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + mandatoryDate.hashCode()
    result = 31 * result + courseLink.hashCode()
    result = 31 * result + trainingLink.hashCode()
    result = 31 * result + trainingType.hashCode()
    result = 31 * result + listener.hashCode()
    return result
}

override fun toString(): String {
    return "TrainingModel(" +
        "isMandatory=" + mandatory +
        ", title=" + title +
        ", description=" + description +
        ", mandatoryDate=" + mandatoryDate +
        ", courseLink=" + courseLink +
        ", trainingLink=" + trainingLink +
        ", trainingType=" + trainingType +
        ", listener=" + listener +
        ")"
}


var flags: Int? = 0

/**
 * Set from the job's blocking flag; the dialog uses it to choose the restricted-access text.
 */
var restricted: Boolean = false
}
