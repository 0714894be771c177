package com.caltevex.android.widget.commentview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int roundHeight = 2130969692;
        public static final int roundWidth = 2130969698;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ico = 2131231122;
        public static final int pxjh = 2131231344;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bar = 2131296489;
        public static final int button_loadmore = 2131296690;
        public static final int clickCPosition = 2131296844;
        public static final int clickCallback = 2131296845;
        public static final int clickGPosition = 2131296846;
        public static final int commentListView = 2131296855;
        public static final int comment_item_content = 2131296857;
        public static final int comment_item_like = 2131296858;
        public static final int comment_item_time = 2131296859;
        public static final int comment_item_userName = 2131296860;
        public static final int content = 2131296866;
        public static final int dividerTag = 2131296924;
        public static final int end_layout = 2131296946;
        public static final int ico = 2131297198;
        public static final int loading_view_layout = 2131297529;
        public static final int prizes = 2131297700;
        public static final int pro_loadmore = 2131297701;
        public static final int reply_item_content = 2131297987;
        public static final int reply_item_like = 2131297988;
        public static final int reply_item_time = 2131297989;
        public static final int reply_item_userName = 2131297990;
        public static final int reply_rootView = 2131297991;
        public static final int text = 2131298262;
        public static final int text2 = 2131298263;
        public static final int viewTag = 2131298907;
        public static final int viewTag_child_1 = 2131298908;
        public static final int viewTag_child_2 = 2131298909;

        private id() {
        }
    }

    public static final class layout {
        public static final int commentview = 2131493136;
        public static final int footer_layout = 2131493188;
        public static final int item_comment = 2131493272;
        public static final int item_loadmore = 2131493273;
        public static final int item_reply = 2131493274;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951675;

        private string() {
        }
    }

    public static final class styleable {
        public static final int RoundAngleImageView_roundHeight = 0;
        public static final int RoundAngleImageView_roundWidth = 1;
        public static final int[] RoundAngleImageView = {2130969692, 2130969698};

        private styleable() {
        }
    }
}
