/*
 * Shows notification preference sections in a list and hands the chosen section to the host
 * activity. The view model comes from the activity's ViewModelProvider, so it is shared with the
 * activity and outlives this fragment's views. Once the view exists, the fragment sets up the
 * list, observes the view model's items and asks it to refresh. The first emission builds the
 * adapter; later ones redraw rows in place. The last selected preference type is kept so the
 * subtitle can be restored when the host activity reports it is navigating.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calnerix.SectionAdapter;

import com.syrivel.courier.prod.Activity.NotificationPrefActivity;
import com.syrivel.courier.prod.Models.NotifnPrefItemModel;
import com.syrivel.courier.prod.R;

import app.databinding.BaseRecyclerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.notifications2.NotificationSettingsViewModel;

/**
 * Registers itself as the adapter's click listener, so row taps reach onItemSelected.
 */
public final class NotificationPrefFragment extends Fragment implements SectionAdapter.ItemClickListener {

    private BaseRecyclerBinding binding;
    private NotificationSettingsViewModel viewModel;
    /**
     * Type of the last selected preference. It becomes null when a null item is selected, and
     * onActivityCreated then uses 0.
     */
    private Integer prefModelType = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        NotificationPrefActivity activity = null;
        FragmentActivity context = getActivity();
        if (context instanceof NotificationPrefActivity) {
            activity = (NotificationPrefActivity) context;
        }

        // The subtitle is only re-applied while a NotificationPrefActivity host reports it is
        // navigating; any other host leaves the subtitle alone.
        boolean isNavigating = (activity != null) && activity.isNavigating();
        if (isNavigating) {
            NotificationSettingsViewModel local = this.viewModel;
            if (local != null) {
                Integer i = this.prefModelType;
                local.updateSubtitle(i != null ? i.intValue() : 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        this.binding = (BaseRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notification_preference, container, false);
        FragmentActivity requireActivity = requireActivity();
        // Scoped to the activity, not to the fragment, so the same instance is returned after
        // fragment recreation and to other fragments of the same activity.
        NotificationSettingsViewModel local = (NotificationSettingsViewModel) new ViewModelProvider(requireActivity).get(NotificationSettingsViewModel.class);
        this.viewModel = local;
        BaseRecyclerBinding baseRecyclerBinding = this.binding;
        if (baseRecyclerBinding != null) {
            return baseRecyclerBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes observers on the items LiveData that were registered with this fragment as
        // owner, then drops the reference so later null checks skip.
        NotificationSettingsViewModel local = this.viewModel;
        if (local != null) {
            LiveData i = local.getItems();
            if (i != null) {
                i.removeObservers(this);
            }
        }
        this.viewModel = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager is set before observing, so the adapter created on the first emission
        // goes into a fully set-up RecyclerView.
        setupRecyclerView();
        observeViewModel();

        NotificationSettingsViewModel local = this.viewModel;
        if (local != null) {
            // The refreshed items reach the observer registered on the line above.
            local.refresh();
        }
    }

    @Override
    public void onItemSelected(NotifnPrefItemModel notifnPrefItemModel) {
        // Stored before delegating, so a later navigation callback can restore the subtitle for
        // this type.
        this.prefModelType = notifnPrefItemModel != null ? Integer.valueOf(notifnPrefItemModel.getPrefModelType()) : null;

        FragmentActivity fragmentActivity = getActivity();
        NotificationPrefActivity activity = null;
        if (fragmentActivity instanceof NotificationPrefActivity) {
            activity = (NotificationPrefActivity) fragmentActivity;
        }
        // If the host is any other activity, the selection is only recorded.
        if (activity != null) {
            activity.showPreferences(notifnPrefItemModel);
        }
    }

    private void setupRecyclerView() {
        RecyclerView rv = this.binding != null ? this.binding.recyclerView : null;
        if (rv != null) {
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    private void observeViewModel() {
        NotificationSettingsViewModel local = this.viewModel;
        if (local != null) {
            LiveData i = local.getItems();
            if (i != null) {
                // Sets the adapter on the first emission, afterwards refreshes the changed item or the whole list
                Function1<List, Unit> onItemsChanged = list -> {
                    BaseRecyclerBinding currentBinding = getBinding();
                    RecyclerView.Adapter adapter = null;
                    if (currentBinding != null && currentBinding.recyclerView != null) {
                        adapter = currentBinding.recyclerView.getAdapter();
                    }
                    if (adapter == null) {
                        RecyclerView recyclerView = currentBinding != null ? currentBinding.recyclerView : null;
                        if (recyclerView != null) {
                            Context context = requireContext();
                            recyclerView.setAdapter(new SectionAdapter(context, list, this));
                        }
                    } else {
                        NotificationSettingsViewModel currentViewModel = getViewModel();
                        // A changed position of 0 redraws the whole list. Any other value redraws
                        // just that row: a position of 3 calls notifyItemChanged(3).
                        if (currentViewModel != null && currentViewModel.getChangedPosition() == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemChanged(currentViewModel != null ? currentViewModel.getChangedPosition() : 0);
                        }
                    }
                    return Unit.INSTANCE;
                };
                // Bound to the view's lifecycle, so updates stop when the view is destroyed, even
                // if the fragment itself is kept.
                i.observe(getViewLifecycleOwner(), new FunctionObserver(onItemsChanged));
            }
        }
    }

    public final BaseRecyclerBinding getBinding() {
        return this.binding;
    }

    public final NotificationSettingsViewModel getViewModel() {
        return this.viewModel;
    }
}
