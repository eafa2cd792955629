/*
 * Shows the notification preference toggles for one preference type and saves each change through
 * an activity-scoped NotificationPrefsViewModel. onCreateView inflates the layout and fetches the
 * view model. onViewCreated sets up the list and subscribes to three view model streams, and
 * onActivityCreated then passes the PrefType argument to the view model. Item lists fill or
 * refresh the adapter, error messages raise an alert that leaves the screen, and bubble visibility
 * values go to BooleanSetter. The fragment is the adapter's toggle listener and sends each changed
 * item back to the view model.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.syrivel.courier.prod.Activity.NotificationPrefActivity;
import com.syrivel.courier.prod.Models.NotifnPrefToggleItemModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BaseRecyclerBinding;
import app.config.DialogHelper;
import app.calnerix.NotifPrefAdapter;
import app.notifications2.NotificationPrefsViewModel;

public final class NotificationPreferenceFragment extends Fragment implements NotifPrefAdapter.ToggleListener {
    /**
     * Null until onCreateView. The list observer reads it through getBinding and checks it on
     * every update.
     */
    private BaseRecyclerBinding binding;

    public NotificationPrefsViewModel viewModel;
    private final List items = new ArrayList<>(4);

    public final NotificationPrefsViewModel getViewModel() {
        NotificationPrefsViewModel
                viewModel =
                this.viewModel;
        // Reading the view model before onCreateView assigns it throws
        // UninitializedPropertyAccessException.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public final void setViewModel(NotificationPrefsViewModel viewModel) {
        // A null view model is rejected with an exception.
        Intrinsics.checkNotNullParameter(
                viewModel,
                "<set-?>");
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (BaseRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notification_preference, container, false);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Scoped to the host activity, so the activity and its other fragments share this view
        // model instance; requireActivity throws if the fragment is detached.
        this.setViewModel((NotificationPrefsViewModel) (new ViewModelProvider(activity)).get(NotificationPrefsViewModel.class));
        View root;
        // With a null binding no view is returned, and the fragment then skips onViewCreated.
        if (this.binding != null) {
            BaseRecyclerBinding current = this.binding;
            root = current.getRoot();
        } else {
            root = null;
        }

        return root;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The layout manager must be set before the list observer can attach an adapter.
        this.setupRecyclerView();
        this.observeViewModel();
    }

    private void observeViewModel() {
        LiveData liveData = this.getViewModel().getItems();
        LifecycleOwner owner = this.getViewLifecycleOwner();

        final class ListUpdater extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                this.invoke((List) value);
                return Unit.INSTANCE;
            }

            /**
             * The first list creates a NotifPrefAdapter over that list, with this fragment as
             * toggle listener. Once an adapter exists, later lists only call notifyDataSetChanged
             * on it. A missing binding or list view counts as no adapter, and nothing is attached.
             */
            public final void invoke(List items) {
                BaseRecyclerBinding current = NotificationPreferenceFragment.this.getBinding();
                RecyclerView recyclerView = null;
                RecyclerView list;
                RecyclerView.Adapter adapter;
                if (current != null && (list = current.recyclerView) != null) {
                    adapter = list.getAdapter();
                } else {
                    adapter = null;
                }

                if (adapter == null) {
                    BaseRecyclerBinding latest = NotificationPreferenceFragment.this.getBinding();
                    if (latest != null) {
                        recyclerView = latest.recyclerView;
                    }

                    if (recyclerView != null) {
                        Context context = NotificationPreferenceFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        Intrinsics.checkNotNullExpressionValue(items, "items");
                        recyclerView.setAdapter(new NotifPrefAdapter(context, (List) items,
                                NotificationPreferenceFragment.this));
                    }
                } else {
                    BaseRecyclerBinding latest = NotificationPreferenceFragment.this.getBinding();
                    if (latest != null) {
                        RecyclerView shown = latest.recyclerView;
                        if (shown != null) {
                            RecyclerView.Adapter shownAdapter = shown.getAdapter();
                            if (shownAdapter != null) {
                                shownAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

            }

            ListUpdater() {
                super(1);
            }
        }

        ListUpdater listUpdater = new ListUpdater();
        liveData.observe(owner, new FunctionObserver(listUpdater));
        LiveData errors = this.getViewModel().getErrors();
        owner = this.getViewLifecycleOwner();

        final class TitleBinder extends Lambda implements Function1 {
            /**
             * Does nothing once the fragment is no longer attached to an activity.
             */
            private static void onBackClicked(NotificationPreferenceFragment fragment, View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }

            @Override
            public Object invoke(Object value) {
                this.invoke((String) value);
                return Unit.INSTANCE;
            }

            /**
             * Each error string becomes the message of an OK alert titled with the notification
             * preferences string. The alert's listener presses back on the host, so an error
             * closes this screen.
             */
            public final void invoke(String title) {
                String dialogTitle = NotificationPreferenceFragment.this.getString(R.string.notification_preferences);
                NotificationPreferenceFragment fragment = NotificationPreferenceFragment.this;
                DialogHelper.showOkAlertWithListener(dialogTitle,
                        title,
                        view -> onBackClicked(fragment, view));
            }

            TitleBinder() {
                super(1);
            }
        }

        TitleBinder titleBinder = new TitleBinder();
        errors.observe(owner, new FunctionObserver(titleBinder));
        LiveData bubbleVisible = this.getViewModel().getBubbleVisible();
        owner = this.getViewLifecycleOwner();
        // Every bubble visibility value goes to the shared BooleanSetter.
        BooleanSetter setter = BooleanSetter.instance;
        bubbleVisible.observe(owner, new FunctionObserver(setter));
    }

    @Override
    public void onToggle(NotifnPrefToggleItemModel model) {
        FragmentActivity activity = this.getActivity();
        NotificationPrefActivity prefActivity;
        if (activity instanceof NotificationPrefActivity) {
            prefActivity = (NotificationPrefActivity) activity;
        } else {
            prefActivity = null;
        }

        if (prefActivity != null) {
            prefActivity.setNavigating(true);
        }

        this.getViewModel().savePreference(model);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onViewCreated, so the observers are already attached when the type is
        // set. A missing bundle or key selects type 0.
        super.onActivityCreated(savedInstanceState);
        NotificationPrefsViewModel model = this.getViewModel();
        Bundle arguments = this.getArguments();
        int prefType;
        if (arguments != null) {
            prefType = arguments.getInt("PrefType", 0);
        } else {
            prefType = 0;
        }

        model.setPrefType(prefType);
    }

    /**
     * Gives the list a vertical LinearLayoutManager built on the host activity; skipped when the
     * binding or list view is missing.
     */
    private void setupRecyclerView() {
        BaseRecyclerBinding current = this.binding;
        RecyclerView recyclerView;
        if (current != null) {
            recyclerView = current.recyclerView;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        }

    }

    /**
     * Returns null before onCreateView, or when inflation gave no binding.
     */
    public final BaseRecyclerBinding getBinding() {
        return this.binding;
    }
}
