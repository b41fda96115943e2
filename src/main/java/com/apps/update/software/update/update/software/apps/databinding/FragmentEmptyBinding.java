/*
 * Wraps the fragment_empty layout, whose root is a FrameLayout and which has no child views bound,
 * so binding only checks and casts that root.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.apps.update.software.update.update.software.apps.R;

public final class FragmentEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the FrameLayout root itself; attaching, when
        // requested, is done by addView.
        View root = inflater.inflate(R.layout.fragment_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this check is what stops a null root from being
        // stored. The cast below would pass null through without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout; any other view type makes this cast throw
        // ClassCastException.
        return new FragmentEmptyBinding((FrameLayout) rootView);
    }
}
