/*
 * Glide module that replaces the loader for GlideUrl models with an OkHttpUrlLoader. As a result,
 * network images load through an OkHttpClient built here with its own TLS and hostname-verifier
 * setup.
 */
package com.zalnevan.weather.start.config

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import module.BaseGlideModule
import okhttp3.OkHttpClient
import ssl.SslHostnameVerifier
import ssl.SslTrustManager
import java.io.InputStream
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

/**
 * Glide的全局配置，使用自定义SSL配置的OkHttpClient加载网络图片
 */
class OkHttpGlideModule : BaseGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val trustManager = SslTrustManager()
        val okHttpClientBuilder = OkHttpClient.Builder()
        val trustManagerList: Array<TrustManager> = arrayOf(trustManager)
        // 自定义SSL配置
        val sslContext = SSLContext.getInstance("SSL")
        // The SSLContext is initialised with no key managers, SslTrustManager as its only trust
        // manager and a fresh SecureRandom. The same trust manager goes to sslSocketFactory, since
        // this OkHttp overload takes it alongside the factory.
        sslContext.init(null, trustManagerList, SecureRandom())
        val sslSocketFactory = sslContext.socketFactory
        okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
        // hostnameVerifier
        okHttpClientBuilder.hostnameVerifier(SslHostnameVerifier())
        // replace, rather than append, makes this client the only GlideUrl-to-InputStream loader
        // Glide uses.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClientBuilder.build())
        )
    }

}
