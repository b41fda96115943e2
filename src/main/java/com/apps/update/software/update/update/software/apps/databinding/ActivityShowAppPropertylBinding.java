/*
 * Finds the ten views of activity_show_app_propertyl by id (two AppCompatImageViews, one
 * ProgressBar and seven TextViews) and keeps them in final fields for typed access. inflate
 * creates the views and hands the root to bind. bind looks the ids up one by one and either builds
 * the binding through the private constructor or throws NullPointerException, naming the first id
 * it could not find. A binding that exists therefore has all ten fields set.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.update.software.update.update.software.apps.R;

/**
 * Binds activity_show_app_propertyl; every view is required.
 */
public final class ActivityShowAppPropertylBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final TextView appNameBottom;

    /**
     * Uses the same R.id.backBtn constant as the scan screen's binding; lookups stay within this
     * layout's views, so the two do not clash.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final TextView launchBtn;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView openBtn;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView updateText;

    @NonNull
    public final TextView version;

    /**
     * Called only from bind, once every view is found.
     */
    private ActivityShowAppPropertylBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView appIcon,
            @NonNull TextView appNameBottom,
            @NonNull AppCompatImageView backBtn,
            @NonNull TextView deleteBtn,
            @NonNull TextView launchBtn,
            @NonNull ProgressBar loading,
            @NonNull TextView openBtn,
            @NonNull TextView size,
            @NonNull TextView updateText,
            @NonNull TextView version) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appNameBottom = appNameBottom;
        this.backBtn = backBtn;
        this.deleteBtn = deleteBtn;
        this.launchBtn = launchBtn;
        this.loading = loading;
        this.openBtn = openBtn;
        this.size = size;
        this.updateText = updateText;
        this.version = version;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // No lookup: returns the root stored by the constructor.
        return rootView;
    }

    @NonNull
    public static ActivityShowAppPropertylBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowAppPropertylBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is this layout's root; if attachToParent is set,
        // the next lines add it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_show_app_propertyl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowAppPropertylBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw below can name whichever view was absent.
        int id;
        // break missingId leaves this block and skips the return.
        missingId: {
            id = R.id.appIcon;
            // Searches only the views under rootView.
            AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appNameBottom;
            TextView appNameBottom = ViewBindings.findChildViewById(rootView, id);
            if (appNameBottom == null) {
                break missingId;
            }

            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.deleteBtn;
            TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.launchBtn;
            TextView launchBtn = ViewBindings.findChildViewById(rootView, id);
            if (launchBtn == null) {
                break missingId;
            }

            // Example of the order: if version and loading are both absent, loading fails first,
            // so the message names loading.
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.openBtn;
            TextView openBtn = ViewBindings.findChildViewById(rootView, id);
            if (openBtn == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.updateText;
            TextView updateText = ViewBindings.findChildViewById(rootView, id);
            if (updateText == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the cast throws unless the root is a
            // LinearLayout.
            return new ActivityShowAppPropertylBinding((LinearLayout) rootView, appIcon, appNameBottom, backBtn, deleteBtn, launchBtn, loading, openBtn, size, updateText, version);
        }
        // Turns the int id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails at once rather than leaving a null field for later code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
