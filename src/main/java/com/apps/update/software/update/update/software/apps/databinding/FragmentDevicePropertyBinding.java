/*
 * Binds the fragment_device_property layout, a ConstraintLayout root with thirty required child
 * views, to one final field per view. The views are icons, ConstraintLayouts, TextViews, a
 * FrameLayout and a NestedScrollView. Both inflate overloads end in bind. bind looks up all thirty
 * ids in the order the fields are declared, and only when every one resolves does it pass them
 * positionally to the private constructor. The first id not found stops binding with a
 * NullPointerException that names that resource, so a layout edit that drops or renames an id
 * fails at bind time rather than when the field is used.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.update.software.update.update.software.apps.R;

public final class FragmentDevicePropertyBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field name matches R.id.RameIcon exactly, so renaming either the id in the layout or
     * this field means changing the other and the lookup in bind as well.
     */
    @NonNull
    public final AppCompatImageView RameIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final AppCompatImageView batteryIcon;

    @NonNull
    public final ConstraintLayout batteryLayout;

    @NonNull
    public final TextView batteryName;

    @NonNull
    public final TextView batteryText;

    @NonNull
    public final AppCompatImageView deviceIcon;

    /**
     * deviceLayout has deviceIcon and deviceName beside it but no deviceText field, so the layout
     * needs no such id for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout deviceLayout;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final AppCompatImageView modelIcon;

    @NonNull
    public final ConstraintLayout modelLayout;

    @NonNull
    public final TextView modelName;

    @NonNull
    public final TextView modelText;

    /**
     * Its lookup in bind is required like every other, so the layout must keep a NestedScrollView
     * under this id even if nothing reads the field.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView ram;

    @NonNull
    public final ConstraintLayout ramLayout;

    @NonNull
    public final TextView ramName;

    @NonNull
    public final AppCompatImageView resolutionIcon;

    @NonNull
    public final ConstraintLayout resolutionLayout;

    @NonNull
    public final TextView resolutionName;

    @NonNull
    public final TextView resolutionText;

    @NonNull
    public final AppCompatImageView romIcon;

    @NonNull
    public final TextView romName;

    @NonNull
    public final TextView romText;

    /**
     * Looked up as R.id.romeLayout, so the layout must use this exact id; a layout id spelled any
     * other way is not found and bind throws.
     */
    @NonNull
    public final ConstraintLayout romeLayout;

    @NonNull
    public final AppCompatImageView versionIcon;

    @NonNull
    public final ConstraintLayout versionLayout;

    @NonNull
    public final TextView versionName;

    @NonNull
    public final TextView versionText;

    /**
     * Takes the root plus thirty views in the same order that bind passes them. Many parameters
     * share a type, for example modelName and modelText are both TextView, so swapping two
     * arguments in bind's call still compiles but wires each field to the other's view.
     */
    private FragmentDevicePropertyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView RameIcon,
            @NonNull TextView appName,
            @NonNull FrameLayout banner,
            @NonNull AppCompatImageView batteryIcon,
            @NonNull ConstraintLayout batteryLayout,
            @NonNull TextView batteryName,
            @NonNull TextView batteryText,
            @NonNull AppCompatImageView deviceIcon,
            @NonNull ConstraintLayout deviceLayout,
            @NonNull TextView deviceName,
            @NonNull AppCompatImageView modelIcon,
            @NonNull ConstraintLayout modelLayout,
            @NonNull TextView modelName,
            @NonNull TextView modelText,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView ram,
            @NonNull ConstraintLayout ramLayout,
            @NonNull TextView ramName,
            @NonNull AppCompatImageView resolutionIcon,
            @NonNull ConstraintLayout resolutionLayout,
            @NonNull TextView resolutionName,
            @NonNull TextView resolutionText,
            @NonNull AppCompatImageView romIcon,
            @NonNull TextView romName,
            @NonNull TextView romText,
            @NonNull ConstraintLayout romeLayout,
            @NonNull AppCompatImageView versionIcon,
            @NonNull ConstraintLayout versionLayout,
            @NonNull TextView versionName,
            @NonNull TextView versionText) {
        // Plain assignments with no checks; non-null values are guaranteed only because bind is
        // the sole caller and has already rejected nulls.
        this.rootView = rootView;
        this.RameIcon = RameIcon;
        this.appName = appName;
        this.banner = banner;
        this.batteryIcon = batteryIcon;
        this.batteryLayout = batteryLayout;
        this.batteryName = batteryName;
        this.batteryText = batteryText;
        this.deviceIcon = deviceIcon;
        this.deviceLayout = deviceLayout;
        this.deviceName = deviceName;
        this.modelIcon = modelIcon;
        this.modelLayout = modelLayout;
        this.modelName = modelName;
        this.modelText = modelText;
        this.nestedScrollView = nestedScrollView;
        this.ram = ram;
        this.ramLayout = ramLayout;
        this.ramName = ramName;
        this.resolutionIcon = resolutionIcon;
        this.resolutionLayout = resolutionLayout;
        this.resolutionName = resolutionName;
        this.resolutionText = resolutionText;
        this.romIcon = romIcon;
        this.romName = romName;
        this.romText = romText;
        this.romeLayout = romeLayout;
        this.versionIcon = versionIcon;
        this.versionLayout = versionLayout;
        this.versionName = versionName;
        this.versionText = versionText;
    }

    /**
     * Returns the same root that bind received, so getRoot().findViewById reaches the same views
     * as the fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevicePropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no LayoutParams are generated for the root until a caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevicePropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the fragment's root, not parent, which bind
        // needs. The parent, when given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_device_property, parent, false);
        if (attachToParent) {
            // This path requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevicePropertyBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress. After a break it still holds that id, which the
        // code after the block uses for the message.
        int id;
        // Each of the thirty lookups below breaks out of this block on null, which jumps past the
        // return to the throw. ViewBindings.findChildViewById searches the children of rootView at
        // any depth but never matches rootView itself. All thirty searches run on every bind call.
        missingId:
        {
            // Lookups follow field order, so when several views are missing, only the first is
            // reported. For example, with both appName and versionText absent, the exception names
            // appName.
            id = R.id.RameIcon;
            AppCompatImageView RameIcon = ViewBindings.findChildViewById(rootView, id);
            if (RameIcon == null) {
                break missingId;
            }

            id = R.id.appName;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.banner;
            FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.batteryIcon;
            AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
            if (batteryIcon == null) {
                break missingId;
            }

            id = R.id.batteryLayout;
            ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryLayout == null) {
                break missingId;
            }

            id = R.id.batteryName;
            TextView batteryName = ViewBindings.findChildViewById(rootView, id);
            if (batteryName == null) {
                break missingId;
            }

            id = R.id.batteryText;
            TextView batteryText = ViewBindings.findChildViewById(rootView, id);
            if (batteryText == null) {
                break missingId;
            }

            id = R.id.deviceIcon;
            AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (deviceIcon == null) {
                break missingId;
            }

            id = R.id.deviceLayout;
            ConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceLayout == null) {
                break missingId;
            }

            id = R.id.deviceName;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.modelIcon;
            AppCompatImageView modelIcon = ViewBindings.findChildViewById(rootView, id);
            if (modelIcon == null) {
                break missingId;
            }

            id = R.id.modelLayout;
            ConstraintLayout modelLayout = ViewBindings.findChildViewById(rootView, id);
            if (modelLayout == null) {
                break missingId;
            }

            id = R.id.modelName;
            TextView modelName = ViewBindings.findChildViewById(rootView, id);
            if (modelName == null) {
                break missingId;
            }

            id = R.id.modelText;
            TextView modelText = ViewBindings.findChildViewById(rootView, id);
            if (modelText == null) {
                break missingId;
            }

            // Views nested inside this scroll view are still found by the other lookups, because
            // each search descends through all levels beneath rootView.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.ram;
            TextView ram = ViewBindings.findChildViewById(rootView, id);
            if (ram == null) {
                break missingId;
            }

            id = R.id.ramLayout;
            ConstraintLayout ramLayout = ViewBindings.findChildViewById(rootView, id);
            if (ramLayout == null) {
                break missingId;
            }

            id = R.id.ramName;
            TextView ramName = ViewBindings.findChildViewById(rootView, id);
            if (ramName == null) {
                break missingId;
            }

            id = R.id.resolutionIcon;
            AppCompatImageView resolutionIcon = ViewBindings.findChildViewById(rootView, id);
            if (resolutionIcon == null) {
                break missingId;
            }

            id = R.id.resolutionLayout;
            ConstraintLayout resolutionLayout = ViewBindings.findChildViewById(rootView, id);
            if (resolutionLayout == null) {
                break missingId;
            }

            id = R.id.resolutionName;
            TextView resolutionName = ViewBindings.findChildViewById(rootView, id);
            if (resolutionName == null) {
                break missingId;
            }

            id = R.id.resolutionText;
            TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
            if (resolutionText == null) {
                break missingId;
            }

            id = R.id.romIcon;
            AppCompatImageView romIcon = ViewBindings.findChildViewById(rootView, id);
            if (romIcon == null) {
                break missingId;
            }

            id = R.id.romName;
            TextView romName = ViewBindings.findChildViewById(rootView, id);
            if (romName == null) {
                break missingId;
            }

            id = R.id.romText;
            TextView romText = ViewBindings.findChildViewById(rootView, id);
            if (romText == null) {
                break missingId;
            }

            id = R.id.romeLayout;
            ConstraintLayout romeLayout = ViewBindings.findChildViewById(rootView, id);
            if (romeLayout == null) {
                break missingId;
            }

            id = R.id.versionIcon;
            AppCompatImageView versionIcon = ViewBindings.findChildViewById(rootView, id);
            if (versionIcon == null) {
                break missingId;
            }

            id = R.id.versionLayout;
            ConstraintLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
            if (versionLayout == null) {
                break missingId;
            }

            id = R.id.versionName;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires rootView to be a
            // ConstraintLayout or it throws ClassCastException. The argument list must stay in the
            // constructor's parameter order.
            return new FragmentDevicePropertyBinding((ConstraintLayout) rootView, RameIcon, appName,
                    banner, batteryIcon, batteryLayout, batteryName, batteryText, deviceIcon,
                    deviceLayout, deviceName, modelIcon, modelLayout, modelName, modelText,
                    nestedScrollView, ram, ramLayout, ramName, resolutionIcon, resolutionLayout,
                    resolutionName, resolutionText, romIcon, romName, romText, romeLayout,
                    versionIcon, versionLayout, versionName, versionText);
        }
        // Resolves id to a name such as package:id/ramLayout, so the message points to the exact
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
