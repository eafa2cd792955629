/*
 * Gives account screens one shared layout. A subclass calls initViews to inflate it, set it as the
 * content view and run initBaseViews, then fills the binding's ComposeView. getBinding returns
 * null until initViews has run.
 */
package com.syrivel.courier.prod.account.ui;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import com.syrivel.courier.prod.common.CourierBaseActivity;

import app.databinding.ActivityBaseBinding;

/**
 * Base of the account screens drawn in Compose: a toolbar container above a ComposeView
 * (ActivityBaseBinding), which the screen fills after initViews. The screen draws its own title
 * bar, so the layout's toolbar stays hidden and is not the action bar.
 */
public class BaseAccountActivity extends CourierBaseActivity {

    private ActivityBaseBinding binding;

    public ActivityBaseBinding getBinding() {
        return binding;
    }

    /**
     * Inflates and shows the shared toolbar-and-content layout.
     */
    public void initViews() {
        binding = ActivityBaseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Runs after setContentView, so any view it looks up is already in the hierarchy.
        initBaseViews();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Lets the screen draw behind the system bars.
     */
    public void enableEdgeToEdge(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
