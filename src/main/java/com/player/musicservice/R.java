package com.player.musicservice;

/**
 * Resource constants for the MusicService library module.
 */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        
        // Core media controls
        public static final int ic_play_pause_toggle = 2131231068;
        public static final int ic_media_with_play = 2131231061;
        public static final int ic_media_with_pause = 2131231060;
        
        public static final int ic_stat_image_audiotrack = 2131231078;
        public static final int album_jazz_blues = 2131230840;
        public static final int album_youtube_audio_library_rock_2 = 2131230841;
        
        public static final int ic_pause_white_24dp = 2131231066;
        public static final int ic_play_arrow_white_24dp = 2131231067;
        public static final int ic_skip_next_white_24dp = 2131231075;
        public static final int ic_skip_previous_white_24dp = 2131231076;
        
        public static final int ic_launcher_background = 2131231042;
        public static final int ic_launcher_foreground = 2131231043;
    }
}
