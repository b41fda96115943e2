/*
 * Fills a device-information screen with battery capacity, model, Android release, RAM, storage, a
 * combined device name and screen resolution. The values are read from Build and helper functions
 * and written into the binding every time the fragment starts.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.Modifier

import com.apps.update.software.update.update.software.apps.BaseFragment
import com.apps.update.software.update.update.software.apps.databinding.FragmentDevicePropertyBinding

class DeviceProperty : BaseFragment() {
    var propertyBinding: FragmentDevicePropertyBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        propertyBinding = FragmentDevicePropertyBinding.inflate(layoutInflater)
        NativeAds_lovin(requireContext(), propertyBinding!!.banner);

        return propertyBinding!!.root
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so the values are read again whenever the screen comes back.
        setDetails()
    }

    private fun setDetails() {
        val batteryCapacity = getBatteryCapacity(requireContext())
        // A capacity of 4000 is shown as "4000 mAh".
        propertyBinding!!.batteryText.text = "$batteryCapacity mAh"

        propertyBinding!!.modelText.text = Build.MODEL
        propertyBinding!!.versionText.text = Build.VERSION.RELEASE
        propertyBinding!!.ram.text = getRamSize(requireContext())
        propertyBinding!!.romText.text = totalExternalMemorySize


        // The last part is the name of the Build.VERSION_CODES field whose value is SDK_INT.
        propertyBinding!!.deviceName.text = (Build.MANUFACTURER + " "
                + Build.MODEL + " "
                + Build.VERSION.RELEASE
                + " "
                + Build.VERSION_CODES::class.java.fields.first { Modifier.isStatic(it.modifiers) && it.getInt(null) == Build.VERSION.SDK_INT }.name);

        propertyBinding!!.deviceName.setSelected(true);
        propertyBinding!!.resolutionText.text = findScreenResolution(requireContext())
    }
}
