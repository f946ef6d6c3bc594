package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        //内存缓存大小
        val memoryCacheSize = (1024 * 1024 * 10).toLong()
        //内存缓存
        builder.setMemoryCache(LruResourceCache(memoryCacheSize))
        //bitmap池
        builder.setBitmapPool(LruBitmapPool(memoryCacheSize))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 使用系统默认的trustManager校验https证书链
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val systemTrustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

        //系统默认的校验证书及证书链的TrustManager
        val trustManagers = arrayOf<TrustManager>(systemTrustManager)

        //通过SSLContext.getInstance创建SSLContext对象，获取SSL协议的SSLContext对象;
        //SSLContext用来生产安全套接字工厂，用于创建安全socket套接字对象
        try {
            val sslContext = SSLContext.getInstance("SSL")
            //SecureRandom（java.security包下）也即伪随机数，保证生产随机数的过程足够随机，使攻击者逆向推算的难度增加
            sslContext.init(null, trustManagers, SecureRandom())
            val okHttpClient = OkHttpClient.Builder()
                .sslSocketFactory(sslContext.socketFactory, systemTrustManager)
                // 使用系统默认的hostname校验
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .build()

            //用新的OkHttp引擎去加载Glide全局替换一些Glide的网络加载策略
            registry.replace(
                GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(okHttpClient)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
