package com.pririzo.rangersapplog;

/**
 * 资源索引工具类
 *
 */
public final class R {

    private R() {

    }
    public static final class color {
        public static final int background_light_dark = 2130968604;
        public static final int black = 2130968607;
        public static final int colorAccent = 2130968617;
        public static final int colorControlActivated = 2130968618;
        public static final int colorPrimaryDark = 2130968619;
        public static final int colorSplashBackground = 2130968620;
        public static final int colorToolbarText = 2130968621;
        public static final int colorTransparent = 2130968622;
        public static final int defaultDivisionLine = 2130968649;
        public static final int defaultHintText = 2130968650;
        public static final int defaultLinkText = 2130968651;
        public static final int defaultMainText = 2130968652;
        public static final int switch_blue = 2130968695;
        public static final int w1 = 2130968802;
        public static final int w2 = 2130968803;
        public static final int w3 = 2130968804;
        public static final int w4 = 2130968805;
        public static final int w5 = 2130968806;
        public static final int white = 2130968807;

        private color() {

        }
    }

    public static final class string {
        public static final int app_name = 2131427380;
        public static final int hours_ago = 2131427392;
        public static final int just_now = 2131427394;
        public static final int minutes_ago = 2131427399;
        public static final int yh_title_share = 2131427590;
        public static final int yh_title_mail = 2131427587;
        public static final int yh_title_cancel = 2131427585;
        public static final int yh_title_confirm = 2131427586;
        public static final int yh_title_message = 2131427588;
        public static final int yh_title_quit = 2131427589;

        private string() {

        }
    }

    public static final class layout {
        public static final int activity_simulate = 2131296284;
        public static final int yh_ad_view = 2131296443;
        public static final int exit_alert_dialog = 2131296286;

        private layout() {

        }
    }

    public static final class id {
        public static final int bannerContainer = 2131165218;
        public static final int fl_adplaceholder = 2131165280;
        public static final int fl_adplaceholder2 = 2131165281;
        public static final int fl_container_bottom = 2131165282;
        public static final int nativeContainer = 2131165452;
        public static final int text_tip = 2131165533;

        private id() {

        }
    }

    public static final class dimen {
        public static final int mohist_utility_large_pad_min_height = 2131034249;
        public static final int mohist_utility_large_pad_min_width = 2131034250;

        private dimen() {

        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131493024;
        public static final int UnityThemeSelector = 2131493146;
        public static final int UnityThemeSelector_Translucent = 2131493147;

        private style() {

        }
    }
}
