/*
 * Provides the three ViewPager2 pages, creating a new fragment each time a page is requested and
 * passing the same key to all of them.
 */
package app.statussaver;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Forwarded unchanged to every page; null is allowed.
     */
    public final String key;

    public TabPagerAdapter(FragmentManager manager, Lifecycle lifecycle, String key) {
        super(manager, lifecycle);
        this.key = key;
    }

    @Override
    public final int getItemCount() {
        // Fixed at three to match createFragment, where every position other than 0 or 1 yields a
        // SavedStatusFragment.
        return 3;
    }

    /**
     * Pages 0, 1 and 2 are the images, videos and saved lists, each told the key as "arg_type".
     */
    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new StatusImagesFragment()
                : position == 1 ? new StatusVideosFragment() : new SavedStatusFragment();
        Bundle arguments = new Bundle();
        arguments.putString("arg_type", key);
        fragment.setArguments(arguments);
        return fragment;
    }
}
