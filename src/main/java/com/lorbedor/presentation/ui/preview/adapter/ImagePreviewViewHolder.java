/*
 * Drives one page of the image preview. The constructor binds the views and routes taps and long
 * presses on them to the page's OnPageAction, passing the page position. bind chooses a loading
 * path from the image's origin file type and whether it is local: BMP, SVG, GIF, local file or
 * remote. Each path toggles the thumbnail, progress bar, image views and empty state. Success ends
 * in onFinish and failure in one shared error handler, and both report to onLoadStatusUpdate.
 * Async loads are collected in a CompositeSubscription that onDestroy cancels, so the expected
 * order is constructor, bind, then onDestroy.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;
import com.dalteza.utils.StringUtil;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ImagePreviewViewHolder {
    // Views are bound by ImagePreviewViewHolder$$ViewBinder
    public SubsamplingScaleImageView mIvImg;
    public FrameLayout mFrameLayout;
    ImageView mIvThumb;
    GifImageView mIvGif;
    TextView mTvShowOriginImg;
    MaterialProgressBar mPbLoading;
    LinearLayout mLlEmpty;
    TextView mTvSaveToKC;
    ImageView mIvBmpView;
    private Bitmap largeBitmap;
    private View mRoot;
    /**
     * The page index given at construction, reported with every click, long click and load-status
     * callback.
     */
    private int mPosition;
    private Context mContext;
    /**
     * Holds the Rx subscriptions that bind starts. Once unsubscribed, an RxJava 1
     * CompositeSubscription unsubscribes anything added later, so bind after onDestroy starts no
     * load.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Null until bind runs. Clicks before that reach the listeners but are dropped by the null
     * checks.
     */
    private ImagePreviewAdapter.OnPageAction mAction;

    public ImagePreviewViewHolder(View view, int position) {
        mRoot = view;
        mPosition = position;
        // Must run before the click wiring below, because the view fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, mRoot);
        mContext = mRoot.getContext();
        mSubscriptions = new CompositeSubscription();
        // One subscriber serves five views. It reads mAction when a click arrives, so an action
        // set later by bind still takes effect.
        SimpleSubscriber simpleSubscriber = new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mAction != null) {
                    mAction.onClick(mPosition);
                }
            }
        };
        RxViewUtil.clicks(mIvImg).subscribe(simpleSubscriber);
        RxViewUtil.clicks(mIvGif).subscribe(simpleSubscriber);
        RxViewUtil.clicks(mIvThumb).subscribe(simpleSubscriber);
        RxViewUtil.clicks(mIvBmpView).subscribe(simpleSubscriber);
        RxViewUtil.clicks(mLlEmpty).subscribe(simpleSubscriber);
        // Returning true consumes the long press, so the zoomable image view does not also treat
        // it as a regular click.
        mIvImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mAction != null) {
                    mAction.onLongClick(mPosition);
                }
                return true;
            }
        });
        // The GIF view gets its long-press handling through Rx instead of a listener; both end in
        // onLongClick with the position.
        SimpleSubscriber longSimpleSubscriber = new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (mAction != null) {
                    mAction.onLongClick(mPosition);
                }
            }
        };
        RxViewUtil.longClicks(mIvGif).subscribe(longSimpleSubscriber);
    }

    /**
     * Each call adds another click subscription for the show-original label and replaces the image
     * event listener. The image, action and error handler are captured by the callbacks set up
     * here.
     */
    public void bind(final PreviewImage image, final ImagePreviewAdapter.OnPageAction action) {
        mAction = action;
        L.d("ImagePreview(" + mPosition + ")", "IPreviewImage{\n OriginUrl: " + image.getOrigin() + ",\n FileName: " + image.getName() + ",\n" +
                " FileSize: " + image.getSize() + ",\n AllowDownload: " + image.allowDownload() + ",\n AllowPreview: " + image.allowPreview() + "\n}");

        // Shared failure path for every loader and for the zoomable view's error events. A null
        // throwable skips only the log. The save-to-KC label is shown only when previewType is 1.
        // The image is marked failed and the page reports its new status.
        final Action1<Throwable> errorHandler = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable != null) {
                    L.e("preview image failed, name: " + image.getName() + ", url: " + image.getOrigin(), throwable);
                }
                mTvSaveToKC.setVisibility(image.getPreviewType() == 1 ? View.VISIBLE : View.GONE);
                mLlEmpty.setVisibility(View.VISIBLE);
                mPbLoading.setVisibility(View.GONE);
                mIvGif.setVisibility(View.GONE);
                mIvImg.setVisibility(View.GONE);
                mIvThumb.setVisibility(View.GONE);
                mTvShowOriginImg.setVisibility(View.GONE);
                image.loadFailed();
                if (action != null) {
                    action.onLoadStatusUpdate(mPosition);
                }
            }
        };

        //建议jpeg和png使用该方法，不用处理方向
        mIvImg.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        // The zoomable view signals completion for the local, remote and show-original paths.
        // Their own onNext callbacks only make the view visible, so onFinish for them comes from
        // onImageLoaded here. onReady is ignored.
        mIvImg.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {
                onFinish(image, action);
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                errorHandler.call(e);
            }

            @Override
            public void onImageLoadError(Exception e) {
                errorHandler.call(e);
            }

            @Override
            public void onTileLoadError(Exception e) {
                errorHandler.call(e);
            }
        });
        // Tapping the show-original label hides it, shows progress and loads preview_url at full
        // size into the zoomable view. Completion then arrives through onImageLoaded.
        mSubscriptions.add(RxViewUtil.clicks(mTvShowOriginImg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTvShowOriginImg.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.VISIBLE);
                loadBigImag(image, errorHandler);
            }
        }));
        // Progress is shown before any path starts and is hidden only by onFinish or the error
        // handler.
        mPbLoading.setVisibility(View.VISIBLE);
        // The thumbnail is fetched only for remote images, as a placeholder while the larger image
        // loads.
        if (!image.isLocalFile()) {
            ImageLoader.displayThumbnail(mContext, image.getPreview_url(), mIvThumb, Color.BLACK);
        }
        // The type checks run in order BMP, SVG, GIF, then local/remote, each on the origin with
        // query parameters removed. For example, "a.gif?x=1" is treated as a GIF. A file matching
        // an earlier check never reaches a later one.
        if (isBmpFile(image)) {
            String url;
            // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A 6 MB file (6,291,456 bytes)
            // exceeds it and loads the URL from QiNiuUtil.getMiddleUrl instead of preview_url.
            if (image.getSize() <= 5 * 1024 * 1024) {
                url = image.getPreview_url();
            } else {
                url = QiNiuUtil.getMiddleUrl(image.getPreview_url());
            }
            ImageLoader.displayImageWithGlide(mContext, url, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvBmpView.setVisibility(View.VISIBLE);
                    mIvBmpView.setImageBitmap(bitmap);
                    onFinish(image, action);
                }

                @Override
                public void onFailed() {
                    errorHandler.call(new Exception("bmp load failed"));
                }
            });
        } else if (FileUtil.isSvgFile(StringUtil.removeQueryParams(image.getOrigin()))) {
            // SVGs follow the BMP route: Glide delivers a Bitmap into the plain ImageView, and the
            // same callbacks are used. Failure reuses the same exception text.
            ImageLoader.displayImageWithGlide(mContext, image.getPreview_url(), new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvBmpView.setVisibility(View.VISIBLE);
                    mIvBmpView.setImageBitmap(bitmap);
                    onFinish(image, action);
                }

                @Override
                public void onFailed() {
                    errorHandler.call(new Exception("bmp load failed"));
                }
            });
        } else if (FileUtil.isGif(StringUtil.removeQueryParams(image.getOrigin()))) {
            // The GIF view is separate from the zoomable view, so no image event fires for it. Its
            // onNext calls onFinish itself and records preview_url as the loading URL.
            mSubscriptions.add(ImageLoader.displayGifs(image.getPreview_url(), mIvGif, true)
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mIvGif.setVisibility(View.VISIBLE);
                            image.setLoadingUrl(image.getPreview_url());
                            onFinish(image, action);
                        }
                    }, errorHandler));
        } else if (image.isLocalFile()) {
            // Local files load their origin path directly into the zoomable view; no thumbnail or
            // cache check is involved.
            mSubscriptions.add(ImageLoader.displayBigImages(image.getOrigin(), mIvImg, true)
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            image.setLoadingUrl(image.getOrigin());
                            mIvImg.setVisibility(View.VISIBLE);
                        }
                    }, errorHandler));
        } else {
            // Remote path. It asks the cache about the origin, then on the main thread sets the
            // show-original label and shows it only when the image is not cached. On the io
            // scheduler it picks the loading URL: preview_url when cached, otherwise the middle
            // URL from QiNiuUtil. The chosen URL is loaded into the zoomable view.
            mSubscriptions.add(
                    ImageLoader.checkCache(mContext, image.getOrigin())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean isInCache) {
                                    // The label reads the view_origin_img string followed by the
                                    // file size formatted by FileUtil.getFormatSize, in
                                    // parentheses.
                                    mTvShowOriginImg.setText(mContext.getText(R.string.view_origin_img) + "(" + FileUtil.getFormatSize(image.getSize()) + ")");
                                    mTvShowOriginImg.setVisibility(isInCache ? View.GONE : View.VISIBLE);
                                }
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(new Func1<Boolean, Observable<Void>>() {
                                @Override
                                public Observable<Void> call(Boolean isInCache) {
                                    image.setLoadingUrl(isInCache ? image.getPreview_url() : QiNiuUtil.getMiddleUrl(image.getPreview_url()));
                                    // Falls back to preview_url when the middle URL comes back
                                    // null or empty, so displayBigImages always gets the preview
                                    // address at least.
                                    if (TextUtils.isEmpty(image.getLoadingUrl()))
                                        image.setLoadingUrl(image.getPreview_url());
                                    return ImageLoader.displayBigImages(image.getLoadingUrl(), mIvImg, false);
                                }
                            })
                            .compose(RxUtil.<Void>applyAsySchedulers())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    mIvImg.setVisibility(View.VISIBLE);
                                }
                            }, errorHandler));
        }
    }

    /**
     * Strips query parameters from the origin before asking FileUtil.isBmp, matching how the SVG
     * and GIF checks read the same string.
     */
    private boolean isBmpFile(PreviewImage image) {
        String fileTag = StringUtil.removeQueryParams(image.getOrigin());
        return FileUtil.isBmp(fileTag);
    }

    /**
     * Only the show-original click calls this. It loads preview_url into the zoomable view and
     * records it as the loading URL once the load emits.
     */
    private void loadBigImag(final PreviewImage image, final Action1<Throwable> errorHandler) {
        mSubscriptions.add(ImageLoader.displayBigImages(image.getPreview_url(), mIvImg, true)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mIvImg.setVisibility(View.VISIBLE);
                        image.setLoadingUrl(image.getPreview_url());
                    }
                }, errorHandler));
    }

    private void loadBigImage(PreviewImage image, boolean isInCache, Action1<Throwable> errorHandler, ImagePreviewAdapter.OnPageAction action) {

    }

    /**
     * Builds a throwaway EGL14 display, an OpenGL ES 2 context and a 64x64 pbuffer surface, makes
     * them current, and reads GL_MAX_TEXTURE_SIZE. The result is the single element of the
     * returned array.
     */
    private int[] getMaxTextureSizeAPI17() {
        EGLDisplay eglDisplay;
        android.opengl.EGLContext eglContext;
        EGLSurface eglSurface;
        int version[] = new int[2];
        int maxSize[] = new int[1];
        final int EGL_OPENGL_ES2_BIT = 0x0004;
        final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        // EGL attribute lists are key/value pairs ended by EGL_NONE; this one requests client
        // version 2.
        final int attrib_list[] = {
                EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        final int[] configAttribs = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        final int surfaceAttribs[] = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // version receives the major number at index 0 and the minor at index 1.
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, configs.length, numConfigs, 0);
        // A context has to be current on some surface before glGetIntegerv returns a value. The
        // small pbuffer provides one without any window.
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, configs[0], surfaceAttribs, 0);
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, attrib_list, 0);
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize;
    }

    /**
     * Reads the same limit through the older EGL10 API with an OpenGL ES 1 context and GLES10. It
     * then releases everything it created.
     */
    private int[] getMaxTextureSize() {
        final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        // Get EGL Display
        EGL10 egl = (EGL10) EGLContext.getEGL();
        javax.microedition.khronos.egl.EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // Initialise
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        final int[] configAttribs = {
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };
        javax.microedition.khronos.egl.EGLConfig[] configs = new javax.microedition.khronos.egl.EGLConfig[1];
        // Only the first matching config is requested, and it is used for both the surface and the
        // context.
        egl.eglChooseConfig(display, configAttribs, configs, 1, new int[1]);
        javax.microedition.khronos.egl.EGLSurface surface = egl.eglCreatePbufferSurface(display, configs[0],
                new int[]{EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE});
        final int[] contextAttribs = {EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE};
        EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, contextAttribs);
        egl.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // Release
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        return maxSize;
    }

    /**
     * Common success path for all loaders. It leaves the empty-state view untouched, marks the
     * image loaded and reports the status for this position.
     */
    private void onFinish(PreviewImage image, ImagePreviewAdapter.OnPageAction action) {
        mPbLoading.setVisibility(View.GONE);
        mIvThumb.setVisibility(View.GONE);
        image.loadSuccess();
        if (action != null) {
            action.onLoadStatusUpdate(mPosition);
        }
    }

    /**
     * Call when the page is dropped. It cancels every load added in bind and makes mSubscriptions
     * refuse later additions.
     */
    public void onDestroy() {
        clearAllSubscriptions();
    }

    private void clearAllSubscriptions() {
        // The guard keeps repeated onDestroy calls from unsubscribing twice.
        if (mSubscriptions != null && !mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }
        if (largeBitmap != null) {
            largeBitmap.recycle();
        }
    }

    public View getRootView() {
        return mRoot;
    }

}
