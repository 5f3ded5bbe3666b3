/*
 * Shows the about screen. The back row closes the activity, the title and logo get shared click
 * listeners, and each of the two agreement rows opens WebViewActivity on a fixed page with a
 * localized title. The two overrides at the end give KiiBaseActivity the binding inflation and the
 * status bar view.
 */
package com.zalnevan.weather.module.about

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import app.util.AppUtils
import app.ui.click.DebouncedClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivityAboutUsBinding
import com.zalnevan.weather.module.web.WebViewActivity
import com.dordenia.common.app.KiiBaseActivity
import listeners.LogoClickListener
import listeners.TitleClickListener
import resources.ResourceUtils

/**
 * 关于我们
 */
class AboutUsActivity : KiiBaseActivity<ActivityAboutUsBinding>() {

    companion object {

        const val defaultCode = 0

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.rlBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
        // TitleClickListener and LogoClickListener are passed as single shared objects, not as new
        // instances per screen.
        binding.tvTitle.setOnClickListener(TitleClickListener)
        binding.aboutusLogoView.setOnClickListener(LogoClickListener)
        binding.rlUserProtocal.setOnClickListener(UserProtocolListener())
        binding.rlSecretProtocal.setOnClickListener(PrivacyProtocolListener())
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity and takes its
     * context from AppUtils.application instead. The privacy listener below differs only in its
     * page and title resource.
     */
    class UserProtocolListener : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            WebViewActivity.start(
                AppUtils.application.applicationContext,
                "http://cdn.vendor.example/weather/xieyi/userProtocalVest.html",
                ResourceUtils.getString(R.string.web_title_protocol_service_agreement),
                0x18
            )
        }
    }

    class PrivacyProtocolListener : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            WebViewActivity.start(
                AppUtils.application.applicationContext,
                "http://cdn.vendor.example/weather/xieyi/secretProtocalVest.html",
                ResourceUtils.getString(R.string.web_title_protocol_privacy_agreement),
                0x18
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }

}
