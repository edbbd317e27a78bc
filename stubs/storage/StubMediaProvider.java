// Stands in for the phone's MediaStore provider (authority "media"), for runs and tests under
// Robolectric. It keeps rows {_id, _display_name, mime_type, relative_path} in memory with one
// id sequence, and backs each row with the real file root/<relative_path>/<_display_name>.
// Collections: external/images/media (image/ rows), external/video/media (video/ rows) and
// external/file (all rows); an item uri is a collection uri followed by the row's _id.
package storage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StubMediaProvider extends ContentProvider {
    public static final String AUTHORITY = MediaStore.AUTHORITY;
    private static final String ID = MediaStore.MediaColumns._ID;
    private static final String DISPLAY_NAME = MediaStore.MediaColumns.DISPLAY_NAME;
    private static final String MIME_TYPE = MediaStore.MediaColumns.MIME_TYPE;
    private static final String RELATIVE_PATH = MediaStore.MediaColumns.RELATIVE_PATH;
    private static final String[] ALL_COLUMNS = {ID, DISPLAY_NAME, MIME_TYPE, RELATIVE_PATH};

    // The folder that stands for the shared storage root. Tests set it before opening files.
    public static File root;

    private final List<Row> rows = new ArrayList<>();
    private long nextId = 1;

    private static final class Row {
        long id;
        String displayName;
        String mimeType;
        String relativePath;

        String get(String column) {
            switch (column) {
                case ID:
                    return String.valueOf(id);
                case DISPLAY_NAME:
                    return displayName;
                case MIME_TYPE:
                    return mimeType;
                case RELATIVE_PATH:
                    return relativePath;
                default:
                    return null;
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    // Adds a row to the images or video collection and returns its item uri,
    // content://media/external/images/media/<id> or content://media/external/video/media/<id>.
    // No file is made here; openFile with "w" makes it.
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String prefix = prefixOf(uri);
        if (prefix == null || prefix.isEmpty() || isItem(uri)) {
            throw new IllegalArgumentException("Unsupported insert uri: " + uri);
        }
        // The mime type is not checked against the collection: the real MediaStore refuses
        // video/mp4 inserted into images, while here the row is kept with its id, and neither
        // query nor rowFor on the images collection ever finds it.
        Row row = new Row();
        row.displayName = values.getAsString(DISPLAY_NAME);
        row.mimeType = values.getAsString(MIME_TYPE);
        row.relativePath = values.getAsString(RELATIVE_PATH);
        if (row.displayName == null) {
            throw new IllegalArgumentException("Missing " + DISPLAY_NAME);
        }
        // Two rows may share a folder and a name, and so the same file, where the real MediaStore
        // gives the later insert a unique name.
        row.id = nextId++;
        rows.add(row);
        return ContentUris.withAppendedId(uri, row.id);
    }

    // Queries a collection. The selection is null or "col=?" terms joined by " AND ", one
    // argument per term, each compared as a string with the row's value.
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        String prefix = prefixOf(uri);
        if (prefix == null || isItem(uri)) {
            throw new IllegalArgumentException("Unsupported query uri: " + uri);
        }
        String[] selectionColumns = selectionColumns(selection);
        int argCount = selectionArgs != null ? selectionArgs.length : 0;
        if (selectionColumns.length != argCount) {
            throw new IllegalArgumentException("Selection needs " + selectionColumns.length
                    + " arguments: " + selection);
        }
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        for (String column : columns) {
            checkColumn(column);
        }
        // sortOrder is ignored and rows come back in insert order, while the real provider sorts
        // them by it.
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Row row : rows) {
            if (!inCollection(row, prefix)) {
                continue;
            }
            boolean matches = true;
            for (int i = 0; i < selectionColumns.length; i++) {
                if (!selectionArgs[i].equals(row.get(selectionColumns[i]))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = ID.equals(columns[i]) ? (Object) row.id : row.get(columns[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    // The row's mime_type for an item uri, or null.
    @Override
    public synchronized String getType(Uri uri) {
        Row row = rowFor(uri);
        return row != null ? row.mimeType : null;
    }

    // Opens root/<relative_path>/<_display_name> of the item's row. Modes with "w" make the
    // folders and the file.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row;
        synchronized (this) {
            row = rowFor(uri);
        }
        if (row == null) {
            throw new FileNotFoundException("No such item: " + uri);
        }
        if (root == null) {
            throw new IllegalStateException("Set StubMediaProvider.root first");
        }
        File folder = folderOf(row);
        File file = new File(folder, row.displayName);
        if (mode.contains("w")) {
            folder.mkdirs();
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    // Removes the row an item uri names, and its file. Returns the number of rows removed.
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // A collection uri deletes nothing and the selection is ignored, while the real provider
        // deletes every row of that collection that the selection matches.
        Row row = rowFor(uri);
        if (row == null) {
            return 0;
        }
        rows.remove(row);
        if (root != null) {
            new File(folderOf(row), row.displayName).delete();
        }
        return 1;
    }

    private static File folderOf(Row row) {
        // A null relative_path puts the file at root itself, while the real MediaStore puts an
        // image with no path under Pictures/ and a video under Movies/.
        return row.relativePath != null ? new File(root, row.relativePath) : root;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The real provider updates rows, for example to clear is_pending once a file is written;
        // here every update throws.
        throw new UnsupportedOperationException("Not supported: " + uri);
    }

    // The mime type prefix of the rows a uri's collection holds: "image/", "video/", or "" for
    // the files collection. Null for any other uri.
    private static String prefixOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int size = segments.size();
        if (size >= 3 && size <= 4 && "media".equals(segments.get(2))) {
            if ("images".equals(segments.get(1))) {
                return "image/";
            }
            if ("video".equals(segments.get(1))) {
                return "video/";
            }
        }
        if (size >= 2 && size <= 3 && "file".equals(segments.get(1))) {
            return "";
        }
        return null;
    }

    private static boolean isItem(Uri uri) {
        int collectionSize = "".equals(prefixOf(uri)) ? 2 : 3;
        return uri.getPathSegments().size() == collectionSize + 1;
    }

    private static boolean inCollection(Row row, String prefix) {
        return prefix.isEmpty() || (row.mimeType != null && row.mimeType.startsWith(prefix));
    }

    // The row an item uri names, when its collection holds it.
    private Row rowFor(Uri uri) {
        String prefix = prefixOf(uri);
        if (prefix == null || !isItem(uri)) {
            return null;
        }
        long id;
        try {
            id = ContentUris.parseId(uri);
        } catch (NumberFormatException e) {
            return null;
        }
        for (Row row : rows) {
            if (row.id == id) {
                return inCollection(row, prefix) ? row : null;
            }
        }
        return null;
    }

    private static String checkColumn(String column) {
        if (!Arrays.asList(ALL_COLUMNS).contains(column)) {
            throw new IllegalArgumentException("Unknown column: " + column);
        }
        return column;
    }

    // The column names of a selection made of "col=?" terms joined by " AND ".
    private static String[] selectionColumns(String selection) {
        if (selection == null || selection.trim().isEmpty()) {
            return new String[0];
        }
        // Only equality terms joined by an upper-case AND are understood; selections a real
        // MediaStore query accepts, such as LIKE, OR or a literal value, throw here.
        String[] terms = selection.split(" AND ");
        String[] columns = new String[terms.length];
        for (int i = 0; i < terms.length; i++) {
            String term = terms[i].trim();
            int equals = term.indexOf('=');
            if (equals < 0 || !term.substring(equals + 1).trim().equals("?")) {
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            columns[i] = checkColumn(term.substring(0, equals).trim());
        }
        return columns;
    }
}
