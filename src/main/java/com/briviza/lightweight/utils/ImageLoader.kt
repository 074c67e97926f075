/*
 * Wraps Glide to load images from paths, URLs or other models into Android views, into
 * RemoteViews, or into plain Bitmaps. Each public method fixes one mix of scaling, rounding,
 * circle cropping, placeholder and transition. Most view-loading methods first call isDestroyed,
 * which skips the work for a null context or for a finishing or destroyed Activity. They then
 * build RequestOptions and pass them through Glide.with(...).load(path).into(view). getOriginImage
 * and loadRemoteViewCircle give their results to listener objects and have no view target, while
 * the three get*Bitmap methods block on submit().get(). applyToImageView also resizes the target
 * view from the loaded drawable's aspect ratio.
 */
package com.briviza.lightweight.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.briviza.lightweight.R

public object ImageLoader {

    /**
     * 居中等比缩小是整个图片在view范围内
     *
     */
    public fun showImageCenterInside(ctx: Context?, imageView: View, path: Any) {
        // Returns before any request is built when the context is null or its Activity is
        // finishing or destroyed; applyToImageView then takes its own context from the view.
        if (ImageLoader.isDestroyed(ctx)) return
        val rounding: GlideRoundTransform = GlideRoundTransform(8)
        // transform replaces an earlier centerInside(), so the scaling goes in the same call.
        val options = RequestOptions().centerInside().placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
                .transform(CenterInside(), rounding)
        // applyToImageView also rewrites the view's layout params from the image's aspect ratio,
        // so this call changes the view's size.
        ImageLoader.applyToImageView(imageView, path, options)
    }

    /**
     * 设置图片缩放方式 等比例放大充满view
     */
    public fun showImageCenterCrop(ctx: Context?, imageView: View, path: Any) {
        if (ImageLoader.isDestroyed(ctx)) return
        val rounding: GlideRoundTransform = GlideRoundTransform(2)
        // transform replaces an earlier centerCrop(), so the scaling goes in the same call.
        val options = RequestOptions().centerCrop().placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
                .transform(CenterCrop(), rounding)
        ImageLoader.applyToImageView(imageView, path, options)
    }

    /**
     * 普通加载图片
     */
    public fun showOriginImage(ctx: Context?, imageView: View?, path: String?, @DrawableRes placeholder: Int = R.drawable.image_selector_placeholder) {
        // A null imageView also returns early, so the cast below fails only when the view is not
        // an ImageView.
        if (ImageLoader.isDestroyed(ctx) || imageView == null) return
        // The same drawable shows while loading and on failure; callers may pass their own
        // resource instead of the default.
        val options = RequestOptions().placeholder(placeholder).error(placeholder)
        // ctx!! cannot throw here because isDestroyed returns true for a null context.
        Glide.with(ctx!!)
                .load(path)
                .apply(options)
                .into(imageView as ImageView)
    }

    /**
     * 普通加载图片
     */
    public fun showOriginImage(imageView: ImageView, path: String?) {
        // The context comes from the view itself, so no separate context argument can disagree
        // with it.
        val ctx = imageView.context
        if (ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
        Glide.with(ctx)
                .load(path)
                .apply(options)
                .into(imageView)
    }



    public fun showFitCenterImage(ctx: Context?, imageView: View?, path: String?) {
        // imageView is not checked for null, so it must be a non-null ImageView or the cast below
        // throws.
        if (ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
        Glide.with(ctx!!)
                .load(path)
                .fitCenter()
                .apply(options)
                .into(imageView as ImageView)
    }

    /**
     * ctx是否存在
     */
    public fun isDestroyed(ctx: Context?): Boolean {
        // Only Activity contexts are tested for isFinishing and isDestroyed; any other non-null
        // Context, such as an Application, always counts as alive.
        if (ctx == null || (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed))) {
            return true
        }
        return false
    }

    /**
     * 加载本地图片
     */
    public fun showLocalImage(ctx: Context?, imageView: View?, path: Any?) {
        // path is Any?, so resource ids, files or Uris can be passed; Glide picks its loader from
        // the model's type.
        if (ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
        Glide.with(ctx!!)
                .load(path)
                .apply(options)
                .into(imageView as ImageView)
    }

    /**
     * 加载网络原图，带圆角处理
     */
    public fun showRoundCornerImage(ctx: Context?, imageView: View?, path: String?) {
        if (ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)

        // CenterCrop runs first and GlideRoundTransform with its no-argument form second, so the
        // rounding applies to the already cropped bitmap.
        Glide.with(ctx!!).load(path)
                .transform(CenterCrop(), GlideRoundTransform())
                .apply(options)
                .into(imageView as ImageView)
    }

    /**
     * 加载网络原图，带圆角处理
     * @param failedPath 错误时加载的图片
     */
    @Synchronized public fun showOriginImage(ctx: Context?, imageView: View?, path: String?, failedPath: String?) {
        // @Synchronized locks the ImageLoader object only while the request is built and started;
        // Glide loads asynchronously, so the lock does not cover the download. No placeholder or
        // error drawable is set, and ShowOriginImageListener receives failedPath for the failure
        // case.
        if (ImageLoader.isDestroyed(ctx)) return
        Glide.with(ctx!!).load(path)
                .transform(CenterCrop(), GlideRoundTransform())
                .listener(ShowOriginImageListener(ctx, imageView, failedPath))
                .into(imageView as ImageView)
    }

    /**
     * 加载网络上原图
     * @param callback 图片加载回调，不为空则表示需要获取bitmap
     */
    public fun showOriginImage(imageView: ImageView, path: String?, callback: ((Boolean, Bitmap?) -> Unit)? = null) {
        val ctx = imageView.context
        if (ImageLoader.isDestroyed(ctx)) return
        // asBitmap makes the listener receive a Bitmap rather than a Drawable, matching the
        // callback's Bitmap? argument, while the image still goes into imageView.
        Glide.with(ctx).asBitmap().load(path)
                .listener(ShowOriginImageCallbackListener(callback))
                .into(imageView)
    }

    /**
     * 加载网络图片，可以有图片占位符
     */
    public fun loadImage(imageView: ImageView, path: String?) {
        // A null or blank path skips the request entirely, so the view keeps whatever it showed
        // before and gets no placeholder.
        if (!path.isNullOrBlank() && !ImageLoader.isDestroyed(imageView.context)) {
            val options = RequestOptions()
                    .placeholder(R.drawable.image_selector_placeholder)
                    .error(R.drawable.image_selector_placeholder)
            Glide.with(imageView.context)
                    .load(path)
                    .apply(options)
                    .into(imageView)
        }
    }

    /**
     * 获取网络图片资源
     * @param callback 图片加载回调，不为空则表示需要获取bitmap
     */
    public fun getOriginImage(context: Context, path: String?, callback: ((Boolean, Bitmap?) -> Unit)? = null) {
        // No isDestroyed check and no view target: submit() starts the load in the background, its
        // FutureTarget is discarded, and the result reaches the caller only through
        // GetOriginImageListener.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .listener(GetOriginImageListener(callback))
                .submit()
    }

    /**
     * 加载gif图片
     */
    public fun showGifImage(ctx: Context?, imageView: View?, path: Any?) {
        // Needs a non-null ctx and an ImageView; no lifecycle check runs first, so ctx!! or the
        // cast throws on bad input.
        Glide.with(ctx!!).asGif().load(path).into(imageView as ImageView)
    }

    /**
     * 加载圆角图片，centerCrop 缩放
     * @param radius 圆角半径
     */

    public fun showRoundCornerImg(ctx: Context?, imageView: ImageView?, path: Any?, radius: Int, @DrawableRes placeholder: Int) {
        // imageView is tested before isDestroyed, so a null view returns even when the context is
        // live.
        if (imageView == null || ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .transform(GlideRoundedCornersTransform(radius))

        Glide.with(ctx!!)
                .load(path)
                .apply(options)
                .into(imageView)
    }
    /**
     * 设置圆角ImageView, radius 圆角半径
     */

    public fun showRoundCornerImg(imageView: ImageView?, path: Any?, radius: Int, @DrawableRes placeholder: Int = R.drawable.image_selector_placeholder) {
        // A null imageView gives a null context, and the called overload then returns at its first
        // check.
        ImageLoader.showRoundCornerImg(imageView?.context, imageView, path, radius, placeholder)
    }

    /**
     * 加载带圆角图片
     */

    public fun showRoundCornerImg(ctx: Context?, imageView: ImageView?, path: Any?, radius: Int) {
        if (imageView == null || ImageLoader.isDestroyed(ctx)) {
            return
        }
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
                .transform(GlideRoundTransform(radius))
        Glide.with(ctx!!).load(path)
                .apply(options)
                .into(imageView)
    }

    /**
     * 加载网络图并缩放至指定尺寸
     *
     */

    public fun showRoundCornerSizeImg(ctx: Context?, imageView: View?, path: Any?, width: Int, height: Int) {
        // The corner radius is fixed at 16f whatever the size. override(width, height) makes Glide
        // decode at that pixel size instead of the view's measured size.
        if (ImageLoader.isDestroyed(ctx) || imageView == null) return
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
                .transform(GlideRoundedCornersTransform(16f))
                .override(width, height)

        Glide.with(ctx!!)
                .load(path)
                .apply(options)
                .into(imageView as ImageView)
    }
    /**
     * 加载网络图片并缩放至指定尺寸  radius 圆角半径
     */

    public fun showRoundCornerSizeImg(imageView: ImageView?, path: Any?, radius: Int, width: Int, height: Int) {
        // isDestroyed(null) is true, so a null imageView returns here and the !! on the next line
        // then holds.
        if (ImageLoader.isDestroyed(imageView?.context)) return
        // No placeholder or error drawable is set, unlike the overload above.
        Glide.with(imageView?.context!!)
                .load(path)
                .override(width, height)
                .transform(GlideRoundTransform(radius))
                .into(imageView)
    }

    /**
     * 加载网络圆形图
     */

    @JvmOverloads
    public fun showCircleImage(ctx: Context?, imageView: View?, path: Any?, @DrawableRes placeholder: Int = R.drawable.image_selector_placeholder) {
        // @JvmOverloads gives Java callers a three-argument form that uses the default
        // placeholder, and that placeholder also serves as the error image.
        if (ImageLoader.isDestroyed(ctx) || imageView == null) return
        val options = RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .circleCrop()
        Glide.with(ctx!!).load(path)
                .apply(options)
                .into(imageView as ImageView)
    }

    /**
     * 加载矩形图（带动画）
     */
    public fun showRecFadeImage(ctx: Context?, imageView: View?, path: Any?) {
        if (ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
                .centerCrop()
        // withCrossFade fades from the placeholder to the loaded image instead of swapping at
        // once; it fits because this builder loads Drawables.
        Glide.with(ctx!!)
                .load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView as ImageView)
    }

    /**
     * 加载矩形图（带动画）
     */
    public fun showRecFadeCenterInsideImage(ctx: Context?, imageView: ImageView?, path: Any?) {
        if (ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
                .centerInside()
        // imageView!! throws on a null view, as no null check comes before it.
        Glide.with(ctx!!)
                .load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView!!)
    }

    /**
     * 加载矩形图
     */
    public fun showRectImage(ctx: Context?, imageView: View?, path: Any?) {
        if (ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(R.drawable.image_selector_placeholder)
                .error(R.drawable.image_selector_placeholder)
                .centerCrop()
        // Behaves like the four-argument overload given the default placeholder resource.
        Glide.with(ctx!!).load(path).apply(options).into(imageView as ImageView)
    }

    /**
     * 加载矩形图
     */
    public fun showRectImage(ctx: Context?, imageView: View?, path: Any?, @DrawableRes placeholder: Int) {
        if (ImageLoader.isDestroyed(ctx)) return
        val options = RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
        Glide.with(ctx!!).load(path).apply(options).into(imageView as ImageView)
    }

    /**
     * 展示圆形头像
     */
    public fun showHeaderImage(ctx: Context?, imageView: View?, path: Any?, header_default: Int) {
        // header_default serves as both the placeholder and the error image of the circle crop.
        ImageLoader.showCircleImage(ctx, imageView, path, header_default)
    }

    /**
     * RemoteViews 中圆形图片
     *
     * @param size 尺寸
     */
    public fun loadRemoteViewCircle(context: Context?, rv: RemoteViews, ids: IntArray?, viewId: Int, path: String?, size: Int, placeHolder: Int) {
        if (ImageLoader.isDestroyed(context)) return
        // Loads a size-by-size bitmap, centre-cropped then circle-cropped, with no view target;
        // LoadRemoteViewCircleListener receives the context, the RemoteViews, viewId and ids to
        // handle the result.
        Glide.with(context!!).asBitmap().load(path).placeholder(placeHolder).override(size, size).centerCrop()
                .circleCrop().listener(LoadRemoteViewCircleListener(context, rv, viewId, ids))
                .submit()
    }

    /**
     * 获取圆形网络图片 bitmap
     */
    public fun getCircleBitmap(context: Context, path: String?, size: Int, placeHolder: Int? = null): Bitmap? {
        return try {
            // submit().get() blocks the calling thread until the bitmap is ready, and Glide
            // rejects get() on the main thread. That rejection, a load failure or an interruption
            // all end in the catch, which returns null.
            var builder = Glide.with(context).asBitmap().load(path)
            // The placeholder is set only when one is given; null leaves the builder unchanged.
            if (placeHolder != null) builder = builder.placeholder(placeHolder)
            return builder.override(size, size).centerCrop().circleCrop().submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取网络图片 bitmap
     */
    public fun getOriginBitmap(context: Context, path: String?, placeHolder: Int? = null): Bitmap? {
        return try {
            var builder = Glide.with(context).asBitmap().load(path)
            if (placeHolder != null) builder = builder.placeholder(placeHolder)
            // submit() with no size asks Glide for the image at its original dimensions.
            return builder.submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取圆形网络图片 bitmap
     */
    public fun getCircleOriginBitmap(context: Context, path: String?, placeHolder: Int? = null): Bitmap? {
        return try {
            var builder = Glide.with(context).asBitmap().load(path)
            if (placeHolder != null) builder = builder.placeholder(placeHolder)
            return builder.centerCrop().circleCrop().submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 加载图片，并按图片宽高比例调整 ImageView 的尺寸
     */
    private fun applyToImageView(imageView: View, path: Any?, options: RequestOptions) {
        // Returns without loading if the view has no context; callers have already run isDestroyed
        // on their own context.
        val ctx = imageView.context ?: return
        Glide.with(ctx).asDrawable().load(path)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on to show the error drawable from the
                    // options.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        val width: Int
                        val height: Int
                        // An image whose width equals its height takes the else branch with ratio
                        // 1, giving a square 150dp on each side.
                        var realWidth = resource.intrinsicWidth
                        var realHeight = resource.intrinsicHeight
                        val ratio: Float
                        if (realWidth > realHeight) {
                            // The *100f factors cancel, so ratio is just width/height as a float,
                            // at least 1 here for positive sizes.
                            ratio = realWidth * 100f / (realHeight * 100f) // 卡片原始宽高比例
                            // Examples: 500x200 has ratio 2.5 and gets a fixed 190x75dp box.
                            // 400x200 has ratio 2.0, so the height is 75dp in pixels and the width
                            // twice that. 300x200 has ratio 1.5, so the width is 150dp and the
                            // height is width/1.5, about 100dp worth of pixels.
                            if (ratio >= 2.5) { // 比例大于2.5
                                height = ScreenUtils.dp2px(ctx, 75f)
                                width = ScreenUtils.dp2px(ctx, 190f)
                            } else if (ratio >= 1.78) { // 比例大于 1:1.78
                                height = ScreenUtils.dp2px(ctx, 75f)
                                width = (height * ratio).toInt()
                            } else {
                                width = ScreenUtils.dp2px(ctx, 150f)
                                height = (width / ratio).toInt()
                            }
                        } else {
                            // This portrait branch mirrors the one above with ratio = height/width
                            // and thresholds 2.5 and 1.7. For example, 200x300 gives ratio 1.5, a
                            // 150dp height and a width of height/1.5.
                            ratio = realHeight * 100f / (realWidth * 100f) // 卡片原始高宽比例
                            if (ratio >= 2.5) { // 比例大于2.5
                                width = ScreenUtils.dp2px(ctx, 75f)
                                height = ScreenUtils.dp2px(ctx, 186f)
                            } else if (ratio >= 1.7) {
                                width = ScreenUtils.dp2px(ctx, 75f)
                                height = (width * ratio).toInt()
                            } else {
                                height = ScreenUtils.dp2px(ctx, 150f)
                                width = (height / ratio).toInt()
                            }
                        }
                        // Only the existing layout params object is changed. Returning false
                        // afterwards lets Glide's target still set the drawable on the view.
                        val layoutParams: ViewGroup.LayoutParams = imageView.getLayoutParams()
                        layoutParams.width = width
                        layoutParams.height = height
                        return false
                    }
                })
                .into(imageView as ImageView)
    }
}
