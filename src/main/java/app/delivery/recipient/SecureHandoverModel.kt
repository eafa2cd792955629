/*
 * Tracks entry of a six-character secure handover code through one MutableState per position, plus
 * completion and error flags, and reads whether the current action is a LogAReturn. initCodeFields
 * must run before updateCode, getCodeField or clearCodes, because codes starts empty. Each
 * updateCode hides a shown error and stores the changed value. Once the trimmed, non-empty fields
 * join to codeLength characters, it marks the code complete and passes it to onSecureCodeEntered.
 */
package app.delivery.recipient

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.pod.state.ScanAction
import app.pod.state.ScanAction.LogAReturn

data class SecureHandoverModel(
    val action: MutableState<ScanAction>,
    private val isSecureCodeVerified: MutableState<Boolean>,
    val secureAttemptsRemaining: MutableState<Int?>,
    val onCantVerifyClicked: () -> Unit,
    val onTryAgainClicked: () -> Unit,
    val onSecureCodeEntered: (String) -> Unit,
    val exhaustedAllAttempts: () -> Unit
) {
    /**
     * Created empty with capacity 6, so positions exist only after initCodeFields; indexing
     * earlier throws.
     */
    private val codes: ArrayList<MutableState<String>> = ArrayList(6)
    val codeLength = 6
    private val pendingCode: MutableState<String> = mutableStateOf("")
    private val codeComplete = mutableStateOf(false)

    private val errorVisible = mutableStateOf(false)

    var errorMessage: String = "Something went wrong.Please try again later"

    fun getErrorVisible(): MutableState<Boolean> {
        return errorVisible
    }

    fun isErrorVisible(): Boolean {
        return errorVisible.value
    }

    fun getSecureCodeVerified(): MutableState<Boolean> {
        return isSecureCodeVerified
    }

    fun isCodeVerified(): Boolean {
        return isSecureCodeVerified.value
    }

    /**
     * Resets only the field texts; codeComplete and errorVisible keep their values.
     */
    fun clearCodes() {
        pendingCode.value = ""
        for (i in 0 until codeLength) {
            codes[i].value = ""
            Log.d("SecureCodes","SecureCodes reset psoition "+i + " Value "+codes[i])
        }
    }

    // Hides a shown error and marks the code as incomplete again
    private val clearErrorAction: () -> Unit = {
        if (errorVisible.value) {
            // Completion is reset only while an error is shown; otherwise codeComplete stays true
            // after a later edit.
            codeComplete.value = false
            errorVisible.value = false
        }
    }

    private fun submitCodeIfComplete() {
        val s = StringBuilder()
        // Empty fields are skipped, so the length reaches codeLength when the trimmed texts add up
        // to six characters, for example six one-character fields.
        codes.forEach { codeMutableState ->
            if (codeMutableState.value.isNotEmpty()) {
                s.append(codeMutableState.value.trim())
            }
        }
        // Check if all code fields are filled
        val codeString = s.toString()
        if (codeString.length == codeLength) {
            Log.d("SecureCodes","SecureCodes Final code complete")
            codeComplete.value= true
            onSecureCodeEntered.invoke(s.toString())
        }
    }

    fun updateCode(code: String, position: Int) {
        // Runs before the comparison, so even re-entering the same value hides an error.
        clearErrorAction()
        // Update the code at position to the new code
        if (codes[position].value != code) {
            Log.d("SecureCodes","SecureCodes code changed Pos "+position)
            codes[position].value = code
            // Check if all code fields are filled after each update
            submitCodeIfComplete()
        }else Log.d("SecureCodes","SecureCodes code value same Pos "+position)
    }

    fun initCodeFields() {
        Log.d("SecureCodes","SecureCodes code size "+codes.size)
        // Makes repeat calls harmless; without it, each call would append six more fields.
        if(codes.size==codeLength) return
        repeat(codeLength) { codes.add(mutableStateOf("")) }
    }

    fun isSecureCodeLocked(): Boolean {
        val value = action.value
        return value is LogAReturn &&
                (value.model.reasonCode == DeliveryIssueCode.SECURE_CODE_EXHAUSTED_ATTEMPTS ||
                value.model.reasonCode == DeliveryIssueCode.SECURE_CODE_CANT_VERIFY)
    }

    fun isLogAReturnAction(): Boolean {
        return action.value is LogAReturn
    }

    /**
     * Returns whether the secure code verification is still pending.
     */
    fun isVerificationPending(): Boolean {
        val value = action.value
        // For a LogAReturn, verification is pending only for the can't-verify reason. Otherwise it
        // is pending until the code is verified.
        return if (value is LogAReturn) {
            value.model.reasonCode == DeliveryIssueCode.SECURE_CODE_CANT_VERIFY
        } else !isSecureCodeVerified.value
    }

    fun getCodeField(position: Int): MutableState<String> {
        return codes[position]
    }

    fun hasNoAttemptsRemaining():Boolean{
        // A null count is not treated as exhausted.
        return secureAttemptsRemaining.value == 0
    }

    fun isCodeComplete(): Boolean {
        return codeComplete.value
    }
}
