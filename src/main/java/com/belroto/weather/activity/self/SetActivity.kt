/*
 * Builds the settings screen: back closes it, two rows open AgreementActivity (false for the user
 * agreement, true for privacy), and the log-out and cancel rows show only while a token is stored.
 * Both of those rows call endSession, each with its own repository call and success text.
 */
package com.belroto.weather.activity.self

import android.os.Bundle
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.weather.R
import com.belroto.weather.activity.BaseActivity
import kotlinx.coroutines.launch

/** Settings: the agreements, and while logged in, log out and cancel account. */
class SetActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.ll_agreement).setOnClickListener { AgreementActivity.start(this, false) }
        findViewById<View>(R.id.ll_privacy).setOnClickListener { AgreementActivity.start(this, true) }
        // Logged in means the stored APP_TOKEN is non-empty.
        val loggedIn = MMKVUtil.getString(MMKVConstant.APP_TOKEN)!!.isNotEmpty()
        val logout = findViewById<View>(R.id.ll_logout)
        val cancel = findViewById<View>(R.id.ll_cancel)
        logout.visibility = if (loggedIn) View.VISIBLE else View.GONE
        // Cancel always takes the same visibility as logout.
        cancel.visibility = logout.visibility
        logout.setOnClickListener { endSession("已退出登录") { Repositories.appRepository.userLogOut() } }
        cancel.setOnClickListener { endSession("账号已注销") { Repositories.appRepository.userCancel() } }
    }

    /**
     * Launches call in a coroutine on the main dispatcher, so the toasts and finish run on the UI
     * thread; on Error the result's message is shown and the screen stays open.
     */
    private fun endSession(done: String, call: suspend () -> Result<String?>) {
        CoroutineScope(Dispatchers.Main).launch {
            when (val result = call()) {
                is Result.Success -> {
                    // Emptying all four keys also empties APP_TOKEN, so a newly created settings
                    // screen hides both rows.
                    for (key in listOf(MMKVConstant.APP_TOKEN, MMKVConstant.USER_ID, MMKVConstant.USER_NAME, MMKVConstant.USER_HEAD)) {
                        MMKVUtil.put(key, "")
                    }
                    Toast.makeText(this@SetActivity, done, Toast.LENGTH_SHORT).show()
                    finish()
                }
                is Result.Error -> Toast.makeText(this@SetActivity, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
