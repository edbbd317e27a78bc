/*
 * Holds a list layout's root ConstraintLayout and its RecyclerView, which the status fragments
 * fill with adapters.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the list layouts: the root and its grid. */
public final class ListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    /**
     * kind is accepted but not stored; only the two views are kept.
     */
    public ListBinding(ConstraintLayout root, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
