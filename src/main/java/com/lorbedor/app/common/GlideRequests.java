/*
 * Subclasses Glide's RequestManager so that every request builder it hands out is the app's
 * GlideRequest type, and every options object it stores is the app's GlideOptions type. Glide
 * creates each typed request through as(), and the base class's other builders (asBitmap, load,
 * downloadOnly and the rest) go through it, so the narrowing casts in the overrides below hold at
 * run time. The default-option and listener methods return this same manager cast back, so chained
 * calls keep the subclass type.
 */
package com.lorbedor.app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

//在自己创建的RequestManager中进行配置
public class GlideRequests extends RequestManager {
    /**
     * Passes everything to RequestManager unchanged, so requests made here follow the start, stop
     * and destroy events of the given lifecycle like any Glide manager.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every typed request starts here, so returning a GlideRequest instead of a plain
        // RequestBuilder is what makes the casts in asBitmap, asGif, load and the download methods
        // valid.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // Synchronized like the base method, which locks this manager while the stored defaults
        // change; the cast holds because the base returns this.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> listener) {
        // Returns this manager, so the call can be chained with the option setters above.
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // The base builds this through as(Bitmap.class) and then applies bitmap decoding options,
        // which is why the result is a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @SuppressWarnings({"unchecked", "deprecation", "CheckResult"})
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Like every load overload here, this goes through asDrawable(), so the model is decoded
        // to a Drawable and the cast holds; a null model is accepted.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        // Takes either a raw or a drawable resource id.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        // The request yields the cached source File instead of a decoded image.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        // Equivalent to downloadOnly() followed by load(model).
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options already of the app's type are stored as they are; a plain RequestOptions is
        // copied onto a fresh GlideOptions instead. For example, setDefaultRequestOptions(new
        // RequestOptions().centerCrop()) ends up storing a GlideOptions with centerCrop set, so
        // the stored defaults in this manager are GlideOptions either way.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
