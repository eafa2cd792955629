/*
 * View binding for the activity_camerax layout. bind resolves sixteen required child views under a
 * FrameLayout root and returns a binding holding them, or throws naming the first one it could not
 * find. The lookups run in a fixed order, each nested inside the success of the one before, and a
 * shared id variable records which lookup is in progress so the failure message can name it. Both
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and then call
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrivel.courier.prod.R;

public final class CameraXBinding implements ViewBinding {
	public final TextView actionMode;

	public final TextView bottomInset;

	public final FrameLayout cameraPreviewView;

	public final LinearLayout cameraToolbar;

	public final ImageView closeButton;

	public final ImageView closeIcon;

	public final ImageView flashModeIcon;

	public final ImageView imageCaptureButton;

	public final LinearLayout imageCaptureBackground;

	public final ImageView photoImage;

	public final TextView retakeButton;

	public final TextView savePhotoButton;

	public final LinearLayout savePhotoToolbar;

	public final LinearLayout savePhotoView;

	public final TextView spaceView;

	public final PreviewView surfaceView;

	private final FrameLayout rootView;

	/**
	 * Stores the resolved views unchanged; bind is the only caller, and only after every lookup
	 * has returned non-null.
	 */
	private CameraXBinding(final FrameLayout rootView, final TextView actionMode, final TextView bottomInset, final FrameLayout cameraPreviewView, final LinearLayout cameraToolbar, final ImageView closeButton, final ImageView closeIcon, final ImageView flashModeIcon, final ImageView imageCaptureButton, final LinearLayout imageCaptureBackground, final ImageView photoImage, final TextView retakeButton, final TextView savePhotoButton, final LinearLayout savePhotoToolbar, final LinearLayout savePhotoView, final TextView spaceView, final PreviewView surfaceView) {
		this.rootView = rootView;
		this.actionMode = actionMode;
		this.bottomInset = bottomInset;
		this.cameraPreviewView = cameraPreviewView;
		this.cameraToolbar = cameraToolbar;
		this.closeButton = closeButton;
		this.closeIcon = closeIcon;
		this.flashModeIcon = flashModeIcon;
		this.imageCaptureButton = imageCaptureButton;
		this.imageCaptureBackground = imageCaptureBackground;
		this.photoImage = photoImage;
		this.retakeButton = retakeButton;
		this.savePhotoButton = savePhotoButton;
		this.savePhotoToolbar = savePhotoToolbar;
		this.savePhotoView = savePhotoView;
		this.spaceView = spaceView;
		this.surfaceView = surfaceView;
	}

	/**
	 * Several field names differ from their layout ids: closeButton is R.id.close, flashModeIcon
	 * is R.id.flash_mode, imageCaptureButton is R.id.image_capture, photoImage is R.id.photoView,
	 * retakeButton is R.id.retake, savePhotoButton is R.id.save_photo and spaceView is R.id.space.
	 */
	public static CameraXBinding bind(final View rootView) {

		// Updated before every lookup, so when the labelled block ends without returning, id names
		// the first view found missing. For example, if action_mode through close are present but
		// close_icon is not, the message is built from R.id.close_icon and no later id is tried.
		int id;
		missingId:
		{
			id = R.id.action_mode;
			final TextView actionMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_mode);
			if (actionMode != null) {
				id = R.id.bottom_inset;
				final TextView bottomInset = (TextView) ViewBindings.findChildViewById(rootView, R.id.bottom_inset);
				if (bottomInset != null) {
					id = R.id.camera_preview_view;
					final FrameLayout cameraPreviewView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.camera_preview_view);
					if (cameraPreviewView != null) {
						id = R.id.camera_toolbar;
						final LinearLayout cameraToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.camera_toolbar);
						if (cameraToolbar != null) {
							id = R.id.close;
							final ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
							if (closeButton != null) {
								id = R.id.close_icon;
								final ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_icon);
								if (closeIcon != null) {
									id = R.id.flash_mode;
									final ImageView flashModeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flash_mode);
									if (flashModeIcon != null) {
										id = R.id.image_capture;
										final ImageView imageCaptureButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_capture);
										if (imageCaptureButton != null) {
											id = R.id.image_capture_background;
											final LinearLayout imageCaptureBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.image_capture_background);
											if (imageCaptureBackground != null) {
												id = R.id.photoView;
												final ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.photoView);
												if (photoImage != null) {
													id = R.id.retake;
													final TextView retakeButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.retake);
													if (retakeButton != null) {
														id = R.id.save_photo;
														final TextView savePhotoButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.save_photo);
														if (savePhotoButton != null) {
															id = R.id.save_photo_toolbar;
															final LinearLayout savePhotoToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.save_photo_toolbar);
															if (savePhotoToolbar != null) {
																id = R.id.save_photo_view;
																final LinearLayout savePhotoView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.save_photo_view);
																if (savePhotoView != null) {
																	id = R.id.space;
																	final TextView spaceView = (TextView) ViewBindings.findChildViewById(rootView, R.id.space);
																	if (spaceView != null) {
																		id = R.id.surfaceView;
																		final PreviewView surfaceView = (PreviewView) ViewBindings.findChildViewById(rootView, R.id.surfaceView);
																		if (surfaceView != null) {
																			// The root is cast to FrameLayout only here, after
																			// all sixteen lookups have succeeded, so a root of
																			// another type is detected last.
																			return new CameraXBinding((FrameLayout) rootView, actionMode, bottomInset, cameraPreviewView, cameraToolbar, closeButton, closeIcon, flashModeIcon, imageCaptureButton, imageCaptureBackground, photoImage, retakeButton, savePhotoButton, savePhotoToolbar, savePhotoView, spaceView, surfaceView);
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; getResourceName turns the numeric id into
		// its resource name for the message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}

	/**
	 * Passes no parent, so the root is not attached and gets no layout params from a parent.
	 */
	public static CameraXBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static CameraXBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
		// attachToRoot is always false here; the explicit addView below attaches when asked, and
		// it needs a non-null parent.
		final View root = inflater.inflate(R.layout.activity_camerax, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}
}
