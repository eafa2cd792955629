/*
 * Shows and edits the current courier's profile. populateFields copies the courier held by
 * CourierSession into the bound views and attaches text watchers. Any edit, chosen photo or new
 * address sets the highlighted flag, and saveButtonPressed sends nothing without it. A save first
 * calls updateProfile; on a courier response it stores the session, then uploads a new bitmap with
 * uploadPhoto or, if there is none, calls updatePhone when the composed number differs from
 * originalPhone; uploadPhoto calls updatePhone itself after its own success. Camera, gallery,
 * address lookup, PIN check and the emergency form all report back through onActivityResult, told
 * apart by request code.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.Models.SBCountryModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;

import app.databinding.AccountDetailBinding;

import app.delivery.util.CountryLookup;
import app.delivery.util.DeliveryUtils;

import app.dialogs.OptionStackDialog;

import app.task.Task;

import json.JsonException;
import json.JsonObject;

public class AccountDetailActivity extends DetailViewActivity implements OptionStackDialog.OptionListener, TextWatcher {
   /**
    * Holds a newly captured or picked photo, set only in onActivityResult; while it is non-null a
    * successful save uploads it before any phone update, and uploadPhoto then stores it as the
    * session avatar.
    */
   Bitmap profileBitmap;
   AccountDetailBinding binding2;
   /**
    * Set when the address screen returns an address; after a successful save it shows
    * profileContainer and marks the courier's address as unconfirmed.
    */
   boolean addressChanged;
   /**
    * The stored mobile number with its country prefix, in the same form as the phone composed in
    * saveButtonPressed, so a plain string comparison decides whether the number changed.
    */
   String originalPhone;
   /**
    * Request codes compared in onActivityResult; the address and PIN screens are launched with the
    * literals 1 and 2, which equal these values.
    */
   final int requestAddress = 1;
   final int requestVerifyPin = 2;
   final int requestEmergencyForm = 4;
   final int imageSourceCamera = 4;
   /**
    * Absolute path of the temp file the camera writes into; saved in onSaveInstanceState and
    * restored in onCreate, so the capture result can still be decoded if the activity is recreated
    * while the camera app is open.
    */
   String photoPath;
   String photoUri;
   ArrayList imageSourceOptions = new ArrayList();
   SBCountryModel selectedCountry;
   /**
    * Compared case-insensitively with the email field after a save; a difference shows the
    * verify-email alert, and a null value skips the check.
    */
   String originalEmail;

   /**
    * Creates an empty .jpg in the public Pictures directory named JPEG_ plus the current
    * yyyyMMdd_HHmmss plus the random part createTempFile adds, and records its path for
    * onActivityResult. An IOException here means launchCamera launches nothing.
    */
   private File createImageFile() throws IOException {
      String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
      String imageFileName = "JPEG_" + timeStamp + "_";
      File storageDir = Environment.getExternalStoragePublicDirectory("Pictures");
      File image = File.createTempFile(imageFileName, ".jpg", storageDir);
      this.photoUri = "file:" + image.getAbsolutePath();
      this.photoPath = image.getAbsolutePath();
      return image;
   }

   /**
    * Clears the shared list before adding, so each dialog gets exactly two entries; Camera comes
    * first and Album second, matching the index onOptionSelected receives.
    */
   private ArrayList buildImageSourceOptions(int position) {
      this.imageSourceOptions.clear();
      this.imageSourceOptions.add(new OptionStackDialog.OptionItem("Camera", true, 0, 0));
      this.imageSourceOptions.add(new OptionStackDialog.OptionItem("Album", true, 1, 0));
      return this.imageSourceOptions;
   }

   /**
    * Does nothing when the session has no courier. Otherwise fills the inputs, splits the stored
    * mobile into prefix and local part, and either locks the name fields for an approved courier
    * with a saved session or wires the name watchers and photo picker. Called from onCreate and
    * again after a successful PIN check.
    */
   private void populateFields() {
      if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier)) {
         // addressInput receives the first name and postcodeInput the last name; these are the two
         // values updateProfile later sends first.
         this.binding2.addressInput.setText(CourierSession.getInstance().courier.getFirstName());
         this.binding2.postcodeInput.setText(CourierSession.getInstance().courier.getLastName());
         this.binding2.emailInput.setText(CourierSession.getInstance().courier.getEmailAddress());
         this.binding2.nameLabel.setText(CourierSession.getInstance().courier.getAddress());
         this.originalEmail = CourierSession.getInstance().courier.getEmailAddress();
         String countryCode = CourierSession.getInstance().courier.getCountryCode();
         SBCountryModel country = CountryLookup.getInstance().findByCode(countryCode);
         if (country != null) {
            this.selectedCountry = country;
            // The prefix is "+" plus the country's phone code and is stripped from the stored
            // mobile to leave the local part, e.g. code 44 and mobile +447700900000 give the label
            // +44 and the input 7700900000. With no matching country both views keep their layout
            // text.
            this.binding2.emailLabel.setText("+" + country.getPhoneCode());
            this.binding2.countryInput.setText(CourierSession.getInstance().courier.getMobilePhone().replace(this.binding2.emailLabel.getText().toString(), ""));
         }

         // Approved couriers with a saved session cannot edit their name: both inputs are disabled
         // and greyed, their rows hidden, the photo icon removed, and a read-only block shows the
         // joined name and id instead.
         if (DeliveryUtils.hasSavedSession() && CourierSession.getInstance().courier.getApproved()) {
            this.binding2.addressInput.setEnabled(false);
            this.binding2.postcodeInput.setEnabled(false);
            this.binding2.addressDivider.setVisibility(View.VISIBLE);
            this.binding2.postcodeDivider.setVisibility(View.VISIBLE);
            this.binding2.countryIcon.setVisibility(View.GONE);
            this.binding2.addressInput.setTextColor(Color.parseColor("#BBC4C8"));
            this.binding2.postcodeInput.setTextColor(Color.parseColor("#BBC4C8"));
            ((TextView)this.findViewById(R.id.firstLabel)).setTextColor(Color.parseColor("#80CBD4"));
            ((TextView)this.findViewById(R.id.lastLabel)).setTextColor(Color.parseColor("#80CBD4"));
            this.findViewById(R.id.confirmedInfo).setVisibility(View.VISIBLE);
            this.findViewById(R.id.firstLinear).setVisibility(View.GONE);
            this.findViewById(R.id.lastLinear).setVisibility(View.GONE);
            // Joins first and last name with one space and skips an empty part, e.g. first "Ana"
            // with an empty last gives "Ana"; both empty leaves the label blank.
            String firstLastName = "";
            if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getFirstName())) {
               firstLastName = CourierSession.getInstance().courier.getFirstName();
            }

            if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getLastName())) {
               if (firstLastName.equals("")) {
                  firstLastName = CourierSession.getInstance().courier.getLastName();
               } else {
                  firstLastName = firstLastName + " " + CourierSession.getInstance().courier.getLastName();
               }
            }

            this.binding2.countryLabel.setText(firstLastName);
            // The id label gets a prefixed id only when isEmptyValue rejects the id; otherwise it
            // is set to an empty string.
            String id = "";
            if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier).booleanValue() && !DeliveryUtils.isEmptyValue(Integer.valueOf(CourierSession.getInstance().courier.getId())).booleanValue()) {
               id = "ACME #" + CourierSession.getInstance().courier.getId();
            }

            this.binding2.cityLabel.setText(id);
         } else {
            // Name watchers are attached only in the editable branch and after setText above, so
            // loading the values does not mark the form as changed.
            this.binding2.addressInput.addTextChangedListener(this);
            this.binding2.postcodeInput.addTextChangedListener(this);
            this.binding2.countryIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  (new OptionStackDialog(CourierSession.getInstance().currentActivity, "Select Image Source", AccountDetailActivity.this.buildImageSourceOptions(4), AccountDetailActivity.this)).show();
               }
            });
         }

         // Attached after the fields were filled, so the values loaded above do not trigger
         // afterTextChanged.
         this.binding2.emailInput.addTextChangedListener(this);
         this.binding2.countryInput.addTextChangedListener(this);
         if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getUnconfirmedMobile())) {
            this.binding2.logoutButton.setVisibility(View.VISIBLE);
         }

         // The verify button ends visible whenever the mobile is unconfirmed or a new number
         // awaits confirmation, and hidden only when both are settled; this if/else decides its
         // final state.
         String unconfirmedMobile = CourierSession.getInstance().courier.getUnconfirmedMobile();
         if (CourierSession.getInstance().courier.getMobileConfirmed() && DeliveryUtils.isEmptyValue(unconfirmedMobile)) {
            this.binding2.logoutButton.setVisibility(View.GONE);
         } else {
            this.binding2.logoutButton.setVisibility(View.VISIBLE);
         }

         if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getEmergencyContactModel()) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getEmergencyContactModel().getName())) {
            this.binding2.phoneLabel.setText(CourierSession.getInstance().courier.getEmergencyContactModel().getName());
         }

         this.originalPhone = CourierSession.getInstance().courier.getMobilePhone();
      }
   }

   /**
    * Creates the target file first and launches nothing if that fails. On API 23 and above the
    * capture intent is sent only when CAMERA permission is already granted; otherwise permission
    * is requested with code 200 and nothing is launched in this call. Below 23 the intent is sent
    * directly.
    */
   public void launchCamera() {
      File file = null;

      try {
         file = this.createImageFile();
      } catch (IOException e) {
      }

      StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy(builder.build());
      if (file != null) {
         if (Build.VERSION.SDK_INT >= 23 && this.checkSelfPermission("android.permission.CAMERA") == 0) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // With the output extra the camera writes the full image into the file, so
            // onActivityResult decodes photoPath instead of reading the returned intent.
            intent.putExtra("output", Uri.fromFile(file));
            CourierSession.getInstance().currentActivity.startActivityForResult(intent, AppConstants.requestCodeOne);
         } else if (Build.VERSION.SDK_INT >= 23 && this.checkSelfPermission("android.permission.CAMERA") != 0) {
            this.requestPermissions(new String[]{"android.permission.CAMERA"}, 200);
         } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", Uri.fromFile(file));
            CourierSession.getInstance().currentActivity.startActivityForResult(intent, AppConstants.requestCodeOne);
         }
      }

   }

   /**
    * Opens an image picker through a chooser; the result comes back under requestCodeTwo with the
    * chosen image's URI as the intent data.
    */
   public void launchGallery() {
      Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      intent.setType("image/*");
      CourierSession.getInstance().currentActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), AppConstants.requestCodeTwo);
   }

   @Override
   public void onOptionSelected(int index) {
      this.setHighlighted(true);
      if (index == 0) {
         this.launchCamera();
      } else {
         this.launchGallery();
      }

   }

   /**
    * The address screen's reply is accepted only when its result code equals
    * AppConstants.notificationIdThree, and the address is read from the "address" extra.
    */
   public void addressButtonPressed(View view) {
      Intent intent = new Intent(this, SCAutocompleteAddressActivity.class);
      intent.putExtra("IS_ACCOUNT_DETAIL", true);
      this.startActivityForResult(intent, 1);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Log.d("mac", "AccountDetail onActivityResult:");
      if (requestCode == AppConstants.requestCodeOne) {
         Log.d("mac", "mCurrentPhotoPath2 : " + this.photoPath);

         try {
            ExifInterface exif = new ExifInterface(this.photoPath);
            // Decodes at a quarter of the width and height (inSampleSize 4, about 1/16 of the
            // pixels) and rotates by EXIF orientation: 6 gives 90°, 3 gives 180°, 8 gives 270°,
            // any other value leaves the identity matrix. E.g. a 4000x3000 shot tagged 6 decodes
            // to 1000x750 and ends as 750x1000.
            int orientation = exif.getAttributeInt("Orientation", 1);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(this.photoPath, options);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
               matrix.postRotate(90.0F);
            } else if (orientation == 3) {
               matrix.postRotate(180.0F);
            } else if (orientation == 8) {
               matrix.postRotate(270.0F);
            }

            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            this.profileBitmap = bmp;
            if (this.profileBitmap != null) {
               this.binding2.avatarImage.setImageBitmap(this.profileBitmap);
               this.setHighlighted(true);
            }
         } catch (OutOfMemoryError e) {
            DialogHelper.showAlert("Update Profile", "Your mobile has memory issue. Please try again");
         } catch (Exception e) {
            Log.d("mac", "exception : " + e.toString());
            DialogHelper.showAlert("Update Profile", "Please try again");
         }
      } else if (requestCode == AppConstants.requestCodeTwo) {
         if (data == null) {
            DialogHelper.showAlert("Update Profile", "Image is not selected. Please choose another image");
            return;
         }

         Uri myUri = data.getData();

         try {
            // A failed decode is only logged, so the avatar keeps its previous image.
            this.profileBitmap = DeliveryUtils.decodeScaledBitmap(CourierSession.getInstance().currentActivity, myUri, 500);
            this.binding2.avatarImage.setImageBitmap(this.profileBitmap);
            this.setHighlighted(true);
         } catch (IOException e) {
            e.printStackTrace();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if (requestCode == 1 && resultCode == AppConstants.notificationIdThree) {
         // The returned address goes into nameLabel, whose text updateProfile sends as its fourth
         // argument.
         this.addressChanged = true;
         this.binding2.nameLabel.setText(data.getStringExtra("address"));
         this.setHighlighted(true);
      } else if (requestCode == 2 && resultCode == -1) {
         // After a verified PIN the fields are rebuilt from the session so the phone views and
         // verify button match the confirmed state.
         this.populateFields();
      } else if (requestCode == 4 && resultCode == -1) {
         if (!DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getEmergencyContactModel()) && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getEmergencyContactModel().getName())) {
            this.binding2.phoneLabel.setText(CourierSession.getInstance().courier.getEmergencyContactModel().getName());
         }
      }

   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      // Only photoPath is kept across recreation; a chosen but unsaved profileBitmap is not.
      super.onSaveInstanceState(outState);
      outState.putString("photoPath", this.photoPath);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         this.photoPath = savedInstanceState.getString("photoPath");
      }
      this.binding2 = AccountDetailBinding.inflate(LayoutInflater.from(this));
      this.setContentView(this.binding2.photoLayout);
      this.statusText = this.binding2.photoLabel;
      if (CourierSession.getInstance().avatar != null) {
         this.binding2.avatarImage.setImageBitmap(CourierSession.getInstance().avatar);
      } else if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getPhotoUrl() != null && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getPhotoUrl())) {
         Glide.with(this).asBitmap().load(CourierSession.getInstance().courier.getPhotoUrl()).into(new BitmapImageViewTarget(this.binding2.avatarImage) {
            @Override
            protected void setResource(Bitmap resource) {
               AccountDetailActivity.this.binding2.avatarImage.setImageBitmap(resource);
               CourierSession.getInstance().avatar = resource;
            }
         });
      }

      this.populateFields();
      this.initBaseView(this);
      // Same banner that a successful save with a changed address shows.
      if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getUnconfirmedAddress()) {
         this.binding2.profileContainer.setVisibility(View.VISIBLE);
      }

   }

   public void openDeleteAccount(View view) {
      this.startActivity(new Intent(this, DeleteAccountActivity.class));
   }

   public void openEmergencyForm(View view) {
      // Returns under code 4, where only the emergency contact name label is refreshed.
      this.startActivityForResult(new Intent(this, EmergencyFormActivity.class), this.requestEmergencyForm);
   }

   /**
    * Does nothing unless the form is highlighted and both name inputs are non-empty. The phone is
    * the prefix label plus the local input, e.g. "+44" + "7700900000". Only the names, email and
    * address text go to updateProfile; the photo and phone follow as chained requests from the
    * callback.
    */
   public void saveButtonPressed(View view) {
      DeliveryUtils.hideKeyboard();
      final String phone = this.binding2.emailLabel.getText().toString() + this.binding2.countryInput.getText().toString();
      if (this.highlighted) {
         Log.d("mac", "saveButtonPressed");
         if (!this.binding2.addressInput.getText().toString().equals("") && !this.binding2.postcodeInput.getText().toString().equals("")) {
            DialogHelper.showProgress("Updating user...", 15);
            CourierApiClient.getInstance().updateProfile(this.binding2.addressInput.getText().toString(), this.binding2.postcodeInput.getText().toString(), this.binding2.emailInput.getText().toString(), this.binding2.nameLabel.getText().toString(), null, null, null, null, "", new Task() {
               @Override
               public void run() {
                  AccountDetailActivity.this.setBusy(false);
                  JsonObject jsonResponse;
                  // A null tag is treated as a connection failure; otherwise the tag is read as
                  // the parsed JSON response.
                  if (this.tag != null) {
                     try {
                        jsonResponse = (JsonObject)this.tag;
                        if (jsonResponse.has("courier")) {
                           if (AccountDetailActivity.this.originalEmail != null && !AccountDetailActivity.this.originalEmail.equalsIgnoreCase(AccountDetailActivity.this.binding2.emailInput.getText().toString())) {
                              DialogHelper.showAlert("Update Profile", "Please check your email to verify new email address.");
                           }

                           // The session is stored before the chained requests start, so they and
                           // later screens see the updated courier.
                           DeliveryUtils.saveCourierSession(jsonResponse.getJsonObject("courier"));
                           // The photo upload runs first and calls updatePhone itself on success,
                           // so with a new photo the phone change waits for the upload to succeed.
                           if (AccountDetailActivity.this.profileBitmap != null) {
                              AccountDetailActivity.this.uploadPhoto(phone);
                           } else if (!phone.equals(AccountDetailActivity.this.originalPhone)) {
                              AccountDetailActivity.this.updatePhone(phone);
                           }

                           DialogHelper.hideProgress();
                           // Clearing the flag means another save needs a new edit first.
                           AccountDetailActivity.this.setHighlighted(false);
                           if (AccountDetailActivity.this.addressChanged) {
                              AccountDetailActivity.this.binding2.profileContainer.setVisibility(View.VISIBLE);
                              CourierSession.getInstance().courier.setUnconfirmedAddress(true);
                           }
                        } else if (jsonResponse.has("errors")) {
                           String errorMessage = DeliveryUtils.parseErrorMessage(jsonResponse.getJsonObject("errors"));
                           DialogHelper.hideProgress();
                           DialogHelper.showAlert("Update Profile", errorMessage);
                        } else {
                           String errorMessage = DeliveryUtils.parseErrorMessage(jsonResponse);
                           DialogHelper.hideProgress();
                           DialogHelper.showAlert("Update Profile", errorMessage);
                        }
                     } catch (JsonException e) {
                     }
                  } else {
                     DialogHelper.showAlert("Update Profile", "Unable to connect to server, please check your internet connection.");
                  }

               }
            });
         }
      }

   }

   public void buttonPressed(View v) {

   }

   /**
    * Opens the PIN screen as a modal under code 2; a RESULT_OK reply re-runs populateFields.
    */
   public void showVerifyPinPopup(View view) {
      Intent intent = new Intent(this, SCVerifyMobilePinActivity.class);
      intent.putExtra("IS_MODAL_VIEW", true);
      this.startActivityForResult(intent, 2);
      this.binding2.logoutButton.setVisibility(View.VISIBLE);
   }

   /**
    * Requests a confirmation code for the new number. On "successful" it stores the number as the
    * courier's unconfirmed mobile and opens the PIN screen; the stored mobile and originalPhone
    * stay unchanged until populateFields runs again.
    */
   private void updatePhone(final String phone) {
      CourierApiClient.getInstance().requestMobileConfirmation(phone, new Task() {
         @Override
         public void run() {
            DialogHelper.hideProgress();
            JsonObject jsonResponse;
            if (this.tag != null) {
               jsonResponse = (JsonObject)this.tag;
               if (jsonResponse.has("successful")) {
                  CourierSession.getInstance().courier.setUnconfirmedMobile(phone);
                  AccountDetailActivity.this.showVerifyPinPopup(null);
               } else if (jsonResponse.has("error")) {
                  DialogHelper.hideProgress();
                  DialogHelper.showAlert("Update Phone number", "Something went wrong. Please try again!");
               } else {
                  DialogHelper.hideProgress();
                  DialogHelper.showAlert("Update Phone number", "Something went wrong. Please try again!");
               }
            } else {
               DialogHelper.showAlert("Update Phone number", "Something went wrong, please check your internet connection");
            }

         }
      });
   }

   /**
    * Uploads profileBitmap. On a courier response it stores the session, caches the bitmap as the
    * session avatar and then requests phone confirmation if the number changed. A null tag is
    * split by the task's priority: 409 is reported as an unsuitable image format, any other value
    * as a connection failure; these two alerts are posted through the UI handler.
    */
   private void uploadPhoto(final String phone) {
      CourierApiClient.getInstance().uploadProfilePhoto(this.profileBitmap, new Task() {
         @Override
         public void run() {
            JsonObject jsonResponse;
            if (this.tag != null) {
               DialogHelper.hideProgress();

               try {
                  jsonResponse = (JsonObject)this.tag;
                  if (jsonResponse.has("courier")) {
                     DeliveryUtils.saveCourierSession(jsonResponse.getJsonObject("courier"));
                     CourierSession.getInstance().avatar = AccountDetailActivity.this.profileBitmap;
                     if (!phone.equals(AccountDetailActivity.this.originalPhone)) {
                        AccountDetailActivity.this.updatePhone(phone);
                     }
                  } else if (jsonResponse.has("errors")) {
                     DialogHelper.showAlert("Update Profile", DeliveryUtils.parseErrorMessage(jsonResponse.getJsonObject("errors")));
                  } else {
                     DialogHelper.showAlert("Update Profile", DeliveryUtils.parseErrorMessage(jsonResponse));
                  }
               } catch (JsonException e) {
               }
            } else if (this.priority == 409) {
               AccountDetailActivity.this.getUiHandler().post(new Runnable() {
                  @Override
                  public void run() {
                     DialogHelper.hideProgress();
                     DialogHelper.showAlert("Update Profile", "Image might be not a proper format.");
                  }
               });
            } else {
               AccountDetailActivity.this.getUiHandler().post(new Runnable() {
                  @Override
                  public void run() {
                     DialogHelper.hideProgress();
                     DialogHelper.showAlert("Update Profile", "Unable to connect to server, please check your internet connection.");
                  }
               });
            }

         }
      });
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {

   }

   @Override
   public void afterTextChanged(Editable s) {
      this.setHighlighted(true);
   }
}
