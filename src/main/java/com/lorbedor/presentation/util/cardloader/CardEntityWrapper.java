package com.lorbedor.presentation.util.cardloader;

/**
 * A chat card's content with its kind ("task", "post", "calendar" …) and whether it was loaded
 * from the server in this run (a card read from the stored cache is reloaded once).
 */
public class CardEntityWrapper {
    public final String md;
    public final Object entity;
    public boolean hasLoaded;

    public CardEntityWrapper(String md, Object entity, boolean hasLoaded) {
        this.md = md;
        this.entity = entity;
        this.hasLoaded = hasLoaded;
    }
}
