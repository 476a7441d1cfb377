// Stand-in for CardStackView (me.brucezz.cardstackview, not served): the views of a card stack.
package me.brucezz.cardstackview;

import android.view.View;
import android.view.ViewGroup;

public abstract class CardAdapter {

    public abstract View getView(View convertView, int position, ViewGroup parent);

    public abstract int getItemCount();

    public abstract int getOrder(int position);
}
