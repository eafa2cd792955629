/*
 * Shows a PDF downloaded over HTTPS from the "url" intent extra under the "title" extra, and can
 * let the courier accept it. When "hasAgree" is true the done button is shown, and tapping it
 * calls one of two acceptance endpoints chosen by the exact title. A response holding "courier"
 * saves the session and finishes with RESULT_OK; any other response toasts an error message. The
 * download runs on a background thread and hands its stream to the PDF view on the UI thread,
 * which reports page changes back to this activity. The shared agreeButton field is what
 * onPageChanged uses to enable acceptance once the last page is reached.
 */
package com.syrivel.courier.prod.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.BaseActivity;

import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppFonts;
import app.config.AppSession;
import app.config.CourierApiClient;
import app.config.DialogHelper;
import app.databinding.PdfActivityBindingImpl;
import app.databinding.PdfViewerBinding;
import app.delivery.util.DeliveryUtils;
import app.task.Task;

public class PDFViewerActivity extends BaseActivity implements OnPageChangeListener {
    /**
     * Assigned only when hasAgree is true and stays null otherwise, which is how onPageChanged
     * knows whether there is a button to enable.
     */
    Button agreeButton;

	PdfViewerBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and wrapped in the generated binding, so the
        // views below are read as binding fields rather than looked up by id.
        binding = new PdfActivityBindingImpl(null, LayoutInflater.from(this).inflate(R.layout.activity_pdf_viewer, null));
        setContentView(binding.getRoot());

        final TextView txtTitle = binding.titleText;
        PDFView pdfView = binding.pdfView;

        final Intent intent = getIntent();

        txtTitle.setText(intent.getStringExtra("title"));

        // Defaults to false when the extra is absent, so a plain viewer shows no agree button and
        // sends no acceptance request.
        boolean hasAgree = intent.getBooleanExtra("hasAgree", false);

        if (hasAgree) {
            agreeButton = binding.doneButton;
            agreeButton.setVisibility(View.VISIBLE);
            agreeButton.setTypeface(AppFonts.regularFont());

            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.showProgress("Updating Terms...", 15);
                    // The title doubles as the selector for which agreement is being accepted, so
                    // it must match one of these two strings exactly.
                    if (intent.getStringExtra("title").equals("Contractor Agreement")) {
                        CourierApiClient.getInstance().acceptContractorAgreement(true, new Task() {
                            @Override
                            public void run() {
                                DialogHelper.hideProgress();
                                // tag carries the parsed response; null is treated as a failure to
                                // reach the server and only produces a toast.
                                if (tag != null) {
                                    try {
                                        JSONObject object = (JSONObject)tag;
                                        // A "courier" object marks success: it replaces the stored
                                        // courier session, and the activity returns RESULT_OK with
                                        // an empty intent so the caller only learns that
                                        // acceptance went through.
                                        if (object.has("courier")) {
                                            DeliveryUtils.saveCourierSession(object.getJSONObject("courier"));
                                            DialogHelper.hideProgress();

                                            Intent intent = new Intent();
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        } else {
                                            // Errors may be nested under "errors"; if so, only
                                            // that inner object is passed to getErrorMessage,
                                            // otherwise the whole response is.
                                            if (object.has("errors")) {
                                                object = object.getJSONObject("errors");
                                            }

                                            String message = DeliveryUtils.getErrorMessage(object);
                                            DialogHelper.hideProgress();
                                            Toast.makeText(AppSession.getInstance().context, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    catch (JSONException e) {
                                    }
                                }
                                else {
                                    Toast.makeText(AppSession.getInstance().context, "Agree Contractor Agreement - Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    else if (intent.getStringExtra("title").equals("On-boarding Manual")) {
                        // Same success and error handling as the contractor branch, but against
                        // the onboarding endpoint and with a shorter connection-failure message.
                        CourierApiClient.getInstance().acceptOnboardingManual(true, new Task() {
                            @Override
                            public void run() {
                                DialogHelper.hideProgress();
                                if (tag != null) {
                                    try {
                                        JSONObject object = (JSONObject)tag;
                                        if (object.has("courier")) {
                                            DeliveryUtils.saveCourierSession(object.getJSONObject("courier"));
                                            DialogHelper.hideProgress();

                                            Intent intent = new Intent();
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        } else {
                                            if (object.has("errors")) {
                                                object = object.getJSONObject("errors");
                                            }

                                            String message = DeliveryUtils.getErrorMessage(object);
                                            DialogHelper.hideProgress();
                                            Toast.makeText(AppSession.getInstance().context, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    catch (JSONException e) {
                                    }
                                } else {
                                    Toast.makeText(AppSession.getInstance().context, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            });
        }

        final String stringExtra = intent.getStringExtra("url");

        Log.d("mac", "url:" + stringExtra);
        // Network access has to stay off the main thread, so the request runs on a plain Thread
        // and only the view update is posted back with runOnUiThread.
        new Thread() {
            public void run() {
                try {
                    URL url = new URL(stringExtra);
                    HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.getResponseCode();
                    urlConnection.connect();
                    final InputStream inputStream = urlConnection.getInputStream();
                    Log.d("mac", "responseCode:" + urlConnection.getResponseCode());
                    Log.d("mac", "length:" + urlConnection.getContentLength());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view reads the still-open stream itself; swiping is vertical,
                            // double-tap zoom is on, and every page change calls onPageChanged
                            // below.
                            pdfView.fromStream(inputStream)
                                    .enableSwipe(true)
                                    .swipeHorizontal(false)
                                    .onPageChange(PDFViewerActivity.this)
                                    .enableDoubletap(true)
                                    .load();
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including a URL whose connection is not an HttpsURLConnection
                    // and so fails the cast, is only printed, which leaves the view empty.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onPageChanged(int currentPage, int totalPage) {
        // currentPage is zero-based, so with totalPage 5 the final page arrives as 4 and matches
        // totalPage - 1. Nothing in this class disables the button again once it has been enabled.
        Log.d("mac", "page:" + currentPage + " / " + totalPage);
        // The agree button becomes usable once the last page is shown
        if (agreeButton != null && currentPage == (totalPage - 1)) {
            agreeButton.setTextColor(getResources().getColor(R.color.delivery_green));
            agreeButton.setEnabled(true);
        }
    }

    /**
     * Public and taking a View, so it can serve as an onClick handler named in the layout; it
     * closes the viewer without setting a result of its own.
     */
    public void closeDetailView(View v)
    {
        finish();
    }
}
