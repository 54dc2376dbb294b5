package com.rallatro.fileIoAne;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f030000;
		public static final int activity_vertical_margin=0x7f030001;
	}
	public static final class drawable {
		public static final int ic_launcher=0x7f020000;
	}
	public static final class string {
		public static final int app_name=0x7f040001;
		public static final int title_activity_main=0x7f040000;
	}
}
