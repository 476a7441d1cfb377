/*
 * Lays text watermarks onto photos and loads photos for them. drawTxt cuts each non-empty string
 * into pieces of at most itemCount characters and sets the text size to the image width divided by
 * itemCount. For the bottom locations it darkens a band through checkBackground, then hands each
 * piece with its vertical offset to checkType, which picks a corner or center routine. Each
 * routine ends in drawTextToBitmap, which draws one line onto a new mutable copy, so n rows yield
 * a chain of n copies and the caller's bitmap is left unchanged. getOrginBitmap and getBitmap
 * decode a file, the second with subsampling, and turn it by the angle
 * BitmapUtil.readPictureDegree reports.
 */
package com.lorbedor.presentation.ui.camera2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.lorbedor.presentation.ui.camera2.WaterMaskParam.DefWaterMaskParam;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class WaterMaskUtils {



    /**
     * itemCount is both the piece length and the width divisor, so a zero value throws
     * ArithmeticException; null or empty strings are skipped and add no rows.
     */
    public static Bitmap drawTxt(Context context, Bitmap orginBitmap, WaterMaskParam waterMaskParam) {
        //处理文字水印
        List<List<String>> listList = new ArrayList<>();
        // Total number of text rows still to be drawn; the draw loop below decrements it once per
        // row so each row lands one text height apart from the previous one.
        int length = 0;

        for(String str : waterMaskParam.txt){
            if(TextUtils.isEmpty(str)) continue;
            int len = str.length();
            int count = len / waterMaskParam.itemCount;
            // A string shorter than itemCount gives count 0 and becomes one row, e.g. itemCount 10
            // and a 7-character string give one piece and add 1 to length.
            if(count == 0){
                length += 1;
                List<String> strings = new ArrayList<>();
                strings.add(str);
                listList.add(strings);
                continue;
            }

            // A leftover partial piece adds one more row: 25 characters with itemCount 10 give
            // count 2, raised to 3, with pieces 0-10, 10-20 and 20-25.
            if(len % waterMaskParam.itemCount != 0){
                count += 1;
            }
            List<String> strings = new ArrayList<>();
            for(int i = 0; i < count; i++){
                int start = i * waterMaskParam.itemCount;
                int end = i == count - 1 ? str.length() : (i + 1) * waterMaskParam.itemCount;
                strings.add(str.substring(start, end));
            }
            listList.add(strings);
            length += count;
        }

        // 文字大小
        int textHeight = orginBitmap.getWidth() / waterMaskParam.itemCount;
        //列使用的索引
        int index = listList.size() - 1;
        //先判断是否需要设置背景色
        Bitmap bitmap = checkBackground(waterMaskParam.location, orginBitmap, (length * textHeight + listList.size() * textHeight));
        // Keeps the starting row total, which the top-location formula needs after length has
        // begun to shrink.
        int rows = length;

        // Rows are drawn first to last while length and index shrink, so for bottom locations the
        // offset passed as othHeight falls from the largest value to the smallest, and for top
        // locations it rises from the smallest to the largest. Each draw returns a new bitmap
        // that replaces the previous one.
        for(List<String> str : listList){
            // Trace for bottom locations with strings split as [a, b] and [c] and textHeight 54:
            // length starts at 3 and index at 1, giving offsets 189, 135 and 54 up from the bottom
            // edge, so the half-height term leaves a 27-pixel gap between strings.
            for(int s = 0; s < str.size(); s++){
                // 步骤：
                // 1、原点决定文字开始位置
                // 2、文字完成后取水印的高度/2，再与原点重叠，得到新原点
                // 3、原点向上移动一个文字大小距离，以便放下一行文字
                int othHeight = length * textHeight + index * textHeight / 2;
                // Top locations count down from the top edge: with rows 3 and the same split the
                // offsets are 54, 108 and 189, again with a half-height gap before the second
                // string.
                if (waterMaskParam.location == DefWaterMaskParam.Location.left_top
                        || waterMaskParam.location == DefWaterMaskParam.Location.right_top) {
                    othHeight = (rows - length + 1) * textHeight + (listList.size() - 1 - index) * textHeight / 2;
                }
                // Each pass replaces bitmap with the new copy, so earlier lines survive only
                // because they are already in the bitmap being copied.
                bitmap = checkType(context, bitmap, str.get(s), textHeight, waterMaskParam, othHeight);
                length -= 1;
            }
            // Lowering index once per string rather than per row limits the half-height gaps to
            // one between consecutive strings.
            index -= 1;
        }

        return bitmap;
    }

    /**
     * 判断是需要添加背景色的，并处理
     */
    private static Bitmap checkBackground(int position, Bitmap resBitmap, float countHeight){
        // Only the two bottom locations get a darkened band; top and center locations get the
        // input bitmap back unchanged.
        Bitmap res = resBitmap;
        if (position == DefWaterMaskParam.Location.left_bottom
                || position == DefWaterMaskParam.Location.right_bottom) {
            res = drawBackground(res, countHeight);
        }
        return res;
    }

    /**
     * Builds a new ARGB_8888 bitmap of the same size, paints the source first and then a
     * full-width black rectangle at alpha 51 of 255 over the bottom countHeight pixels; a
     * countHeight larger than the image is clipped at the top edge.
     */
    private static Bitmap drawBackground(Bitmap resBitmap, float countHeight){
        Bitmap watermark = Bitmap.createBitmap(resBitmap.getWidth(), resBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(watermark);

        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.BLACK);

        paint.setDither(true);
        paint.setFilterBitmap(true);

        paint.setAlpha(51);

        canvas.drawBitmap(resBitmap, 0, 0, null);
        canvas.drawRect(0, watermark.getHeight() - countHeight, watermark.getWidth(), watermark.getHeight(), paint);

        return watermark;
    }



    /**
     * The 16dp space becomes the horizontal inset for the four corners and othHeight the vertical
     * offset; any other location value falls to the center routine, which takes neither.
     */
    private static Bitmap checkType(Context context, Bitmap resBitmap, String str, int textHeight, WaterMaskParam waterMaskParam, int othHeight){
        int defSpace = DisplayUtil.dp2Px(context, 16f);
        if(waterMaskParam.location == DefWaterMaskParam.Location.left_top) return drawTextToLeftTop(context, resBitmap, str, textHeight, waterMaskParam.txtColor, defSpace, othHeight);
        if(waterMaskParam.location == DefWaterMaskParam.Location.right_top) return drawTextToRightTop(context, resBitmap, str, textHeight, waterMaskParam.txtColor, defSpace, othHeight);
        if(waterMaskParam.location == DefWaterMaskParam.Location.left_bottom) return drawTextToLeftBottom(context, resBitmap, str, textHeight, waterMaskParam.txtColor, defSpace, othHeight);
        if(waterMaskParam.location == DefWaterMaskParam.Location.right_bottom) return drawTextToRightBottom(context, resBitmap, str, textHeight, waterMaskParam.txtColor, defSpace, othHeight);
        return drawTextToCenter(context, resBitmap, str, textHeight, waterMaskParam.txtColor);
    }

    /**
     * 左上角
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap resBitmap, String str, int textSize, int color, int pading_x, int pading_y) {
        // Canvas.drawText treats y as the text baseline, so adding the measured text height puts
        // the top of the glyphs near pading_y below the top edge.
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        mPaint.getTextBounds(str, 0, str.length(), bounds);
        int x = pading_x;
        int y = pading_y + bounds.height();
        return drawTextToBitmap(context, resBitmap, str, mPaint, bounds, x, y);
    }

    /**
     * 右下角
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap resBitmap, String str, int textSize, int color, int pading_x, int pading_y) {
        // Right-aligns the text box pading_x in from the right edge with the baseline pading_y
        // above the bottom, e.g. width 1080, text 300 wide and a 48-pixel inset give x 732.
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        mPaint.getTextBounds(str, 0, str.length(), bounds);
        int x = resBitmap.getWidth() - bounds.width() - pading_x;
        int y = resBitmap.getHeight() - pading_y;
        return drawTextToBitmap(context, resBitmap, str, mPaint, bounds, x, y);
    }

    /**
     * 右上角
     */
    public static Bitmap drawTextToRightTop(Context context, Bitmap resBitmap, String str, int textSize, int color, int pading_x, int pading_y) {
        // Same right alignment as the bottom-right routine, with the baseline one text height
        // below pading_y so the glyph tops sit near that offset.
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        mPaint.getTextBounds(str, 0, str.length(), bounds);
        int x = resBitmap.getWidth() - bounds.width() - pading_x;
        int y = pading_y + bounds.height();
        return drawTextToBitmap(context, resBitmap, str, mPaint, bounds, x, y);
    }

    /**
     * 左下角
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap resBitmap, String str, int textSize, int color, int pading_x, int pading_y) {
        // Starts the text pading_x in from the left with its baseline pading_y above the bottom
        // edge.
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        mPaint.getTextBounds(str, 0, str.length(), bounds);
        int x = pading_x;
        int y = resBitmap.getHeight() - pading_y;
        return drawTextToBitmap(context, resBitmap, str, mPaint, bounds, x, y);
    }

    /**
     * 正中间
     */
    public static Bitmap drawTextToCenter(Context context, Bitmap resBitmap, String str, int textSize, int color) {
        // Centers the measured text box: on a 1920-pixel-high image a 40-pixel-high text gets its
        // baseline at 980, half the box below the middle line.
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        mPaint.getTextBounds(str, 0, str.length(), bounds);
        int x = (resBitmap.getWidth() - bounds.width()) / 2;
        int y = (resBitmap.getHeight() + bounds.height()) / 2;
        return drawTextToBitmap(context, resBitmap, str, mPaint, bounds, x, y);
    }

    /**
     * paddingLeft and paddingTop are the x and baseline y from the routines above; the copy keeps
     * the source config, or ARGB_8888 when getConfig returns null.
     */
    private static Bitmap drawTextToBitmap(Context ctx, Bitmap bitmap, String str, Paint paint, Rect bounds, int paddingLeft, int paddingTop) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // The copy is requested mutable because a Canvas can only draw into a mutable bitmap.
        Bitmap croppedBitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(croppedBitmap);
        canvas.drawText(str, paddingLeft, paddingTop, paint);
        return croppedBitmap;
    }


    //获取原始的bitmap
    public static Bitmap getOrginBitmap(String thumbPath) {
        // decodeFile yields null for an unreadable file, and rotaingImageView passes null through,
        // so the check below covers both cases.
        Bitmap bitmap = BitmapFactory.decodeFile(thumbPath);
        int angle = BitmapUtil.readPictureDegree(thumbPath);
        if (Math.abs(angle) > 0) {
            bitmap = rotaingImageView(angle, bitmap);
        }
        if (bitmap == null) return null;
        return bitmap;
    }

    //获取一个小一些的bitmap
    public static Bitmap getBitmap(String thumbPath) {
        // A first decode with inJustDecodeBounds only fills outWidth and outHeight; the second
        // decodes pixels with the computed sample size. Example: 4000x3000 gives (int)(4000/1080)
        // = 3, a 3000x4000 portrait gives 2, and a square image is not subsampled since neither
        // branch matches equal sides.
        float defaultWidth = 1080;
        float defaultHeight = 1920;

        Bitmap bitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(thumbPath, opts);

        opts.inJustDecodeBounds = false;
        float w = opts.outWidth;
        float h = opts.outHeight;
        int size = 1;
        if (w > h && w > defaultWidth) {//如果宽度大的话根据宽度固定大小缩放
            size = (int) (opts.outWidth / defaultWidth);
        } else if (w < h && h > defaultHeight) {//如果高度高的话根据高度固定大小缩放
            size = (int) (opts.outHeight / defaultHeight);
        }
        if (size <= 0) size = 1;
        opts.inSampleSize = size;
        bitmap = BitmapFactory.decodeFile(thumbPath, opts);
        int angle = BitmapUtil.readPictureDegree(thumbPath);
        if (Math.abs(angle) > 0) {
            bitmap = rotaingImageView(angle, bitmap);
        }
        if (bitmap == null) return null;
        return bitmap;
    }

    //按角度旋转图片
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // Returns a new filtered bitmap rotated by angle degrees; for 90 or 270 degrees its width
        // and height are swapped relative to the input.
        if (bitmap == null) return null;
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }
}
