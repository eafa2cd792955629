/*
 * Lets a courier choose a profile photo from the camera or the gallery, preview it, and upload it.
 * For the camera, createImageFile reserves a JPEG file and records its path in photoPath, which
 * also survives instance-state saves. onActivityResult then decodes that file at half size,
 * rotates it upright from its EXIF orientation and stores it in the static sharedBitmap. A gallery
 * pick is decoded by DeliveryUtils into the same field. showPhoto reveals the done button once
 * sharedBitmap is set, and the done button uploads it, saving the returned courier session and
 * finishing with RESULT_OK.
 */
package com.syrivel.courier.prod.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.syrivel.courier.prod.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import json.JsonException;
import json.JsonObject;
import app.task.Task;
import app.delivery.util.DeliveryUtils;

/**
 * Results and toasts go through CourierSession.currentActivity, which onCreate points at this
 * instance, so camera and gallery results come back to this activity's onActivityResult.
 */
public class SCProfilePhotoInfoActivity extends EquipmentChecklistActivity {

    ImageView photoImageView;
    Button doneButton;
    String photoUri;

    /**
     * Static, so a chosen photo outlives this instance: a recreated or reopened screen shows it
     * again in onCreate and can still upload it.
     */
    static Bitmap sharedBitmap;

    /**
     * Absolute path of the capture target; onActivityResult reads the camera output from here, so
     * it must be set before the camera launches.
     */
    String photoPath;

    /** Posts the failure toasts of the upload callback to the main thread. */
    final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Reserves an empty file in the public Pictures directory for the camera to write into and
     * sets photoUri and photoPath as a side effect; an IOException leaves both fields unchanged.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a random part between the timestamp prefix and .jpg, so two
        // captures in the same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoUri = "file:" + image.getAbsolutePath();

        photoPath =  image.getAbsolutePath();
        return image;
    }

    /**
     * The done button is shown only while sharedBitmap is non-null, so nothing can be uploaded
     * before a photo is chosen.
     */
    public void updateDoneButtonVisibility() {

        if (sharedBitmap == null) {

            doneButton.setVisibility(View.GONE);

        } else {

            doneButton.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Uploads sharedBitmap with a progress indicator; the Task reads the parsed reply from tag, or
     * priority when no JSON came back.
     */
    public void saveInformation() {

        Log.d("mac", "saveInformation");

        DialogHelper.showIndicatorForSeconds("", 200);
        CourierApiClient.getInstance().uploadProfilePhoto(sharedBitmap, new Task() {
            @Override
            public void run() {

                if (tag != null) {

                    try {

                        JsonObject jsonObject = (JsonObject) tag;

                        // A courier object means success: the session is updated and the screen
                        // closes, leaving the indicator to go away with it.
                        if (jsonObject.has("courier")) {

                            DeliveryUtils.saveCourierSession(jsonObject.getJsonObject("courier"));

                            setResult(RESULT_OK);
                            finish();

                        } else if (jsonObject.has("errors")) {

                            String errorMessage = DeliveryUtils.parseErrorMessage(jsonObject.getJsonObject("errors"));
                            DialogHelper.hideIndicator();
                            Toast.makeText(CourierSession.getInstance().currentActivity, errorMessage, Toast.LENGTH_LONG).show();

                        } else {

                            String errorMessage = DeliveryUtils.parseErrorMessage(jsonObject);

                            DialogHelper.hideIndicator();
                            Toast.makeText(CourierSession.getInstance().currentActivity, errorMessage, Toast.LENGTH_LONG).show();

                        }

                    } catch (JsonException e) {

                    }

                } else {

                    // Without a JSON reply, a priority of 409 gets a format message and any other
                    // value a connection message, both posted to the main looper before touching
                    // UI.
                    if (priority == 409) {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                DialogHelper.hideIndicator();
                                Toast.makeText(CourierSession.getInstance().currentActivity, "Image might be not a proper format.", Toast.LENGTH_SHORT).show();

                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                DialogHelper.hideIndicator();
                                Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }

                }

            }
        });

    }

    public void showPhoto(Bitmap bitmap) {

        photoImageView.setImageBitmap(bitmap);
        updateDoneButtonVisibility();

    }

    /**
     * Camera entry point from the layout; without a reservable file nothing happens.
     */
    public void chooseFromCamera(View view) {

        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File

        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // On Android M and later the camera opens only with CAMERA permission already granted;
            // otherwise permission is requested and the user must tap again once it is granted.
            // Below M no runtime check is needed.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                CourierSession.getInstance().currentActivity.startActivityForResult(intent, AppConstants.requestCodeOne);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},200);

            }
            else{
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                CourierSession.getInstance().currentActivity.startActivityForResult(intent, AppConstants.requestCodeOne);
            }
        }

    }

    /**
     * Gallery entry point; the result arrives under requestCodeTwo.
     */
    public void chooseFromGallery(View view) {

        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickPhoto.setType("image/*");
        Intent chooserIntent = Intent.createChooser(pickPhoto, "Select Picture");
        CourierSession.getInstance().currentActivity.startActivityForResult(chooserIntent,AppConstants.requestCodeTwo);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resets the inherited loading flag on every result, including a cancel.
        loading=false;

        // A cancelled pick or capture skips decoding and super entirely, keeping the previous
        // photo.
        if (resultCode != RESULT_CANCELED) {
            super.onActivityResult(requestCode,resultCode,data);

            if (resultCode == RESULT_OK) {

                if (requestCode == AppConstants.requestCodeOne) {

                    Log.d("mac", "mCurrentPhotoPath2 : "+photoPath);

                    try {

                        // Orientation defaults to 1 when the tag is missing, which leaves the
                        // matrix unrotated.
                        int orientation = new ExifInterface(photoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION,1);

                        Bitmap oldBitmap = null;

                        BitmapFactory.Options options= new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // Halves each dimension while decoding, for example 4000x3000 becomes
                        // 2000x1500, a quarter of the pixels, which at ARGB_8888's 4 bytes each is
                        // about 12 MB instead of 48 MB.
                        options.inSampleSize = 2;
                        oldBitmap = BitmapFactory.decodeFile(photoPath, options);

                        Log.d("EXIF", "Exif: " + orientation);

                        Matrix matrix = new Matrix();

                        // 6, 3 and 8 are the EXIF codes for images stored rotated by 90, 180 and
                        // 270 degrees; every other value keeps the identity matrix.
                        if (orientation == 6) {

                            matrix.postRotate(90);

                        } else if (orientation == 3) {

                            matrix.postRotate(180);

                        } else if (orientation == 8) {

                            matrix.postRotate(270);

                        }

                        // Applies the rotation with filtering; a 2000x1500 image with orientation
                        // 6 comes out 1500x2000.
                        Bitmap bitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true); // rotating bitmap

                        sharedBitmap = bitmap;

                        if (sharedBitmap != null) {

                            showPhoto(sharedBitmap);

                        }

                    } catch (java.lang.OutOfMemoryError e) {

                        // An OutOfMemoryError is caught separately from Exception so the user sees
                        // a memory-specific retry message.
                        Toast.makeText(CourierSession.getInstance().currentActivity, "Your mobile has memory issue. Please try again", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {

                        Log.d("mac", "exception : "+e.toString());

                        Toast.makeText(CourierSession.getInstance().currentActivity, "Please try again", Toast.LENGTH_SHORT).show();

                    }

                } else if (requestCode == AppConstants.requestCodeTwo) {

                    Uri selectedImage = data.getData();

                    try {

                        // Gallery images are decoded through DeliveryUtils with 500 as its size
                        // argument instead of the fixed half-size used for camera files.
                        sharedBitmap = DeliveryUtils.decodeScaledBitmap(CourierSession.getInstance().currentActivity, selectedImage, 500);
                        showPhoto(sharedBitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

        }

        // Runs after every result, cancelled or not.
        DeliveryUtils.hideKeyboard();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this instance as the session's current activity before any camera, gallery or
        // toast call uses it.
        CourierSession.getInstance().currentActivity = this;

        // photoPath is restored because the activity can be recreated while the camera app is in
        // front, and the capture result still needs the file path.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }

        setContentView(R.layout.activity_signup_profile_photo);

        photoImageView = (ImageView)findViewById(R.id.photo_profile_image);

        // A photo already picked wins; otherwise the courier's existing photo URL, when non-empty,
        // is loaded with Glide.
        if (sharedBitmap != null) {
            photoImageView.setImageBitmap(sharedBitmap);
        } else if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getPhotoUrl() != null && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getPhotoUrl())) {

            com.bumptech.glide.Glide.with(this).asBitmap()
                    .load(CourierSession.getInstance().courier.getPhotoUrl())
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(photoImageView));

        }

        doneButton = (Button) findViewById(R.id.done_button);
        // Starts hidden even when sharedBitmap survived; showPhoto is what reveals it.
        doneButton.setVisibility(View.GONE);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveInformation();

            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists photoPath so the camera result can still find its file after recreation.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onResume()  {
        super.onResume();
        loading=false;

    }

    public void closeView(View view) {

        finish();

    }

    public void onCancelPressed (View view) {

        finish();

    }

}
