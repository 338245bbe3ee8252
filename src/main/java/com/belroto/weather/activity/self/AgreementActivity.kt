/*
 * Shows one of two legal texts: start puts a flag in the Intent, and onCreate reads it and joins
 * that text's string resources with blank lines between them.
 */
package com.belroto.weather.activity.self

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.belroto.weather.R
import com.belroto.weather.activity.BaseActivity

/** The user agreement or, with EXTRA_PRIVACY, the privacy policy. */
class AgreementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        // A missing extra reads as false, so a plain launch shows the user agreement.
        val privacy = intent.getBooleanExtra(EXTRA_PRIVACY, false)
        findViewById<TextView>(R.id.tv_title).setText(if (privacy) R.string.agreement_dialog_title2 else R.string.agreement_dialog_title_user)
        val parts = if (privacy) PRIVACY else USER
        // Each id is resolved with getString, giving nine paragraphs for the agreement and ten for
        // the policy.
        findViewById<TextView>(R.id.tv_content).text = parts.joinToString("\n\n") { getString(it) }
    }

    companion object {
        const val EXTRA_PRIVACY = "privacy"

        /**
         * The order of the ids here is the order of the paragraphs on screen.
         */
        private val USER = intArrayOf(
            R.string.agreement_dialog_context5, R.string.agreement_dialog_context6,
            R.string.agreement_dialog_context7, R.string.agreement_dialog_context8,
            R.string.agreement_dialog_context9, R.string.agreement_dialog_context10,
            R.string.agreement_dialog_context11, R.string.agreement_dialog_context12,
            R.string.agreement_dialog_context13
        )
        private val PRIVACY = intArrayOf(
            R.string.agreement_dialog_context14, R.string.agreement_dialog_context15,
            R.string.agreement_dialog_context16, R.string.agreement_dialog_context17,
            R.string.agreement_dialog_context18, R.string.agreement_dialog_context19,
            R.string.agreement_dialog_context20, R.string.agreement_dialog_context21,
            R.string.agreement_dialog_context22, R.string.agreement_dialog_context23
        )

        /**
         * AboutActivity and the login text spans call this with the page they want.
         */
        fun start(context: Context, privacy: Boolean) {
            val intent = Intent(context, AgreementActivity::class.java).putExtra(EXTRA_PRIVACY, privacy)
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
