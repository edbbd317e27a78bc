/*
 * Runs start() as a chain: each activity is built from the intent the previous one started,
 * captured by save(), then given three seconds of looper time so timed hand-offs fire before the
 * next intent is read. The chain ends after five screens or when nothing new was started. Both
 * storage providers share one root under target/app-start. createManifestProviders is also reused
 * by AppStartTest.
 */
package com.example.whatsappstatussaverappg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import storage.StubDocumentsProvider;
import storage.StubMediaProvider;

/**
 * Starts the app under Robolectric as Android does (the README's start command, not part of the
 * test run): the manifest's content providers, the launcher activity, then each activity it
 * starts, with a PNG of every screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // A relative path, so screenshots and storage land under the working directory of the run.
        File out = new File("target/app-start");
        StubDocumentsProvider.root = new File(out, "storage");
        // The media provider writes where the documents provider reads, so saved files and listed
        // statuses share one tree.
        StubMediaProvider.root = StubDocumentsProvider.root;
        StubDocumentsProvider.root.mkdirs();
        Robolectric.setupContentProvider(StubDocumentsProvider.class, StubDocumentsProvider.AUTHORITY);
        Robolectric.setupContentProvider(StubMediaProvider.class, StubMediaProvider.AUTHORITY);

        Context context = RuntimeEnvironment.getApplication();
        createManifestProviders(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The cap of five keeps the loop finite if activities keep starting one another.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // The started intent names its component class, which is loaded and built with that
            // same intent so its extras arrive.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling before capture lets posted layout and start-up work reach the screen.
            shadowOf(Looper.getMainLooper()).idle();
            save(activity, new File(out, screen + "-" + type.getSimpleName() + ".png"));
            // Without these three seconds the splash's delayed hand-off would not have fired, and
            // the chain would stop after the first screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Creates each content provider that the manifest declares, from its real ProviderInfo. */
    static void createManifestProviders(Context context) throws Exception {
        PackageManager pm = context.getPackageManager();
        for (ProviderInfo info : pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // create(info) hands over the manifest's own ProviderInfo, so each provider gets its
            // declared authority rather than a default.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 1080x1920 gives every screenshot the same size,
        // whatever display the run emulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen shown: " + file.getAbsolutePath());
    }
}
