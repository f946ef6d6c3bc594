/*
 * Builds 2x2 grid bitmaps from up to four media items and loads single thumbnails into image
 * views. Each compose method first loads up to four bitmaps, either by blocking on Glide's future
 * or by reading embedded audio art. It then draws them into a width-by-height canvas, leaving
 * transparent cells for missing slots. Because the loads block, the compose paths must run off the
 * main thread. An InterruptedException or ExecutionException while loading makes them return null
 * rather than a partial grid.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.dlna.MediaItem3
import java.util.concurrent.ExecutionException
import ld.fire.tv.fireremote.firestick.cast.R

object MediaThumbnails {

    // 合成图片的方法
    private fun composeImages(context: Context, urls: Array<String>, width: Int, height: Int): Bitmap? {
        val bitmaps = arrayOfNulls<Bitmap>(4)
        var resultBitmap: Bitmap? = null

        try {
            val maxIndex = if (urls.size >= 4) 4 else urls.size
            // submit().get() blocks until each bitmap is decoded, so the loads run one after
            // another.
            for (i in 0 until maxIndex) {
                bitmaps[i] = Glide.with(context)
                    .asBitmap()
                    .load(urls[i])
                    .submit()
                    .get()
            }

            val combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combinedBitmap)

            // Cell i goes to column i % 2 and row i / 2, so with width 400, i = 3 lands at (200,
            // 200); an odd width such as 401 leaves the last pixel column uncovered.
            for (i in 0 until 4) {
                val bitmap = bitmaps[i]
                val scaledBitmap = if (bitmap == null) {
                    // 如果位图为 null，创建一个透明区域
                    createTransparentBitmap(width / 2, height / 2)
                } else {
                    // 缩放已加载的位图
                    Bitmap.createScaledBitmap(bitmap, width / 2, height / 2, true)
                }

                // 在画布上绘制位图
                canvas.drawBitmap(
                    scaledBitmap, (i % 2) * (width / 2).toFloat(), (i / 2) * (height / 2).toFloat(), null
                )
            }

            resultBitmap = combinedBitmap
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }

        return resultBitmap
    }

    /**
     * Tiles like composeImages, but audio items use embedded album art and fall back to the resId
     * drawable when none is read, while other types go through Glide with resId as the error
     * image.
     */
    private fun composeImagesByUri(
        context: Context, urls: Array<Uri>, width: Int, height: Int, resId: Int, type: String?
    ): Bitmap? {
        val bitmaps = arrayOfNulls<Bitmap?>(4)
        var resultBitmap: Bitmap? = null

        try {
            val maxIndex = if (urls.size >= 4) 4 else urls.size
            for (i in 0 until maxIndex) {
                if (type == "audio") {
                    // 判断为音频类型时，使用 MediaMetadataRetriever 获取专辑封面
                   var  bitmap = try {
                       getAudioAlbumArt(context, urls[i])
                   } catch (e: RuntimeException) {
                       e.printStackTrace()
                       null
                   }
                    if (bitmap==null){
                        //使用默认图片
                        bitmap = BitmapFactory.decodeResource(context.resources, resId)
                    }
                    bitmaps[i] = bitmap
                } else {
                    // 其他类型使用 Glide 加载图片
                    bitmaps[i] = urls[i]?.let { uri ->
                        Glide
                            .with(context)
                            .asBitmap()
                            .load(uri)
                            .error(resId)
                            .submit()
                            .get()
                    }
                }
            }

            val combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combinedBitmap)

            for (i in 0 until 4) {
                val bitmap = bitmaps[i]
                val scaledBitmap = if (bitmap == null) {
                    // 如果位图为 null，创建一个透明区域
                    createTransparentBitmap(width / 2, height / 2)
                } else {
                    // 缩放已加载的位图
                    Bitmap.createScaledBitmap(bitmap, width / 2, height / 2, true)
                }

                // 在画布上绘制位图
                canvas.drawBitmap(
                    scaledBitmap, (i % 2) * (width / 2).toFloat(), (i / 2) * (height / 2).toFloat(), null
                )
            }

            resultBitmap = combinedBitmap
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }

        return resultBitmap
    }

    /**
     * Same flow as composeImages with Uri sources and no fallback drawable, so one failed load
     * turns the whole result into null.
     */
    private fun composeVideoThumbsByUri(context: Context, urls: Array<Uri>, width: Int, height: Int): Bitmap? {
        val bitmaps = arrayOfNulls<Bitmap>(4)
        var resultBitmap: Bitmap? = null
        try {
            val maxIndex = if (urls.size >= 4) 4 else urls.size
            for (i in 0 until maxIndex) {
                bitmaps[i] = Glide.with(context)
                    .asBitmap()
                    .load(urls[i])
                    .submit()
                    .get()
            }
            val combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combinedBitmap)

            for (i in 0 until 4) {
                val bitmap = bitmaps[i]
                val scaledBitmap = if (bitmap == null) {
                    // 如果位图为 null，创建一个透明区域
                    createTransparentBitmap(width / 2, height / 2)
                } else {
                    // 缩放已加载的位图
                    Bitmap.createScaledBitmap(bitmap, width / 2, height / 2, true)
                }

                // 在画布上绘制位图
                canvas.drawBitmap(
                    scaledBitmap, (i % 2) * (width / 2).toFloat(), (i / 2) * (height / 2).toFloat(), null
                )
            }

            resultBitmap = combinedBitmap
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }

        return resultBitmap
    }

    /**
     * Supplies the half-size filler for each slot without a bitmap, so the grid keeps its layout
     * when fewer than four items load.
     */
    private fun createTransparentBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 填充透明区域
        canvas.drawARGB(0, 0, 0, 0)
        return bitmap
    }

    /**
     * Returns the decoded embedded picture, or null when the file carries none; setDataSource may
     * throw for an unreadable URI, and callers must handle that.
     */
    fun getAudioAlbumArt(context: Context, audioUri: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, audioUri)
        val art = retriever.embeddedPicture
        return if (art != null) {
            BitmapFactory.decodeByteArray(art, 0, art.size)
        } else {
            // 音频文件没有内嵌的专辑封面时返回 null
            retriever.release()
            null
        }
    }


    /**
     * Fixed at 400 x 400, so each item fills a 200 x 200 cell; video lists fall back to the
     * empty-video drawable and every other type, audio included, to the empty-image one.
     */
    fun loadAndCombineCastMediaFileImages(
        context: Context, castMediaFiles: List<MediaItem3>, type: String?
    ): Bitmap? {
        val urls = castMediaFiles.map { it.contentUri }
        val resId =
            if (type == "video") R.mipmap.fire_tv_empt_video else R.mipmap.fire_tv_empt_img
        return composeImagesByUri(context, urls.toTypedArray(), 400, 400, resId, type)
    }


    /**
     * Chooses the placeholder by type, so a pending or failed load still shows a video, audio or
     * image icon.
     */
    fun loadImageForCastMediaFile(imageView: ImageView, castMediaFile: MediaItem3) {

        val resId = if (castMediaFile.type == "video") {
            R.mipmap.fire_tv_empt_video
        } else if (castMediaFile.type == "audio") {
            R.mipmap.fire_tv_empt_audio
        } else {
            R.mipmap.fire_tv_empt_img

        }

        // resId serves as both placeholder and error drawable, so it shows while getThumbUri loads
        // and stays if loading fails.
        ImageLoader.with(imageView).load(castMediaFile.getThumbUri())
            .apply(RequestOptions().placeholder(resId)).placeholder(resId)
            .error(resId).into(imageView)

    }


}
