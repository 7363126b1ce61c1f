package com.quadafen.android.player.api;

/**
 * RESOURCE STRINGS ---------------------------
 */
public final class R
{
	public static final class string
	{
		public static final int	ad_error						= 	2131820576;
		public static final int	android_device					= 	2131820595;
		public static final int	app_name						= 	2131820596;
		public static final int	auth_error						= 	2131820601;
		public static final int	config_context_error			= 	2131820672;
		public static final int	config_fetch_error				= 	2131820673;
		public static final int	config_location_error			= 	2131820674;
		public static final int	config_parse_error				= 	2131820675;
		public static final int	config_unavail_error			= 	2131820676;
		public static final int	general_error					= 	2131820808;
		public static final int	internet_connection_error		= 	2131821056;
		public static final int	load_error						= 	2131821119;
		public static final int	mediagen_auth_error				= 	2131821129;
		public static final int	mediagen_context_error			= 	2131821130;
		public static final int	mediagen_fetch_error			= 	2131821131;
		public static final int	mediagen_location_error			= 	2131821132;
		public static final int	mediagen_parse_error			= 	2131821133;
		public static final int	mediagen_rendition_error		= 	2131821134;
		public static final int	mediagen_stream_expired_error	= 	2131821135;
		public static final int	mediagen_unavail_error			= 	2131821136;
		public static final int	mrss_fetch_error				= 	2131821139;
		public static final int	mrss_parse_error				= 	2131821140;
		public static final int	playback_error					= 	2131821158;
		public static final int	plugin_error					= 	2131821167;
		public static final int	render_error					= 	2131821175;
		public static final int	restriction_error				= 	2131821178;
		public static final int	stream_limit_reached			= 	2131821213;
		public static final int ttml_parse_error				=   2131821230;
	};
}
