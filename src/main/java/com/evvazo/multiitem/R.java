package com.evvazo.multiitem;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int layoutManager = 0x7f040302;
        public static final int reverseLayout = 0x7f0404fe;
        public static final int spanCount = 0x7f0405bf;
        public static final int stackFromEnd = 0x7f0405cf;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700fe;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700ff;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f070100;

        private dimen() {
        }
    }

    public static final class id {
        public static final int dataBinding = 0x7f0a01de;
        public static final int item_touch_helper_previous_elevation = 0x7f0a03f7;
        public static final int onAttachStateChangeListener = 0x7f0a09a1;
        public static final int onDateChanged = 0x7f0a09a2;
        public static final int textWatcher = 0x7f0a0d7a;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f12018a;

        private string() {
        }
    }

    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding = 0x0001;
        public static final int RecyclerView_android_descendantFocusability = 0x0002;
        public static final int RecyclerView_android_orientation = 0x0000;
        public static final int RecyclerView_fastScrollEnabled = 0x0003;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x0004;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x0005;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x0006;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x0007;
        public static final int RecyclerView_layoutManager = 0x0008;
        public static final int RecyclerView_reverseLayout = 0x0009;
        public static final int RecyclerView_spanCount = 0x000a;
        public static final int RecyclerView_stackFromEnd = 0x000b;
        public static final int[] RecyclerView = {
                0x010100c4, 0x010100eb, 0x010100f1, 0x7f040240, 0x7f040241,
                0x7f040242, 0x7f040243, 0x7f040244, 0x7f040302, 0x7f0404fe,
                0x7f0405bf, 0x7f0405cf
        };

        private styleable() {
        }
    }
}
