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

/**
 * Binds fragment_list_of_system_app; every view is required.
 */
public final class FragmentListOfSystemAppBinding implements ViewBinding {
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

    @NonNull
    public final EditText search;

    @NonNull
    public final AppCompatImageView searchImg;

    @NonNull
    public final ConstraintLayout searchLayout;

    private FragmentListOfSystemAppBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentListOfSystemAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListOfSystemAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list_of_system_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListOfSystemAppBinding bind(@NonNull View rootView) {
        int id;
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

            return new FragmentListOfSystemAppBinding((ConstraintLayout) rootView, banner, empty, loading, rv, search, searchImg, searchLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
