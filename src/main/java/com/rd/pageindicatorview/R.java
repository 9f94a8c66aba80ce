package com.rd.pageindicatorview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int piv_animationDuration = 2130968874;
        public static final int piv_animationType = 2130968875;
        public static final int piv_autoVisibility = 2130968876;
        public static final int piv_count = 2130968877;
        public static final int piv_dynamicCount = 2130968878;
        public static final int piv_interactiveAnimation = 2130968879;
        public static final int piv_orientation = 2130968880;
        public static final int piv_padding = 2130968881;
        public static final int piv_radius = 2130968882;
        public static final int piv_rtl_mode = 2130968883;
        public static final int piv_scaleFactor = 2130968884;
        public static final int piv_select = 2130968885;
        public static final int piv_selectedColor = 2130968886;
        public static final int piv_strokeWidth = 2130968887;
        public static final int piv_unselectedColor = 2130968888;
        public static final int piv_viewPager = 2130968889;

        private attr() {
        }
    }

    public static final class id {
        public static final int auto = 2131296332;
        public static final int color = 2131296423;
        public static final int drop = 2131296469;
        public static final int fill = 2131296498;
        public static final int horizontal = 2131296540;
        public static final int none = 2131296728;
        public static final int off = 2131296739;
        public static final int on = 2131296740;
        public static final int scale = 2131296824;
        public static final int slide = 2131296858;
        public static final int swap = 2131296882;
        public static final int thinWorm = 2131296957;
        public static final int vertical = 2131297034;
        public static final int worm = 2131297051;

        private id() {
        }
    }

    public static final class styleable {
        public static final int PageIndicatorView_piv_animationDuration = 0;
        public static final int PageIndicatorView_piv_animationType = 1;
        public static final int PageIndicatorView_piv_autoVisibility = 2;
        public static final int PageIndicatorView_piv_count = 3;
        public static final int PageIndicatorView_piv_dynamicCount = 4;
        public static final int PageIndicatorView_piv_interactiveAnimation = 5;
        public static final int PageIndicatorView_piv_orientation = 6;
        public static final int PageIndicatorView_piv_padding = 7;
        public static final int PageIndicatorView_piv_radius = 8;
        public static final int PageIndicatorView_piv_rtl_mode = 9;
        public static final int PageIndicatorView_piv_scaleFactor = 10;
        public static final int PageIndicatorView_piv_select = 11;
        public static final int PageIndicatorView_piv_selectedColor = 12;
        public static final int PageIndicatorView_piv_strokeWidth = 13;
        public static final int PageIndicatorView_piv_unselectedColor = 14;
        public static final int PageIndicatorView_piv_viewPager = 15;
        public static final int[] PageIndicatorView = new int[]{
                2130968874,
                2130968875,
                2130968876,
                2130968877,
                2130968878,
                2130968879,
                2130968880,
                2130968881,
                2130968882,
                2130968883,
                2130968884,
                2130968885,
                2130968886,
                2130968887,
                2130968888,
                2130968889
        };

        private styleable() {
        }
    }
}
