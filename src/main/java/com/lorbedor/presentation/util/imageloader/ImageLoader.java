package com.lorbedor.presentation.util.imageloader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.dalteza.utils.FileUtil;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Loads images into views through Glide: avatars, thumbnails and pictures from a URL, a file path
 * or a resource, with the app's placeholder while loading and on failure.
 */
public class ImageLoader {

    /** Size of the blur kernel the blurred cover is scaled down by. */
    private static final int BLUR_SAMPLING = 8;

    private ImageLoader() {
    }

    private static RequestOptions placeholder(int resId) {
        return new RequestOptions().placeholder(resId).error(resId);
    }

    // ---- plain display -------------------------------------------------------------------

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder(R.drawable.ic_default)).into(imageView);
    }

    public static void displayImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(placeholder(R.drawable.ic_default)).into(imageView);
    }

    public static void displayImage(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(placeholder(R.drawable.ic_default)).into(imageView);
    }

    public static void displayImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int width, int height) {
        Glide.with(context).load(url).apply(placeholder(R.drawable.ic_default).override(width, height)).into(imageView);
    }

    public static void displayImageAsBitmap(Context context, int resId, ImageView imageView) {
        Glide.with(context).asBitmap().load(resId).into(imageView);
    }

    public static void displyPrintBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    public static void displayImageWithGlide(Context context, String url, ImageView imageView) {
        displayImageWithGlide(context, url, R.drawable.ic_default, imageView);
    }

    public static void displayImageWithGlide(Context context, String url, int placeholderResId, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder(placeholderResId)).into(imageView);
    }

    public static void displayImageWithGlide(Context context, String url, int placeholderResId, int width, int height, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder(placeholderResId).override(width, height)).into(imageView);
    }

    public static void displayImageWidthGlide(Context context, String url, int placeholderResId, ImageView imageView) {
        displayImageWithGlide(context, url, placeholderResId, imageView);
    }

    /**
     * Loads the image as a bitmap and hands it to the callback instead of a view.
     */
    public static void displayImageWithGlide(Context context, String url, ImageLoadGlideCallBack callBack) {
        displayImageWithGlide(context, url, 0, callBack);
    }

    public static void displayImageWithGlide(Context context, String url, int placeholderResId, final ImageLoadGlideCallBack callBack) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callBack != null) {
                    callBack.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callBack != null) {
                    callBack.onFailed();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void displayImageWithGlideFitCenter(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder(R.drawable.ic_default).fitCenter()).into(imageView);
    }

    public static void displayImageWithGlideNoPlaceholderAndError(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Scales the picture down to the view's size instead of keeping its own.
     */
    public static void displayImageWithGlideResize(Context context, String url, int placeholderResId, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder(placeholderResId).centerCrop().dontAnimate()).into(imageView);
    }

    /**
     * For pictures whose content changes under the same address (verification codes, edited
     * local files): neither cache is used.
     */
    public static void displayImageWithoutCache(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    public static void displayImageCenterCrop(Context context, String url, int placeholderResId, int width, int height, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder(placeholderResId).override(width, height).centerCrop()).into(imageView);
    }

    public static void displayImageCenterCrop(Context context, int resId, int placeholderResId, int width, int height, ImageView imageView) {
        Glide.with(context).load(resId).apply(placeholder(placeholderResId).override(width, height).centerCrop()).into(imageView);
    }

    public static void displayImageCenterCrop(Context context, String url, int placeholderResId, SimpleTarget<BitmapDrawable> target) {
        Glide.with(context).as(BitmapDrawable.class).load(url).apply(placeholder(placeholderResId).centerCrop()).into(target);
    }

    public static void displayImageRound(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dp2px(context, 4))))
                .into(imageView);
    }

    public static void displayRoundImageWithGlide(Context context, String url, int radiusDp, ImageView imageView) {
        displayRoundImageWithGlide(context, url, R.drawable.ic_default, radiusDp, imageView);
    }

    public static void displayRoundImageWithGlide(Context context, String url, int placeholderResId, int radiusDp, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(placeholder(placeholderResId).transform(new CenterCrop(), new RoundedCorners(dp2px(context, radiusDp))))
                .into(imageView);
    }

    /**
     * A blurred copy of the picture, for a cover's background.
     */
    public static void displayImageBlur(Context context, String url, final ImageLoadDrawableGlideCallBack callBack) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = Math.max(1, resource.getWidth() / BLUR_SAMPLING);
                int height = Math.max(1, resource.getHeight() / BLUR_SAMPLING);
                Bitmap small = Bitmap.createScaledBitmap(resource, width, height, true);
                Bitmap blurred = Bitmap.createScaledBitmap(small, resource.getWidth(), resource.getHeight(), true);
                callBack.onSuccess(new BitmapDrawable(context.getResources(), blurred));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callBack.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    // ---- avatars and thumbnails -------------------------------------------------------------

    public static void displayAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder(R.drawable.default_avatar).circleCrop()).into(imageView);
    }

    public static void displayAvatar(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(placeholder(R.drawable.default_avatar).circleCrop()).into(imageView);
    }

    public static void displayAvatar(Context context, String url, ImageView imageView, int width, int height) {
        Glide.with(context).load(url).apply(placeholder(R.drawable.default_avatar).circleCrop().override(width, height)).into(imageView);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView) {
        displayCircleImage(context, url, R.drawable.default_avatar, imageView);
    }

    public static void displayCircleImage(Context context, String url, int placeholderResId, ImageView imageView) {
        // No picture: the placeholder alone, for Glide's failed load would set and reset it on every layout pass.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        Glide.with(context).load(url).apply(placeholder(placeholderResId).circleCrop()).into(imageView);
    }

    /**
     * The picture as a round bitmap, for a notification's large icon.
     */
    public static Observable<Bitmap> loadCircleImage(final Context context, final String url) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    Bitmap bitmap = Glide.with(context).asBitmap().load(url)
                            .apply(RequestOptions.circleCropTransform())
                            .submit().get();
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public static void displayThumbnail(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(placeholder(R.drawable.ic_default).centerCrop()).thumbnail(0.1f).into(imageView);
    }

    /**
     * As {@link #displayThumbnail(Context, String, ImageView)} on a plain colour while loading.
     */
    public static void displayThumbnail(Context context, String url, ImageView imageView, int placeholderColor) {
        imageView.setBackgroundColor(placeholderColor);
        Glide.with(context).load(url).apply(new RequestOptions().fitCenter()).thumbnail(0.1f).into(imageView);
    }

    // ---- gifs and big pictures --------------------------------------------------------------

    public static void displayGif(String url, final GifImageView imageView, final ImageLoadDrawableGlideCallBack callBack) {
        Glide.with(imageView.getContext()).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                try {
                    GifDrawable drawable = new GifDrawable(resource);
                    imageView.setImageDrawable(drawable);
                    if (callBack != null) {
                        callBack.onSuccess(drawable);
                    }
                } catch (Exception e) {
                    if (callBack != null) {
                        callBack.onFailed();
                    }
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callBack != null) {
                    callBack.onFailed();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Downloads the gif, then shows it on the main thread; emits once shown.
     */
    public static Observable<Void> displayGifs(final String url, final GifImageView imageView, boolean useCache) {
        return Observable.create(new GetImageFileOnSubscriber(imageView.getContext(), url))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Func1<File, Void>() {
                    @Override
                    public Void call(File file) {
                        try {
                            imageView.setImageDrawable(new GifDrawable(file));
                        } catch (Exception e) {
                            throw new RuntimeException("Gif decode failed: " + url, e);
                        }
                        return null;
                    }
                });
    }

    /**
     * Downloads the picture, then hands the file to the tiling view on the main thread; emits once
     * handed over. A local path is shown as it is.
     */
    public static Observable<Void> displayBigImages(final String url, final SubsamplingScaleImageView imageView, boolean useCache) {
        Observable<File> file;
        File local = url == null ? null : new File(url);
        if (local != null && local.exists()) {
            file = Observable.just(local);
        } else {
            file = Observable.create(new GetImageFileOnSubscriber(imageView.getContext(), url));
        }
        return file.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Func1<File, Void>() {
                    @Override
                    public Void call(File file) {
                        imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                        return null;
                    }
                });
    }

    /**
     * Emits whether the original picture is already in the disk cache.
     */
    public static Observable<Boolean> checkCache(final Context context, final String url) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean cached;
                try {
                    cached = Glide.with(context).downloadOnly().load(url)
                            .apply(new RequestOptions().onlyRetrieveFromCache(true))
                            .submit().get() != null;
                } catch (Exception e) {
                    cached = false;
                }
                subscriber.onNext(cached);
                subscriber.onCompleted();
            }
        });
    }

    public static FutureTarget<File> downloadImageWithGlide(Context context, String url) {
        return Glide.with(context).downloadOnly().load(url).submit();
    }

    // ---- saving --------------------------------------------------------------------------------

    /**
     * Downloads the picture and saves it as {@code name} in the app's picture folder, under a new
     * name when one of that name is there.
     */
    public static Observable<File> saveImage(Context context, String url, String name) {
        return saveImage(context, url, name, FileUtil.getImagePath(context), false);
    }

    /**
     * Downloads the picture and saves it as {@code name} in {@code folder}.
     */
    public static Observable<File> saveImage(Context context, String url, final String name, final String folder, final boolean overwrite) {
        return Observable.create(new GetImageFileOnSubscriber(context, url))
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        return Observable.create(new SaveImageFileOnSubscriber(file, folder, name, overwrite));
                    }
                });
    }

    // ---- other ---------------------------------------------------------------------------------

    /**
     * A static map of the place with a marker, from the map service whose key the manifest holds.
     */
    public static void displayChatMapView(Context context, String lat, String lng, String title, ImageView imageView) {
        displayChatMapView(context, lat, lng, title, imageView, imageView.getWidth() > 0 ? imageView.getWidth() : 400, imageView.getHeight() > 0 ? imageView.getHeight() : 200);
    }

    public static void displayChatMapView(Context context, String lat, String lng, String title, ImageView imageView, int width, int height) {
        String url = "https://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat
                + "&zoom=15&size=" + width + "*" + height
                + "&markers=mid,,A:" + lng + "," + lat
                + "&key=" + getMapKey(context);
        Glide.with(context).load(url).apply(placeholder(R.drawable.ic_default).centerCrop()).into(imageView);
    }

    private static String getMapKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                String key = info.metaData.getString("com.amap.api.v2.apikey");
                return key == null ? "" : key;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    /**
     * The address, on the app's server, of a worksheet attachment picture known only by its file
     * id.
     */
    public static String generateImageUrlByFileId(String fileId, String worksheetId) {
        return NetConstant.HOST + "/file/preview?fileId=" + Uri.encode(fileId) + "&worksheetId=" + Uri.encode(worksheetId);
    }

    public static Bitmap getBitmapBySvgPic(PictureDrawable pictureDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, pictureDrawable.getIntrinsicWidth()),
                Math.max(1, pictureDrawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPicture(pictureDrawable.getPicture());
        return bitmap;
    }

    public static void glideClear(Context context, View view) {
        Glide.with(context).clear(view);
    }

    public static void glideClear(Context context, Target<?> target) {
        Glide.with(context).clear(target);
    }

    public static void cancelRequest(Context context, View view) {
        Glide.with(context).clear(view);
    }

    public static void glideClearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Must run off the main thread.
     */
    public static void glideClearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    private static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
