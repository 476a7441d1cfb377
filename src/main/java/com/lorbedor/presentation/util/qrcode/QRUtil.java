/*
 * Turns text into a bitmap with the zxing MultiFormatWriter, colouring set modules with the
 * foreground colour and the rest with the background colour. For CODE_128 it removes non-ASCII
 * characters and encodes with less height, so the text can be drawn under the bars. For QR_CODE it
 * sets UTF-8 and maps a percentage string to an error-correction level. Any other format is
 * encoded with a zero margin and returned as is. Null contents, or a failure inside the writer,
 * yield null.
 */
package com.lorbedor.presentation.util.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.ailiwean.core.zxing.core.EncodeHintType;
import com.ailiwean.core.zxing.core.MultiFormatWriter;
import com.ailiwean.core.zxing.core.common.BitMatrix;
import com.ailiwean.core.zxing.core.qrcode.decoder.ErrorCorrectionLevel;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.EnumMap;
import java.util.Map;

public class QRUtil {

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat barcodeFormat, int foregroundColor, int backgroundColor, int baropWidth, int baropHeight) {
        // Passing null skips the error-correction switch, so the writer keeps its default level.
        return encodeAsBitmap(contents, barcodeFormat, foregroundColor, backgroundColor, baropWidth, baropHeight, null);
    }

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat barcodeFormat, int foregroundColor, int backgroundColor, int baropWidth, int baropHeight, String laoBiaoErrorCorrection) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Zero margin means the writer adds no quiet zone around the symbol.
        hints.put(EncodeHintType.MARGIN, 0);
        int barCodeTextSize = DisplayUtil.sp2Px(8);
        if (contents == null) {
            return null;
        }
        MultiFormatWriter writer = new MultiFormatWriter();

        String content = contents;
        int encodeHeight = baropHeight;
        if (barcodeFormat == BarcodeFormat.CODE_128) {
            // Code 128 only covers ASCII, so drop every other character
            try {
                // After a removal, the index steps back, because replace shifts the remaining
                // characters left.
                for (int i = 0; i < content.length(); i++) {
                    char character = content.charAt(i);
                    if (character > 127) {
                        content = content.replace(String.valueOf(character), "");
                        i--;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // leave room below the bars for the text line
            encodeHeight = baropHeight - barCodeTextSize - DisplayUtil.dp2Px(8);
        } else if (barcodeFormat == BarcodeFormat.QR_CODE) {
            // Without this hint zxing encodes QR text as ISO-8859-1, so characters outside it
            // would not survive.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            if (!TextUtils.isEmpty(laoBiaoErrorCorrection)) {
                // The percentages are the recovery capacities of the four levels, so "15%" selects
                // M. Any other string leaves the default level in place.
                switch (laoBiaoErrorCorrection) {
                    case "7%":
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                        break;
                    case "15%":
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                        break;
                    case "25%":
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
                        break;
                    case "30%":
                        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                        break;
                    default:
                        break;
                }
            }
        }

        final BitMatrix result;
        try {
            // Any exception from the writer, for example on content emptied by the stripping
            // above, is logged and turned into a null result.
            result = writer.encode(content, barcodeFormat, baropWidth, encodeHeight, hints);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Dimensions come from the result, which may differ from the requested size.
        final int width = result.getWidth();
        final int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? foregroundColor :
                        backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (barcodeFormat != BarcodeFormat.CODE_128) {
            return bitmap;
        } else {
            // The canvas uses the full baropHeight, so the rows below the shorter encoded bars
            // hold the text.
            Bitmap target = Bitmap.createBitmap(width, baropHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);

            canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);

            Paint paint = new Paint();
            // The text is painted opaque black whatever foregroundColor is.
            paint.setColor(0xff000000);
            paint.setFilterBitmap(true);
            paint.setTextSize(barCodeTextSize);
            canvas.translate(width / 2, barCodeTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The stripped content is drawn, so the caption matches what the bars encode.
            canvas.drawText(content, 0, content.length(), 0, height, paint);

            return target;
        }
    }
}
