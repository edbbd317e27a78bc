/*
 * An unchanging pair of display name and content Uri that the status grids list.
 */
package app.model;

import android.net.Uri;

/** One status file: its name and where to read it. */
public final class MediaItem {
    public final String name;
    public final Uri uri;

    public MediaItem(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }
}
