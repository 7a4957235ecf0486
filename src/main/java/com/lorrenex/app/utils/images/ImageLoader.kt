/*
 * Loads images into ImageViews through Glide, which ties each request to the view's lifecycle.
 * Both Uri loaders center-crop and keep original and transformed data in the disk cache. The
 * circle variant always has a placeholder, while the plain one uses a placeholder only if one is
 * given. When invalidate is set, signature is called with the current time, a key that differs on
 * every call.
 */
package com.lorrenex.app.utils.images

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.lorrenex.app.R

object ImageLoader {

    fun loadCircleImageAsync(
        imageUri: Uri?,
        target: ImageView,
        @DrawableRes placeholderRes: Int = R.drawable.ic_avatar_placeholder,
        invalidate: Boolean = false
    ) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The placeholder also serves as the error image, so a failed load or a null imageUri
        // leaves it showing. The !! makes a placeholderRes that cannot be loaded throw here.
        val placeholder = AppCompatResources.getDrawable(target.context, placeholderRes)!!

        val builder = Glide.with(target)
            .load(imageUri)
            .centerCrop()
            .placeholder(placeholder)
            .error(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        if (invalidate) {
            builder.signature(ObjectKey(System.currentTimeMillis().toString()))
        }
        builder.apply(RequestOptions.circleCropTransform()).into(target)
    }

    fun loadImageAsync(
        imageUri: Uri?,
        target: ImageView,
        @DrawableRes placeholderRes: Int? = null,
        invalidate: Boolean = false
    ) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // With no placeholderRes, neither a placeholder nor an error image is set.
        val placeholder: Drawable? = placeholderRes?.let {
            AppCompatResources.getDrawable(target.context, it)
        }

        var builder = Glide.with(target)
            .load(imageUri)
            .centerCrop()
        placeholder?.let {
            builder = builder.placeholder(it).error(it)
        }
        val cachedBuilder = builder.diskCacheStrategy(DiskCacheStrategy.ALL)
        if (invalidate) {
            cachedBuilder.signature(ObjectKey(System.currentTimeMillis().toString()))
        }
        cachedBuilder.into(target)
    }

    /**
     * The GIF comes from a local resource, and its disk cache is turned off.
     */
    fun loadGifFromRes(@DrawableRes gifRes: Int, target: ImageView) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        Glide.with(target)
            .load(gifRes)
            .centerCrop()
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(target)
    }
}
