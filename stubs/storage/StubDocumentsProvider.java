// Stands in for the phone's external storage documents provider
// (com.android.externalstorage.documents), for runs and tests under Robolectric. It serves the
// files under a local folder: document id "primary:<relative path>" is root/<relative path>.
// It is a plain ContentProvider, because DocumentsProvider.attachInfo refuses the ProviderInfo
// that Robolectric builds (not exported, no MANAGE_DOCUMENTS). Reading only.
package storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

public class StubDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String PRIMARY = "primary:";
    private static final String[] DEFAULT_COLUMNS = {
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_FLAGS,
            Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_SIZE
    };

    // The folder that stands for the shared storage root. Tests set it before any call.
    public static File root;

    @Override
    public boolean onCreate() {
        return true;
    }

    // Answers a document uri with one row (none if the file is missing), and a children uri
    // (.../document/<id>/children) with one row per entry of that folder, sorted by name.
    // Selection and sort order are ignored, as the real provider does for these uris.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String[] columns = projection != null ? projection : DEFAULT_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        // For a tree uri, nothing checks that the document lies under the tree id, unlike
        // DocumentsProvider, which throws a SecurityException for a document outside the granted
        // tree.
        String documentId = documentId(uri);
        File file = fileFor(documentId);
        if (file == null || !file.exists()) {
            return cursor;
        }
        if (isChildren(uri)) {
            File[] children = file.listFiles();
            if (children != null) {
                Arrays.sort(children);
                for (File child : children) {
                    String childId = documentId.equals(PRIMARY)
                            ? PRIMARY + child.getName()
                            : documentId + "/" + child.getName();
                    addRow(cursor, columns, childId, child);
                }
            }
        } else {
            addRow(cursor, columns, documentId, file);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        if (isChildren(uri)) {
            return null;
        }
        File file = fileFor(documentId(uri));
        return file != null && file.exists() ? mimeType(file) : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Only reading is supported: " + uri);
        }
        File file = isChildren(uri) ? null : fileFor(documentId(uri));
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("No such document: " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported: " + uri);
    }

    // The mime type the phone reports for a file, by its extension; folders get
    // Document.MIME_TYPE_DIR.
    public static String mimeType(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        // Only these extensions are known, while the real provider looks up any extension in the
        // platform's mime table; a name with no dot gives the whole name lowercased as its
        // extension, so it falls to application/octet-stream.
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            default:
                return "application/octet-stream";
        }
    }

    private static void addRow(MatrixCursor cursor, String[] columns, String documentId,
            File file) {
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            switch (columns[i]) {
                case Document.COLUMN_DOCUMENT_ID:
                    row[i] = documentId;
                    break;
                case Document.COLUMN_DISPLAY_NAME:
                    row[i] = file.getName();
                    break;
                case Document.COLUMN_MIME_TYPE:
                    row[i] = mimeType(file);
                    break;
                // Every row has flags 0, so no file reports that it can be written, deleted or
                // renamed, and no folder reports that it accepts new files, unlike the real
                // external storage provider, which sets these flags for writable storage.
                case Document.COLUMN_FLAGS:
                    row[i] = 0;
                    break;
                case Document.COLUMN_LAST_MODIFIED:
                    row[i] = file.lastModified();
                    break;
                case Document.COLUMN_SIZE:
                    row[i] = file.length();
                    break;
                default:
                    row[i] = null;
                    break;
            }
        }
        cursor.addRow(row);
    }

    // The document id of a document uri (document/<id> or tree/<tree id>/document/<id>, with or
    // without a trailing "children"), or of a bare tree uri (tree/<tree id>).
    private static String documentId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 2 && "tree".equals(segments.get(0))) {
            return DocumentsContract.getTreeDocumentId(uri);
        }
        return DocumentsContract.getDocumentId(uri);
    }

    private static boolean isChildren(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int size = segments.size();
        return (size == 3 || size == 5) && "children".equals(segments.get(size - 1));
    }

    // root/<relative path> for "primary:<relative path>", or null for any other id.
    private static File fileFor(String documentId) {
        if (root == null) {
            throw new IllegalStateException("Set StubDocumentsProvider.root first");
        }
        if (!documentId.startsWith(PRIMARY)) {
            return null;
        }
        String path = documentId.substring(PRIMARY.length());
        return path.isEmpty() ? root : new File(root, path);
    }
}
