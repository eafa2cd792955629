package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse(

    @SerializedName("successful")
    private var successful: String?,
    @SerializedName("error")
    private var error: String?,
    @SerializedName("errors")
    private var errors: String?,
) {
    /**
     * Only a case-insensitive "true" counts as success; a null, empty or any other value,
     * including "1", reads as failure.
     */
    val isSuccess: Boolean
        get() = (successful.equals("true", ignoreCase = true))

    // Prefers "error" and falls back to "errors" when it is missing or empty.
    val errorMessage: String?
        get() = when {
            !error.isNullOrEmpty() -> error
            else -> errors
        }
}
