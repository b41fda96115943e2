/*
 * Holds typed references to the views of the fragment_app_data_spending_time layout, so callers
 * can reach them without looking each one up. There are two ways in: an inflate overload builds
 * the view tree and hands it to bind, or a caller passes an existing tree straight to bind. bind
 * checks eight required child ids in a fixed order. It calls the private constructor only after
 * all eight are found, so a returned instance has every field set. The first id that is not found
 * ends binding with a NullPointerException that names that resource.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAppDataSpendingTimeBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and receives a view that bind has already checked for null.
     */
    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final AppCompatImageView next;

    @NonNull
    public final AppCompatImageView previous;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView search;

    @NonNull
    public final ConstraintLayout searchLayout;

    private FragmentAppDataSpendingTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout banner,
            @NonNull TextView empty,
            @NonNull ProgressBar loading,
            @NonNull AppCompatImageView next,
            @NonNull AppCompatImageView previous,
            @NonNull RecyclerView rv,
            @NonNull TextView search,
            @NonNull ConstraintLayout searchLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.empty = empty;
        this.loading = loading;
        this.next = next;
        this.previous = previous;
        this.rv = rv;
        this.search = search;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppDataSpendingTimeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container from which to build LayoutParams for
        // the new root, so the root's layout_ attributes are not applied until some container adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppDataSpendingTimeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false because, when it is true, LayoutInflater.inflate returns
        // the parent instead of the new root, and bind needs the root. The parent is still passed
        // so the root gets matching LayoutParams.
        View root = inflater.inflate(R.layout.fragment_app_data_spending_time, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppDataSpendingTimeBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, so after a break it identifies the view
        // that was not found.
        int id;
        // A null from any lookup breaks out of this labeled block, skipping the return and
        // reaching the throw. Because lookups run in field order, if banner and empty are both
        // absent, only banner is reported.
        missingId:
        {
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

            id = R.id.next;
            AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            AppCompatImageView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.search;
            TextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException even though every child was found.
            return new FragmentAppDataSpendingTimeBinding((ConstraintLayout) rootView, banner,
                    empty, loading, next, previous, rv, search, searchLayout);
        }
        // getResourceName returns the full package:type/entry form, so a missing R.id.rv gives a
        // message ending in ":id/rv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
