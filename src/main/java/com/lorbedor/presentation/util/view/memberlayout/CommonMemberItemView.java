/*
 * A member cell that inflates item_common_layout_member into this frame and exposes its avatar
 * image and admin-badge image as public fields. MemberLayout sets those fields directly while
 * laying out its row.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbedor.R;

public class CommonMemberItemView extends FrameLayout {

    public final ImageView mIvAvatar;

    public final ImageView mIvAdmin;

    public CommonMemberItemView(Context context) {
        this(context, null);
    }

    public CommonMemberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with true attaches the inflated views as children, so findViewById below
        // can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_common_layout_member, this, true);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mIvAdmin = (ImageView) findViewById(R.id.iv_admin);
    }

}
