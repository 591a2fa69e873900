package kt.belrenix.autoplay;

public final class R {
    public static final class drawable {
        public static final int ic_close_search = 2131231032;
        public static final int ic_map_user_position = 2131231055;

        private drawable() {}
    }

    public static final class raw {
        public static final int alarm_sound = 2131886080;

        private raw() {}
    }

    private R() {}
}
