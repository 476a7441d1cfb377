/*
 * Builds an emoji panel with two tabs: default smileys in 7-column grids and bear stickers in
 * 4-column grids, each tab an inner ViewPager that is one page of an outer ViewPager. A RadioGroup
 * and the outer pager's page listener keep the checked tab and the shown page in step, and one
 * shared dots indicator is re-counted for whichever inner pager is visible. Both data sets are
 * read during construction, but only the default grids are built then; the bear grids are built
 * the first time that tab is selected. Taps report the chosen item to the registered input
 * listener, long presses open a preview popup, and lifting or cancelling the finger closes it.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bigfat.library.DotsView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.emoji.BearEmoji;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.view.NonScrollableGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmileyLayout extends RelativeLayout {

    /**
     * Outer pager whose page 0 is the default pager and page 1 the bear pager.
     */
    private ViewPager mVpExpressionContainer;
    private RadioGroup mRgExpression;
    private DotsView mDvIndicator;
    private ViewPager mVpExpression;
    private ViewPager mVpExpressionBear;
    private List<List<ChatEmoji>> mExpressionList;
    private List<FaceAdapter> mAdapterList;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    /**
     * Page index of the default pager, set by its page listener and used by the item listeners to
     * pick the adapter in mAdapterList.
     */
    private int mCurrentPage = 0;
    private int mBearCurrentPage = 0;
    private SoftHandleLayout.OnInputLayoutListener mOnInputLayoutListener;
    /**
     * Popup from the most recent long press, kept so the touch listener can dismiss it.
     */
    private EmojiPopupWindow mEmojiPopupWindow;
    private List<List<ChatEmoji>> mBearExpressionList;
    private List<FaceAdapter> mBearAdapterList;

    public SmileyLayout(Context context) {
        this(context, null);
    }

    public SmileyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) return;
        // The outer pager does not report its first page on its own, so page 0 is selected by hand
        // to size the indicator and check the default tab. The edit-mode return matters because
        // init stops early in that mode and never creates this listener.
        mOnPageChangeListener.onPageSelected(0);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_smiley, this);
        // In the layout editor only the inflated XML is shown; data, pagers and listeners are
        // skipped.
        if (isInEditMode()) return;
        // Order matters: the data lists must exist before initExpression reads them, and bindView
        // must run before initView hands the container its adapter.
        initData();
        initBearData();
        bindView();
        initView();
        setListener();
        initExpression();
    }

    private void bindView() {
        mVpExpressionContainer = findViewById(R.id.vp_layout_chat_input_face);
        mRgExpression = findViewById(R.id.rg_layout_chat_input_face);
        mDvIndicator = findViewById(R.id.dv_layout_chat_input_face);
    }

    private void initView() {
        mVpExpression = new ViewPager(getContext());
        mVpExpression.setId(R.id.id_view_pager_face_child);
        mVpExpressionBear = new ViewPager(getContext());
        mVpExpressionBear.setId(R.id.id_view_pager_face_child);
        // Both pagers share the id that FaceViewPager looks up, so only the default pager saves
        // and restores its page.
        mVpExpressionBear.setSaveFromParentEnabled(false);
        List<View> list = new ArrayList<>();
        RelativeLayout.LayoutParams layoutParamsMM = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mVpExpression.setLayoutParams(layoutParamsMM);
        list.add(mVpExpression);
        mVpExpressionBear.setLayoutParams(layoutParamsMM);
        list.add(mVpExpressionBear);
        // The order of this list fixes the indexes 0 and 1 that the radio listener, onPageSelected
        // and both item listeners rely on.
        mVpExpressionContainer.setAdapter(new ViewPagerAdapter(list));
    }

    private void setListener() {
        mRgExpression.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a button moves the outer pager, and onPageSelected checks the matching
                // button, so tab and page follow whichever one the user touches.
                switch (checkedId) {
                    case R.id.rbtn_layout_chat_input_face_normal:
                        mVpExpressionContainer.setCurrentItem(0);
                        break;
                    case R.id.rbtn_layout_chat_input_face_xiong:
                        mVpExpressionContainer.setCurrentItem(1);
                        break;
                }
            }
        });
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // init already ran initExpression, so this only builds the default grids
                        // if they were never made.
                        if (mAdapterList == null) {
                            initExpression();
                        }
                        mDvIndicator.setCount(mVpExpression.getAdapter().getCount());
                        mDvIndicator.setCurrent(mVpExpression.getCurrentItem());
                        mRgExpression.check(R.id.rbtn_layout_chat_input_face_normal);
                        break;
                    case 1:
                        // bear pages are built lazily on first selection
                        if (mBearAdapterList == null) {
                            initBearExpression();
                        }
                        // The shared indicator takes its count from the bear pager, whose adapter
                        // must already be set, which is why the lazy build comes first.
                        mDvIndicator.setCount(mVpExpressionBear.getAdapter().getCount());
                        mDvIndicator.setCurrent(mVpExpressionBear.getCurrentItem());
                        mRgExpression.check(R.id.rbtn_layout_chat_input_face_xiong);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mVpExpressionContainer.addOnPageChangeListener(mOnPageChangeListener);
    }

    private void initData() {
        List<ChatEmoji> chatEmojis = new ArrayList<>();
        String[] defaultSmileyTexts = SmileyParser.SMILEY_TEXT_DEFAULT;
        for (String defaultSmileyText : defaultSmileyTexts) {
            ChatEmoji chatEmoji = new ChatEmoji();
            // Each smiley keeps its text as the character and the resource id looked up from that
            // text.
            chatEmoji.setId(SmileyParser.SMILEY_TEXT_TO_RES_MAP.get(defaultSmileyText));
            chatEmoji.setCharacter(defaultSmileyText);
            chatEmojis.add(chatEmoji);
        }

        // 20 emojis per page, each page ends with a delete key
        int page = (int) Math.floor(chatEmojis.size() / 20 + 1);
        mExpressionList = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            List<ChatEmoji> list = new ArrayList<>();
            for (int j = i * 20; j < i * 20 + 20; j++) {
                // Indexes past the end add nothing to the page, so the last page holds only the
                // remaining smileys.
                if (j > chatEmojis.size() - 1) {
                    ChatEmoji chatEmoji = new ChatEmoji();
                    chatEmoji.setCharacter("");
                } else {
                    list.add(chatEmojis.get(j));
                }
            }
            // The delete key is appended to every page, so a full page has 21 items, three rows of
            // seven columns.
            list.add(SmileyParser.getDeleteSmiley());
            mExpressionList.add(list);
        }
    }

    private void initBearData() {
        List<ChatEmoji> chatEmojis = new ArrayList<>();
        HashMap<String, Integer> mSignToRes = BearEmoji.getSignToRes(getContext());
        String[] mEmojiTextList = BearEmoji.getEmojiText(getContext());
        String[] mEmojiKeyList = BearEmoji.emojiKeys;
        // Texts and keys are read by the same index, so the key array needs at least as many
        // entries as the text array.
        for (int i = 0; i < mEmojiTextList.length; i++) {
            ChatEmoji chatEmoji = new ChatEmoji();
            chatEmoji.setId(mSignToRes.get(mEmojiTextList[i]));
            chatEmoji.setCharacter(mEmojiTextList[i]);
            // Underscores become path separators, so a key "a_b" becomes "emotion/a/b".
            chatEmoji.key = "emotion/" + mEmojiKeyList[i].replaceAll("_", "/");
            chatEmojis.add(chatEmoji);
        }

        // 8 bear stickers per page
        int page = chatEmojis.size() / 8 + (chatEmojis.size() % 8 == 0 ? 0 : 1);
        mBearExpressionList = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            List<ChatEmoji> list = new ArrayList<>();
            for (int j = i * 8; j < i * 8 + 8; j++) {
                if (j > chatEmojis.size() - 1) {
                    ChatEmoji chatEmoji = new ChatEmoji();
                    chatEmoji.setCharacter("");
                } else {
                    list.add(chatEmojis.get(j));
                }
            }
            mBearExpressionList.add(list);
        }
    }

    private void initExpression() {
        List<View> viewList = new ArrayList<>();
        mAdapterList = new ArrayList<>();
        // 16 dp converted to pixels, used as top and bottom padding of each grid.
        int padding = DisplayUtil.dp2Px(LorbedorApp.getContext(), 16);
        for (int i = 0; i < mExpressionList.size(); i++) {
            NonScrollableGridView gridView = new NonScrollableGridView(this.getContext());
            // Each adapter is stored at the same index as its page, so a click can fetch its item
            // with mCurrentPage.
            FaceAdapter faceAdapter = new FaceAdapter(getContext(), mExpressionList.get(i), 1);
            gridView.setAdapter(faceAdapter);
            mAdapterList.add(faceAdapter);
            gridView.setOnItemClickListener(new MyOnItemClickListener());
            gridView.setOnTouchListener(new MyOnTouchListener());
            gridView.setOnItemLongClickListener(new MyOnItemLongClickListener());
            gridView.setNumColumns(7);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            gridView.setPadding(0, padding, 0, padding);
            gridView.setGravity(Gravity.CENTER);
            gridView.setScrollBarSize(0);
            viewList.add(gridView);
        }
        mVpExpression.setAdapter(new ViewPagerAdapter(viewList));
        // The new adapter starts on its first page, so the tracked index starts at 0 as well.
        mCurrentPage = 0;
        mVpExpression.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is pushed to the indicator here; its count is set by the outer
                // pager's listener when the tab changes.
                mCurrentPage = position;
                mDvIndicator.setCurrent(mCurrentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initBearExpression() {
        List<View> viewList = new ArrayList<>();
        mBearAdapterList = new ArrayList<>();
        int padding = DisplayUtil.dp2Px(LorbedorApp.getContext(), 16);
        for (int i = 0; i < mBearExpressionList.size(); i++) {
            NonScrollableGridView gridView = new NonScrollableGridView(this.getContext());
            // Same grid setup as the default pages, but with adapter mode 2 instead of 1 and four
            // columns, so a full page of 8 fills two rows.
            FaceAdapter faceAdapter = new FaceAdapter(getContext(), mBearExpressionList.get(i), 2);
            gridView.setAdapter(faceAdapter);
            mBearAdapterList.add(faceAdapter);
            gridView.setOnItemClickListener(new MyOnItemClickListener());
            gridView.setOnTouchListener(new MyOnTouchListener());
            gridView.setOnItemLongClickListener(new MyOnItemLongClickListener());
            gridView.setNumColumns(4);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            gridView.setPadding(0, padding, 0, padding);
            gridView.setGravity(Gravity.CENTER);
            gridView.setScrollBarSize(0);
            viewList.add(gridView);
        }
        mVpExpressionBear.setAdapter(new ViewPagerAdapter(viewList));
        // Reset to match the new adapter's first page, as for the default pager.
        mBearCurrentPage = 0;
        mVpExpressionBear.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBearCurrentPage = position;
                mDvIndicator.setCurrent(mBearCurrentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null listener is allowed; taps are then ignored while long-press previews still work.
     */
    public void setOnInputLayoutListener(SoftHandleLayout.OnInputLayoutListener onInputLayoutListener) {
        mOnInputLayoutListener = onInputLayoutListener;
    }

    /**
     * Inner classes read the layout's fields directly; each grid gets its own instance.
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The outer page decides which list the tap belongs to, and position is the index
            // inside the visible grid page.
            final int index = mVpExpressionContainer.getCurrentItem();
            switch (index) {
                case 0:
                    if (mOnInputLayoutListener != null) {
                        // The delete key at the end of each default page goes through the same
                        // callback as a smiley.
                        ChatEmoji chatEmoji = (ChatEmoji) mAdapterList.get(mCurrentPage).getItem(position);
                        mOnInputLayoutListener.onEmojiSelected(chatEmoji);
                    }
                    break;
                case 1:
                    if (mOnInputLayoutListener != null) {
                        ChatEmoji chatEmoji = (ChatEmoji) mBearAdapterList.get(mBearCurrentPage).getItem(position);
                        mOnInputLayoutListener.onBearSelected(chatEmoji);
                    }
                    break;
            }
        }
    }

    class MyOnItemLongClickListener implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Previews skip the delete key on default pages; bear pages have no delete key, so
            // every item there gets a preview.
            if (mVpExpressionContainer.getCurrentItem() == 0) {
                ChatEmoji chatEmoji = (ChatEmoji) mAdapterList.get(mCurrentPage).getItem(position);
                if (!chatEmoji.equals(SmileyParser.getDeleteSmiley())) {
                    mEmojiPopupWindow = new EmojiPopupWindow(getContext(), chatEmoji.getId());
                    mEmojiPopupWindow.showUp(view);
                }
            } else if (mVpExpressionContainer.getCurrentItem() == 1) {
                ChatEmoji chatEmoji = (ChatEmoji) mBearAdapterList.get(mBearCurrentPage).getItem(position);
                mEmojiPopupWindow = new EmojiPopupWindow(getContext(), chatEmoji.getId());
                mEmojiPopupWindow.showUp(view);
            }
            // Returning true consumes the long press so the tap listener is not also called when
            // the finger lifts.
            return true;
        }
    }

    class MyOnTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mEmojiPopupWindow != null) {
                        mEmojiPopupWindow.dismiss();
                    }
                    // Cleared so that a later finger lift with no open preview does nothing.
                    mEmojiPopupWindow = null;
            }
            // Returning false leaves the touch to the grid, so taps and long presses are still
            // detected.
            return false;
        }
    }

}
