/*
 * Holds a courier's weekly-hours preferences as two selectable option groups and submits them.
 * loadPrefWeekHours reads the option lists cached on CourierSession. When they are absent,
 * ensureHoursLoaded fetches and caches them first. populateOptions then builds the groups, marking
 * current selections from the session courier. Screens toggle items in place, and saveHours checks
 * that both groups have a selection, sends the chosen indices and, on success, writes them back to
 * the session courier. Validation and request errors reach the screen through events as
 * user-facing strings, and DialogHelper shows a progress indicator while a request runs.
 */
package app.earnings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.CourierSession
import app.config.DialogHelper
import app.model.SelectionGroup as OptionGroup
import app.model.SelectionItem as OptionItem
import app.model.SelectionType
import app.util.LocationUtils
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.account.data.PrefWeekHoursResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.ApiResult
import network.LocationProvider
import route.RouteRepository

class WorkHoursViewModel(
    context: Application,
    private val repository: RouteRepository,
) : AndroidViewModel(context) {

    companion object {

        /**
         * Builds the view model with a RouteRepository on Dispatchers.IO over this application's
         * LocationProvider; the unchecked cast returns that instance whatever modelClass is asked
         * for.
         */
        fun createFactory(context: Application): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return WorkHoursViewModel(
                        context,
                        RouteRepository(LocationProvider.instance(context), Dispatchers.IO)
                    ) as T
                }
            }
        }
    }

    /**
     * Becomes true once a save request has returned, on success or failure alike; nothing in this
     * class sets it back to false.
     */
    var isPending = false

    /**
     * Null until populateOptions runs; after that, index 0 is the single-choice hours group and
     * index 1 the multi-choice days group, which the get(1) lookups below rely on.
     */
    private val _selectedOptions = MutableStateFlow<List<OptionGroup>?>(null)
    val options: StateFlow<List<OptionGroup>?> = _selectedOptions.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    /**
     * Changed only through setSaving, which selectEstimatedHours also calls.
     */
    val savingState: StateFlow<Boolean> = _isSaving

    /**
     * Carries error text: validation uses postValue, while request failures use setValue from
     * viewModelScope, which runs on the main dispatcher.
     */
    private val _errorMessage = MutableLiveData<String?>()
    val events: LiveData<String?> = _errorMessage

    fun setSaving(boolean: Boolean) {
        _isSaving.value = boolean
    }

    /**
     * Null input leaves the options unchanged. The courier's estWeekHours is an index into the
     * hours labels, so with labels [a, b, c] and a stored 1 only b is selected. Days are selected
     * when their index is in prefWorkDays; a null courier or list selects nothing.
     */
    private fun populateOptions(hours: PrefWeekHoursResponse?) {
        if (hours != null) {
            val options = mutableListOf<OptionGroup>()

            val estimated = mutableListOf<OptionItem>()
            hours.estWeekHours?.forEachIndexed { idx, estimation ->
                val isSelected =
                    CourierSession.getInstance().courier?.estWeekHours == idx
                estimated.add(OptionItem(estimation, isSelected))
            }
            val singleSelectionGroup = OptionGroup(
                SherpaApplication.getAppContext().getString(R.string.hours_per_week_select_one),
                estimated,
                SelectionType.SINGLE_SELECTION
            )
            val daysItem = mutableListOf<OptionItem>()
            hours.prefWorkDays?.forEachIndexed { idx, days ->
                val isSelected =
                    CourierSession.getInstance().courier?.prefWorkDays?.contains(idx) ?: false
                daysItem.add(OptionItem(days, isSelected))
            }
            val multipleOptionsGroup = OptionGroup(
                SherpaApplication.getAppContext().getString(R.string.days_per_week_select_multiple),
                daysItem,
                SelectionType.MULTIPLE_SELECTION
            )

            options.add(singleSelectionGroup)
            options.add(multipleOptionsGroup)
            _selectedOptions.value = options
        }
    }

    /**
     * Returns true when input is missing, which makes saveHours stop. No selected hours item posts
     * provide_est_hours; otherwise, an empty days selection posts provide_weekly_days. Only the
     * first missing group is reported.
     */
    private fun validateInput(): Boolean {
        val selectedEstimations =
            _selectedOptions.value?.firstOrNull()?.items?.firstOrNull { it.isSelected }
        val selectedDays = _selectedOptions.value?.get(1)?.items?.filter { it.isSelected }

        when {
            selectedEstimations == null -> {
                _errorMessage.postValue(SherpaApplication.getAppContext().getString(R.string.provide_est_hours))
                return true
            }
            selectedDays.isNullOrEmpty() -> {
                _errorMessage.postValue(SherpaApplication.getAppContext().getString(R.string.provide_weekly_days))
                return true
            }
        }
        return false
    }

    /**
     * Without cached hours, fetches them and calls itself again on success, so the second pass
     * finds the cache and populates the options; a failed fetch ends without populating.
     */
    fun loadPrefWeekHours() {
        CourierSession.getInstance().weekHours.let {
            if (it != null) {
                populateOptions(it)
            } else {
                ensureHoursLoaded { loadPrefWeekHours() }
            }
        }
    }

    /**
     * Does nothing when hours are already cached, so onSuccess runs only after a fetch. The
     * requestAddress result for the session location is stored as weekHours before onSuccess,
     * which stops the loadPrefWeekHours recursion. The indicator is hidden after onSuccess on
     * success and before the error on failure.
     */
    fun ensureHoursLoaded(onSuccess: () -> Unit) {
        if (CourierSession.getInstance().weekHours == null) {
            DialogHelper.showIndicatorForSeconds("", 60)
            viewModelScope.launch {
                val latLng = LocationUtils.toLatLng(CourierSession.getInstance().location)

                val result = repository.requestAddress(latLng)

                if (result is ApiResult.ApiSuccess) {
                    CourierSession.getInstance().weekHours = result.data
                    onSuccess()
                    DialogHelper.hideIndicator()
                } else if (result is ApiResult.ApiFailure) {
                    DialogHelper.hideIndicator()
                    val message =
                        result.errorMessage ?: SherpaApplication.getAppContext().getString(R.string.something_went_wrong_please_try_again_later)
                    _errorMessage.setValue(message)
                } else {
                    DialogHelper.hideIndicator()
                    _errorMessage.setValue(SherpaApplication.getAppContext().getString(R.string.something_went_wrong_please_try_again_later))
                }
            }
        }
    }

    /**
     * Same checks as validateInput but posts no error; also true when options are not loaded yet,
     * since both lookups then yield null.
     */
    fun hasMissingSelection(): Boolean {
        val selectedEstimationsHasHasSelection =
            _selectedOptions.value?.firstOrNull()?.items?.firstOrNull { it.isSelected } == null
        val selectedDaysHasSelection =
            _selectedOptions.value?.get(1)?.items?.filter { it.isSelected }.isNullOrEmpty()
        return selectedEstimationsHasHasSelection || selectedDaysHasSelection
    }

    /**
     * selectedEstimation ends as the index of the last selected hours item, and validation
     * guarantees one, so -1 is not sent. selectedDays lists every selected day index in order;
     * with items 1 and 4 selected it is [1, 4].
     */
    fun saveHours(onSuccess: () -> Unit) {
        if (validateInput()) return // validate params before sending them

        var selectedEstimation = -1
        val selectedDays = mutableListOf<Int>()

        _selectedOptions.value?.firstOrNull()?.items?.forEachIndexed { idx, optionItem ->
            if (optionItem.isSelected) {
                selectedEstimation = idx
            }
        }
        _selectedOptions.value?.get(1)?.items?.forEachIndexed { idx, optionItem ->
            if (optionItem.isSelected) {
                selectedDays.add(idx)
            }
        }

        DialogHelper.showIndicatorForSeconds("", 60)

        viewModelScope.launch {
            val latLng =
                LocationUtils.toLatLng(CourierSession.getInstance().location)
            val result = repository.submitUpdate(selectedEstimation, selectedDays, latLng)

            isPending = true

            if (result is ApiResult.ApiSuccess) {
                DialogHelper.hideIndicator()

                // Copies the submitted indices into the session courier, so a later
                // populateOptions marks the same items; onSuccess runs after the indicator is
                // hidden.
                CourierSession.getInstance().courier?.let {
                    it.estWeekHours = selectedEstimation
                    it.prefWorkDays = selectedDays.toList()
                }

                onSuccess()
            } else if (result is ApiResult.ApiFailure) {
                DialogHelper.hideIndicator()
                val message =
                    result.errorMessage ?: SherpaApplication.getAppContext().getString(R.string.something_went_wrong_please_try_again_later)
                _errorMessage.setValue(message)
            } else {
                DialogHelper.hideIndicator()
                _errorMessage.setValue(SherpaApplication.getAppContext().getString(R.string.something_went_wrong_please_try_again_later))
            }
        }
    }

    /**
     * Selects only the hours item at index and clears the rest (an out-of-range index clears all).
     * It mutates the items in place without assigning a new list to the flow, then sets
     * savingState to true.
     */
    fun selectEstimatedHours(index: Int) {
        _selectedOptions.value?.firstOrNull()?.items?.forEachIndexed { idx, item ->
            item.isSelected = index == idx
        }
        setSaving(true)
    }
}
