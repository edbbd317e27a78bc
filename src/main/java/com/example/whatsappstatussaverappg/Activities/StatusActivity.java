/*
 * Hosts one app's statuses in a ViewPager2 with tabs. The "type" extra goes unchanged to
 * TabPagerAdapter, and every page gets it.
 */
package com.example.whatsappstatussaverappg.Activities;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import app.statussaver.TabPagerAdapter;

import billing.BillingActivity;

import com.example.whatsappstatussaverappg.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Statuses of one app, by the "type" extra ("simple" or "business"): Images, Videos and Saved tabs. */
public final class StatusActivity extends BillingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        // With no extra, type is null and is passed on as null.
        String type = getIntent().getStringExtra("type");
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The adapter is tied to this activity's fragment manager and lifecycle, so it keeps the
        // page fragments across the activity's own lifecycle.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), type));
        String[] titles = getResources().getStringArray(R.array.status_tabs);
        // The string array is indexed by tab position, so it needs an entry for each page (three:
        // Images, Videos, Saved). attach keeps tab selection and swipes in step.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
