package com.pririzo.activity;

/**
 * 资源索引工具类
 *
 */
public final class R {

    private R() {

    }

    public static final class layout {
        public static final int yh_ad_view = 2131296443;
        public static final int exit_alert_dialog = 2131296286;

        private layout() {

        }
    }

    public static final class id {
        public static final int nativeContainer = 2131165452;
        public static final int bannerContainer = 2131165218;
        public static final int fl_container_bottom = 2131165282;
        public static final int fl_adplaceholder = 2131165280;
        public static final int fl_adplaceholder2 = 2131165281;
        private id() {

        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131493024;
        public static final int UnityThemeSelector = 2131493146;
        public static final int UnityThemeSelector_Translucent = 2131493147;

        private style() {

        }
    }

    public static final class string {
        public static final int yh_title_share = 2131427590;
        public static final int yh_title_mail = 2131427587;
        public static final int yh_title_cancel = 2131427585;
        public static final int yh_title_confirm = 2131427586;
        public static final int yh_title_message = 2131427588;
        public static final int yh_title_quit = 2131427589;
        private string() {

        }
    }
}
