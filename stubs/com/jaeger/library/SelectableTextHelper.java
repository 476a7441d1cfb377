// Stand-in for SelectableTextHelper (com.jaeger.library, not served): makes the text view's text selectable and
// copyable with the platform's own selection handles and menu.
package com.jaeger.library;

import android.widget.TextView;

public class SelectableTextHelper {

    public SelectableTextHelper(TextView textView) {
        textView.setTextIsSelectable(true);
    }
}
