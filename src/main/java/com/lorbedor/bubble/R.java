package com.lorbedor.bubble;

public final class R {
    private R(){}

    public static final class id {
        public static final int bottom = 2131361976;
        public static final int id_bubble_view_cancel = 2131362697;
        public static final int id_bubble_view_text = 2131362698;
        public static final int left = 2131363361;
        public static final int right = 2131364612;
        public static final int top = 2131365287;

        private id(){}
    }

    public static final class attr {
        public static final int angle = 2130968632;
        public static final int arrowHeight = 2130968640;
        public static final int arrowLocation = 2130968641;
        public static final int arrowPosition = 2130968642;
        public static final int arrowWidth = 2130968644;
        public static final int bubbleColor = 2130968753;

        private attr(){}
    }

    public static final class styleable {
        public static final int[] bubble_view = {
                R.attr.angle,
                R.attr.arrowHeight,
                R.attr.arrowLocation,
                R.attr.arrowPosition,
                R.attr.arrowWidth,
                R.attr.bubbleColor
        };

        public static final int bubble_view_angle = 0;
        public static final int bubble_view_arrowHeight = 1;
        public static final int bubble_view_arrowLocation = 2;
        public static final int bubble_view_arrowPosition = 3;
        public static final int bubble_view_arrowWidth = 4;
        public static final int bubble_view_bubbleColor = 5;

        private styleable(){}
    }
}
