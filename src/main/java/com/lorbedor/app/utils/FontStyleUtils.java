/*
 * Keeps the user's chosen text size as a scale factor and applies it to Android resources.
 * getFontSize turns the stored "font_size" level (-1 to 3) into a factor, initFontScale writes
 * that factor into the context's Configuration, and getCurrentSizeText turns the same level into a
 * display label. saveFontSize stores a new level and then re-applies the scale.
 * getAbsoluteFontSize and setAbsoluteFontSizePx divide that factor back out, so chosen views keep
 * their size whatever level is set.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FontStyleUtils {
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontSize {
        int Small = -1;
        int Normal = 0;
        int Big = 1;
        int OverSized = 2;
        int ExtraLarge = 3;
    }

    public static Context initFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        float fontScale = configuration.fontScale;  //获取当前的字体比例
        // The factor replaces whatever scale the configuration had. The same context object is
        // returned, with its Resources updated in place.
        configuration.fontScale = getFontSize(context);  //设置字体比例，改这里可以达到改变字体大小的效果
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context;
    }

    public static float getFontSize(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("key", Context.MODE_PRIVATE);
        // A missing key reads as 0 (Normal). Any value outside -1..3 matches no case and keeps the
        // default factor of 1.
        int saveFontSize = sharedPreferences.getInt("font_size", 0);
        float size = 1;
        switch (saveFontSize) {
            case FontSize.Small: //小
                size = 0.85f;
                break;
            case FontSize.Normal: //标准
                size = 1;
                break;
            case FontSize.Big: //大
                size = 1.15f;
                break;
            case FontSize.OverSized: //超大
                size = 1.3f;
                break;
            case FontSize.ExtraLarge: //特大
                size = 1.45f;
                break;
        }
        return size;
    }

    public static String getCurrentSizeText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("key", Context.MODE_PRIVATE);
        int saveFontSize = sharedPreferences.getInt("font_size", 0);
        // Starting from the Normal label means an unknown stored level still shows a valid text.
        String currentFont = ResUtil.getStringRes(R.string.font_normal);
        switch (saveFontSize) {
            case FontSize.Small: //小
                currentFont = ResUtil.getStringRes(R.string.font_small);
                break;
            case FontSize.Normal: //标准
                currentFont = ResUtil.getStringRes(R.string.font_normal);
                break;
            case FontSize.Big: //大
                currentFont = ResUtil.getStringRes(R.string.font_big);
                break;
            case FontSize.OverSized: //超大
                currentFont = ResUtil.getStringRes(R.string.font_oversized);
                break;
            case FontSize.ExtraLarge: //特大
                currentFont = ResUtil.getStringRes(R.string.font_extra_large);
                break;
        }
        return currentFont;
    }

    public static void saveFontSize(@FontSize int fontSize, Context context) {
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put("font_size", fontSize);
        // Storing comes first, so initFontScale reads back the new level when it calls
        // getFontSize.
        initFontScale(context);
    }

    public static float getAbsoluteFontSize(Context context, int textPxSize) {
        float systemScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // With scaledDensity 3.0 and a stored level of Big (1.15), this gives 3.0 / 1.15 ≈ 2.61,
        // so 14 sp becomes about 36.5 px. Once initFontScale has set the scale, this is the same
        // size as at level Normal.
        displayMetrics.scaledDensity = systemScaledDensity / getFontSize(context);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textPxSize,
                displayMetrics);
    }

    public static void  setAbsoluteFontSizePx(TextView textView,int textPxSize){
        if(textView != null){
            try {
                float textSize = getAbsoluteFontSize(textView.getContext(),textPxSize);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
