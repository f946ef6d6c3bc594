package androidx.loader;

public final class R {
    private R() {
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100588;
        public static int notification_icon_bg_color = 2131100589;
        public static int ripple_material_light = 2131100603;
        public static int secondary_text_default_material_light = 2131100605;

        private color() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231552;
        public static int notification_bg = 2131231553;
        public static int notification_bg_low = 2131231554;
        public static int notification_bg_low_normal = 2131231555;
        public static int notification_bg_low_pressed = 2131231556;
        public static int notification_bg_normal = 2131231557;
        public static int notification_bg_normal_pressed = 2131231558;
        public static int notification_icon_background = 2131231559;
        public static int notification_template_icon_bg = 2131231561;
        public static int notification_template_icon_low_bg = 2131231562;
        public static int notification_tile_bg = 2131231563;
        public static int notify_panel_notification_icon_bg = 2131231564;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361857;
        public static int action_divider = 2131361859;
        public static int action_image = 2131361860;
        public static int action_text = 2131361869;
        public static int actions = 2131361870;
        public static int async = 2131361932;
        public static int blocking = 2131361958;
        public static int chronometer = 2131362037;
        public static int forever = 2131362258;
        public static int icon = 2131362361;
        public static int icon_group = 2131362362;
        public static int info = 2131362379;
        public static int italic = 2131362387;
        public static int line1 = 2131362425;
        public static int line3 = 2131362426;
        public static int normal = 2131362827;
        public static int notification_background = 2131362829;
        public static int notification_main_column = 2131362830;
        public static int notification_main_column_container = 2131362831;
        public static int right_icon = 2131362911;
        public static int right_side = 2131362912;
        public static int tag_transition_group = 2131363080;
        public static int tag_unhandled_key_event_manager = 2131363081;
        public static int tag_unhandled_key_listeners = 2131363082;
        public static int text = 2131363084;
        public static int text2 = 2131363087;
        public static int time = 2131363123;
        public static int title = 2131363124;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427405;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558650;
        public static int notification_action_tombstone = 2131558651;
        public static int notification_template_custom_big = 2131558658;
        public static int notification_template_icon_group = 2131558659;
        public static int notification_template_part_chronometer = 2131558663;
        public static int notification_template_part_time = 2131558664;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131952311;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017674;
        public static int TextAppearance_Compat_Notification_Info = 2132017675;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017677;
        public static int TextAppearance_Compat_Notification_Time = 2132017680;
        public static int TextAppearance_Compat_Notification_Title = 2132017682;
        public static int Widget_Compat_NotificationActionContainer = 2132018061;
        public static int Widget_Compat_NotificationActionText = 2132018062;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968630, 2130969307};
        public static int[] FontFamily = {2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969180, 2130969190, 2130969191, 2130969192, 2130970151};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968630;
        public static int font = 2130969180;
        public static int fontProviderAuthority = 2130969182;
        public static int fontProviderCerts = 2130969183;
        public static int fontProviderFetchStrategy = 2130969185;
        public static int fontProviderFetchTimeout = 2130969186;
        public static int fontProviderPackage = 2130969187;
        public static int fontProviderQuery = 2130969188;
        public static int fontStyle = 2130969190;
        public static int fontVariationSettings = 2130969191;
        public static int fontWeight = 2130969192;
        public static int ttcIndex = 2130970151;

        private attr() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165331;
        public static int compat_button_inset_vertical_material = 2131165332;
        public static int compat_button_padding_horizontal_material = 2131165333;
        public static int compat_button_padding_vertical_material = 2131165334;
        public static int compat_control_corner_material = 2131165335;
        public static int compat_notification_large_icon_max_height = 2131165336;
        public static int compat_notification_large_icon_max_width = 2131165337;
        public static int notification_action_icon_size = 2131166234;
        public static int notification_action_text_size = 2131166235;
        public static int notification_big_circle_margin = 2131166236;
        public static int notification_content_margin_start = 2131166237;
        public static int notification_large_icon_height = 2131166238;
        public static int notification_large_icon_width = 2131166239;
        public static int notification_main_column_padding_top = 2131166240;
        public static int notification_media_narrow_margin = 2131166241;
        public static int notification_right_icon_size = 2131166242;
        public static int notification_right_side_padding_top = 2131166243;
        public static int notification_small_icon_background_padding = 2131166244;
        public static int notification_small_icon_size_as_large = 2131166245;
        public static int notification_subtext_size = 2131166246;
        public static int notification_top_pad = 2131166247;
        public static int notification_top_pad_large_text = 2131166248;

        private dimen() {
        }
    }
}
