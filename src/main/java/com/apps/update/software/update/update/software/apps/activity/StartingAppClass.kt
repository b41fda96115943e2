/*
 * Splash screen that shows its layout, then opens Privacy_terms one second later and finishes. The
 * delayed task is posted on the main thread in onResume and removed in onPause. Leaving the screen
 * early therefore cancels the jump, and each return restarts the full second.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.apps.update.software.update.update.software.apps.R

class StartingAppClass : AppCompatActivity() {
    var hdl:Handler? =null
    var rbl: Runnable? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starting_app_class)
    }

    override fun onResume() {
        super.onResume()
        onLoadSplash()
    }

    private fun onLoadSplash() {
        rbl=Runnable {
            this.Start()
        }
        hdl = Handler(Looper.getMainLooper())
        // The delay is 1000 ms.
        hdl?.postDelayed(rbl!!, 1000)
    }

    override fun onPause() {
        super.onPause()
        // onResume always runs before onPause, so both fields are set by the time this runs.
        hdl!!.removeCallbacks(rbl!!)
    }

    private fun Start() {
        startActivity(Intent(this, Privacy_terms::class.java))
        finish()
    }
}
