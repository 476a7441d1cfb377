package com.lorbedor.presentation.util.view.input;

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
}
