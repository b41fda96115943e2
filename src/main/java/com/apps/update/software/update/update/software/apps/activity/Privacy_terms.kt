/*
 * Shows a one-time terms screen before the main screen, tracked by a string flag in a private
 * preferences file named after the package. onCreate reads the flag and either forwards to
 * MainActivity or shows the terms layout. acceptCondition stores the flag so later launches skip
 * this screen, and desmise_app closes the app's activities instead.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.apps.update.software.update.update.software.apps.R

class Privacy_terms : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       val preferences= getSharedPreferences(packageName, MODE_PRIVATE)
        // The flag is the string "true" or "false", and a missing key reads as "false", so a first
        // launch shows the layout.
        val termsAccepted: String? = preferences.getString(packageName + "first_time", "false")
        // Terms already accepted: go straight to the main screen
        if (termsAccepted == "true") {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
        } else {
            setContentView(R.layout.activity_privacy_terms)
        }
    }
    fun desmise_app(view: View) {
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity()
    }
    fun acceptCondition(view: View) {
        val editor_p: SharedPreferences.Editor = getSharedPreferences(packageName, MODE_PRIVATE).edit()
        editor_p.putString(packageName + "first_time", "true")
        editor_p.putString("Add", "true")
        // apply updates the in-memory values at once and writes to disk later, so MainActivity
        // already sees "true".
        editor_p.apply()
        startActivity(Intent(applicationContext, MainActivity::class.java))
        // Finishing here keeps Back on the main screen from returning to the terms.
        finish()
    }
}
