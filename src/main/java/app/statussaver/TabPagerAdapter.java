package app.statussaver;

import androidx.fragment.app.N_2;
import androidx.lifecycle.u_2;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.d_2 {
    public final String key;

    public TabPagerAdapter(N_2 manager, u_2 lifecycle, String key) {
        super(manager, lifecycle);
        this.key = key;
    }

    /**
     * There are always three pages, whatever the key.
     */
    @Override
    public final int getItemCount() {
        return 3;
    }
}
