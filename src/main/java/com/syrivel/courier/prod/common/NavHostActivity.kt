package com.syrivel.courier.prod.common

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrivel.courier.prod.SherpaApplication
import app.config.ApiConfig
import app.config.AppConstants
import app.config.CourierSession
import app.courier.home.HomeViewModel
import kotlin.jvm.internal.FunctionAdapter
import org.json.JSONException
import org.json.JSONObject
import popup.CompletionCallback
import app.delivery.util.CourierPrefs
import app.delivery.util.SecurePrefs
import app.task.Task

class NavHostActivity : ComponentActivity() {

    /**
     * Supplies the activity's own ViewModelStore lazily, so view models share the activity's
     * lifecycle.
     */
    class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelCreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields nothing
        override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

    /**
     * Uses the application-wide instance rather than the activity, so the factory does not hold
     * this activity.
     */
    private object AppViewModelFactoryProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = 
            HomeViewModel.provideFactory(SherpaApplication.myApplication)
    }

    private class OnboardingLinkOpener(private val activity: NavHostActivity) : (String?) -> Unit {

        /**
         * A null token opens nothing; the link is started on the UI thread because the caller may
         * be on a background thread.
         */
        override fun invoke(token: String?) {
            token?.let {
                activity.runOnUiThread { openOnboardingLink(activity, it) }
            }
        }

        companion object {
            private fun openOnboardingLink(activity: NavHostActivity, token: String) {
                try {
                    // Skips launching when the activity is finishing, since starting an intent
                    // then is pointless.
                    if (!activity.isFinishing) {
                        // The token is appended right after the configured base URL, so that URL
                        // must already end with a query separator.
                        val onboardingUrl =
                            "${ApiConfig.getInstance().oneTimeAuthUrl}token=${token}&post_action=onboarding"

                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(onboardingUrl)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any failure, such as no app able to handle the view intent, shows a short
                    // message instead of crashing.
                    Toast.makeText(
                        activity,
                        "Unable to open link. Please try again later",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    private class DisableOffersAction(private val activity: NavHostActivity) : () -> Unit {
        override fun invoke() {

            // The flag is stored before the view model is told, so it persists even when no view
            // model is available.
            SecurePrefs.putBoolean(activity, "offers_disabled", true)


            activity.getViewModelOf()?.setNotificationEnabled(false)
        }
    }

    private class DisableOffersFromFlowAction(private val activity: NavHostActivity) : () -> Unit {
        override fun invoke() {

            SecurePrefs.putBoolean(activity, "offers_disabled", true)


            activity.getViewModelOf()?.setNotificationEnabled(false)
        }
    }

    class OneTimePopupCallback(private val activity: NavHostActivity) : CompletionCallback {
        override fun onComplete() {
            Log.d("OneTimePopup","OneTimePopup Activity Announcement complete")

            activity.getFindJobsFragment()?.showOneTimePopups()
        }
    }

    class EndpointRequestTask : Task() {
        // Stores the endpoint returned in the response, if present
        override fun run() {
            // A null tag, or a JSON body without an endpoint key, leaves the stored endpoint
            // unchanged.
            tag?.let {
                // The cast throws if the tag is not a JSONObject.
                val json = it as JSONObject
                if (json.has("endpoint")) {
                    try {
                        CourierPrefs.putString(
                            CourierSession.getInstance().currentActivity, AppConstants.endpointKey,
                            json.getString("endpoint")
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // Observer that compares equal to any other observer wrapping the same function
    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality rests on the wrapped function, so adding or removing an observer built from the
         * same function matches the existing one.
         */
        override fun equals(other: Any?): Boolean = other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        /**
         * Kept consistent with equals by hashing the same delegate.
         */
        override fun hashCode() = getFunctionDelegate().hashCode()
    }

    private class InvokeWrapper(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action.invoke()
        }
    }
}
