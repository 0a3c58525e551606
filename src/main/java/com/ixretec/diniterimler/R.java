package com.ixretec.diniterimler;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_background = 2131689473;
        public static final int ic_launcher_foreground = 2131689474;
        public static final int ic_launcher_round = 2131689475;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int AdmobBannerAdsID = 2131820544;
        public static final int AdmobFullScreenAdsID = 2131820545;
        public static final int MORE_APP_LINK = 2131820546;
        public static final int about = 2131820574;
        public static final int adaptive_banner_ad_unit_id_konuici = 2131820575;
        public static final int add_word = 2131820576;
        public static final int admobid = 2131820577;
        public static final int app_name = 2131820579;
        public static final int appid = 2131820581;
        public static final int cancel = 2131820595;
        public static final int clear = 2131820599;
        public static final int close = 2131820601;
        public static final int close_app = 2131820602;
        public static final int close_msg = 2131820603;
        public static final int contact = 2131820622;
        public static final int correct_answers = 2131820624;
        public static final int delete_word_msg = 2131820625;
        public static final int delete_word_title = 2131820626;
        public static final int deneme_yazisi = 2131820627;
        public static final int developer = 2131820628;
        public static final int dictionary_upperCase = 2131820629;
        public static final int email_govde = 2131820630;
        public static final int email_konu = 2131820631;
        public static final int email_to = 2131820632;
        public static final int enter_meaning = 2131820633;
        public static final int enter_word = 2131820634;
        public static final int exit = 2131820637;
        public static final int exit_msg = 2131820638;
        public static final int favourite = 2131820645;
        public static final int favourites = 2131820646;
        public static final int game_over = 2131820647;
        public static final int hakkinda = 2131820648;
        public static final int hello_blank_fragment = 2131820649;
        public static final int interstital = 2131820652;
        public static final int invalid_value = 2131820653;
        public static final int is_rated = 2131820654;
        public static final int kapat = 2131820656;
        public static final int language = 2131820657;
        public static final int language_settings = 2131820658;
        public static final int meaning = 2131820697;
        public static final int minutes = 2131820698;
        public static final int nav_title = 2131820764;
        public static final int no = 2131820765;
        public static final int no_data_found = 2131820766;
        public static final int not_supported = 2131820767;
        public static final int ok = 2131820779;
        public static final int openapp = 2131820780;
        public static final int play_again = 2131820786;
        public static final int pref_name = 2131820787;
        public static final int quiz = 2131820788;
        public static final int rate_app = 2131820789;
        public static final int search_count = 2131820797;
        public static final int seconds = 2131820802;
        public static final int select_lang = 2131820803;
        public static final int settings = 2131820804;
        public static final int settings_history = 2131820805;
        public static final int settings_more_apps = 2131820806;
        public static final int settings_share_app = 2131820807;
        public static final int settings_themes = 2131820808;
        public static final int share_app_msg = 2131820809;
        public static final int test_device = 2131820813;
        public static final int theme_pref = 2131820814;
        public static final int time = 2131820815;
        public static final int title_search = 2131820816;
        public static final int tts_locale = 2131820817;
        public static final int word = 2131820819;
        public static final int word_added = 2131820820;
        public static final int yes = 2131820821;
        public static final int yes_rate_it_now = 2131820822;

        private string() {
        }
    }

    public static final class drawable {
        public static final int color_state = 2131165316;
        public static final int fast_scroll_thumb = 2131165341;
        public static final int fast_scroll_track = 2131165342;
        public static final int ic_add_box_black_24dp = 2131165349;
        public static final int ic_arrow_back_black_24dp = 2131165351;
        public static final int ic_baseline_star_rate_24 = 2131165352;
        public static final int ic_book_black_24dp = 2131165353;
        public static final int ic_check_black_24dp = 2131165360;
        public static final int ic_color_lens_black_24dp = 2131165363;
        public static final int ic_delete_black_24dp = 2131165364;
        public static final int ic_email = 2131165365;
        public static final int ic_favorite_black_24dp = 2131165366;
        public static final int ic_favorite_border_black_24dp = 2131165367;
        public static final int ic_help = 2131165368;
        public static final int ic_help_outline_black_24dp = 2131165369;
        public static final int ic_history_black_24dp = 2131165370;
        public static final int ic_keyboard_arrow_up_black_24dp = 2131165371;
        public static final int ic_language_black_24dp = 2131165373;
        public static final int ic_mic_black_24dp = 2131165377;
        public static final int ic_person_black_24dp = 2131165382;
        public static final int ic_search_black_24dp = 2131165384;
        public static final int ic_settings_black_24dp = 2131165385;
        public static final int ic_share = 2131165386;
        public static final int ic_share_black_24dp = 2131165387;
        public static final int line = 2131165389;
        public static final int logo = 2131165390;
        public static final int rounded_back = 2131165465;
        public static final int sumaary_borderd_back = 2131165466;
        public static final int thumb = 2131165468;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_view_container = 2131296324;
        public static final int bottom_menu = 2131296347;
        public static final int brandname = 2131296349;
        public static final int btn_del = 2131296355;
        public static final int clear_btn = 2131296370;
        public static final int colors = 2131296376;
        public static final int content = 2131296380;
        public static final int d_hakkinda = 2131296390;
        public static final int d_msg = 2131296391;
        public static final int d_title = 2131296392;
        public static final int fav_btn = 2131296442;
        public static final int fragment_layout = 2131296457;
        public static final int linalay = 2131296494;
        public static final int list_title = 2131296500;
        public static final int meaning_input = 2131296526;
        public static final int mic_btn = 2131296529;
        public static final int nav_add_word = 2131296563;
        public static final int nav_dictionary = 2131296564;
        public static final int nav_fav = 2131296565;
        public static final int nav_search = 2131296566;
        public static final int nav_settings = 2131296567;
        public static final int never = 2131296575;
        public static final int no_data = 2131296577;
        public static final int rate_now = 2131296623;
        public static final int scrollToTop = 2131296643;
        public static final int share = 2131296659;
        public static final int sosyal = 2131296672;
        public static final int to_fav = 2131296729;
        public static final int toolbar = 2131296731;
        public static final int txt_fav = 2131296746;
        public static final int txt_meaning = 2131296747;
        public static final int txt_word = 2131296748;
        public static final int user_added = 2131296754;
        public static final int word_input = 2131296766;
        public static final int word_list = 2131296767;

        private id() {
        }
    }

    public static final class font {
        public static final int avenir = 2131230720;

        private font() {
        }
    }

    public static final class layout {
        public static final int about = 2131492892;
        public static final int activity_detail = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_splash = 2131492895;
        public static final int exit_dialog = 2131492915;
        public static final int fragment_new_word = 2131492917;
        public static final int fragment_word_list = 2131492918;
        public static final int layout_settings = 2131492921;
        public static final int theme_chooser = 2131492993;
        public static final int word_list_item = 2131492994;

        private layout() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886091;
        public static final int BlueGrayTheme = 2131886368;
        public static final int BrownTheme = 2131886369;
        public static final int DarkBlueTheme = 2131886373;
        public static final int DarkRedTheme = 2131886374;
        public static final int DarkYellowTheme = 2131886375;
        public static final int GreenBlueTheme = 2131886376;
        public static final int GreenTheme = 2131886377;
        public static final int PinkTheme = 2131886398;
        public static final int PurpleTheme = 2131886413;
        public static final int RedTheme = 2131886414;
        public static final int TealTheme = 2131886494;
        public static final int button_style = 2131887224;
        public static final int game_sum = 2131887225;
        public static final int game_sum_second = 2131887226;
        public static final int game_sum_txt = 2131887227;
        public static final int more_apps = 2131887228;
        public static final int quiz_option = 2131887229;
        public static final int setting_options = 2131887230;
        public static final int setting_options_img = 2131887231;
        public static final int setting_options_txt = 2131887232;

        private style() {
        }
    }

    public static final class menu {
        public static final int action_menu = 2131623936;
        public static final int bottom_menu = 2131623937;

        private menu() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131034163;
        public static final int colorPrimary = 2131034164;
        public static final int colorPrimaryDark = 2131034165;
        public static final int colorPrimaryLight = 2131034166;
        public static final int ic_launcher_background = 2131034226;
        public static final int maincolor = 2131034662;
        public static final int white = 2131034907;

        private color() {
        }
    }
}
