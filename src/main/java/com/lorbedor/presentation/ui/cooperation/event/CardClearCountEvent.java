package com.lorbedor.presentation.ui.cooperation.event;

public class CardClearCountEvent {
    public int cardType;

    public CardClearCountEvent(int cardType) {
        this.cardType = cardType;
    }
}
