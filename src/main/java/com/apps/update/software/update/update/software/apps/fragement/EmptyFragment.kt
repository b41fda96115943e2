/*
 * A placeholder page that only inflates fragment_empty and has no logic or state.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.apps.update.software.update.update.software.apps.databinding.FragmentEmptyBinding

/**
 * The pager's page for a position that has none.
 */
class EmptyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        return FragmentEmptyBinding.inflate(inflater, container, false).root
    }
}
