/*
 * Recolors a RecyclerView's overscroll glow on all four edges by reaching its private glow members
 * through reflection, then setting the color and size of each underlying EdgeEffect.
 */
package com.lorbedor.app.utils;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteza.assist.L;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class EdgeChangerUtil {
    /**
     * 强制反射改变EdgeGlow的颜色
     *
     * @param recyclerView
     * @param colorId      颜色值
     */
    public static void setEdgeGlowColor(RecyclerView recyclerView, int colorId) {
        if (recyclerView == null) {
            return;
        }

        try {
            Method method = null;
            // The private ensure methods run first so that the glow fields read below are
            // populated; a null field would throw at getClass and end the whole call.
            String[] methods = new String[]{"ensureTopGlow", "ensureBottomGlow", "ensureLeftGlow", "ensureRightGlow"};
            for (int i = 0; i < 4; ++i) {
                method = RecyclerView.class.getDeclaredMethod(methods[i]);
                method.setAccessible(true);
                method.invoke(recyclerView);
            }
            String[] fiedNames = new String[]{"mTopGlow", "mBottomGlow", "mRightGlow", "mLeftGlow"};
            for (int j = 0; j < 4; ++j) {
                Field glowField = RecyclerView.class.getDeclaredField(fiedNames[j]);
                glowField.setAccessible(true);
                Object edgeEffect = glowField.get(recyclerView);
                Field field;
                // The code reaches the EdgeEffect held in each glow object's mEdgeEffect field and
                // recolors that.
                field = edgeEffect.getClass().getDeclaredField("mEdgeEffect");
                field.setAccessible(true);
                EdgeEffect effect = (EdgeEffect) field.get(edgeEffect);
                setEdgeEffectColor(effect, colorId, recyclerView.getMeasuredWidth(), recyclerView.getMeasuredHeight());
            }

        } catch (Exception | NoClassDefFoundError e) {
            L.d("themeRecyclerView   Glow ignored" + e.getMessage());
        }
    }

    /**
     * colorId is passed straight to setColor as a color value, and the height is halved: a 1080 by
     * 1920 view gives a 1080 by 960 effect size.
     */
    public static void setEdgeEffectColor(EdgeEffect edgeEffect, int colorId, int width, int height) {
        try {
            edgeEffect.setColor(colorId);
            edgeEffect.setSize(width, height / 2);
        } catch (Exception | NoClassDefFoundError e) {
            L.d("setEdgeEffectColor:    Glow ignored" + e.getMessage());
        }
    }

}
