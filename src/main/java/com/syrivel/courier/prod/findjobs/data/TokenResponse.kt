package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One-time sign-in token for opening the courier's web pages (onboarding and the like) already
 * signed in; see HomeViewModel.fetchLink.
 */
@Keep
data class TokenResponse(
    @SerializedName("token")
    val token: String? = null
)
