/*
 * Displays one media file, given as a URI string in the "uri" intent extra, either as an image
 * loaded with Glide or as a video in a VideoView with playback controls. onCreate first inflates
 * the layout and looks up each required view in a fixed order. The first lookup that returns null
 * ends in a NullPointerException naming that resource. It then parses the URI and chooses the
 * display: "file" URIs by file extension, "content" URIs by the MIME type the ContentResolver
 * reports. Any other scheme, or a missing extra, loads nothing into either view.
 */
package com.example.whatsappstatussaverappg;

import billing.BillingActivity;

import views.ViewFinder;

import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import kotlin.collections.CollectionsKt;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;

import app.listeners.VideoCompletionListener;
import app.listeners.VideoPreparedListener;
import app.listeners.PreviewBackClickListener;

import databinding.ActivityFilePreviewBinding;

/**
 * All work happens in onCreate, which either shows the file or throws because a view is missing.
 */
public final class FilePreviewActivity extends BillingActivity {
    /**
     * Parsed from the "uri" extra in onCreate, and stays null when that extra is absent.
     */
    public Uri uri;
    /**
     * Assigned only after all six view lookups succeed, just before the content view is set.
     */
    public ActivityFilePreviewBinding binding;
    public static int initMarker;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so it becomes the activity's content only at
        // setContentView below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_file_preview, null, false);
        // Bind the layout's views; a missing one is reported by its resource name
        int missingId = R.id.ivNavASMenu;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(R.id.ivNavASMenu, rootView);
        if (backButton != null) {
            // missingId always holds the id of the lookup in progress, so when any lookup fails
            // the method falls through to the end and reports exactly that id.
            missingId = R.id.clPreviewHeader;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clPreviewHeader, rootView);
            if (headerLayout != null) {
                missingId = R.id.ivASTitle;
                ImageView previewImageView = (ImageView) ViewFinder.findChildViewById(R.id.ivASTitle, rootView);
                if (previewImageView != null) {
                    missingId = R.id.llPreviewContent;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.llPreviewContent, rootView);
                    if (contentLayout != null) {
                        // The root needs no lookup, since the inflated view itself is the
                        // ConstraintLayout, so missingId is not changed here.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        missingId = R.id.tvASTitle;
                        TextView titleTextView = (TextView) ViewFinder.findChildViewById(R.id.tvASTitle, rootView);
                        if (titleTextView != null) {
                            missingId = R.id.asVideoView;
                            VideoView boundVideoView = (VideoView) ViewFinder.findChildViewById(R.id.asVideoView, rootView);
                            if (boundVideoView != null) {
                                // rootLayout is passed twice, once as the binding's root and once
                                // as a bound view. The trailing argument is passed as it stands.
                                binding = new ActivityFilePreviewBinding(rootLayout, backButton, headerLayout,
                                        previewImageView, contentLayout, rootLayout, titleTextView, boundVideoView, 1);
                                setContentView(rootLayout);
                                getWindow().setStatusBarColor(getResources().getColor(R.color.status_color, getTheme()));

                                ActivityFilePreviewBinding currentBinding = binding;
                                // binding was assigned just above, so this check cannot fail on
                                // this path.
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                currentBinding.backButton.setOnClickListener(new PreviewBackClickListener(this, 3));
                                String uriString = getIntent().getStringExtra("uri");
                                // finish() does not end this method. With uri left null, both
                                // scheme tests below compare against null, fail, and no view is
                                // loaded.
                                if (uriString != null) {
                                    uri = Uri.parse(uriString);
                                } else {
                                    Log.e("FilePreviewActivity", "URI string is null");
                                    finish();
                                }
                                getIntent().getStringExtra("type");

                                // These look up the same two views again in the installed content
                                // view. Each null check throws if a view is absent.
                                View ivASTitle = findViewById(R.id.ivASTitle);
                                Intrinsics.checkNotNullExpressionValue(ivASTitle, "findViewById(...)");
                                ImageView imageView = (ImageView) ivASTitle;
                                View asVideoView = findViewById(R.id.asVideoView);
                                Intrinsics.checkNotNullExpressionValue(asVideoView, "findViewById(...)");
                                VideoView videoView = (VideoView) asVideoView;

                                // The scheme is read null-safely, so a null uri goes to the else
                                // branch instead of throwing.
                                if (Intrinsics.areEqual("file", uri != null ? uri.getScheme() : null)) {
                                    Uri fileUri = uri;
                                    File file;
                                    if (fileUri != null) {
                                        // Always passes on this path, because the outer test
                                        // already required the "file" scheme.
                                        if (!Intrinsics.areEqual(fileUri.getScheme(), "file")) {
                                            throw new IllegalArgumentException("Uri lacks 'file' scheme: " + fileUri);
                                        }
                                        String path = fileUri.getPath();
                                        if (path == null) {
                                            throw new IllegalArgumentException("Uri path is null: " + fileUri);
                                        }
                                        file = new File(path);
                                    } else {
                                        file = null;
                                    }
                                    Intrinsics.checkNotNull(file);
                                    // Only an existing regular file ending in jpg, jpeg or png, in
                                    // any case, counts as an image. Anything else, including a
                                    // missing file, is handed to the video player.
                                    if (file.isFile() && CollectionsKt.listOf(new String[]{"jpg", "jpeg", "png"})
                                            .contains(FilesKt.getExtension(file).toLowerCase(Locale.ROOT))) {
                                        // For example, "/x/a.JPG" has extension "JPG", which
                                        // Locale.ROOT lowercases to "jpg", so Glide loads it.
                                        // "a.mp4", or an "a.png" that does not exist, goes to the
                                        // video branch. Locale.ROOT keeps the lowercasing
                                        // independent of the device language.
                                        Glide.with(this).load(uri).into(imageView);
                                        // Hiding the video view leaves only the image on screen.
                                        videoView.setVisibility(View.GONE);
                                    } else {
                                        videoView.setVideoURI(uri);
                                        // A MediaController anchored to the VideoView supplies the
                                        // play, pause and seek bar over it.
                                        MediaController mediaController = new MediaController(this);
                                        mediaController.setAnchorView(videoView);
                                        videoView.setMediaController(mediaController);
                                        videoView.setOnPreparedListener(new VideoPreparedListener(videoView, 0));
                                        videoView.setOnCompletionListener(new VideoCompletionListener(0));
                                        // Hiding the image view leaves only the player on screen.
                                        imageView.setVisibility(View.GONE);
                                    }
                                } else {
                                    Uri currentUri = uri;
                                    if (Intrinsics.areEqual("content", currentUri != null ? currentUri.getScheme() : null)) {
                                        ContentResolver contentResolver = getContentResolver();
                                        Uri contentUri = uri;
                                        Intrinsics.checkNotNull(contentUri);
                                        // getType may return null when the provider reports no
                                        // type, which is why both checks below test for null
                                        // first.
                                        String mimeType = contentResolver.getType(contentUri);
                                        // Matches by prefix, so "image/jpeg" and "image/png" both
                                        // load as images.
                                        if (mimeType != null && mimeType.startsWith("image")) {
                                            Glide.with(this).load(uri).into(imageView);
                                            videoView.setVisibility(View.GONE);
                                        } else if (mimeType != null && mimeType.startsWith("video")) {
                                            videoView.setVideoURI(uri);
                                            MediaController mediaController = new MediaController(this);
                                            mediaController.setAnchorView(videoView);
                                            videoView.setMediaController(mediaController);
                                            videoView.setOnPreparedListener(new VideoPreparedListener(videoView, 1));
                                            videoView.setOnCompletionListener(new VideoCompletionListener(1));

                                            imageView.setVisibility(View.GONE);
                                        } else {
                                            // For a null or other MIME type, only the toast
                                            // appears and neither view is loaded or hidden.
                                            Toast.makeText(this, "Unsupported file type", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                // Returning here skips the exception below, which is reached only
                                // when a lookup returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form of the id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
