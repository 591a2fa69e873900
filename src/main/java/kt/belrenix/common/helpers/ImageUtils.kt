/*
 * Loads images into ImageViews with Glide. The public overloads only fill in named arguments and
 * pass them to four core loaders: plain, circle, centre-crop and centre-inside. All four build
 * their request through requestBuilder, which tries the file first, falls back to the url if that
 * load fails, and then to the drawable resource, cross-fading the result in. preload and the two
 * clear methods call Glide directly, to warm its cache or cancel a view's load.
 */
package kt.belrenix.common.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import java.io.File

object ImageUtils {

    @JvmStatic
    fun load(target: ImageView, file: File, url: String?) {
        this.load(target = target, url = url, file = file, drawableId = null)
    }

    @JvmStatic
    fun load(target: ImageView, file: File) {
        this.load(target = target, url = null, file = file, drawableId = null)
    }

    @JvmStatic
    fun load(target: ImageView, url: String?) {
        this.load(target = target, url = url, file = null, drawableId = null)
    }

    @JvmStatic
    fun load(target: ImageView, drawableId: Int) {
        this.load(target = target, url = null, file = null, drawableId = drawableId)
    }

    @JvmStatic
    fun loadAsCircle(target: ImageView, file: File, drawableId: Int) {
        this.loadAsCircle(target = target, url = null, file = file, drawableId = drawableId)
    }

    @JvmStatic
    fun loadAsCircle(target: ImageView, file: File) {
        this.loadAsCircle(target = target, url = null, file = file, drawableId = null)
    }

    @JvmStatic
    fun loadCenterCrop(target: ImageView, url: String) {
        this.loadCenterCrop(target = target, url = url, file = null, placeHolder = null)
    }

    /**
     * The drawable id is passed as placeHolder, which requestBuilder uses as its last fallback
     * source rather than as a placeholder.
     */
    @JvmStatic
    fun loadCenterCrop(target: ImageView, drawableId: Int) {
        this.loadCenterCrop(target = target, url = null, file = null, placeHolder = drawableId)
    }

    @JvmStatic
    fun loadCenterCrop(target: ImageView, file: File) {
        this.loadCenterCrop(target = target, url = null, file = file, placeHolder = null)
    }

    @JvmStatic
    fun loadCenterCrop(target: ImageView, file: File, url: String?) {
        this.loadCenterCrop(target = target, url = url, file = file, placeHolder = null)
    }

    /**
     * Fetches the url into Glide's cache with no target, so a later load of the same url can be
     * served from the cache.
     */
    @JvmStatic
    fun preload(context: Context, url: String) {
        Glide.with(context).load(url).preload()
    }

    @JvmStatic
    fun loadCenterInside(target: ImageView, file: File, drawableId: Int) {
        this.loadCenterInside(target = target, file = file, url = null, drawableId = drawableId)
    }

    @JvmStatic
    fun loadCenterInside(target: ImageView, url: String) {
        this.loadCenterInside(target = target, file = null, url = url, drawableId = null)
    }
    /**
     * centerInside fits the whole image within the view bounds, scaling only down and never
     * cropping.
     */
    fun loadCenterInside(target: ImageView, file: File? = null, url: String? = null, drawableId: Int? = null) {
        requestBuilder(target, file, url, drawableId)
                .centerInside()
                .into(target)
    }

    private fun load(target: ImageView, file: File? = null, url: String? = null, drawableId: Int? = null) {
        requestBuilder(target, file, url, drawableId).into(target)
    }

    /**
     * The signature joins the file's length and last-modified time, so Glide's cache key changes
     * when the file is rewritten and the new image shows. With no file, the signature is the
     * constant null@null.
     */
    private fun loadAsCircle(target: ImageView, file: File? = null, url: String? = null, drawableId: Int? = null) {
        this.requestBuilder(target, file, url, drawableId)
            .signature(ObjectKey("${file?.length()}@${file?.lastModified()}"))
            .circleCrop()
            .into(target)
    }

    fun loadCenterCrop(target: ImageView, file: File? = null, url: String? = null, placeHolder: Int? = null) {
        requestBuilder(target, file, url, placeHolder).centerCrop().into(target)
    }

    /**
     * Throws if file, url and drawableId are all null. A null model makes Glide fail that request,
     * so the chain moves on to the next source; for example, a null file with a url set loads the
     * url.
     */
    fun requestBuilder(target: ImageView, file: File? = null, url: String? = null, drawableId: Int? = null): RequestBuilder<Drawable> {
        if (file == null && url == null && drawableId == null) {
            throw Exception("ImageUtils, at least one param should not be NULL")
        }
        return Glide
                .with(target)
                .asDrawable()
                .load(file)
                .error(
                        Glide
                                .with(target)
                                .load(url)
                                .error(
                                        Glide
                                                .with(target)
                                                .load(drawableId)
                                )
                )
                .transition(DrawableTransitionOptions.withCrossFade())
    }

    fun clear(fragment: Fragment, target: ImageView) {
        Glide.with(fragment).clear(target)
    }

    /**
     * Cancels any pending load for the view and releases the resources Glide holds for it. The
     * fragment overload does the same through the fragment's request manager.
     */
    fun clear(target: ImageView) {
        val view: View = target
        Glide.with(view).clear(view)
    }
}
