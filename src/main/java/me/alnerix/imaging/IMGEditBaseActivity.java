package me.alnerix.imaging;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorbedor.R;

import me.alnerix.imaging.core.IMGMode;
import me.alnerix.imaging.core.IMGText;
import me.alnerix.imaging.view.IMGView;

/**
 * 图片编辑页的基类: 显示 getBitmap() 的图片与编辑工具栏, 把按钮点击交给子类处理
 */
public abstract class IMGEditBaseActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int OP_HIDE = -1;

    public static final int OP_NORMAL = 0;

    public static final int OP_CLIP = 1;

    private static final int[] PEN_COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.MAGENTA};

    protected IMGView mImgView;

    protected TextView mTvCancel;

    protected TextView mTvDone;

    private View mLayoutTop;

    private View mLayoutOp;

    private View mLayoutClip;

    private View mLayoutColors;

    private final View[] mModeViews = new View[IMGMode.values().length];

    private int mPenColor = Color.RED;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            finish();
            return;
        }
        setContentView(createContentView());
        mImgView.setImageBitmap(bitmap);
        mImgView.setPenColor(mPenColor);
        updateModeUI();
        onCreated();
    }

    /**
     * 子类返回 true 时, 子类的 onCreate 在 super.onCreate 之后不再继续初始化
     */
    protected boolean hasHeir() {
        return false;
    }

    private TextView createButton(int textRes) {
        TextView view = new TextView(this);
        view.setText(textRes);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(this);
        return view;
    }

    private View createContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        mImgView = new IMGView(this);
        root.addView(mImgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(this);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setBackgroundColor(0x80000000);
        mTvCancel = createButton(R.string.cancel);
        mTvDone = createButton(R.string.img_edit_done);
        top.addView(mTvCancel);
        top.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(mTvDone);
        mLayoutTop = top;
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setBackgroundColor(0x80000000);

        LinearLayout colors = new LinearLayout(this);
        colors.setOrientation(LinearLayout.HORIZONTAL);
        colors.setGravity(Gravity.CENTER);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (final int color : PEN_COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 4, size / 4, size / 4, size / 4);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPenColor = color;
                    onColorChanged(color);
                }
            });
            colors.addView(swatch, params);
        }
        mLayoutColors = colors;
        bottom.addView(colors);

        LinearLayout modes = new LinearLayout(this);
        modes.setOrientation(LinearLayout.HORIZONTAL);
        addModeButton(modes, IMGMode.DOODLE, R.string.img_edit_doodle);
        addModeButton(modes, IMGMode.TEXT, R.string.img_edit_text);
        addModeButton(modes, IMGMode.MOSAIC, R.string.img_edit_mosaic);
        addModeButton(modes, IMGMode.RECT, R.string.img_edit_rect);
        addModeButton(modes, IMGMode.OVAL, R.string.img_edit_oval);
        addModeButton(modes, IMGMode.ARROW, R.string.img_edit_arrow);
        addModeButton(modes, IMGMode.CLIP, R.string.img_edit_clip);
        TextView location = createButton(R.string.img_edit_location);
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddLatLongClick();
            }
        });
        modes.addView(location);
        TextView undo = createButton(R.string.img_edit_undo);
        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUndoClick();
            }
        });
        modes.addView(undo);
        HorizontalScrollView modesScroll = new HorizontalScrollView(this);
        modesScroll.addView(modes);
        mLayoutOp = modesScroll;
        bottom.addView(modesScroll);

        LinearLayout clip = new LinearLayout(this);
        clip.setOrientation(LinearLayout.HORIZONTAL);
        TextView clipCancel = createButton(R.string.cancel);
        TextView clipReset = createButton(R.string.img_edit_reset);
        TextView clipRotate = createButton(R.string.img_edit_rotate);
        TextView clipDone = createButton(R.string.img_edit_done);
        clipCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClipClick();
            }
        });
        clipReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetClipClick();
            }
        });
        clipRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRotateClipClick();
            }
        });
        clipDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClipClick();
            }
        });
        for (View view : new View[]{clipCancel, clipReset, clipRotate, clipDone}) {
            clip.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mLayoutClip = clip;
        bottom.addView(clip);

        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOpDisplay(OP_NORMAL);
        return root;
    }

    private void addModeButton(LinearLayout parent, final IMGMode mode, int textRes) {
        TextView button = createButton(textRes);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == IMGMode.TEXT) {
                    onTextModeClick();
                } else {
                    onModeClick(mode);
                }
            }
        });
        mModeViews[mode.ordinal()] = button;
        parent.addView(button);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvCancel) {
            onCancelClick();
        } else if (v == mTvDone) {
            onDoneClick();
        }
    }

    /**
     * 按当前模式高亮模式按钮, 画笔类模式显示颜色栏
     */
    public void updateModeUI() {
        IMGMode mode = mImgView.getMode();
        for (IMGMode m : IMGMode.values()) {
            View view = mModeViews[m.ordinal()];
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(m == mode ? Color.YELLOW : Color.WHITE);
            }
        }
        boolean pen = mode == IMGMode.DOODLE || mode == IMGMode.RECT || mode == IMGMode.OVAL || mode == IMGMode.ARROW;
        mLayoutColors.setVisibility(pen ? View.VISIBLE : View.GONE);
    }

    /**
     * 输入文字, 确认后回调 onText
     */
    public void onTextModeClick() {
        final EditText input = new EditText(this);
        input.setHint(R.string.img_edit_text_hint);
        new AlertDialog.Builder(this)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) ->
                        onText(new IMGText(input.getText().toString(), mPenColor)))
                .show();
    }

    /**
     * @param op OP_HIDE 隐藏工具栏, OP_NORMAL 编辑工具栏, OP_CLIP 裁剪工具栏
     */
    public void setOpDisplay(int op) {
        if (mLayoutOp == null) {
            return;
        }
        mLayoutTop.setVisibility(op == OP_NORMAL ? View.VISIBLE : View.GONE);
        mLayoutOp.setVisibility(op == OP_NORMAL ? View.VISIBLE : View.GONE);
        mLayoutClip.setVisibility(op == OP_CLIP ? View.VISIBLE : View.GONE);
        if (op != OP_NORMAL) {
            mLayoutColors.setVisibility(View.GONE);
        } else {
            updateModeUI();
        }
    }

    /**
     * 图片显示之后回调
     */
    public abstract void onCreated();

    /**
     * 要编辑的图片; 返回 null 时关闭页面
     */
    public abstract Bitmap getBitmap();

    public abstract void onText(IMGText text);

    public abstract void onAddLatLongClick();

    public abstract void onModeClick(IMGMode mode);

    public abstract void onUndoClick();

    public abstract void onCancelClick();

    public abstract void onDoneClick();

    public abstract void onCancelClipClick();

    public abstract void onDoneClipClick();

    public abstract void onResetClipClick();

    public abstract void onRotateClipClick();

    public abstract void onColorChanged(int checkedColor);
}
