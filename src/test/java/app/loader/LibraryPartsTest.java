/*
 * Robolectric tests of helpers from bundled libraries. They cover Snackbar placement and
 * replacement, two activity-result contracts, ViewUtils' hash-table arrays and view helpers, its
 * background loader thread, and LoaderProxy's Binder calls. Each test puts what callbacks and
 * fakes report into calls and compares the list with the expected sequence.
 */
package app.loader;

import static com.google.android.gms.dynamic.ObjectWrapper.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.contracts.*;
import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.result.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.*;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.iab.omid.library.applovin.utils.i_2;
import com.karumi.dexter.listener.SnackbarUtils;
import java.time.Duration;
import java.util.*;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * JUnit builds a new test instance for each method, so every test starts with an empty list.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * setup creates, starts and resumes the activity, so it has a window and views can be
     * attached.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * This first asserts the host has exactly n children. It then returns the content layout
     * inside the last child, where the newest bar was added.
     */
    private static SnackbarContentLayout bar(ViewGroup host, int n) {
        assertEquals(n, host.getChildCount());
        return (SnackbarContentLayout) ((ViewGroup) host.getChildAt(n - 1)).getChildAt(0);
    }

    private static String text(ViewGroup host, int n) {
        return bar(host, n).getMessageView().getText().toString();
    }

    /**
     * Advances the main looper by one second, which is enough for a 1000 ms bar to time out and be
     * removed.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void snackbarUtilsShow() {
        Activity activity = activity();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // -2 is Snackbar.LENGTH_INDEFINITE, so this bar stays up; it becomes content's second
        // child after the anchor.
        SnackbarUtils.show(anchor, "Saved", -2, "Undo", v -> calls.add("undo"), null);
        assertEquals("Saved", text(content, 2));
        // Tapping the action runs the listener once and removes the bar, leaving only the anchor.
        bar(content, 2).getActionView().performClick();
        assertEquals(asList("undo"), calls);
        assertEquals(1, content.getChildCount());
        SnackbarUtils.show(anchor, "first", -2, null, null, null);
        // Only one bar is shown at a time, so the second replaces the first and content still has
        // two children.
        SnackbarUtils.show(anchor, "second", 1000, null, null, null);
        assertEquals("second", text(content, 2));
        idle();
        // After a second the 1000 ms bar has timed out, and the content is back to the anchor
        // alone.
        assertEquals(1, content.getChildCount());

        FrameLayout outer = new FrameLayout(activity), inner = new FrameLayout(activity);
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        outer.addView(inner);
        outer.addView(coordinator);
        // Shown from a CoordinatorLayout, the bar is added inside that layout.
        SnackbarUtils.show(coordinator, "c", 1000, null, null, null);
        assertEquals("c", text(coordinator, 1));
        // Shown from inner, the bar goes up to outer, the topmost FrameLayout, as its third child
        // after inner and coordinator.
        SnackbarUtils.show(inner, "o", 1000, null, null, null);
        assertEquals("o", text(outer, 3));
        idle();
    }

    @Test
    public void contracts() {
        // Launchers are registered after create but before start, because
        // registerForActivityResult is not allowed once the activity has started.
        ActivityController<ComponentActivity> c = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = c.get();
        ActivityResultLauncher<Intent> passthrough = activity.registerForActivityResult(new IntentPassthroughContract(), calls::add);
        ActivityResultLauncher<IntentSenderRequest> sender = activity.registerForActivityResult(new IntentSenderContract(), calls::add);
        c.start().resume();
        Intent open = new Intent("open");
        passthrough.launch(open);
        // The passthrough contract starts the very Intent object it was given.
        assertSame(open, shadowOf(activity).getNextStartedActivityForResult().intent);
        // -1 is Activity.RESULT_OK; the data Intent comes back inside the ActivityResult.
        shadowOf(activity).receiveResult(open, -1, open);
        sender.launch(new IntentSenderRequest.Builder(PendingIntent.getActivity(activity, 0, open, PendingIntent.FLAG_IMMUTABLE)).build());
        // The sender launch is answered by its own request code with result 5 and no data, which
        // the contract passes on unchanged.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, 5, null);
        // The results are compared through their text form, which carries the result code and data
        // of each.
        assertEquals(asList(new ActivityResult(-1, open), new ActivityResult(5, null)).toString(), calls.toString());
    }

    @Test
    public void viewUtilsHashTableHelpers() {
        // A 256-slot table fits in a byte[]; the 65536-slot one stores 40000, above both byte and
        // signed short range.
        assertTrue(ViewUtils.newArray(256) instanceof byte[]);
        Object shorts = ViewUtils.newArray(65536);
        ViewUtils.setEntry(1, 40000, shorts);
        assertEquals(40000, ViewUtils.getEntry(1, shorts));
        // "Aa", "BB": same hash, chain 0 -> 1
        int mask = 3, hash = ViewUtils.hashOf("Aa");
        Object table = ViewUtils.newArray(4);
        // The bucket hash & mask points to the one-based index 1, so the chain starts at
        // entries[0] ("Aa").
        ViewUtils.setEntry(hash & mask, 1, table);
        // Each entry holds the hash bits above the mask and, in its low bits, the one-based index
        // of the next entry. Here "Aa" links to 2 ("BB"), and BB's 0 ends the chain.
        int[] entries = {(hash & ~mask) | 2, hash & ~mask};
        Object[] keys = {"Aa", "BB"}, values = {"x", "y"};
        // BB is found by key, but its value y is not x, so nothing is removed and the result is
        // -1.
        assertEquals(-1, ViewUtils.removeEntry("BB", "x", mask, table, entries, keys, values));
        // A key and value match removes BB at index 1 and clears Aa's next link, leaving only its
        // hash bits.
        assertEquals(1, ViewUtils.removeEntry("BB", "y", mask, table, entries, keys, values));
        assertEquals(hash & ~mask, entries[0]);
        // With null values only keys are compared, so Aa at index 0 is removed and a second try
        // finds nothing.
        assertEquals(0, ViewUtils.removeEntry("Aa", null, mask, table, entries, keys, null));
        assertEquals(-1, ViewUtils.removeEntry("Aa", null, mask, table, entries, keys, null));
        // Only the first element is checked, so the null at index 1 passes; errorPaths checks two
        // elements.
        ViewUtils.checkNotNullElements(1, new Object[] {"a", null});
    }

    @Test
    public void viewUtilsViewsDynamiteAndActivityUtils() throws Exception {
        // The three abstract methods return null, so the concrete helpers can be called on an
        // instance.
        ViewUtils utils = new ViewUtils() {
            public Object processRequest(Continuation c) { return null; }
            public Object handleInputEvent(Uri u, InputEvent e, Continuation c) { return null; }
            public Object handleUri(Uri u, Continuation c) { return null; }
        };
        Activity activity = activity();
        ActivityUtils.showWhenLocked(activity);
        assertTrue(shadowOf(activity).getShowWhenLocked());
        View view = new View(activity);
        utils.setViewAlpha(view, 0.25f);
        assertEquals(0.25f, utils.getViewAlpha(view), 0f);
        view.setEnabled(false);
        // Changing visibility leaves the enabled state as it was.
        utils.setViewVisibility(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertFalse(view.isEnabled());

        // This returns null here, while ViewUtils.loaderThread then holds a live thread with the
        // checked group and name.
        assertNull(ViewUtils.getDynamiteClassLoader());
        Thread loader = ViewUtils.loaderThread;
        assertEquals("dynamiteLoader", loader.getThreadGroup().getName());
        assertTrue(loader instanceof DynamiteThread && loader.getName().equals("GmsDynamite") && loader.isAlive());
        ViewUtils.loaderThread = null;
        // With the field cleared, a new call finds the same running thread instead of starting
        // another one.
        ViewUtils.getDynamiteClassLoader();
        assertSame(loader, ViewUtils.loaderThread);
        // The thread is cleared, interrupted and joined for up to 5 s so it does not outlive the
        // test.
        ViewUtils.loaderThread = null;
        loader.interrupt();
        loader.join(5000);
        assertFalse(loader.isAlive());
    }

    /**
     * Records each transaction. enforceInterface throws unless the proxy wrote the "loader"
     * descriptor first.
     */
    private final Binder loader = new Binder() {
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("loader");
            // Every call carries, in order, a wrapped context, a string and an int; code 7 adds a
            // long and code 8 a second wrapped object.
            calls.addAll(asList(code, read(data), data.readString(), data.readInt()));
            if (code == 7) calls.add(data.readLong());
            if (code == 8) calls.add(read(data));
            reply.writeNoException();
            // The reply is a wrapped "reply" + code, which the proxy unwraps as its result.
            reply.writeStrongBinder(wrap("reply" + code).asBinder());
            return true;
        }
    };

    /**
     * Turns a binder written by ObjectWrapper.wrap back into the object it wraps.
     */
    private static Object read(Parcel data) {
        return unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
    }

    @Test
    public void loaderProxyCalls() throws Exception {
        // The descriptor passed here must match the one the Binder enforces.
        LoaderProxy proxy = new LoaderProxy(loader, "loader", 0);
        IObjectWrapper ctx = wrap("ctx");
        calls.add(unwrap(proxy.createContentProvider(ctx, "a", 1)));
        calls.add(unwrap(proxy.createContentProviderWithSecondary(ctx, "b", 2, wrap("two"))));
        calls.add(unwrap(proxy.createFromProvider(ctx, "c", 3)));
        calls.add(unwrap(proxy.createWithFlag(ctx, "d", true, 9L)));
        // The expected sequence runs as follows. createContentProvider sends code 2 and
        // createContentProviderWithSecondary code 8 with "two". createFromProvider sends 4, and
        // createWithFlag sends 7, writing true as 1 followed by 9L. Each call's reply comes last.
        assertEquals(asList(2, "ctx", "a", 1, "reply2", 8, "ctx", "b", 2, "two", "reply8",
                4, "ctx", "c", 3, "reply4", 7, "ctx", "d", 1, 9L, "reply7"), calls);
    }

    @Test
    public void lIAndLl() {
        assertSame(lI.a(), lI.a());
        ll.b.c((hw) () -> calls.add("k3"));
        assertEquals(asList("k3"), calls);
    }

    @Test
    public void errorPaths() {
        // 3 is not a power of two, so newArray rejects it and names the allowed range.
        assertEquals("must be power of 2 between 2^1 and 2^30: 3",
                assertThrows(IllegalArgumentException.class, () -> ViewUtils.newArray(3)).getMessage());
        // With a count of 2, the null at index 1 is checked and reported.
        assertEquals("at index 1", assertThrows(NullPointerException.class,
                () -> ViewUtils.checkNotNullElements(2, new Object[] {"a", null})).getMessage());
        // The View belongs to no layout, so there is no parent to add the bar to.
        assertThrows(IllegalArgumentException.class, () -> SnackbarUtils.show(new View(activity()), "x", -1, null, null, null));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        assertThrows(UnsupportedOperationException.class, () -> new i_2().a(webView, "js", null, null));
        assertEquals("This method is not supported by the current version of the framework and the current WebView APK",
                assertThrows(UnsupportedOperationException.class, () -> new i_2().a(webView, "js")).getMessage());
        assertThrows(ClassCastException.class, () -> ll.b.c("not hw"));
    }
}
