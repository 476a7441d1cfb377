/*
 * Static helpers without shared state that tint an ImageView or Drawable, replace embedded image
 * blocks in HTML with a paragraph holding a placeholder or the image's file name, and encode an
 * image file or Bitmap as Base64.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.dalteza.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtil {

    public static void changeImageColor(ImageView imageView, int color) {
        imageView.clearColorFilter();
        // Throws if the ImageView has no drawable or if its drawable has no constant state.
        Drawable drawable = imageView.getDrawable().getConstantState().newDrawable().mutate(); //必须有mutate 不然改变会颜色会全改变
        imageView.setImageDrawable(tintDrawable(drawable, ColorStateList.valueOf(color)));
    }

    // 设置Drawable的颜色
    public static Drawable changeDrawableColor(Drawable drawable, int color) {
        return tintDrawable(drawable, ColorStateList.valueOf(color));
    }

    // 设置Drawable的Tint颜色，兼容Android Lollipop以下版本
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // The wrapped drawable can be a different object from the argument, so callers have to use
        // the returned one.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    public static String replaceImageText(String content)
    {
        String dest = "";

        // The lazy .*? ends each match at the first "></div>" after "<img", so neighbouring image
        // blocks are matched separately.
        String regEx = "<div class=\"media-wrap image-wrap\"><img.*?></div>";//正则表达式
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);

        boolean result = m.find();
        while (result)
        {
            String replaceStr = m.group();
            // The first match works on content and later ones on the running result;
            // String.replace swaps every copy at once, so a repeated block is handled on its first
            // match.
            dest = (TextUtils.isEmpty(dest) ? content : dest).replace(replaceStr, "<p>" + ResUtil.getStringRes(R.string.image_tag) + "</p>");
            result = m.find();
        }

        // An empty dest means nothing matched, so the input comes back unchanged.
        if (!TextUtils.isEmpty(dest))
            return dest;

        return content;
    }

    public static String replaceImageTextWithImageName(String content)
    {
        String dest = "";

        String regEx = "<div class=\"media-wrap image-wrap\"><img.*?></div>";//正则表达式
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);

        boolean result = m.find();
        while (result)
        {
            String replaceStr = m.group();

            String imageFileName = "";
            // If the block lacks a closing quote followed by a slash, lastIndexOf gives -1 and
            // substring throws; the name then stays empty and the placeholder string is used.
            try
            {
                String imageUrl = replaceStr.substring(replaceStr.indexOf("src=\"") + 6, replaceStr.lastIndexOf("\"/"));
                imageFileName = FileUtil.getFileName(imageUrl);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            dest = (TextUtils.isEmpty(dest) ? content : dest).replace(replaceStr, "<p>" + (TextUtils.isEmpty(imageFileName) ? ResUtil.getStringRes(R.string.image_tag) : imageFileName) + "</p>");
            result = m.find();
        }

        if (!TextUtils.isEmpty(dest))
            return dest;

        return content;
    }

    // 将图片文件转化为Base64
    public static String imageFileToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        String base64Str = null;
        FileInputStream inputStream = null;
        // Any failure while opening or reading, such as a missing file, is printed and gives null,
        // just as an empty path does.
        try {
            inputStream = new FileInputStream(filePath);
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            // NO_WRAP produces a single line without line breaks.
            base64Str = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return base64Str;
    }

    public static String bitmap2Base64(Bitmap bitmap) {
        String result = "";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encodes at JPEG quality 100; if compression fails the result is an empty string, not
        // null.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
            byte[] bytes = bos.toByteArray();
            // DEFAULT inserts line breaks, unlike the NO_WRAP output of imageFileToBase64.
            result = Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        return result;
    }
}
