/*
 * Shows the document-upload screen. goDashboard opens the courier portal sign-in page in an in-app
 * web view titled for profile setup, and cancel closes the screen.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrivel.courier.prod.R;

import app.config.AppSession;

public class UploadDocumentActivity extends EquipmentChecklistActivity {

    public void goDashboard(View view) {
        // The page address and title are passed under the "url" and "title" extra keys to
        // GeneralWebActivity.
        Intent intent = new Intent(AppSession.getInstance().currentActivity, GeneralWebActivity.class);
        intent.putExtra("url", "https://courier-portal.example/couriers/sign_in");
        intent.putExtra("title", "Set Up Your Driver Profile");
        AppSession.getInstance().currentActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_document);
    }

    @Override
    public void onResume() {
        super.onResume();
        loading = false;
    }

    public void onCancelPressed(View v) {
        finish();
    }
}
