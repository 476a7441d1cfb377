/*
 * Renders Code 128 barcodes as Android bitmaps with the encoded text printed under the bars.
 * getCodeBar(String) removes characters above 127 and sizes the image from the module count and
 * density-scaled dimensions. It then encodes through this class's own Writer implementation, and
 * bitMatrixToBitmap paints the bars and the caption. encode gets the module pattern from
 * Code128Writer, and renderResult widens each module to a whole number of pixels plus a side
 * margin taken from the hints. The static barHeight is rewritten by each getCodeBar(String) call
 * before it encodes.
 */
package com.lorbedor.presentation.util.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.ailiwean.core.zxing.core.EncodeHintType;
import com.ailiwean.core.zxing.core.Writer;
import com.ailiwean.core.zxing.core.WriterException;
import com.ailiwean.core.zxing.core.common.BitMatrix;
import com.ailiwean.core.zxing.core.oned.Code128Writer;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class CodeBar128Util implements Writer {

    /**
     * Pixel size of the caption, computed once when the class loads; it is used both to reserve
     * height under the bars and as the paint text size.
     */
    private static final int barCodeTextSize = DisplayUtil.sp2Px(8);
    /**
     * Last bar height computed by getCodeBar(String), shared by all callers of that method.
     */
    private static int barHeight;

    /**
     * Exceptions from encode, such as for empty content or a negative size, propagate to the
     * caller.
     */
    public static void getCodeBar(String content, int witdh, int height) throws Exception {

        HashMap hints = new HashMap();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // renderResult reads this as pixels, not modules, so the image gets 3 blank columns on
        // each side instead of the default 2.
        hints.put(EncodeHintType.MARGIN, 3);

        CodeBar128Util codeBarUtils = new CodeBar128Util();
        codeBarUtils.encode(content, BarcodeFormat.CODE_128, witdh, height, hints);
    }

    /**
     * Returns null for null input, and also when the ASCII-only text cannot be encoded, because
     * every exception in the encoding block is caught.
     */
    public static Bitmap getCodeBar(String code) {
        HashMap hints = new HashMap();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 3);

        if (code == null) {
            return null;
        }

        // Code 128 only covers ASCII, so drop every other character
        String orginCode = code;
        try {
            for (int i = 0; i < orginCode.length(); i++) {
                char character = orginCode.charAt(i);
                if (character > 127) {
                    orginCode = orginCode.replace(String.valueOf(character), "");
                    // replace removes every copy of the character and shifts later ones left, so
                    // the index steps back to recheck the same slot: for "a中b", i=1 removes 中, i
                    // returns to 0, and the next pass reads 'b' at 1.
                    i--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Code128Writer writer = new Code128Writer();
            // Module count of the pattern, used as the minimum width so that each module gets at
            // least one pixel.
            int length = writer.encode(orginCode).length;
            CodeBar128Util codeBarUtils = new CodeBar128Util();
            int witdh = length < DisplayUtil.dp2Px(124) ? DisplayUtil.dp2Px(124) : length;
            int height = DisplayUtil.dp2Px(104);
            // If dp2Px(104) were 208 px, the text 16 px and dp2Px(8) 16 px, the bars would be 176
            // px tall and the remaining 32 px would hold the caption.
            barHeight = height - barCodeTextSize - DisplayUtil.dp2Px(8);
            BitMatrix bitMatrix = codeBarUtils.encode(orginCode, BarcodeFormat.CODE_128, witdh, barHeight, hints);
            return bitMatrixToBitmap(bitMatrix, height, orginCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Set bits become opaque black and clear bits opaque white. The bars are copied to the top of
     * a canvas `height` pixels tall, and the code is drawn centred underneath.
     */
    private static Bitmap bitMatrixToBitmap(BitMatrix bitMatrix, int height, String code) {
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * w + x] = 0xff000000;
                } else {
                    pixels[y * w + x] = 0xffffffff;
                }
            }
        }
        Bitmap barBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        barBitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        Bitmap target = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);

        canvas.drawBitmap(barBitmap, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);

        Paint paint = new Paint();
        paint.setColor(0xff000000);
        paint.setFilterBitmap(true);
        paint.setTextSize(barCodeTextSize);
        // With centre alignment and y = h, the baseline lands at h + text size, directly beneath
        // the bars and centred on the image width.
        canvas.translate(w / 2, barCodeTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(code, 0, code.length(), 0, h, paint);
        return target;
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Null hints leave encode with its default 2-pixel side margin.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // A null contents string fails here with a NullPointerException.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: "
                    + width + 'x' + height);
        }

        int sidesMargin = 2;
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            // Parsing through toString accepts both Integer and String hint values; a non-numeric
            // value throws NumberFormatException.
            sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        Code128Writer writer = new Code128Writer();
        boolean[] code = writer.encode(contents);
        return renderResult(code, width, height, sidesMargin);
    }

    private static BitMatrix renderResult(boolean[] code, int width, int height, int sidesMargin) {
        int inputWidth = code.length;
        // A zero height is raised to 1 so the matrix always has a row.
        int outputHeight = Math.max(1, height);

        // Each module gets a whole number of pixels, so the bars stay sharp
        int multiple = width >= inputWidth ? width / inputWidth : width / inputWidth + 1;

        // For 248 px requested and 90 modules, multiple is 2, so the bars span 180 px and margin 3
        // gives 186. For 50 px requested, multiple is 1, giving 96, which is wider than asked.
        int realWidth = multiple * inputWidth;

        BitMatrix output = new BitMatrix(realWidth + sidesMargin * 2, outputHeight);

        int onStart = sidesMargin;
        for (int i = 0; i < inputWidth; i++) {
            if (code[i]) {
                output.setRegion(onStart, 0, multiple, outputHeight);
            }
            // The start advances for every module, so clear modules leave gaps of the same width.
            onStart += multiple;
        }
        return output;
    }
}
