package com.lorbedor.app.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Plain text items of a spinner.
 */
public class SpinnerToolBarAdapter extends ArrayAdapter<String> {

    public SpinnerToolBarAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
