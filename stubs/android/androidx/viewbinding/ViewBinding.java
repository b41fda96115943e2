// Stand-in for the view-binding runtime (androidx.viewbinding), which the registry does not
// serve: only what the app's binding classes call.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    View getRoot();
}
