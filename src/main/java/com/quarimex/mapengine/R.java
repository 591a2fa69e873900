package com.quarimex.mapengine;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int unitySurfaceView = 2131362456;

        private id() {
        }
    }

    public static final class string {
        public static final int FreeformWindowOrientation_landscape = 2131951676;
        public static final int FreeformWindowOrientation_portrait = 2131951677;
        public static final int FreeformWindowSize_maximize = 2131951678;
        public static final int FreeformWindowSize_phone = 2131951679;
        public static final int FreeformWindowSize_tablet = 2131951680;
        public static final int app_name = 2131951790;
        public static final int game_view_content_description = 2131951935;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2132017441;
        public static final int UnityThemeSelector = 2132017951;
        public static final int UnityThemeSelector_Translucent = 2132017952;

        private style() {
        }
    }
}
