package app.listeners;

import admanager.AdsManager;
import ads.AdsConfig;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.example.whatsappstatussaverappg.MainActivity;

import f1.j_2;
import f1.m_2;
import f1.n_2;
import f1.o_2;

import utils.RatingPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Billing callbacks for MainActivity. Every path that grants the ad-free state does three things
 * in order: store the flag, refresh AdsConfig.manager, then update the upgrade view.
 */
public final class BillingResponseListener implements o_2, n_2, f1.b_2 {
    public final MainActivity activity;

    public BillingResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(j_2 billingResult, List list) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        i5.n_2.h(mainActivity, "this$0");
        i5.n_2.h(billingResult, "billingResult");
        i5.n_2.h(list, "purchases");
        // Each purchase is stored in qPurchase before handlePurchase runs. With several purchases,
        // qPurchase ends up holding the last one, and an empty list changes nothing.
        for (Object next : (List) list) {
            i5.n_2.e(next);
            Purchase qPurchase = (Purchase) next;
            mainActivity.qPurchase = qPurchase;
            mainActivity.handlePurchase(qPurchase);
        }
    }

    @Override
    public final void b(j_2 billingResult, List list) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        i5.n_2.h(mainActivity, "this$0");
        i5.n_2.h(billingResult, "billingResult");
        int responseCode = billingResult.b;
        // Purchases are handled only for code 0 with a non-null list. Code 7 grants the ad-free
        // state without handling any purchase, and other codes are ignored.
        if (responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                i5.n_2.e(next);
                mainActivity.qPurchase = (Purchase) next;
                mainActivity.handlePurchase((Purchase) next);
            }
        } else if (responseCode == 7) {
            RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
            i5.n_2.e(ratingPreferences);
            ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), true);
            AdsManager adsManager = AdsConfig.manager;
            adsManager.refresh();
            mainActivity.showUpgradeView();
        }
    }

    @Override
    public final void c(j_2 billingResult) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        i5.n_2.h(mainActivity, "this$0");
        i5.n_2.h(billingResult, "billingResult");
        int responseCode = billingResult.b;
        // Codes 0 and 7 both grant the ad-free state.
        if (responseCode == 0) {
            RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
            i5.n_2.e(ratingPreferences);
            ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), true);
            AdsManager adsManager = AdsConfig.manager;
            adsManager.refresh();
            mainActivity.showUpgradeView();
        } else if (responseCode == 7) {
            RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
            i5.n_2.e(ratingPreferences);
            ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), true);
            AdsManager adsManager = AdsConfig.manager;
            adsManager.refresh();
            mainActivity.showUpgradeView();
        }
        // Checked separately from the chain above, so code 12 always gets its short toast.
        if (billingResult.b == 12) {
            Toast.makeText(mainActivity.getActivityContext(), "Network Error....", 0).show();
        }
    }

    public final void onConsumeResponse(j_2 billingResult, String str) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        i5.n_2.h(mainActivity, "this$0");
        i5.n_2.h(billingResult, "billingResult");
        i5.n_2.h(str, "<anonymous parameter 1>");
        // A successful consume stores false, which reverses the ad-free state set by the other
        // callbacks.
        if (billingResult.b == 0) {
            RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
            i5.n_2.e(ratingPreferences);
            ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), false);
            AdsManager adsManager = AdsConfig.manager;
            adsManager.refresh();
            mainActivity.showUpgradeView();
        }
    }

    public final void onProductDetailsResponse(j_2 billingResult, ArrayList arrayList) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        i5.n_2.h(mainActivity, "this$0");
        i5.n_2.h(billingResult, "billingResult");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            m_2 details = (m_2) it.next();
            // Only details whose c equals "remove_ads" are kept. If several match, the last one
            // wins.
            if (i5.n_2.d(details.c, "remove_ads")) {
                mainActivity.productDetails = details;
                int responseCode = billingResult.b;
                // Only code 7 grants the ad-free state here. Code 0 just records productDetails.
                if (responseCode != 0 && responseCode == 7) {
                    RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
                    i5.n_2.e(ratingPreferences);
                    ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), true);
                    AdsManager adsManager = AdsConfig.manager;
                    adsManager.refresh();
                    mainActivity.showUpgradeView();
                }
            }
        }
    }
}
