/*
 * Loads the agreement page into a WebView under its title and waits for one of two buttons: agree
 * publishes the training's name and closes, while close just closes. A missing title shows as
 * empty text, and a missing or empty url leaves the page blank. With no name, agreeing only closes
 * the screen.
 */
package com.syrivel.courier.prod.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import app.config.AnalyticsTracker;
import app.config.CourierApiClient;

/**
 * Shows a training agreement page (extras "title" and "url") for the training named by the
 * "name" extra. Agreeing reports the training as completed to TrainingPresenter, through
 * CourierApiClient's completed-link feed, and closes the screen.
 */
public class InductionAgreementActivity extends CourierBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_induction_agreement);
        initBaseViews();

        final String title = getIntent().getStringExtra("title");
        final String url = getIntent().getStringExtra("url");
        final String name = getIntent().getStringExtra("name");

        TextView titleText = findViewById(R.id.agreement_title);
        titleText.setText(title != null ? title : "");

        WebView webView = findViewById(R.id.agreement_web_view);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }

        findViewById(R.id.agreement_agree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (name != null) {
                    // Setting this value is how the agreement reaches its listeners; the screen
                    // itself sends no request.
                    CourierApiClient.getInstance().lifecycleOwner.setValue(name);
                }
                finish();
            }
        });
        findViewById(R.id.agreement_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AnalyticsTracker.getInstance().logScreenView("Induction Agreement");
    }
}
