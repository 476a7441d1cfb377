/*
 * Subclasses Glide's RequestBuilder so that each chained option returns GlideRequest instead of
 * the base type. Each override calls the base method and casts the result, so loading, caching,
 * transformation and listener behavior all stay in RequestBuilder, and the class adds no fields.
 * The casts hold only while the base methods return an object of this runtime class.
 * getDownloadOnlyRequest keeps download-only requests in the same type. The constructors are
 * package-private, so only classes in this package create instances.
 */
package com.lorbedor.app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Glide请求类，可对请求进行加工
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Builds a request on top of another builder while switching the result type to
     * transcodeClass; getDownloadOnlyRequest uses it to turn this request into a File request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts a fresh request bound to a Glide instance, a RequestManager and a Context.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // The File-typed copy gets DOWNLOAD_ONLY_OPTIONS, a constant inherited from
        // RequestBuilder. Because apply is overridden below, the chained call already yields
        // GlideRequest<File> and needs no cast.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Each override below follows one rule: call super, then cast. If a base method returned a
     * builder of another class, the cast would throw ClassCastException at run time, not fail at
     * compile time.
     */
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * The placeholder, fallback and error slots each take a Drawable or a resource id, and both
     * overloads are passed through so that either form keeps the GlideRequest type.
     */
    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * Here override is Glide's target size option, not Java overriding; the width-height form and
     * the single square size form both pass through.
     */
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> override(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * Generic over the option's value type Y, so the compiler still ties the value to its option
     * while the return is narrowed to GlideRequest.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * frameTimeMicros is a time in microseconds, passed on to the base method unchanged.
     */
    @Override
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    @Override
    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
    }

    /**
     * Each optional variant and its plain counterpart are passed through separately; a pair
     * covered on one side only would drop back to the base type mid-chain.
     */
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * Varargs form for several bitmap transformations; the array goes to the base method as given.
     */
    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * getDownloadOnlyRequest chains on apply, so this cast is what gives that method its
     * GlideRequest<File> result.
     */
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    /**
     * In the base builder, listener replaces any listeners already set, while addListener appends
     * another one.
     */
    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    /**
     * Takes a whole request to run when this one fails, unlike the Drawable and resource-id error
     * forms above.
     */
    @Override
    public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The load overloads cover each source type the base class accepts, from a generic Object to a
     * byte array, and each keeps the GlideRequest type.
     */
    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * clone is narrowed as well, so a copied request can still be configured with GlideRequest
     * methods; it matches the Cloneable declaration on the class.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
