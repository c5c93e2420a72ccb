package com.dw.learngerman;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034159;
        public static int colorPrimary = 2131034160;
        public static int colorPrimaryDark = 2131034161;
        public static int navigationButtonDisabledColor = 2131034864;

        private color() {
        }
    }

    public static final class dimen {
        public static int home_activity_progress_bar_height = 2131099802;
        public static int include_layout_home_warning_padding = 2131099803;
        public static int include_layout_home_warning_textsize = 2131099804;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int dw_logo = 2131165318;
        public static int home_activity_warning_availability = 2131165319;
        public static int home_activity_warning_connection = 2131165320;
        public static int ic_launcher_background = 2131165331;
        public static int toolbar_chevron_left = 2131165414;
        public static int toolbar_chevron_right = 2131165415;
        public static int toolbar_refresh = 2131165416;

        private drawable() {
        }
    }

    public static final class id {
        public static int content_home = 2131230831;
        public static int imagebutton_toolbar_webview_navigation_left = 2131230916;
        public static int imagebutton_toolbar_webview_navigation_refresh = 2131230917;
        public static int imagebutton_toolbar_webview_navigation_right = 2131230918;
        public static int imageview_home_warning = 2131230919;
        public static int include_home_alert = 2131230920;
        public static int include_toolbar = 2131230921;
        public static int progress_bar_home = 2131231046;
        public static int relative_layout_home_splash = 2131231052;
        public static int textview_home_warning = 2131231146;
        public static int toolbar = 2131231152;
        public static int webview_home = 2131231179;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_home = 2131427356;
        public static int include_layout_home_warning = 2131427375;
        public static int toolbar = 2131427437;
        public static int toolbar_webview_navigation = 2131427438;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131689519;
        public static int com_google_firebase_crashlytics_version_control_info = 2131689520;
        public static int default_web_client_id = 2131689522;
        public static int firebase_database_url = 2131689528;
        public static int gcm_defaultSenderId = 2131689529;
        public static int google_api_key = 2131689530;
        public static int google_app_id = 2131689531;
        public static int google_crash_reporting_api_key = 2131689532;
        public static int google_storage_bucket = 2131689533;
        public static int project_id = 2131689642;
        public static int textview_home_error_message_availability = 2131689650;
        public static int textview_home_error_message_connection = 2131689651;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755019;
        public static int AppTheme_AppBarOverlay = 2131755020;
        public static int AppTheme_NoActionBar = 2131755021;
        public static int AppTheme_PopupOverlay = 2131755022;
        public static int AppTheme_ToolbarNavigationButton = 2131755023;

        private style() {
        }
    }
}
