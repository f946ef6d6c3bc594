/*
 * Configures the app's Glide image loader: it caps the memory cache and bitmap pool at one fixed
 * size and routes URL image loads through OkHttp.
 */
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

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    /**
     * Both caches get the same budget of 1024 * 1024 * 10 = 10,485,760 bytes (10 MiB) each, so
     * together they may hold up to 20 MiB.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        //内存缓存大小
        val memoryCacheSize = (1024 * 1024 * 10).toLong()
        //内存缓存
        builder.setMemoryCache(LruResourceCache(memoryCacheSize))
        //bitmap池
        builder.setBitmapPool(LruBitmapPool(memoryCacheSize))
    }

    /**
     * Replacing, rather than appending, the GlideUrl-to-InputStream loader makes every remote URL
     * load use this single OkHttpClient instead of Glide's default loader.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // OkHttp's default client checks https certificate chains and host names against the system's trust store
        //用新的OkHttp引擎去加载Glide全局替换一些Glide的网络加载策略
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(OkHttpClient())
        )
    }
}
