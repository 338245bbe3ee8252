/*
 * Builds the profile screen, with rows that open the settings, about, share and login actions. On
 * every resume it reloads the user name and avatar from MMKV and reloads a feed into flContent. It
 * also labels the about row with the start of the value from GroMoreSdk.getOaid(). The stored
 * USER_NAME acts as the logged-in flag: LoginActivity writes it, and this fragment only reads it.
 */
package com.belroto.weather.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.bumptech.glide.Glide
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.R
import com.belroto.weather.activity.self.AboutActivity
import com.belroto.weather.activity.self.LoginActivity
import com.belroto.weather.activity.self.SetActivity
import com.belroto.weather.databinding.FragmentSelfBinding
import com.belroto.weather.utils.WxUtils

class SelfFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentSelfBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelfBinding.inflate(inflater)
        addViews()
        return binding.root
    }

    private fun addViews() {
        binding.llSet.setOnClickListener {
            startActivity(Intent(activity, SetActivity::class.java))
        }

        binding.llAbout.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

        binding.llShare.setOnClickListener {
            WxUtils.shareUrl(requireContext())
        }

        binding.llLogin.setOnClickListener {
            // The row opens LoginActivity only while no name is stored, so tapping it after login
            // does nothing.
            if (MMKVUtil.getString(MMKVConstant.USER_NAME).isNullOrEmpty()) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in onCreateView means a name saved by LoginActivity shows as
        // soon as the user returns.
        updataUser()
        addFeed()
        val oaid = GroMoreSdk.getOaid()
        // The label shows only an id longer than 4 characters: "ABCDEFG" gives "关于(ABCD)", while a
        // 4-character id gives plain "关于".
        if (oaid.length > 4) {
            val oaidMin = oaid.substring(0, 4)
            binding.tvAbout.text = "关于($oaidMin)"
        } else {
            binding.tvAbout.text = "关于"
        }
    }

    private fun addFeed() {
        // Clearing first stops each resume from stacking another feed view on the last one.
        binding.flContent.removeAllViews()
        GroMoreSdk.loadFeed(
            requireActivity(),
            binding.flContent,
            object : FeedListener {
                override fun onFeedClose() {
                    // Closing the feed empties the container, so the space stays blank until the
                    // next resume reloads it.
                    binding.flContent.removeAllViews()
                }

                override fun onFeedView(view: View?) {
                }
            }
        )
    }

    private fun updataUser() {
        val name = MMKVUtil.getString(MMKVConstant.USER_NAME)
        if (name.isNullOrEmpty()) {
            binding.ivUserName.text = "点击登录"
            binding.ivUserHead.setImageResource(R.mipmap.icon_login)
        } else {
            binding.ivUserName.text = name
            // The login icon stands in while the avatar loads, and if it never loads.
            Glide.with(this).load(MMKVUtil.getString(MMKVConstant.USER_HEAD))
                .placeholder(R.mipmap.icon_login).into(binding.ivUserHead)
        }
    }
}
