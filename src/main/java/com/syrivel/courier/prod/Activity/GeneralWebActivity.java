/*
 * Shows the page from the "url" extra in a full-screen WebView, with the "title" extra as its
 * heading when given. loadPage starts a loading indicator before loading and installs a client
 * that hides it when a page finishes or fails and keeps every link inside the same view.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.GeneralWebBinding;

import app.config.DialogHelper;

import com.syrivel.courier.prod.common.CourierBaseActivity;

public class GeneralWebActivity extends CourierBaseActivity {

    GeneralWebBinding binding9;

    /**
     * Installs a new client on each call, then loads the link.
     */
    public void loadPage(String link)
    {
        DialogHelper.showIndicatorForSeconds("",20);

        binding9.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Pages with an invalid certificate are never loaded
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(
                    final WebView view, String url) {

                // Loading the link here and returning true keeps every followed link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                DialogHelper.hideIndicator();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                DialogHelper.hideIndicator();
            }
        });

        binding9.webView.loadUrl(link);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding9 = GeneralWebBinding.inflate(LayoutInflater.from(this));
        setContentView(binding9.getRoot());

        binding9.webView.getSettings().setJavaScriptEnabled(true);
        // An initial scale of 1, together with overview mode and a wide viewport, lets the page
        // open zoomed out to fit the screen width.
        binding9.webView.setInitialScale(1);
        binding9.webView.getSettings().setLoadWithOverviewMode(true);
        binding9.webView.getSettings().setUseWideViewPort(true);
        binding9.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding9.webView.setScrollbarFadingEnabled(false);
        binding9.webView.getSettings().setBuiltInZoomControls(true);

        binding9.webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        binding9.webView.getSettings().setDomStorageEnabled(true);

        Intent i = getIntent();
        // The layout's default heading stays when no title is passed.
        if(i.getStringExtra("title")!=null)
        {
            binding9.deliveryTitle.setText(i.getStringExtra("title"));
        }

        // The "url" extra is passed to loadPage as it is.
        loadPage(i.getStringExtra("url"));

    }

    public void closeDetailView(View view)
    {
        finish();
    }
}
