package com.lorbedor.app.utils.emoji;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.input.ChatEmoji;
import java.util.HashMap;
import java.util.Map;

/**
 * The default smileys: the code each one is written as in a text, such as "[smile]", and the
 * picture shown for it; the last key of each smiley page deletes.
 */
public class SmileyParser {

    public static final String[] SMILEY_TEXT_DEFAULT = {
            "[smile]", "[laugh]", "[wink]", "[sad]", "[cry]", "[angry]", "[surprise]", "[love]"
    };

    private static final int[] SMILEY_RES = {
            R.drawable.emoji_smile, R.drawable.emoji_laugh, R.drawable.emoji_wink, R.drawable.emoji_sad,
            R.drawable.emoji_cry, R.drawable.emoji_angry, R.drawable.emoji_surprise, R.drawable.emoji_love
    };

    public static final Map<String, Integer> SMILEY_TEXT_TO_RES_MAP = new HashMap<>();

    static {
        for (int i = 0; i < SMILEY_TEXT_DEFAULT.length; i++) {
            SMILEY_TEXT_TO_RES_MAP.put(SMILEY_TEXT_DEFAULT[i], SMILEY_RES[i]);
        }
    }

    private static ChatEmoji sDeleteSmiley;

    /**
     * The delete key, one instance for all pages, so it is found by equals.
     */
    public static ChatEmoji getDeleteSmiley() {
        if (sDeleteSmiley == null) {
            sDeleteSmiley = new ChatEmoji();
            sDeleteSmiley.setId(R.drawable.emoji_delete);
            sDeleteSmiley.setCharacter("");
        }
        return sDeleteSmiley;
    }
}
