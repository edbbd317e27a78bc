/*
 * Exercises one status row of StatusActivity's grid, and FilePreviewActivity, against files
 * written into a temporary folder that StubDocumentsProvider and StubMediaProvider both read.
 * setUp points both providers at the same root and stores one tree URI for both status kinds, so
 * row() can build the activity, switch its pager to a page and fetch the view holder at a
 * position. Each test then taps a row button and checks what was started, toasted or written.
 * Started intents are read through sent() or the shadow, copies through files under root, and
 * media rows through saved(). Image loads are waited on with await(), and Glide is torn down after
 * every test.
 */
package app.statussaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.bumptech.glide.Glide;
import com.example.whatsappstatussaverappg.Activities.StatusActivity;
import com.example.whatsappstatussaverappg.FilePreviewActivity;
import com.example.whatsappstatussaverappg.R;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import storage.StubDocumentsProvider;
import storage.StubMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class StatusItemTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Tree URI of the folder "S" on the primary volume. Both status kinds get it, so "simple" and
     * "business" rows list the same files, and doc() appends document ids to it.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AS";
    File root, dir;
    StatusActivity act;

    @Before
    public void setUp() {
        // Both providers share the temporary root, so a file written under dir is what the
        // documents tree lists, and saved copies land under root/DCIM.
        root = StubDocumentsProvider.root = StubMediaProvider.root = tmp.getRoot();
        Robolectric.setupContentProvider(StubDocumentsProvider.class, StubDocumentsProvider.AUTHORITY);
        Robolectric.setupContentProvider(StubMediaProvider.class, StubMediaProvider.AUTHORITY);
        (dir = new File(root, "S")).mkdirs();
        // Both preference keys get the same tree, so the activity finds its folder whichever type
        // extra it is started with.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPreferences", 0).edit()
                .putString("WHATSAPP_STATUS_URI", TREE).putString("WHATSAPP_BUSINESS_STATUS_URI", TREE).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }

    // A real 8x6 PNG (the row's placeholder is 160 wide).
    File file(String name) throws Exception {
        // Every call writes the same 8x6 image under a new name, overwriting any file of that name
        // already in dir.
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Appends the encoded document id "primary:S/<name>" to the tree, so doc("a.png") ends in
     * primary%3AS%2Fa.png; intent extras are compared against this value.
     */
    static Uri doc(String name) {
        return Uri.parse(TREE + "/document/primary%3AS%2F" + name);
    }

    /**
     * Also sets act, which sent() and saved() read, so row() must run first in each test. The
     * lookup relies on the page fragment carrying the tag "f" + page.
     */
    PhotoViewHolder row(String type, int page, int position) {
        act = Robolectric.buildActivity(StatusActivity.class, new Intent().putExtra("type", type)).setup().get();
        ((ViewPager2) act.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        // Idling lets the page change, the fragment attach and the list lay out before the holder
        // is looked up, since a row that is not laid out has no holder.
        shadowOf(Looper.getMainLooper()).idle();
        return (PhotoViewHolder) ((RecyclerView) act.getSupportFragmentManager().findFragmentByTag("f" + page)
                .requireView().findViewById(R.id.grid_recycler)).findViewHolderForAdapterPosition(position);
    }

    Intent sent() {
        // Reading the next started activity consumes it, so each call sees only the share started
        // since the previous call.
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // The MediaStore stand-in's rows: name, type and folder of each.
    String saved() {
        String rows = "";
        // Reads every row of the external files collection; columns 1 to 3 are taken as name, MIME
        // type and folder, and each row ends in ";", so an empty table yields "".
        try (Cursor c = act.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null)) {
            while (c.moveToNext()) rows += c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + ";";
        }
        return rows;
    }

    // Glide decodes off the main thread, then posts back.
    static void await(BooleanSupplier done) throws Exception {
        // Polls at most 250 times with 20 ms sleeps, about five seconds, idling the main looper
        // each time so posted results land. On timeout it returns quietly and leaves the next
        // assertion to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton; tearing it down keeps one test's loaded images from
        // reaching the next.
        Glide.tearDown();
    }

    @Test
    public void thumbnailLoadsAsBitmap() throws Exception {
        file("a.png");
        PhotoViewHolder h = row("simple", 0, 0);
        // A width of 8 tells the decoded file apart from the 160-wide placeholder; the height
        // check then confirms the full 8x6 image arrived.
        await(() -> ((BitmapDrawable) h.thumbnail.getDrawable()).getBitmap().getWidth() == 8);
        assertEquals(6, ((BitmapDrawable) h.thumbnail.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void tapOpensPreviewWhoseBackCloses() throws Exception {
        file("a.png");
        // A business row must pass both the document URI, as a string, and its type on to the
        // preview.
        row("business", 0, 0).itemView.performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(doc("a.png").toString(), intent.getStringExtra("uri"));
        assertEquals("business", intent.getStringExtra("type"));
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
        // In the preview, ivNavASMenu acts as the back control, and one click must finish the
        // activity.
        preview.findViewById(R.id.ivNavASMenu).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void shareDialogSendsToWhatsAppOrBusiness() throws Exception {
        file("a.png");
        PhotoViewHolder h = row("simple", 0, 0);
        // A fresh dialog opens for each target. The shorter package name (12 characters) picks
        // item 0, and only the longer one (16) passes the length test and picks item 1.
        for (String pkg : new String[] {"com.whatsapp", "com.whatsapp.w4b"}) {
            h.shareDialogButton.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pkg.length() > 12 ? 1 : 0);
            Intent send = sent();
            assertEquals(pkg, send.getPackage());
            assertEquals(doc("a.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void shareSendsStreamInChooser() throws Exception {
        file("a.png");
        row("simple", 0, 0).shareButton.performClick();
        Intent send = sent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(doc("a.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // Same name again (grid or Saved tab): refused, nothing written.
    @Test
    public void saveCopiesOnceAndShowsInSavedTab() throws Exception {
        // The source bytes are read before saving so the copy can be compared byte for byte.
        byte[] a = Files.readAllBytes(file("a.png").toPath());
        PhotoViewHolder h = row("simple", 0, 0);
        h.saveButton.performClick();
        assertEquals("File saved successfully", ShadowToast.getTextOfLatestToast());
        // Simple statuses are copied into DCIM/Status Saver/WhatSave under root, keeping their
        // name.
        assertArrayEquals(a, Files.readAllBytes(new File(root, "DCIM/Status Saver/WhatSave/a.png").toPath()));
        h.saveButton.performClick();
        assertEquals("File already exists", ShadowToast.getTextOfLatestToast());
        // Page 2 is the Saved tab, whose first row is the copy just made; saving it again must be
        // refused too.
        row("simple", 2, 0).saveButton.performClick();
        assertEquals("File already exists", ShadowToast.getTextOfLatestToast());
        // A single row in the media table shows that neither refused save added an entry.
        assertEquals("a.png image/png DCIM/Status Saver/WhatSave/;", saved());
    }

    // The status is gone by the time Save is tapped: the failed copy leaves no empty entry, so
    // saving it again once it is back goes through.
    @Test
    public void failedSaveLeavesNoEntryBehind() throws Exception {
        File a = file("a.png");
        PhotoViewHolder h = row("simple", 0, 0);
        // The file is deleted after the row was bound, so the row still lists it but the copy has
        // no source.
        a.delete();
        h.saveButton.performClick();
        assertEquals("Failed to save file 1", ShadowToast.getTextOfLatestToast());
        // An empty string means the media table has no rows at all.
        assertEquals("", saved());
        file("a.png");
        h.saveButton.performClick();
        assertEquals("File saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveTypesByExtensionIntoFolderOfType() throws Exception {
        for (String name : new String[] {"a.jpeg", "b.jpg", "c.png", "d.3gp", "e.mkv", "f.mp4"}) file(name);
        for (int i = 0; i < 6; i++) {
            // i / 3 picks page 0 for the first three files and page 1 for the rest, and i % 3 the
            // row, so i = 4 taps page 1, row 1.
            row("business", i / 3, i % 3).saveButton.performClick();
        }
        // Business saves go to BWhatSave, and the MIME type follows the extension: .3gp gives
        // video/3gpp and .mkv gives video/x-matroska.
        String folder = "DCIM/Status Saver/BWhatSave/;";
        assertEquals("a.jpeg image/jpeg " + folder + "b.jpg image/jpeg " + folder + "c.png image/png " + folder
                + "d.3gp video/3gpp " + folder + "e.mkv video/x-matroska " + folder + "f.mp4 video/mp4 " + folder, saved());
    }

    FilePreviewActivity preview(String uri) {
        // Only a uri extra is set and no type; a null uri goes in as a null extra.
        return Robolectric.buildActivity(FilePreviewActivity.class, new Intent().putExtra("uri", uri)).setup().get();
    }

    @Test
    public void previewShowsImageOrPlaysVideo() throws Exception {
        // One-byte files are enough here, because the test checks only which view the preview
        // chooses and never what it plays.
        File v = new File(dir, "v.mp4");
        Files.write(v.toPath(), new byte[1]);
        Files.write(new File(dir, "t.txt").toPath(), new byte[1]);
        // Each kind is covered by a document URI and a plain file URI: indexes 0 and 1 are images,
        // 2 and 3 are videos.
        String[] uris = {doc("a.png") + "", Uri.fromFile(file("a.png")) + "", doc("v.mp4") + "", Uri.fromFile(v) + ""};
        for (int i = 0; i < 4; i++) {
            FilePreviewActivity p = preview(uris[i]);
            ImageView image = p.findViewById(R.id.ivASTitle);
            VideoView video = p.findViewById(R.id.asVideoView);
            boolean isImage = i < 2;
            // Only images load asynchronously, so the wait passes at once for videos.
            await(() -> !isImage || image.getDrawable() != null);
            assertEquals(isImage, image.getDrawable() != null);
            assertEquals(isImage ? View.GONE : View.VISIBLE, video.getVisibility());
            assertEquals(isImage ? View.VISIBLE : View.GONE, image.getVisibility());
            // The video view must receive exactly the string it was given, and an image preview
            // sets no video URI.
            assertEquals(isImage ? null : uris[i], shadowOf(video).getVideoURIString());
            if (!isImage) {
                // The prepared callback is invoked by hand, and the preview must start playback in
                // response.
                shadowOf(video).getOnPreparedListener().onPrepared(null);
                assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
            }
        }
        // A .txt document is rejected with a toast.
        preview(doc("t.txt") + "");
        assertEquals("Unsupported file type", ShadowToast.getTextOfLatestToast());
        // With no uri at all, the preview finishes at once.
        assertTrue(preview(null).isFinishing());
    }
}
