/*
 * Shows the app name and installed version, and opens the user agreement or the privacy policy.
 */
package com.belroto.weather.activity.self

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.belroto.weather.R
import com.belroto.weather.activity.BaseActivity

class AboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_name).setText(R.string.app_name)
        // Read from the installed package at runtime, so it follows the build's versionName.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tv_version).text = "版本 $version"
        // false opens the user agreement, and true opens the privacy policy.
        findViewById<View>(R.id.ll_agreement).setOnClickListener { AgreementActivity.start(this, false) }
        findViewById<View>(R.id.ll_privacy).setOnClickListener { AgreementActivity.start(this, true) }
    }
}
