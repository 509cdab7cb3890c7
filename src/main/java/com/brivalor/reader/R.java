package com.brivalor.reader;

public final class R {
  private R() {}

  public static final class anim {
    public static int activity_alpha_in = 0x7f02000c;

    public static int activity_alpha_out = 0x7f02000d;

    public static int dialog_slide_in_up = 0x7f02001e;

    public static int dialog_slide_out_down = 0x7f02001f;

    public static int rotate_animation = 0x7f010054;

    private anim() {}
  }

  public static final class bool {
    public static int com_samsung_android_icon_container_has_icon_container =
        0x7f040002;

    public static int is_color_themes_available = 0x7f040004;

    public static int is_sync_enabled = 0x7f040005;

    public static int is_tablet = 0x7f040006;

    public static int light_navigation_bar = 0x7f040007;

    public static int light_status_bar = 0x7f040008;

    private bool() {}
  }

  public static final class color {
    public static int black = 0x7f050021;

    public static int bottom_selector = 0x7f050022;

    public static int dim = 0x7f050059;

    public static int my_light_primary = 0x7f0502f3;

    public static int rss_tab_unselected_text = 0x7f050301;

    public static int surface_amoled = 0x7f050306;

    public static int text_color = 0x7f05030d;

    public static int white = 0x7f050317;

    private color() {}
  }

  public static final class dimen {
    public static int divider_inset_end = 0x7f060091;

    public static int divider_inset_start = 0x7f060092;

    public static int divider_thickness = 0x7f060093;

    public static int reader_scroll_delta_min = 0x7f060326;

    public static int webtoon_pages_gap = 0x7f06032f;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_circle = 0x7f07007b;

    public static int bg_circle_button = 0x7f07007c;

    public static int bg_pre_ad_close_btn = 0x7f07007d;

    public static int bg_pre_ad_hint_default = 0x7f07007e;

    public static int bg_pre_ad_hint_trigger = 0x7f07007f;

    public static int bg_reader_brightness = 0x7f070080;

    public static int bg_reader_indicator = 0x7f070081;

    public static int bg_reward_countdown_btn = 0x7f070082;

    public static int bg_reward_granted_icon_inner = 0x7f070083;

    public static int bg_reward_granted_icon_outer = 0x7f070084;

    public static int bg_reward_granted_panel = 0x7f070085;

    public static int bg_reward_granted_promo = 0x7f070086;

    public static int bg_reward_granted_vip_button = 0x7f070087;

    public static int bg_reward_video_entry = 0x7f070088;

    public static int bg_reward_video_open_btn = 0x7f070089;

    public static int bg_rss_item_card = 0x7f07008a;

    public static int bule_bg = 0x7f070093;

    public static int check_radio_button = 0x7f070097;

    public static int delete_text_color_selector = 0x7f070098;

    public static int ic_launcher_background = 0x7f0700b9;

    public static int ic_launcher_foreground = 0x7f0700ba;

    public static int ic_pre_ad_check = 0x7f0700c2;

    public static int ic_pre_ad_clock = 0x7f0700c3;

    public static int ic_pre_ad_close = 0x7f0700c4;

    public static int ic_wechat = 0x7f0700c8;

    public static int ic_zoom_in = 0x7f0700c9;

    public static int ic_zoom_out = 0x7f0700ca;

    public static int icon_add = 0x7f0700cb;

    public static int icon_arrow_right = 0x7f0700cc;

    public static int icon_back = 0x7f0700cd;

    public static int icon_back_24 = 0x7f0700ce;

    public static int icon_back_white = 0x7f0700cf;

    public static int icon_bookmarks = 0x7f0700d0;

    public static int icon_brightness = 0x7f0700d1;

    public static int icon_clear = 0x7f0700d2;

    public static int icon_close = 0x7f0700d3;

    public static int icon_collect = 0x7f0700d4;

    public static int icon_collect_blue = 0x7f0700d5;

    public static int icon_collect_defaul = 0x7f0700d6;

    public static int icon_copy_manga = 0x7f0700d7;

    public static int icon_dark = 0x7f0700d8;

    public static int icon_download = 0x7f0700d9;

    public static int icon_download_manga = 0x7f0700da;

    public static int icon_download_vip_bg = 0x7f0700db;

    public static int icon_downloaded = 0x7f0700dc;

    public static int icon_folders = 0x7f0700e3;

    public static int icon_free_bg = 0x7f0700e4;

    public static int icon_gallery = 0x7f0700e5;

    public static int icon_grid = 0x7f0700e6;

    public static int icon_home_collect = 0x7f0700e7;

    public static int icon_home_local = 0x7f0700e8;

    public static int icon_home_rss = 0x7f0700e9;

    public static int icon_home_setting = 0x7f0700ea;

    public static int icon_home_vip = 0x7f0700eb;

    public static int icon_image_loading = 0x7f0700ec;

    public static int icon_landscape = 0x7f0700ed;

    public static int icon_light = 0x7f0700ee;

    public static int icon_list = 0x7f0700ef;

    public static int icon_mark_red = 0x7f0700f0;

    public static int icon_more = 0x7f0700f1;

    public static int icon_next = 0x7f0700f2;

    public static int icon_no_rss = 0x7f0700f3;

    public static int icon_no_task = 0x7f0700f4;

    public static int icon_portrait = 0x7f0700f5;

    public static int icon_previous = 0x7f0700f7;

    public static int icon_read_mode = 0x7f0700f8;

    public static int icon_read_mode2 = 0x7f0700f9;

    public static int icon_read_mode3 = 0x7f0700fa;

    public static int icon_refresh = 0x7f0700fb;

    public static int icon_rss_place = 0x7f0700fc;

    public static int icon_scan = 0x7f0700fd;

    public static int icon_scan_back = 0x7f0700fe;

    public static int icon_selected = 0x7f0700ff;

    public static int icon_setting_bg = 0x7f070100;

    public static int icon_share = 0x7f070101;

    public static int icon_sort = 0x7f070102;

    public static int icon_unselected = 0x7f070103;

    public static int icon_unselected_black = 0x7f070104;

    public static int icon_upgrade_vip = 0x7f070105;

    public static int icon_vertical = 0x7f070106;

    public static int icon_vip_desc = 0x7f070107;

    public static int icon_vip_download = 0x7f070108;

    public static int icon_vip_noad = 0x7f070109;

    public static int icon_vip_top = 0x7f07010a;

    public static int icon_webtoon_guide = 0x7f07010b;

    public static int image_button_background = 0x7f07010c;

    public static int iv_avatar_default = 0x7f07010e;

    public static int progress_bar_drawable = 0x7f070164;

    public static int refresh_animation = 0x7f070166;

    public static int rounded_corner = 0x7f070167;

    public static int rss_tab_dot_selected = 0x7f070168;

    public static int rss_tab_dot_unselected = 0x7f070169;

    public static int seekbar_progress = 0x7f07016a;

    public static int seekbar_thumb = 0x7f07016b;

    public static int seekbar_thumb_shape = 0x7f07016c;

    public static int shape_btn_26_green = 0x7f07016f;

    public static int shape_history_thumb_bg = 0x7f070170;

    public static int shape_oval_orange_light = 0x7f070171;

    public static int shape_round_black_12 = 0x7f070172;

    public static int shape_round_underline_orange = 0x7f070174;

    public static int shape_round_white_12 = 0x7f070175;

    public static int shape_round_white_16 = 0x7f070176;

    public static int shape_round_white_22 = 0x7f070177;

    public static int shape_round_white_8 = 0x7f070178;

    public static int shape_stroke_edit_8 = 0x7f070179;

    public static int shape_tra_round = 0x7f07017a;

    public static int shape_vip_activate_btn = 0x7f07017b;

    public static int shape_vip_card_normal = 0x7f07017c;

    public static int shape_vip_card_selected = 0x7f07017d;

    public static int shape_vip_subscribe_btn = 0x7f07017e;

    public static int text_color_selector = 0x7f070184;

    public static int white_radius_bg = 0x7f070195;

    private drawable() {}
  }

  public static final class id {
    public static int actionButton = 0x7f080031;

    public static int adContainer = 0x7f080048;

    public static int adView = 0x7f080049;

    public static int add = 0x7f08004c;

    public static int agree_txt = 0x7f08004d;

    public static int agreement = 0x7f08004e;

    public static int all = 0x7f080052;

    public static int anchor_feature = 0x7f080055;

    public static int appCompatImageView = 0x7f08005b;

    public static int appCompatImageView2 = 0x7f08005c;

    public static int appCompatImageView3 = 0x7f08005d;

    public static int appCompatImageView4 = 0x7f08005e;

    public static int appCompatImageView5 = 0x7f08005f;

    public static int appCompatImageView6 = 0x7f080060;

    public static int app_name_tv = 0x7f080063;

    public static int appbarBottom = 0x7f080064;

    public static int appbar_top = 0x7f080065;

    public static int avatar = 0x7f080070;

    public static int back = 0x7f080071;

    public static int bookmarks = 0x7f080078;

    public static int bottomLy = 0x7f08007a;

    public static int bottom_bar = 0x7f08007d;

    public static int bottom_bar_layout = 0x7f08007e;

    public static int brightness = 0x7f080083;

    public static int brightnessView = 0x7f080084;

    public static int btnAddEmpty = 0x7f080085;

    public static int btn_activate = 0x7f080086;

    public static int btn_download = 0x7f080088;

    public static int btn_local_manga = 0x7f08008c;

    public static int button_zoom_in = 0x7f08008f;

    public static int button_zoom_out = 0x7f080090;

    public static int cancel = 0x7f080093;

    public static int cardContainer = 0x7f080095;

    public static int cardView = 0x7f080096;

    public static int change = 0x7f0800a0;

    public static int chapterName = 0x7f0800a1;

    public static int chk_agree = 0x7f0800a4;

    public static int clear = 0x7f0800a8;

    public static int close = 0x7f0800ad;

    public static int close_txt = 0x7f0800ae;

    public static int collect = 0x7f0800b1;

    public static int confirm = 0x7f0800b4;

    public static int constraint = 0x7f0800b6;

    public static int container = 0x7f0800b7;

    public static int continueRead = 0x7f0800bb;

    public static int currentPage = 0x7f0800c1;

    public static int delete = 0x7f0800cc;

    public static int desc = 0x7f0800cf;

    public static int divider = 0x7f0800de;

    public static int divider2 = 0x7f0800df;

    public static int divider3 = 0x7f0800e0;

    public static int divider4 = 0x7f0800e1;

    public static int divider8 = 0x7f0800e2;

    public static int download = 0x7f0800e3;

    public static int download_size = 0x7f0800e4;

    public static int editText = 0x7f0800f3;

    public static int edit_title = 0x7f0800f6;

    public static int emptyIconBg = 0x7f0800f9;

    public static int emptyView = 0x7f0800fa;

    public static int empty_text = 0x7f0800fb;

    public static int fab = 0x7f080104;

    public static int frame = 0x7f080117;

    public static int free_trial = 0x7f080118;

    public static int gallery = 0x7f08011b;

    public static int guide = 0x7f080126;

    public static int guideline = 0x7f080127;

    public static int guideline12 = 0x7f080128;

    public static int guideline13 = 0x7f080129;

    public static int guideline14 = 0x7f08012a;

    public static int guideline15 = 0x7f08012b;

    public static int guideline2 = 0x7f08012c;

    public static int guideline3 = 0x7f08012d;

    public static int guideline5 = 0x7f08012e;

    public static int history = 0x7f080132;

    public static int historyEmptyContainer = 0x7f080133;

    public static int historyFragmentContainer = 0x7f080134;

    public static int historyInitialLoadingContainer = 0x7f080135;

    public static int historyLoadMoreContainer = 0x7f080136;

    public static int historyLoadMoreProgress = 0x7f080137;

    public static int historyRecyclerView = 0x7f080138;

    public static int historySwipeRefresh = 0x7f080139;

    public static int homeContentContainer = 0x7f08013c;

    public static int image = 0x7f080148;

    public static int imageView = 0x7f080149;

    public static int initadv_layout = 0x7f080151;

    public static int item_root = 0x7f080157;

    public static int ivFlashlight = 0x7f08015a;

    public static int ivSelect = 0x7f08015c;

    public static int iv_avatar = 0x7f08015d;

    public static int iv_close = 0x7f08015e;

    public static int iv_empty = 0x7f08015f;

    public static int iv_header = 0x7f080161;

    public static int iv_radio = 0x7f08016a;

    public static int iv_select = 0x7f08016b;

    public static int l1 = 0x7f08016e;

    public static int layout_footer = 0x7f080172;

    public static int layout_loading = 0x7f080174;

    public static int link = 0x7f08017c;

    public static int loadingView = 0x7f080181;

    public static int log_out = 0x7f080183;

    public static int log_out_account = 0x7f080184;

    public static int login_wx_layout = 0x7f080185;

    public static int logo_icon = 0x7f080187;

    public static int main = 0x7f08018a;

    public static int mainViewPager = 0x7f08018b;

    public static int manga_name = 0x7f08018c;

    public static int mark_read = 0x7f08018d;

    public static int mask = 0x7f08018f;

    public static int materialCardView = 0x7f080193;

    public static int message = 0x7f0801a9;

    public static int msgText = 0x7f0801b4;

    public static int name = 0x7f0801cd;

    public static int navigation = 0x7f0801ce;

    public static int navigation_collect = 0x7f0801d5;

    public static int navigation_home = 0x7f0801d7;

    public static int navigation_setting = 0x7f0801d8;

    public static int nestedScrollView = 0x7f0801d9;

    public static int next = 0x7f0801dd;

    public static int no_vip_layout = 0x7f0801e0;

    public static int num = 0x7f0801e7;

    public static int pager = 0x7f080201;

    public static int preAdHintActionButton = 0x7f08021d;

    public static int preAdHintClose = 0x7f08021e;

    public static int preAdHintContainer = 0x7f08021f;

    public static int preAdHintContent = 0x7f080220;

    public static int preAdHintText = 0x7f080221;

    public static int prev = 0x7f080226;

    public static int previewView = 0x7f080227;

    public static int previous = 0x7f080228;

    public static int price_card = 0x7f080229;

    public static int privacy = 0x7f08022a;

    public static int progress = 0x7f080232;

    public static int progressBar = 0x7f080233;

    public static int progressHorizontalBar = 0x7f080234;

    public static int promoDesc = 0x7f080238;

    public static int promoTitle = 0x7f080239;

    public static int readAll = 0x7f08023d;

    public static int read_mode = 0x7f08023e;

    public static int recyclerView = 0x7f080240;

    public static int refresh = 0x7f080242;

    public static int relative = 0x7f080396;

    public static int remark = 0x7f080243;

    public static int retry = 0x7f080245;

    public static int retry_layout = 0x7f080246;

    public static int rewardEntry = 0x7f080248;

    public static int rewardOpenButton = 0x7f080249;

    public static int rewardText = 0x7f08024a;

    public static int rv_content = 0x7f080253;

    public static int rv_title = 0x7f080254;

    public static int scan = 0x7f080259;

    public static int scroll_content = 0x7f08025f;

    public static int seekbar = 0x7f08026b;

    public static int select_all = 0x7f08026d;

    public static int share = 0x7f080271;

    public static int slider_brightness = 0x7f08027d;

    public static int sort = 0x7f080282;

    public static int subscribe = 0x7f08029d;

    public static int subtitle = 0x7f08029e;

    public static int tabContainer = 0x7f0802a1;

    public static int tabHistoryRead = 0x7f0802a2;

    public static int tabMySubs = 0x7f0802a4;

    public static int textView = 0x7f0802b9;

    public static int textView11 = 0x7f0802ba;

    public static int textView12 = 0x7f0802bb;

    public static int textView13 = 0x7f0802bc;

    public static int textView2 = 0x7f0802bd;

    public static int textView3 = 0x7f0802be;

    public static int textView4 = 0x7f0802bf;

    public static int textView5 = 0x7f0802c0;

    public static int textView6 = 0x7f0802c1;

    public static int textView7 = 0x7f0802c2;

    public static int textView9 = 0x7f0802c3;

    public static int textView_loading = 0x7f0802c4;

    public static int textView_number = 0x7f0802c5;

    public static int thumbContainer = 0x7f0802cf;

    public static int thumbIcon = 0x7f0802d0;

    public static int time_layout = 0x7f0802d2;

    public static int title = 0x7f0802d3;

    public static int titleUnderline = 0x7f0802d5;

    public static int toastView = 0x7f0802d7;

    public static int toast_text = 0x7f0802d8;

    public static int toolBar = 0x7f0802da;

    public static int toolbar = 0x7f0802db;

    public static int total_size = 0x7f0802de;

    public static int tvAuthor = 0x7f080303;

    public static int tvComicName = 0x7f080304;

    public static int tvLatest = 0x7f080305;

    public static int tvMsg = 0x7f080397;

    public static int tvSeenProgress = 0x7f080308;

    public static int tvTitle = 0x7f08038f;

    public static int tv_chapter_count = 0x7f08030a;

    public static int tv_desc = 0x7f08030b;

    public static int tv_more_download = 0x7f08030f;

    public static int tv_name = 0x7f080310;

    public static int tv_no_ad = 0x7f080311;

    public static int tv_price_info = 0x7f080312;

    public static int tv_privacy = 0x7f080313;

    public static int tv_terms = 0x7f080317;

    public static int tv_title = 0x7f080318;

    public static int unlock_now = 0x7f08031e;

    public static int unread = 0x7f08031f;

    public static int upgrade = 0x7f080321;

    public static int view1 = 0x7f080327;

    public static int view2 = 0x7f080328;

    public static int view3 = 0x7f080329;

    public static int view4 = 0x7f08032a;

    public static int view6 = 0x7f08032b;

    public static int view7 = 0x7f08032c;

    public static int view8 = 0x7f08032d;

    public static int viewPager = 0x7f08032e;

    public static int viewfinderView = 0x7f080335;

    public static int vipButton = 0x7f080336;

    public static int vipCard = 0x7f080337;

    public static int vip_recyclerView = 0x7f080338;

    public static int vip_text = 0x7f080339;

    public static int vip_time = 0x7f08033a;

    public static int vip_type_main = 0x7f08033b;

    public static int vip_type_suffix = 0x7f08033c;

    public static int vip_view = 0x7f08033d;

    public static int webView = 0x7f080341;

    private id() {}
  }

  public static final class integer {
    public static int config_defaultAnimTime = 0x7f090005;

    private integer() {}
  }

  public static final class layout {
    public static int activity_account_manage = 0x7f0b001c;

    public static int activity_download = 0x7f0b001e;

    public static int activity_local_manga = 0x7f0b0020;

    public static int activity_login_wx = 0x7f0b0021;

    public static int activity_main = 0x7f0b0022;

    public static int activity_manga = 0x7f0b0023;

    public static int activity_manga_reader = 0x7f0b0024;

    public static int activity_qrcode_scan = 0x7f0b0026;

    public static int activity_read_history = 0x7f0b0027;

    public static int activity_rssdetails = 0x7f0b0028;

    public static int activity_rsslist = 0x7f0b0029;

    public static int activity_scan_result = 0x7f0b002a;

    public static int activity_splash = 0x7f0b002b;

    public static int activity_test = 0x7f0b002c;

    public static int activity_vip = 0x7f0b002d;

    public static int activity_web = 0x7f0b002e;

    public static int activity_wx_auth = 0x7f0b0030;

    public static int custom_toast_layout = 0x7f0b0033;

    public static int dialog_add_bookmark = 0x7f0b0043;

    public static int dialog_add_subs = 0x7f0b0044;

    public static int dialog_bottom_list = 0x7f0b0045;

    public static int dialog_confirm = 0x7f0b0046;

    public static int dialog_input = 0x7f0b0047;

    public static int dialog_loading = 0x7f0b0048;

    public static int dialog_message = 0x7f0b0049;

    public static int dialog_parse = 0x7f0b004a;

    public static int dialog_reward_countdown = 0x7f0b004c;

    public static int dialog_reward_granted = 0x7f0b004d;

    public static int fragment_collect = 0x7f0b004f;

    public static int fragment_download = 0x7f0b0050;

    public static int fragment_download_list = 0x7f0b0051;

    public static int fragment_download_manager = 0x7f0b0052;

    public static int fragment_home = 0x7f0b0053;

    public static int fragment_home_read_history = 0x7f0b0054;

    public static int fragment_home_subscription = 0x7f0b0055;

    public static int fragment_reader_pager = 0x7f0b0056;

    public static int fragment_reader_webtoon = 0x7f0b0057;

    public static int fragment_setting = 0x7f0b0058;

    public static int item_chapter = 0x7f0b005c;

    public static int item_download_content = 0x7f0b005d;

    public static int item_download_progress = 0x7f0b005e;

    public static int item_download_title = 0x7f0b005f;

    public static int item_local_manga = 0x7f0b0060;

    public static int item_manga_grid = 0x7f0b0061;

    public static int item_manga_list = 0x7f0b0062;

    public static int item_page = 0x7f0b0063;

    public static int item_page_webtoon = 0x7f0b0064;

    public static int item_reading_history = 0x7f0b0065;

    public static int item_rss = 0x7f0b0066;

    public static int item_textview = 0x7f0b0067;

    public static int item_vip_price = 0x7f0b0068;

    public static int layout_permission_popwin = 0x7f0b0042;

    public static int view_bottom_edit = 0x7f0b00d1;

    public static int view_bottom_edit_collect = 0x7f0b00d2;

    public static int view_zoom = 0x7f0b00d3;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class string {
    public static int _02d_03d = 0x7f110000;

    public static int activate_text = 0x7f11001c;

    public static int ad_attribution = 0x7f110020;

    public static int ad_research = 0x7f110021;

    public static int add_home_collect = 0x7f110022;

    public static int add_subs = 0x7f110023;

    public static int add_success = 0x7f110024;

    public static int address_already_exists = 0x7f110025;

    public static int agreement = 0x7f110026;

    public static int all = 0x7f110027;

    public static int app_name = 0x7f110029;

    public static int article_list = 0x7f11002b;

    public static int auto_renewal = 0x7f11002c;

    public static int bookmark_already_exists = 0x7f11002d;

    public static int brightness = 0x7f110035;

    public static int chapter_count_format = 0x7f11003d;

    public static int click_login = 0x7f110042;

    public static int close = 0x7f110043;

    public static int collect = 0x7f110044;

    public static int contact_us = 0x7f110045;

    public static int delete = 0x7f110049;

    public static int delete_account = 0x7f11004a;

    public static int delete_local_manga = 0x7f11004b;

    public static int delete_local_manga_confirm = 0x7f11004c;

    public static int delete_success = 0x7f11004d;

    public static int download = 0x7f110050;

    public static int download_hint_text = 0x7f110051;

    public static int download_manager = 0x7f110052;

    public static int edit_success = 0x7f110053;

    public static int edit_text_hint = 0x7f110054;

    public static int edit_title = 0x7f110055;

    public static int error = 0x7f110056;

    public static int external_storage = 0x7f11005b;

    public static int feedback = 0x7f110060;

    public static int gallery = 0x7f11006f;

    public static int hint = 0x7f110071;

    public static int hint_next_text = 0x7f110072;

    public static int hint_prev_text = 0x7f110073;

    public static int history_author_format = 0x7f110074;

    public static int history_clear_all = 0x7f110075;

    public static int history_clear_confirm = 0x7f110076;

    public static int history_delete_confirm = 0x7f110077;

    public static int history_empty = 0x7f110078;

    public static int history_invalid_data = 0x7f110079;

    public static int history_latest_to_format = 0x7f11007a;

    public static int history_loading = 0x7f11007b;

    public static int history_local_chapter_missing = 0x7f11007c;

    public static int history_read = 0x7f11007d;

    public static int history_seen_to_format = 0x7f11007e;

    public static int history_unknown_author = 0x7f11007f;

    public static int history_unknown_title = 0x7f110080;

    public static int import_failed = 0x7f110082;

    public static int import_folder = 0x7f110083;

    public static int import_local_manga = 0x7f110084;

    public static int import_success = 0x7f110085;

    public static int import_zip = 0x7f110086;

    public static int internal_storage = 0x7f110087;

    public static int is_delete_rss = 0x7f110088;

    public static int japanese_comic_mode = 0x7f11008a;

    public static int landscape = 0x7f11008c;

    public static int link_invalid = 0x7f11008d;

    public static int loading = 0x7f110091;

    public static int local_manga = 0x7f110092;

    public static int login_page = 0x7f110093;

    public static int login_register = 0x7f110094;

    public static int login_text = 0x7f110095;

    public static int login_text2 = 0x7f110096;

    public static int logout = 0x7f110097;

    public static int mark_read = 0x7f1100a8;

    public static int my_subs = 0x7f1100fd;

    public static int next = 0x7f1100fe;

    public static int next_chapter = 0x7f1100ff;

    public static int next_episode = 0x7f110100;

    public static int next_page = 0x7f110101;

    public static int no_collect = 0x7f110102;

    public static int no_download_task = 0x7f110103;

    public static int no_local_manga = 0x7f110104;

    public static int no_rss = 0x7f110105;

    public static int normal_mode = 0x7f110107;

    public static int not_found_404 = 0x7f110108;

    public static int open = 0x7f11010c;

    public static int other_storage = 0x7f11010d;

    public static int paid_ad_removal = 0x7f11010f;

    public static int percent_string_pattern = 0x7f110115;

    public static int please_sub_address = 0x7f110118;

    public static int portrait = 0x7f11011b;

    public static int pre_ad_hint_action = 0x7f11011c;

    public static int pre_ad_hint_default_text = 0x7f11011d;

    public static int pre_ad_hint_text = 0x7f11011e;

    public static int prev = 0x7f110120;

    public static int prev_chapter = 0x7f110121;

    public static int prev_episode = 0x7f110122;

    public static int prev_page = 0x7f110123;

    public static int privacy = 0x7f110124;

    public static int privacy_agreement = 0x7f110125;

    public static int privacy_text = 0x7f110126;

    public static int qr_album_recognizing = 0x7f110127;

    public static int read_all = 0x7f11012c;

    public static int receive = 0x7f11012d;

    public static int record_number = 0x7f11012e;

    public static int reward_ad_free_daily_limit_reached = 0x7f110131;

    public static int reward_ad_free_granted_with_minutes = 0x7f110132;

    public static int reward_grant_dialog_continue = 0x7f110133;

    public static int reward_grant_dialog_promo_action = 0x7f110134;

    public static int reward_grant_dialog_promo_desc = 0x7f110135;

    public static int reward_grant_dialog_promo_title = 0x7f110136;

    public static int reward_grant_dialog_subtitle = 0x7f110137;

    public static int reward_grant_dialog_title = 0x7f110138;

    public static int reward_no_ad_hint = 0x7f110139;

    public static int reward_pre_dialog_action_with_countdown = 0x7f11013a;

    public static int reward_pre_dialog_message = 0x7f11013b;

    public static int reward_pre_dialog_title = 0x7f11013c;

    public static int reward_video_load_failed = 0x7f11013d;

    public static int reward_video_unavailable = 0x7f11013e;

    public static int scroll_mode = 0x7f11013f;

    public static int select_all = 0x7f110144;

    public static int setting = 0x7f110145;

    public static int share = 0x7f110146;

    public static int show_menu = 0x7f110147;

    public static int simplified = 0x7f11014a;

    public static int simplified_traditional = 0x7f11014b;

    public static int subs = 0x7f11014e;

    public static int subscribe = 0x7f11014f;

    public static int subscription_already_exists = 0x7f110150;

    public static int that_all = 0x7f110155;

    public static int the_email_app_is_not_installed_on_the_phone = 0x7f110158;

    public static int the_first_one = 0x7f110159;

    public static int the_last_one = 0x7f11015a;

    public static int tips_scan_qr_code = 0x7f11015b;

    public static int title_is_not_null = 0x7f11015d;

    public static int today_download_text = 0x7f11015f;

    public static int toggle_ui = 0x7f110160;

    public static int traditional = 0x7f110161;

    public static int unlock_now = 0x7f110162;

    public static int unread = 0x7f110163;

    public static int unselect_all = 0x7f110164;

    public static int user_name = 0x7f110165;

    public static int vip_activate = 0x7f110168;

    public static int vip_agreement = 0x7f110169;

    public static int vip_expiration_time = 0x7f11016a;

    public static int vip_no_ad = 0x7f11016b;

    public static int vip_plan_normal_month = 0x7f11016c;

    public static int vip_plan_premium_month = 0x7f11016d;

    public static int vip_plan_premium_year = 0x7f11016e;

    public static int vip_terms = 0x7f11016f;

    public static int wechat_login = 0x7f110172;

    public static int write_setting_msg = 0x7f110173;

    private string() {}
  }

  public static final class style {
    public static int AdAttribution = 0x7f120000;

    public static int Base_Theme_IDOBlueFoxBox = 0x7f12005d;

    public static int DialogAnimation = 0x7f12012c;

    public static int ShapeAppearanceOverlay_Circle = 0x7f1201ba;

    public static int Theme_IDOBlueFoxBox = 0x7f120264;

    public static int Theme_IDOBlueFoxBox_Splash = 0x7f120265;

    public static int ToolbarTitleAppearance = 0x7f120325;

    public static int TranslucentTheme = 0x7f120326;

    public static int bottom_tab_title_active = 0x7f1204a8;

    public static int bottom_tab_title_inactive = 0x7f1204a9;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
