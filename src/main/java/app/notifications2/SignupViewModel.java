/*
 * Backs a signup form. loadPreferences fetches the driver details and turns the preferred work
 * days and estimated weekly hours arrays into a multi-select group and a single-select group, with
 * every item unselected. The selection getters translate the user's choices back into positions in
 * those server arrays. submitLogin sends a prepared request and routes the result into two live
 * data streams: the full JSON goes to the courier stream on success, and otherwise the response or
 * null goes to the errors stream.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.SelectionGroup;
import app.model.SelectionItem;
import app.model.SelectionType;
import app.model.SerializableRequest;

import java.util.ArrayList;
import java.util.List;

import app.config.DialogHelper;
import app.config.CourierApiClient;
import app.task.Task;
import app.util.ErrorReporter;
import json.JsonArray;
import json.JsonObject;

public class SignupViewModel extends ViewModel {

    /**
     * Receives either the errors JSON or null. Null covers every failure without details: no
     * response, a body with neither key, or a failed request.
     */
    MutableLiveData errorsLiveData = new MutableLiveData();
    MutableLiveData courierLiveData = new MutableLiveData();


    SelectionGroup workDaysSelection;
    SelectionGroup weeklyHoursSelection;


    public SignupViewModel() {
        Log.d("mac","SignupViewModel created");
    }

    public void loadPreferences() {

        // The indicator is shown for up to 60 seconds, and both the success task and the failure
        // task hide it.
        DialogHelper.showIndicatorForSeconds("",60);

        CourierApiClient.getInstance().getDriverDetails(new Task() {
            @Override
            public void run() {
                super.run();
                DialogHelper.hideIndicator();
                if (tag == null) {
                    return;
                }

                // The cast assumes a non-null tag is always a JsonObject, so the null check that
                // follows cannot fail.
                JsonObject response = (JsonObject)tag;

                if (response == null) return;

                // Each array is parsed in its own try block. A bad work days array is reported and
                // the weekly hours group is still built. A missing key keeps the previous group,
                // which is null at first.
                if (response.has("preferred_work_days")) {
                    try {
                        JsonArray jWorkDays = response.getJsonArray("preferred_work_days");
                        List<SelectionItem> selectionItems = new ArrayList<>();
                        for (int i = 0; i < jWorkDays.length(); i++) {
                            // Each array element is used as its text form for the label and starts
                            // unselected.
                            selectionItems.add(new SelectionItem(jWorkDays.get(i).toString(),false));

                        }
                        workDaysSelection = new SelectionGroup("Preferred Work Days", selectionItems,SelectionType.MULTIPLE_SELECTION);
                    } catch (Exception e) {
                        ErrorReporter.INSTANCE.report(e,null);
                    }
                }

                if (response.has("estimated_weekly_hours")) {
                    try {
                        JsonArray jWeeklyHours = response.getJsonArray("estimated_weekly_hours");
                        List<SelectionItem> selectionItems = new ArrayList<>();
                        for (int i = 0; i < jWeeklyHours.length(); i++) {
                            selectionItems.add(new SelectionItem(jWeeklyHours.get(i).toString(),false));
                        }
                        weeklyHoursSelection = new SelectionGroup("Weekly Hours", selectionItems,SelectionType.SINGLE_SELECTION);
                    } catch (Exception e) {
                        ErrorReporter.INSTANCE.report(e,null);
                    }
                }
            }
        },new Task() {
            @Override
            public void run() {
                super.run();
                DialogHelper.hideIndicator();
            }
        });
    }

    /**
     * Requires workDaysSelection to be set first, by loadPreferences or by the setter. Returns
     * positions, not labels: with labels Mon, Tue, Wed and Mon and Wed picked, the result is [0,
     * 2].
     */
    public List getSelectedWorkDays () {
        List<Integer> selectedIndexes = new ArrayList<>();
        List<SelectionItem> items = workDaysSelection.getItems();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selectedIndexes.add(i);
            }
        }

        return selectedIndexes;
    }

    /**
     * Returns the first selected position. The result is 0 both when the first item is chosen and
     * when nothing is chosen.
     */
    public int getSelectedWeeklyHour () {
        List<SelectionItem> items = weeklyHoursSelection.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return i;
            }
        }

        return 0;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.d("mac","SignupViewModel onCleared");
    }

    public MutableLiveData getErrors() {
        return errorsLiveData;
    }

    public SelectionGroup getWorkDaysSelection() {
        return workDaysSelection;
    }

    public SelectionGroup getWeeklyHoursSelection() {
        return weeklyHoursSelection;
    }

    public MutableLiveData getCourier() {
        return courierLiveData;
    }

    /**
     * The request is sent as given. The success task hides the indicator and reports any exception
     * rather than letting it escape the callback.
     */
    public void submitLogin(SerializableRequest serializableRequest) {
        CourierApiClient.getInstance().sendSerializedRequest(serializableRequest,
                new
                        Task() {
                            @Override
                            public void run() {
                                try {
                                    DialogHelper.hideIndicator();
                                    if (tag != null) {
                                        JsonObject jResponse = (JsonObject) tag;

                                        // A courier key wins over an errors key when both appear.
                                        if (jResponse.has("courier")) {
                                            courierLiveData.postValue(jResponse);
                                        } else if (jResponse.has("errors")) {
                                            errorsLiveData.postValue(jResponse);
                                        } else {
                                            errorsLiveData.postValue(null);
                                        }

                                    } else {
                                        errorsLiveData.postValue(null);
                                    }


                                } catch (Exception e) {
                                    ErrorReporter.INSTANCE.report(e,null);
                                }
                            }
                        },
                new
                        Task() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    DialogHelper.hideIndicator();
                                    // The failure task posts null, so an observer of the errors
                                    // stream ends the attempt the same way as for a response
                                    // without details.
                                    errorsLiveData.postValue(null);
                                } catch (Exception e) {
                                    ErrorReporter.INSTANCE.report(e,null);
                                }
                            }
                        }
        );
    }

    public void setWorkDaysSelection(SelectionGroup workDaysSelection) {
        this.workDaysSelection = workDaysSelection;
    }

    public void setWeeklyHoursSelection(SelectionGroup weeklyHoursSelection) {
        this.weeklyHoursSelection = weeklyHoursSelection;
    }
}
