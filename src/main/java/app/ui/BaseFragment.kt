/*
 * Bridges the realtime client's exclusive-offer LiveData into a StateFlow that subclasses collect
 * from Compose, and lets a page clear its badge on the hosting navigation activity. startListening
 * and stopListening add and remove one shared observer, and subclasses call them from onStart and
 * onStop. The flow keeps its last offer after a stop.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.config.RealtimeClient
import com.syrivel.courier.prod.common.NavHostActivity
import com.syrivel.courier.prod.common.model.EJOModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the main screen's page fragments: it follows the realtime exclusive-offer feed while the
 * page is started (so a page can show the current offer) and clears the main screen's page badges.
 */
open class BaseFragment : Fragment() {

    private val ejoFlow = MutableStateFlow<EJOModel?>(null)

    /**
     * The as? cast turns a null or non-EJOModel value into null, so the flow holds an offer or
     * null. Setting an equal offer again emits nothing.
     */
    private val ejoObserver = Observer<Any?> { offer -> ejoFlow.value = offer as? EJOModel }

    /**
     * Makes repeated starts register only once, and makes a stop without a start do nothing.
     * observeForever has no lifecycle, so only stopListening removes the observer.
     */
    private var listening = false

    /**
     * The current exclusive offer, null when there is none.
     */
    fun currentEjoFlow(): StateFlow<EJOModel?>? = ejoFlow

    /**
     * Starts following the offer feed; pair with stopListening (onStart / onStop).
     */
    fun startListening() {
        if (!listening) {
            listening = true
            @Suppress("UNCHECKED_CAST")
            (RealtimeClient.getInstance().ejoView as androidx.lifecycle.LiveData<Any?>).observeForever(ejoObserver)
        }
    }

    fun stopListening() {
        if (listening) {
            listening = false
            @Suppress("UNCHECKED_CAST")
            (RealtimeClient.getInstance().ejoView as androidx.lifecycle.LiveData<Any?>).removeObserver(ejoObserver)
        }
    }

    /**
     * Clears the main screen's unread badge of the page (its notification is read); does nothing
     * when hosted elsewhere.
     */
    fun navigateTo(pageName: NavHostActivity.PageName) {
        (activity as? NavHostActivity)?.clearPageBadge(pageName)
    }
}
