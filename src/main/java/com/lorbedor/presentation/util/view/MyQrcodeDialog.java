/*
 * Dialog that shows a user's avatar, name, a QR code image and a hint, and is created through
 * Builder. The constructor inflates the layout, binds the views through MyQrcodeDialog$$ViewBinder
 * and copies the builder's values into fields. show then reads those fields, fills or hides each
 * view, and only then displays the window. The QR bitmap is generated from the qrcode string at
 * the image view's laid-out size and is set on the view asynchronously.
 */
package com.lorbedor.presentation.util.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;

import net.glxn.qrgen.android.QRCode;

import rx.Observable;
import rx.Subscriber;

public class MyQrcodeDialog extends Dialog {

    /**
     * Package-private so the generated binder can assign these fields; they stay null until
     * ButterKnife.bind runs in the constructor.
     */
    RoundedImageView mRivAvatar;
    TextView mTvUserName;
    ImageView mIvUserQrcode;
    TextView mTvHint;

    //头像地址
    private String avatar;
    //用户名
    private String name;
    //二维码内容
    private String qrcode;
    //扫一扫文案
    private String hint;

    private MyQrcodeDialog(Context context, Builder builder) {
        super(context);
        // Must come before setContentView, because the platform only accepts window features
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_qrcode_layout);
        // Binds after setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);

        setAvatar(builder.avatar);
        setName(builder.name);
        setQrcode(builder.qrcode);
        setHint(builder.hint);
    }

    /**
     * The fields are read here rather than in the constructor, so setters called between build and
     * show still take effect. Null or empty text hides the matching view with GONE.
     */
    @Override
    public void show() {
        if (!TextUtils.isEmpty(name)) {
            mTvUserName.setText(name);
        } else {
            mTvUserName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.displayAvatar(getContext(), avatar, mRivAvatar);
        } else {
            mRivAvatar.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(qrcode)) {
            // post defers the work until the view has been laid out, so getWidth and getHeight
            // return its real size instead of 0.
            mIvUserQrcode.post(new Runnable() {
                @Override
                public void run() {
                    Observable.create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(Subscriber<? super Bitmap> subscriber) {
                            // Produces a bitmap with black modules on a transparent background,
                            // sized to the image view; a 600 x 600 px view gets a 600 x 600
                            // bitmap.
                            subscriber.onNext(QRCode.from(qrcode)
                                    .withSize(mIvUserQrcode.getWidth(), mIvUserQrcode.getHeight())
                                    .withColor(Color.BLACK, Color.TRANSPARENT)
                                    .bitmap());
                            subscriber.onCompleted();
                        }
                    })
                            .compose(RxUtil.<Bitmap>applyAsySchedulers())
                            .subscribe(new Subscriber<Bitmap>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Bitmap bitmap) {
                                    mIvUserQrcode.setImageBitmap(bitmap);
                                }
                            });
                }
            });
        }

        if (!TextUtils.isEmpty(hint)) {
            mTvHint.setText(hint);
        } else {
            mTvHint.setVisibility(View.GONE);
        }

        super.show();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Collects the four strings. Any field left unset stays null, which show treats as empty and
     * hides. Each build creates a new dialog from the current values.
     */
    public static final class Builder {
        //头像地址
        private String avatar;
        //用户名
        private String name;
        //二维码内容
        private String qrcode;
        //扫一扫文案
        private String hint;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Builds a new dialog and shows it at once; the dialog itself is not returned.
         */
        public void show() {
            build().show();
        }

        public MyQrcodeDialog build() {
            return new MyQrcodeDialog(context, this);
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder hint(String val) {
            hint = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder qrcode(String val) {
            qrcode = val;
            return this;
        }
    }

}
