package com.module.jpush.sdk;

public final class R {
	private R() {
	}

	public static final class anim {

		public static final int umcsdk_anim_loading = 0x7f01001d;

		private anim() {
		}
	}

	public static final class drawable {

		public static final int jg_login_bg = 0x7f07008d;

		public static final int jg_login_btn_bg = 0x7f07008e;

		public static final int jg_login_btn_normal = 0x7f07008f;

		public static final int umcsdk_check_image = 0x7f070123;

		public static final int umcsdk_exception_bg = 0x7f070124;

		public static final int umcsdk_exception_icon = 0x7f070125;

		public static final int umcsdk_get_smscode_btn_bg = 0x7f070126;

		public static final int umcsdk_load_complete_w = 0x7f070127;

		public static final int umcsdk_load_dot_white = 0x7f070128;

		public static final int umcsdk_login_btn_bg = 0x7f070129;

		public static final int umcsdk_login_btn_normal = 0x7f07012a;

		public static final int umcsdk_login_btn_press = 0x7f07012b;

		public static final int umcsdk_login_btn_unable = 0x7f07012c;

		public static final int umcsdk_mobile_logo = 0x7f07012d;

		public static final int umcsdk_return_bg = 0x7f07012e;

		public static final int umcsdk_shape_input = 0x7f070130;

		public static final int umcsdk_sms_normal = 0x7f070131;

		public static final int umcsdk_sms_press = 0x7f070132;

		public static final int umcsdk_sms_unable = 0x7f070133;

		public static final int umcsdk_toast_bg = 0x7f070134;

		public static final int umcsdk_uncheck_image = 0x7f070135;

		private drawable() {
		}

	}

	public static final class style {

		public static final int lmDialog = 0x7f0f0167;

		public static final int lmDialogStyle = 0x7f0f0168;

		private style() {
		}
	}

}
