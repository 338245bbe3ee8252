/*
 * Runs a WeChat login that stays blocked until the user accepts the agreement text. Acceptance
 * comes either from toggling isAgree or from confirming a dialog, and then WxUtils.wxLogin starts.
 * The auth result comes back as a WeChatAuthEvent over EventBus, which is registered in onCreate
 * and unregistered in onDestroy. On success, the code goes to requestLogin on an IO coroutine.
 * getUserMsg fetches the profile, stores its id, nickname and avatar in MMKV for the profile
 * screen to read, then closes the activity.
 */
package com.belroto.weather.activity.self

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Toast
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.model.event.WeChatAuthEvent
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.weather.App
import com.belroto.weather.R
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.databinding.ActivityLoginBinding
import com.belroto.weather.dialog.DialogHelper
import com.belroto.weather.utils.WxUtils
import com.belroto.weather.views.extension.setDrawableLeft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {

    lateinit var binding: ActivityLoginBinding
    /**
     * Starts false, flips on each tap of the agreement text, and gates the direct call to wxLogin.
     */
    var isAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        initViews()
    }

    private fun initViews() {
        binding.tvAgreement.text = span {
            span("已阅读并同意")
            span("《用户协议》") {
                this.openUserAgreement(this@LoginActivity)
            }
            span("和")
            span("《隐私政策》") {
                this.openPrivacyPolicy(this@LoginActivity)
            }
        }.build()
        // Without LinkMovementMethod the two clickable spans would not react to taps; the
        // transparent highlight hides the pressed-link background.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        binding.tvAgreement.setOnClickListener {
            isAgree = !isAgree
            binding.tvAgreement.setDrawableLeft(if (isAgree) R.mipmap.icon_select else R.mipmap.icon_select_default)
        }
        binding.llLogin.setOnClickListener {
            (application as App).isLogin = true
            if (isAgree) {
                WxUtils.wxLogin(this)
            } else {
                DialogHelper.showPleaseReadAgreement(this) {
                    // Confirming the dialog counts as agreement, so later taps skip the dialog.
                    isAgree = true
                    WxUtils.wxLogin(this)
                }
            }
        }
    }

    private fun login(code: String) {
        // The launch uses a fresh scope on the IO dispatcher, so the work runs off the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            requestLogin(code,this@LoginActivity)
        }
    }

    fun getUserMsg() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = Repositories.appRepository.userGet()
            // Both outcomes end with finish(). The error path first shows its message on the main
            // thread.
            when (result) {
                is Result.Error -> {
                    withContext(Dispatchers.Main){
                        showUserMsgError(result,this@LoginActivity)
                    }
                    finish()
                }
                is Result.Success -> {
                    result.data.let {
                        // These three keys are the ones SelfFragment.updataUser reads back.
                        MMKVUtil.put(MMKVConstant.USER_ID, it.userId)
                        MMKVUtil.put(MMKVConstant.USER_NAME, it.nickName)
                        MMKVUtil.put(MMKVConstant.USER_HEAD, it.avatar)
                        finish()
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (application as App).isLogin = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }


    /**
     * MAIN delivers the event on the UI thread, which lets the Toast below run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WeChatAuthEvent) {
        // Only errCode 0 goes on to login. Any other code shows a toast with the number appended,
        // so -2 gives "登录出错-2".
        if (event.errCode == 0) {
            //获取到了 code
            val code: String = event.code
            login(code)
        } else {
            Toast.makeText(this, "登录出错" + event.errCode, Toast.LENGTH_LONG).show()
        }
    }

}
