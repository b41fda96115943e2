/*
 * Holds the fourteen views of activity_scan_all_apps_and_check_play_store, found once by id. Among
 * them are the list rv, its empty text, two progress bars and a banner of type MaxAdView. inflate
 * turns the layout into views and passes the root to bind, which looks each id up in turn. The
 * first absent view ends the lookups and raises NullPointerException naming it; otherwise the
 * private constructor stores all fourteen. A built binding therefore has no null field, and its
 * root is the layout's LinearLayout.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.applovin.mediation.ads.MaxAdView;

import com.apps.update.software.update.update.software.apps.R;

/**
 * Binds activity_scan_all_apps_and_check_play_store; every view is required.
 */
public final class ActivityScanAllAppsAndCheckPlayStoreBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    /**
     * Typed as the ad library's view class, so that library must be on the classpath for this
     * binding to load.
     */
    @NonNull
    public final MaxAdView banner;

    @NonNull
    public final TextView empty;

    /**
     * Two separate ProgressBar fields, loading and progressBar, each bound to its own id.
     */
    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A LinearLayout inside the root, distinct from rootView.
     */
    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView scanStartBtn;

    @NonNull
    public final FrameLayout showAppsLayout;

    @NonNull
    public final TextView showList;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleDis;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView updateAppFound;

    /**
     * Private; every argument is a view that bind has already found.
     */
    private ActivityScanAllAppsAndCheckPlayStoreBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView backBtn,
            @NonNull MaxAdView banner,
            @NonNull TextView empty,
            @NonNull ProgressBar loading,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout progressLayout,
            @NonNull RecyclerView rv,
            @NonNull TextView scanStartBtn,
            @NonNull FrameLayout showAppsLayout,
            @NonNull TextView showList,
            @NonNull TextView title,
            @NonNull TextView titleDis,
            @NonNull TextView tvNo,
            @NonNull TextView updateAppFound) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.banner = banner;
        this.empty = empty;
        this.loading = loading;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.rv = rv;
        this.scanStartBtn = scanStartBtn;
        this.showAppsLayout = showAppsLayout;
        this.showList = showList;
        this.title = title;
        this.titleDis = titleDis;
        this.tvNo = tvNo;
        this.updateAppFound = updateAppFound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored at construction; no lookup happens here.
        return rootView;
    }

    @NonNull
    public static ActivityScanAllAppsAndCheckPlayStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanAllAppsAndCheckPlayStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's root instead
        // of parent; the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_scan_all_apps_and_check_play_store, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanAllAppsAndCheckPlayStoreBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a failed lookup it is the id reported.
        int id;
        // A labelled block: break missingId jumps to the code after it.
        missingId: {
            id = R.id.backBtn;
            // The lookup covers only the views under rootView; a view with this id elsewhere in
            // the window is not found.
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.banner;
            MaxAdView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            // Order decides which id is reported: a layout with neither loading nor rv fails at
            // loading, since loading is looked up before rv.
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.scanStartBtn;
            TextView scanStartBtn = ViewBindings.findChildViewById(rootView, id);
            if (scanStartBtn == null) {
                break missingId;
            }

            id = R.id.showAppsLayout;
            FrameLayout showAppsLayout = ViewBindings.findChildViewById(rootView, id);
            if (showAppsLayout == null) {
                break missingId;
            }

            id = R.id.showList;
            TextView showList = ViewBindings.findChildViewById(rootView, id);
            if (showList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleDis;
            TextView titleDis = ViewBindings.findChildViewById(rootView, id);
            if (titleDis == null) {
                break missingId;
            }

            // The resource name tv_no maps to the Java field tvNo.
            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.updateAppFound;
            TextView updateAppFound = ViewBindings.findChildViewById(rootView, id);
            if (updateAppFound == null) {
                break missingId;
            }

            // All fourteen lookups succeeded; the cast fails with ClassCastException unless the
            // root is a LinearLayout.
            return new ActivityScanAllAppsAndCheckPlayStoreBinding((LinearLayout) rootView, backBtn, banner, empty, loading, progressBar, progressLayout, rv, scanStartBtn, showAppsLayout, showList, title, titleDis, tvNo, updateAppFound);
        }
        // Only reached through a break; getResourceName gives the full package-qualified name of
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported at bind time rather than later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
