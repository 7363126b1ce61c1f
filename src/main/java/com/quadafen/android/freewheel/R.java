package com.quadafen.android.freewheel;

public final class R {
    public static final class id {
        public static final int action_container = 0x7f0a0018;
        public static final int action_divider = 0x7f0a001a;
        public static final int action_image = 0x7f0a001e;
        public static final int action_text = 0x7f0a0024;
        public static final int actions = 0x7f0a0025;
        public static final int async = 0x7f0a004a;
        public static final int blocking = 0x7f0a0062;
        public static final int chronometer = 0x7f0a00af;
        public static final int error_slate = 0x7f0a0128;
        public static final int error_slate_container = 0x7f0a0129;
        public static final int exo_artwork = 0x7f0a012c;
        public static final int exo_content_frame = 0x7f0a012d;
        public static final int exo_controller_placeholder = 0x7f0a012e;
        public static final int exo_duration = 0x7f0a012f;
        public static final int exo_ffwd = 0x7f0a0130;
        public static final int exo_next = 0x7f0a0131;
        public static final int exo_overlay = 0x7f0a0132;
        public static final int exo_pause = 0x7f0a0133;
        public static final int exo_play = 0x7f0a0134;
        public static final int exo_position = 0x7f0a0135;
        public static final int exo_prev = 0x7f0a0136;
        public static final int exo_progress = 0x7f0a0137;
        public static final int exo_rew = 0x7f0a0138;
        public static final int exo_shutter = 0x7f0a0139;
        public static final int exo_subtitles = 0x7f0a013a;
        public static final int fill = 0x7f0a0145;
        public static final int fit = 0x7f0a0148;
        public static final int fixed_height = 0x7f0a014e;
        public static final int fixed_width = 0x7f0a014f;
        public static final int forever = 0x7f0a0158;
        public static final int fw_ad_frame;
        public static final int fw_ad_time_frame = 0x7f0a015e;
        public static final int fw_controls_addon;
        public static final int fw_learn_more;
        public static final int fw_time_remaining;
        public static final int icon = 0x7f0a01b0;
        public static final int icon_group = 0x7f0a01b2;
        public static final int info = 0x7f0a01bb;
        public static final int italic = 0x7f0a01d0;
        public static final int line1 = 0x7f0a020a;
        public static final int line3 = 0x7f0a020b;
        public static final int loading_panel = 0x7f0a0213;
        public static final int mediagen_overlay_root = 0x7f0a023e;
        public static final int none = 0x7f0a0257;
        public static final int normal = 0x7f0a0258;
        public static final int notification_background = 0x7f0a025a;
        public static final int notification_main_column = 0x7f0a025b;
        public static final int notification_main_column_container = 0x7f0a025c;
        public static final int right_icon = 0x7f0a02a2;
        public static final int right_side = 0x7f0a02a3;
        public static final int surface_view = 0x7f0a02fe;
        public static final int text = 0x7f0a0302;
        public static final int text2 = 0x7f0a0304;
        public static final int texture_view = 0x7f0a030d;
        public static final int textview = 0x7f0a030e;
        public static final int time = 0x7f0a0311;
        public static final int title = 0x7f0a031a;
        public static final int video_player;

        static {
            fw_ad_frame = 0x7f0a015d;
            fw_controls_addon = 0x7f0a015f;
            fw_learn_more = 0x7f0a0160;
            fw_time_remaining = 0x7f0a0161;
            video_player = 0x7f0a03a3;
        }
    }

    public static final class string {
        public static final int ad_countdown_msg;
        public static final int ad_error = 0x7f110020;
        public static final int amazon_app_key_id = 0x7f110031;
        public static final int android_device = 0x7f110033;
        public static final int app_name = 0x7f110034;
        public static final int auth_error = 0x7f110039;
        public static final int base_appName_url = 0x7f11003c;
        public static final int brightcove_video_cloud_url = 0x7f110040;
        public static final int config_context_error = 0x7f110080;
        public static final int config_fetch_error = 0x7f110081;
        public static final int config_location_error = 0x7f110082;
        public static final int config_parse_error = 0x7f110083;
        public static final int config_unavail_error = 0x7f110084;
        public static final int exo_controls_fastforward_description = 0x7f1100f3;
        public static final int exo_controls_next_description = 0x7f1100f4;
        public static final int exo_controls_pause_description = 0x7f1100f5;
        public static final int exo_controls_play_description = 0x7f1100f6;
        public static final int exo_controls_previous_description = 0x7f1100f7;
        public static final int exo_controls_rewind_description = 0x7f1100f8;
        public static final int exo_controls_stop_description = 0x7f1100f9;
        public static final int freewheel_error;
        public static final int freewheel_learn_more_text = 0x7f110100;
        public static final int general_error = 0x7f110108;
        public static final int internet_connection_error = 0x7f110200;
        public static final int load_error = 0x7f11023f;
        public static final int mediagen_auth_error = 0x7f110249;
        public static final int mediagen_context_error = 0x7f11024a;
        public static final int mediagen_fetch_error = 0x7f11024b;
        public static final int mediagen_location_error = 0x7f11024c;
        public static final int mediagen_parse_error = 0x7f11024d;
        public static final int mediagen_rendition_error = 0x7f11024e;
        public static final int mediagen_stream_expired_error = 0x7f11024f;
        public static final int mediagen_unavail_error = 0x7f110250;
        public static final int mrss_fetch_error = 0x7f110253;
        public static final int mrss_parse_error = 0x7f110254;
        public static final int playback_error = 0x7f110266;
        public static final int plugin_error = 0x7f11026f;
        public static final int pmt_service_url = 0x7f110270;
        public static final int render_error = 0x7f110277;
        public static final int restriction_error = 0x7f11027a;
        public static final int status_bar_notification_info_overflow = 0x7f110298;
        public static final int stream_limit_reached = 0x7f11029d;
        public static final int ttml_parse_error = 0x7f1102ae;

        static {
            ad_countdown_msg = 0x7f11001f;
            freewheel_error = 0x7f1100ff;
        }
    }
}
