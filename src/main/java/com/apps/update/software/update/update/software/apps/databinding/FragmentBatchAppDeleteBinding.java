/*
 * Binds the fragment_batch_app_delete layout, whose root is a ConstraintLayout, to seven typed
 * child-view fields. inflate creates the tree and delegates to bind. bind looks up each child id
 * in turn and builds the instance only once every lookup has returned a view. A missing id aborts
 * with a NullPointerException that carries the resource name of the first view not found.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.update.software.update.update.software.apps.R;

public final class FragmentBatchAppDeleteBinding implements ViewBinding {
    /**
     * getRoot returns this field typed as ConstraintLayout; the constructor is the only writer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView rv;

    /**
     * An EditText here, unlike the TextView search field of the spending-time binding, so bind's
     * lookup must find an editable view under this id.
     */
    @NonNull
    public final EditText search;

    @NonNull
    public final AppCompatImageView searchImg;

    @NonNull
    public final ConstraintLayout searchLayout;

    private FragmentBatchAppDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner,
            @NonNull TextView empty,
            @NonNull ProgressBar loading,
            @NonNull RecyclerView rv,
            @NonNull EditText search,
            @NonNull AppCompatImageView searchImg,
            @NonNull ConstraintLayout searchLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.empty = empty;
        this.loading = loading;
        this.rv = rv;
        this.search = search;
        this.searchImg = searchImg;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBatchAppDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the caller is responsible for
        // adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBatchAppDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps inflate returning the layout's own root rather than parent;
        // attachment is done separately below so bind still receives that root.
        View root = inflater.inflate(R.layout.fragment_batch_app_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBatchAppDeleteBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw at the end can name the id that failed.
        int id;
        // Breaking out of this block on the first null lookup skips the return. For example, if
        // searchImg is absent, banner through search succeed, id is left at R.id.searchImg, and
        // only that view is reported.
        missingId: {
            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchImg;
            AppCompatImageView searchImg = ViewBindings.findChildViewById(rootView, id);
            if (searchImg == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views. The cast requires the root of
            // the bound tree to be a ConstraintLayout.
            return new FragmentBatchAppDeleteBinding((ConstraintLayout) rootView, banner, empty,
                    loading, rv, search, searchImg, searchLayout);
        }
        // Converts the numeric id into its readable package:id/name form so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
