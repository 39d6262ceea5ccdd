package win.smartown.android.library.certificateCamera;

/**
 * 自动生成，勿改
 */
public final class R {

    public static final class string {
        public static final int touch_to_focus = 2131296376;
    }

    public static final class mipmap {
        public static final int camera_close = 2130903052;
        public static final int camera_company = 2130903053;
        public static final int camera_company_landscape = 2130903054;
        public static final int camera_flash_off = 2130903055;
        public static final int camera_flash_on = 2130903056;
        public static final int camera_gone = 2130903057;
        public static final int camera_idcard_back = 2130903058;
        public static final int camera_idcard_front = 2130903059;
        public static final int camera_jiashi = 2130903060;
        public static final int camera_result_cancel = 2130903061;
        public static final int camera_result_ok = 2130903062;
        public static final int camera_take = 2130903063;
    }

    public static final class layout {
        public static final int activity_camera = 2130968614;
    }

    public static final class id {
        public static final int camera_close = 2131755209;
        public static final int camera_crop = 2131755207;
        public static final int camera_crop_container = 2131755206;
        public static final int camera_flash = 2131755211;
        public static final int camera_option = 2131755208;
        public static final int camera_result = 2131755212;
        public static final int camera_result_cancel = 2131755213;
        public static final int camera_result_ok = 2131755214;
        public static final int camera_surface = 2131755205;
        public static final int camera_take = 2131755210;
    }

    public static final class color {
        public static final int preview_mock = 2131624044;
        public static final int white = 2131624109;
    }
}
