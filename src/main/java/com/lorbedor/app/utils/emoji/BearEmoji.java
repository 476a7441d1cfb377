package com.lorbedor.app.utils.emoji;

import android.content.Context;
import com.lorbedor.R;
import java.util.HashMap;

/**
 * The bear stickers: the text each one is sent as, the picture shown for it, and the key of its
 * image on the server ("bear_1" stands for "emotion/bear/1"). The three lists line up by index.
 */
public class BearEmoji {

    public static final String[] emojiKeys = {"bear_1", "bear_2", "bear_3", "bear_4"};

    private static final int[] BEAR_RES = {
            R.drawable.emoji_bear_1, R.drawable.emoji_bear_2, R.drawable.emoji_bear_3, R.drawable.emoji_bear_4
    };

    public static String[] getEmojiText(Context context) {
        return context.getResources().getStringArray(R.array.bear_emoji_text);
    }

    public static HashMap<String, Integer> getSignToRes(Context context) {
        String[] texts = getEmojiText(context);
        HashMap<String, Integer> signToRes = new HashMap<>();
        for (int i = 0; i < texts.length && i < BEAR_RES.length; i++) {
            signToRes.put(texts[i], BEAR_RES[i]);
        }
        return signToRes;
    }
}
