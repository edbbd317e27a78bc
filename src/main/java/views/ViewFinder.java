/*
 * Finds a view by id only inside the root's direct children, trying them in order and returning
 * the first match.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding's lookup: the view with the id inside the first direct child of the root whose
 * subtree holds it.
 */
public final class ViewFinder {

    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            // A root that is not a ViewGroup has no children to search, so the result is null.
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // The root itself is never matched. For example, a root with the id and no child holding
        // it gives null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
