/*
 * Robolectric tests of status browsing through the real activities. They cover the home buttons,
 * the three tabs of a status screen, the folder picker and its stored grant, the saved-files list
 * and the permission prompt. Stub documents and media providers share a temporary root, so the
 * files made in setUp appear under the picked tree. Helpers lay out ViewPager2 pages, find their
 * fragments and read the names shown in each grid.
 */
package app.statussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.model.MediaItem;
import com.example.whatsappstatussaverappg.Activities.*;
import com.example.whatsappstatussaverappg.MainActivity;
import com.example.whatsappstatussaverappg.R;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import storage.*;

@RunWith(RobolectricTestRunner.class)
public class StatusBrowsingTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The statuses folder is relative to the providers' root. The business picker expects another
     * starting folder, but the test answers both pickers with this same tree.
     */
    String dir = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    Uri tree = DocumentsContract.buildTreeDocumentUri(StubDocumentsProvider.AUTHORITY, "primary:" + dir);
    /**
     * Only these three are expected: dir.jpg (a directory), g.txt, h.JPG and the videos are not
     * listed as images.
     */
    List<String> images = Arrays.asList("a.jpg", "b.jpeg", "c.png");

    @Before
    public void setUp() throws Exception {
        // Both stub providers read the same temporary folder.
        StubDocumentsProvider.root = StubMediaProvider.root = tmp.getRoot();
        Robolectric.setupContentProvider(StubDocumentsProvider.class, StubDocumentsProvider.AUTHORITY);
        Robolectric.setupContentProvider(StubMediaProvider.class, StubMediaProvider.AUTHORITY);
        File d = new File(tmp.getRoot(), dir);
        // mkdirs creates the statuses folder with dir.jpg as a directory inside it.
        new File(d, "dir.jpg").mkdirs();
        for (String n : "a.jpg b.jpeg c.png d.mp4 e.3gp f.mkv g.txt h.JPG".split(" "))
            new File(d, n).createNewFile();
    }

    void grant() {
        // These are the media read permissions; without them the page asks for permission instead,
        // as the last test shows.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }

    String stored(String key) {
        // This is the same file PickResultCallback writes, opened in private mode (0).
        return app.getSharedPreferences("MyAppPreferences", 0).getString(key, null);
    }

    // StatusActivity as the home button starts it, with pages 0..page laid out
    StatusActivity open(String type, int page) {
        Intent i = new Intent(app, StatusActivity.class).putExtra("type", type);
        StatusActivity a = Robolectric.buildActivity(StatusActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        // ViewPager2 creates a page's fragment only once that page is current and laid out. So
        // each page up to the target is selected, measured at 1080x1920, laid out, and the looper
        // is idled.
        for (int p = 0; p <= page; p++) {
            ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(p, false);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    BaseStatusFragment page(StatusActivity a, int n) {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which here is the
        // position.
        return (BaseStatusFragment) a.getSupportFragmentManager().findFragmentByTag("f" + n);
    }

    // The names the page's grid shows, or null when it has no adapter
    List<String> names(StatusActivity a, int n) {
        RecyclerView.Adapter ad = ((RecyclerView) page(a, n).getView().findViewById(R.id.grid_recycler)).getAdapter();
        if (ad == null) return null;
        List<String> out = new ArrayList<>();
        for (Object m : ((PhotoAdapter) ad).items) out.add(((MediaItem) m).name);
        return out;
    }

    // Opens the page with no stored grant: the picker starts at the statuses folder, the list is
    // empty; then answers the picker
    StatusActivity pick(String type, int page, String folder, int result) {
        StatusActivity a = open(type, page);
        IntentForResult picker = null;
        // Each created page without a grant starts its own picker, so the last intent taken is the
        // target page's.
        for (int p = 0; p <= page; p++) picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Uri initial = picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // "%2F" is an encoded '/' and "%20" a space, so this checks the picker starts in that
        // app's Media/.Statuses folder.
        assertTrue(initial.toString().endsWith(folder + "%2FMedia%2F.Statuses"));
        assertEquals(Collections.emptyList(), names(a, page));
        shadowOf(a).receiveResult(picker.intent, result, new Intent().setData(tree));
        return a;
    }

    @Test
    public void homeButtonsOpenStatusesAndChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ids map to roles: ivWhatsAppRotate opens simple statuses, ivStatusPhoto business
        // ones, and ivStatusVideo the direct chat with no type extra.
        int[] ids = {R.id.ivWhatsAppRotate, R.id.ivStatusPhoto, R.id.ivStatusVideo};
        String[] types = {"simple", "business", null};
        for (int k = 0; k < 3; k++) {
            main.findViewById(ids[k]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals((k < 2 ? StatusActivity.class : DirectChatActivity.class).getName(), next.getComponent().getClassName());
            assertEquals(types[k], next.getStringExtra("type"));
        }
    }

    @Test
    public void statusScreenHasImagesVideosSavedTabsOfItsType() {
        grant();
        // Page 2 is opened so that all three fragments exist.
        StatusActivity a = open("business", 2);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        Class<?>[] pages = {StatusImagesFragment.class, StatusVideosFragment.class, SavedStatusFragment.class};
        for (int n = 0; n < 3; n++) {
            assertEquals("Images Videos Saved".split(" ")[n], tabs.getTabAt(n).getText());
            assertEquals(pages[n], page(a, n).getClass());
            // Each page gets the activity's type under the "arg_type" argument.
            assertEquals("business", page(a, n).getArguments().getString("arg_type"));
        }
    }

    @Test
    public void imagesPickerKeepsGrantAndFillsGrid() {
        grant();
        StatusActivity a = pick("simple", 0, "com.whatsapp%2FWhatsApp", Activity.RESULT_OK);
        assertEquals(tree.toString(), stored("WHATSAPP_STATUS_URI"));
        // The grant survives as a persisted Uri permission, not only for this session.
        assertEquals(tree, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(images, names(a, 0));
    }

    @Test
    public void videosPickerStoresBusinessGrant() {
        grant();
        // Page 1 is the Videos tab; the business picker starts in the business app's folder.
        StatusActivity a = pick("business", 1, "com.whatsapp.w4b%2FWhatsApp%20Business", Activity.RESULT_OK);
        assertEquals(tree.toString(), stored("WHATSAPP_BUSINESS_STATUS_URI"));
        // A business pick writes only the business key.
        assertNull(stored("WHATSAPP_STATUS_URI"));
        // All three video extensions from setUp are listed, in file order.
        assertEquals(Arrays.asList("d.mp4", "e.3gp", "f.mkv"), names(a, 1));
    }

    @Test
    public void savedListsMediaStoreRowsOfTheTypesFolder() {
        grant();
        // Each row gives a display name, a MIME type and a folder under "DCIM/Status Saver/".
        // w.jpg sits one level deeper, in old/.
        String[][] rows = {{"x.jpg", "image/jpeg", "WhatSave/"}, {"y.mp4", "video/mp4", "WhatSave/"},
                {"z.png", "image/png", "BWhatSave/"}, {"w.jpg", "image/jpeg", "WhatSave/old/"}};
        for (String[] r : rows) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.MediaColumns.DISPLAY_NAME, r[0]);
            v.put(MediaStore.MediaColumns.MIME_TYPE, r[1]);
            v.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Status Saver/" + r[2]);
            // Rows go into the images or video table according to their MIME type.
            app.getContentResolver().insert(Uri.parse("content://media/external/" + (r[1].startsWith("image") ? "images" : "video") + "/media"), v);
        }
        // Simple lists both images and videos directly in WhatSave/, but not in WhatSave/old/ or
        // BWhatSave/; business lists only BWhatSave/.
        assertEquals(Arrays.asList("x.jpg", "y.mp4"), names(open("simple", 2), 2));
        assertEquals(Arrays.asList("z.png"), names(open("business", 2), 2));
    }

    @Test
    public void storedGrantListsWithoutPicker() {
        grant();
        // commit writes at once, so the grant is stored before the fragment reads it.
        app.getSharedPreferences("MyAppPreferences", 0).edit().putString("WHATSAPP_BUSINESS_STATUS_URI", tree.toString()).commit();
        StatusActivity a = open("business", 0);
        // With a stored grant, no picker is started at all.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals(images, names(a, 0));
    }

    @Test
    public void cancelledPickerChangesNothing() {
        grant();
        // A cancelled picker hands back a null Uri, so nothing is stored or persisted and the grid
        // stays empty.
        StatusActivity a = pick("simple", 0, "com.whatsapp%2FWhatsApp", Activity.RESULT_CANCELED);
        assertNull(stored("WHATSAPP_STATUS_URI"));
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertEquals(Collections.emptyList(), names(a, 0));
    }

    @Test
    public void missingPermissionIsAskedForInsteadOfGrid() {
        // grant() is not called, so the media read permissions are missing even though a tree is
        // stored.
        app.getSharedPreferences("MyAppPreferences", 0).edit().putString("WHATSAPP_STATUS_URI", tree.toString()).commit();
        StatusActivity a = open("simple", 0);
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains("android.permission.READ_MEDIA_IMAGES"));
        assertEquals("Permission Required", ShadowToast.getTextOfLatestToast());
        // No adapter is set, so names returns null rather than an empty list.
        assertNull(names(a, 0));
    }
}
