/*
 * Looks up the ten named child views of activity_main once and keeps them in typed final fields,
 * so callers reach each view without findViewById or casts. The inflate overloads build the layout
 * and pass its root to bind. bind checks the ids in a fixed order and either calls the private
 * constructor or throws, naming the first view it could not find. Because the constructor is
 * private and bind throws on any absent view, every field of a built binding is non-null.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.apps.update.software.update.update.software.apps.R;

/**
 * Binds activity_main; every view is required.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The inflated root, kept private and handed out through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appScanBtn;

    @NonNull
    public final TextView batchApp;

    @NonNull
    public final TextView dataUsage;

    @NonNull
    public final TextView deviceInfo;

    @NonNull
    public final TextView downloadApp;

    @NonNull
    public final HorizontalScrollView hdd;

    @NonNull
    public final TextView recoveryApp;

    @NonNull
    public final TextView systemApp;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private: only bind creates a binding, after checking every view.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull TextView appScanBtn,
            @NonNull TextView batchApp,
            @NonNull TextView dataUsage,
            @NonNull TextView deviceInfo,
            @NonNull TextView downloadApp,
            @NonNull HorizontalScrollView hdd,
            @NonNull TextView recoveryApp,
            @NonNull TextView systemApp,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appScanBtn = appScanBtn;
        this.batchApp = batchApp;
        this.dataUsage = dataUsage;
        this.deviceInfo = deviceInfo;
        this.downloadApp = downloadApp;
        this.hdd = hdd;
        this.recoveryApp = recoveryApp;
        this.systemApp = systemApp;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same LinearLayout that bind cast and stored.
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the call returns the layout's own root rather than
        // parent; attaching is done by hand next.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds the id of the
        // missing view.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and reaching the throw
        // below.
        missingId: {
            id = R.id.appScanBtn;
            // ViewBindings.findChildViewById searches beneath rootView, not rootView itself.
            TextView appScanBtn = ViewBindings.findChildViewById(rootView, id);
            if (appScanBtn == null) {
                break missingId;
            }

            id = R.id.batch_app;
            TextView batchApp = ViewBindings.findChildViewById(rootView, id);
            if (batchApp == null) {
                break missingId;
            }

            id = R.id.data_usage;
            // Lookups run in field order: if both data_usage and hdd are missing, the message
            // names data_usage, as it is looked up first.
            TextView dataUsage = ViewBindings.findChildViewById(rootView, id);
            if (dataUsage == null) {
                break missingId;
            }

            id = R.id.device_info;
            TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfo == null) {
                break missingId;
            }

            id = R.id.download_app;
            TextView downloadApp = ViewBindings.findChildViewById(rootView, id);
            if (downloadApp == null) {
                break missingId;
            }

            id = R.id.hdd;
            HorizontalScrollView hdd = ViewBindings.findChildViewById(rootView, id);
            if (hdd == null) {
                break missingId;
            }

            id = R.id.recovery_app;
            TextView recoveryApp = ViewBindings.findChildViewById(rootView, id);
            if (recoveryApp == null) {
                break missingId;
            }

            id = R.id.system_app;
            TextView systemApp = ViewBindings.findChildViewById(rootView, id);
            if (systemApp == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityMainBinding((LinearLayout) rootView, appScanBtn, batchApp, dataUsage, deviceInfo, downloadApp, hdd, recoveryApp, systemApp, tabLayout, viewPager);
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
