/*
 * Preferred work days and estimated weekly hours, parsed by Gson as string lists.
 */
package com.syrivel.courier.prod.account.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PrefWeekHoursResponse(
    @c_2("preferred_work_days") var prefWorkDays:MutableList<String>?,
    @c_2("estimated_weekly_hours") var estWeekHours:MutableList<String>?
){
    /**
     * Returns the first three characters, so "Monday" gives "Mon", and a null day gives an empty
     * string.
     */
    fun getWorkDayShortText(day: String?): String {
        return day?.substring(0,3)?:""
    }
}
