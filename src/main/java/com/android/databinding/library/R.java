package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130969013;
        public static final int fontProviderAuthority = 2130969015;
        public static final int fontProviderCerts = 2130969016;
        public static final int fontProviderFetchStrategy = 2130969017;
        public static final int fontProviderFetchTimeout = 2130969018;
        public static final int fontProviderPackage = 2130969019;
        public static final int fontProviderQuery = 2130969020;
        public static final int fontStyle = 2130969021;
        public static final int fontWeight = 2130969023;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099864;
        public static final int notification_icon_bg_color = 2131099865;
        public static final int ripple_material_light = 2131099877;
        public static final int secondary_text_default_material_light = 2131099881;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165286;
        public static final int compat_button_inset_vertical_material = 2131165287;
        public static final int compat_button_padding_horizontal_material = 2131165288;
        public static final int compat_button_padding_vertical_material = 2131165289;
        public static final int compat_control_corner_material = 2131165290;
        public static final int notification_action_icon_size = 2131165427;
        public static final int notification_action_text_size = 2131165428;
        public static final int notification_big_circle_margin = 2131165429;
        public static final int notification_content_margin_start = 2131165430;
        public static final int notification_large_icon_height = 2131165431;
        public static final int notification_large_icon_width = 2131165432;
        public static final int notification_main_column_padding_top = 2131165433;
        public static final int notification_media_narrow_margin = 2131165434;
        public static final int notification_right_icon_size = 2131165435;
        public static final int notification_right_side_padding_top = 2131165436;
        public static final int notification_small_icon_background_padding = 2131165437;
        public static final int notification_small_icon_size_as_large = 2131165438;
        public static final int notification_subtext_size = 2131165439;
        public static final int notification_top_pad = 2131165440;
        public static final int notification_top_pad_large_text = 2131165441;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131231499;
        public static final int notification_bg = 2131231500;
        public static final int notification_bg_low = 2131231501;
        public static final int notification_bg_low_normal = 2131231502;
        public static final int notification_bg_low_pressed = 2131231503;
        public static final int notification_bg_normal = 2131231504;
        public static final int notification_bg_normal_pressed = 2131231505;
        public static final int notification_icon_background = 2131231506;
        public static final int notification_template_icon_bg = 2131231507;
        public static final int notification_template_icon_low_bg = 2131231508;
        public static final int notification_tile_bg = 2131231509;
        public static final int notify_panel_notification_icon_bg = 2131231510;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131296276;
        public static final int action_divider = 2131296278;
        public static final int action_image = 2131296279;
        public static final int action_text = 2131296286;
        public static final int actions = 2131296287;
        public static final int async = 2131296303;
        public static final int blocking = 2131296310;
        public static final int chronometer = 2131296372;
        public static final int dataBinding = 2131296415;
        public static final int forever = 2131296497;
        public static final int icon = 2131296512;
        public static final int icon_group = 2131296513;
        public static final int info = 2131296534;
        public static final int italic = 2131296538;
        public static final int line1 = 2131296555;
        public static final int line3 = 2131296556;
        public static final int normal = 2131296584;
        public static final int notification_background = 2131296586;
        public static final int notification_main_column = 2131296587;
        public static final int notification_main_column_container = 2131296588;
        public static final int right_icon = 2131296638;
        public static final int right_side = 2131296639;
        public static final int text = 2131296716;
        public static final int text2 = 2131296717;
        public static final int time = 2131296730;
        public static final int title = 2131296731;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361810;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131493053;
        public static final int notification_action_tombstone = 2131493054;
        public static final int notification_template_custom_big = 2131493062;
        public static final int notification_template_icon_group = 2131493063;
        public static final int notification_template_part_chronometer = 2131493067;
        public static final int notification_template_part_time = 2131493068;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131755621;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131821032;
        public static final int TextAppearance_Compat_Notification_Info = 2131821033;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131821035;
        public static final int TextAppearance_Compat_Notification_Time = 2131821038;
        public static final int TextAppearance_Compat_Notification_Title = 2131821040;
        public static final int Widget_Compat_NotificationActionContainer = 2131821208;
        public static final int Widget_Compat_NotificationActionText = 2131821209;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130969022, R.attr.fontWeight, 2130969343};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
