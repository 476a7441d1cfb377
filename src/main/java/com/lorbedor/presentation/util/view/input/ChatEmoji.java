package com.lorbedor.presentation.util.view.input;

import android.text.TextUtils;

/**
 * One emoji of the picker: the picture's resource, the text it stands for in a message and, for
 * the sticker sets, its key.
 */
public class ChatEmoji {
    private int id;
    private String character;
    public String key;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    /**
     * Two emojis are the same when they show the same picture for the same text, so a newly built
     * delete key matches the one on the page.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ChatEmoji && id == ((ChatEmoji) o).id
                && TextUtils.equals(character, ((ChatEmoji) o).character);
    }

    @Override
    public int hashCode() {
        return 31 * id + (character == null ? 0 : character.hashCode());
    }
}
