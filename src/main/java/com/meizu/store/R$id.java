package com.meizu.store;

/**
 * Holds the int ID of every view name that the app's layouts and code can look up, with one public
 * static final int per name. The high byte 0x7f marks the app package and the next byte 0x0b marks
 * this resource type, so only the low 16 bits differ between fields. The indices are dense,
 * running from 0x0000 to 0x017a with no gap and no repeat. That gives 379 fields, each using one
 * index exactly once. Fields are listed by name, not by value, so neighbouring lines can hold
 * far-apart IDs.
 */
public final class R$id {
    /**
     * Every field is a compile-time constant, so javac copies its value into each class that reads
     * it. A changed value only takes effect in code compiled again against it, and class files
     * built earlier keep the old number. The same property is what allows these fields as case
     * labels in a switch.
     */
    public static final int action0 = 0x7f0b012b;
    public static final int action_bar = 0x7f0b0048;
    /**
     * This entry takes index 0x0000, so the smallest value in the class is 0x7f0b0000. No field is
     * zero or negative, and none can collide with a 0 used to mean "no resource".
     */
    public static final int action_bar_activity_content = 0x7f0b0000;
    public static final int action_bar_container = 0x7f0b0047;
    public static final int action_bar_root = 0x7f0b0043;
    public static final int action_bar_spinner = 0x7f0b0001;
    public static final int action_bar_subtitle = 0x7f0b0029;
    public static final int action_bar_title = 0x7f0b0028;
    public static final int action_context_bar = 0x7f0b0049;
    public static final int action_divider = 0x7f0b012f;
    public static final int action_menu_divider = 0x7f0b0002;
    public static final int action_menu_presenter = 0x7f0b0003;
    public static final int action_mode_bar = 0x7f0b0045;
    public static final int action_mode_bar_stub = 0x7f0b0044;
    public static final int action_mode_close_button = 0x7f0b002a;
    public static final int activity_chooser_view_content = 0x7f0b002b;
    public static final int adjust_height = 0x7f0b001d;
    public static final int adjust_width = 0x7f0b001e;
    public static final int alertTitle = 0x7f0b0037;
    public static final int always = 0x7f0b001f;
    public static final int area = 0x7f0b008f;
    public static final int back = 0x7f0b0077;
    public static final int beginning = 0x7f0b001a;
    public static final int bottom = 0x7f0b0026;
    public static final int btn_left = 0x7f0b0116;
    public static final int btn_retry = 0x7f0b0126;
    public static final int btn_right = 0x7f0b011b;
    public static final int buttonPanel = 0x7f0b0032;
    public static final int buy_group = 0x7f0b00c4;
    public static final int cache_size = 0x7f0b0083;
    public static final int call_service = 0x7f0b00a8;
    public static final int cancel = 0x7f0b008c;
    public static final int cancel_action = 0x7f0b012c;
    public static final int checkbox = 0x7f0b0040;
    public static final int chronometer = 0x7f0b0131;
    public static final int city = 0x7f0b008e;
    public static final int clear_cache = 0x7f0b0080;
    public static final int clear_cache_icon = 0x7f0b0081;
    public static final int clear_history = 0x7f0b0148;
    public static final int collapseActionView = 0x7f0b0020;
    public static final int confirm = 0x7f0b0146;
    public static final int content = 0x7f0b0147;
    public static final int content1 = 0x7f0b00b9;
    public static final int contentPanel = 0x7f0b0038;
    public static final int coupon_items = 0x7f0b0115;
    public static final int coupon_list = 0x7f0b00ca;
    public static final int coupon_name = 0x7f0b00fa;
    public static final int coupon_operate = 0x7f0b00fe;
    public static final int coupon_operate_status = 0x7f0b00ff;
    public static final int coupon_quota = 0x7f0b00f8;
    public static final int coupon_rule = 0x7f0b00fb;
    public static final int coupon_type = 0x7f0b00f9;
    public static final int current_version = 0x7f0b0084;
    public static final int current_version_icon = 0x7f0b0085;
    public static final int custom = 0x7f0b003e;
    public static final int customPanel = 0x7f0b003d;
    public static final int decor_content_parent = 0x7f0b0046;
    public static final int default_activity_button = 0x7f0b002e;
    public static final int detail_header = 0x7f0b00dc;
    public static final int detail_info = 0x7f0b007a;
    public static final int detail_parameter = 0x7f0b007b;
    public static final int detail_product = 0x7f0b0079;
    public static final int detail_qa = 0x7f0b00dd;
    public static final int detail_title = 0x7f0b0076;
    public static final int disableHome = 0x7f0b000d;
    public static final int discount_label = 0x7f0b00c0;
    public static final int discount_name = 0x7f0b00be;
    public static final int divider = 0x7f0b00b6;
    public static final int drag2next = 0x7f0b00b7;
    public static final int edit = 0x7f0b0058;
    public static final int edit_query = 0x7f0b004a;
    public static final int end = 0x7f0b001b;
    public static final int end_padder = 0x7f0b0133;
    public static final int exchange_new = 0x7f0b00a2;
    public static final int exit = 0x7f0b012a;
    public static final int exit_count = 0x7f0b008a;
    public static final int expand_activities_button = 0x7f0b002c;
    public static final int expanded_menu = 0x7f0b003f;
    public static final int fast_arrive = 0x7f0b00a7;
    public static final int feedback = 0x7f0b0088;
    public static final int feedback_activity = 0x7f0b0060;
    public static final int feedback_goods = 0x7f0b0062;
    public static final int feedback_icon = 0x7f0b0089;
    public static final int feedback_other = 0x7f0b0068;
    public static final int feedback_pay = 0x7f0b005d;
    public static final int feedback_quality = 0x7f0b0064;
    public static final int feedback_service = 0x7f0b0066;
    public static final int feedback_shopping = 0x7f0b005a;
    public static final int header = 0x7f0b00ea;
    public static final int history_layout = 0x7f0b00f7;
    /**
     * This home is in the app package, so it can never equal the platform's android.R.id.home,
     * whose package byte is 0x01. A menu callback that compares an item ID against one will not
     * match the other.
     */
    public static final int home = 0x7f0b0004;
    public static final int homeAsUp = 0x7f0b000e;
    public static final int hot_words_view = 0x7f0b00f5;
    public static final int ic_arrow = 0x7f0b010d;
    public static final int ic_error = 0x7f0b0123;
    public static final int icon = 0x7f0b0030;
    public static final int icon_left = 0x7f0b005b;
    public static final int icon_left_activity = 0x7f0b0061;
    public static final int icon_left_quality = 0x7f0b0065;
    public static final int icon_right = 0x7f0b005e;
    public static final int icon_right_goods = 0x7f0b0063;
    public static final int icon_right_service = 0x7f0b0067;
    public static final int ifRoom = 0x7f0b0021;
    public static final int image = 0x7f0b002d;
    public static final int image0 = 0x7f0b0154;
    public static final int image1 = 0x7f0b015b;
    public static final int image2 = 0x7f0b0162;
    public static final int image3 = 0x7f0b0169;
    public static final int image4 = 0x7f0b0170;
    public static final int imageview = 0x7f0b0100;
    public static final int indicator = 0x7f0b0128;
    public static final int indicator_choose = 0x7f0b00aa;
    public static final int indicator_gallery = 0x7f0b00bb;
    public static final int info = 0x7f0b0093;
    public static final int intro_view = 0x7f0b0104;
    public static final int item_touch_helper_previous_elevation = 0x7f0b0005;
    public static final int iv_animation = 0x7f0b0143;
    public static final int iv_cancel = 0x7f0b0144;
    public static final int iv_category = 0x7f0b006c;
    public static final int iv_checkbox = 0x7f0b010f;
    public static final int iv_fast_detail = 0x7f0b00d7;
    public static final int iv_home = 0x7f0b006b;
    /**
     * iv_icon and tv_name pair up in steps of two: iv_icon0 is 0x7f0b0171, tv_name0 is 0x7f0b0172,
     * iv_icon1 is 0x7f0b0173, and so on up to tv_name3 at 0x7f0b0178. In this table an icon's ID
     * plus 1 gives the name with the same index, but that arithmetic only holds for these exact
     * values.
     */
    public static final int iv_icon0 = 0x7f0b0171;
    public static final int iv_icon1 = 0x7f0b0173;
    public static final int iv_icon2 = 0x7f0b0175;
    public static final int iv_icon3 = 0x7f0b0177;
    public static final int iv_label = 0x7f0b0114;
    public static final int iv_left = 0x7f0b0117;
    public static final int iv_logo = 0x7f0b0071;
    public static final int iv_pic = 0x7f0b0072;
    public static final int iv_product = 0x7f0b0101;
    public static final int iv_right = 0x7f0b011c;
    public static final int iv_select_arrow = 0x7f0b00cd;
    public static final int iv_user = 0x7f0b006d;
    /**
     * The numerals do not follow value order. line4 is 0x7f0b00df, just below line1 at 0x7f0b00e0,
     * while line2 and line3 come later at 0x7f0b00ee and 0x7f0b00f1.
     */
    public static final int line1 = 0x7f0b00e0;
    public static final int line2 = 0x7f0b00ee;
    public static final int line3 = 0x7f0b00f1;
    public static final int line4 = 0x7f0b00df;
    public static final int linearLayout = 0x7f0b0145;
    public static final int list = 0x7f0b0091;
    public static final int listMode = 0x7f0b000a;
    public static final int list_item = 0x7f0b002f;
    public static final int ll_address = 0x7f0b00d4;
    public static final int ll_fast_detail = 0x7f0b00d6;
    public static final int ll_layout = 0x7f0b00f4;
    public static final int ll_nav = 0x7f0b006a;
    public static final int ll_no_fast_arrival = 0x7f0b00d1;
    public static final int ll_price = 0x7f0b0139;
    public static final int ll_skip = 0x7f0b0073;
    public static final int ll_support_fast_arrival = 0x7f0b00d3;
    public static final int ll_title = 0x7f0b0127;
    public static final int loading_layout = 0x7f0b007f;
    public static final int loading_root = 0x7f0b0121;
    public static final int login = 0x7f0b0097;
    public static final int logo = 0x7f0b011e;
    public static final int ly_root = 0x7f0b0179;
    public static final int m_actionbar = 0x7f0b0057;
    public static final int main_layout = 0x7f0b0075;
    public static final int main_page_layout = 0x7f0b0069;
    public static final int media_actions = 0x7f0b012e;
    public static final int meiyoujie = 0x7f0b00bd;
    public static final int message = 0x7f0b014c;
    public static final int middle = 0x7f0b001c;
    public static final int more = 0x7f0b017a;
    public static final int multiply = 0x7f0b0015;
    public static final int my_cache_arrow = 0x7f0b0082;
    public static final int my_order = 0x7f0b009b;
    public static final int my_order_arrow = 0x7f0b0086;
    public static final int name = 0x7f0b0110;
    /**
     * name0 through name4 are separate from the plain name at 0x7f0b0110. The plain name is not
     * the index 0 entry of this numbered family.
     */
    public static final int name0 = 0x7f0b014f;
    public static final int name1 = 0x7f0b0156;
    public static final int name2 = 0x7f0b015d;
    public static final int name3 = 0x7f0b0164;
    public static final int name4 = 0x7f0b016b;
    public static final int never = 0x7f0b0022;
    public static final int none = 0x7f0b000f;
    public static final int normal = 0x7f0b000b;
    public static final int off_shelf = 0x7f0b00da;
    public static final int ok = 0x7f0b0094;
    public static final int original_price0 = 0x7f0b0153;
    public static final int original_price1 = 0x7f0b015a;
    public static final int original_price2 = 0x7f0b0161;
    public static final int original_price3 = 0x7f0b0168;
    public static final int original_price4 = 0x7f0b016f;
    public static final int package_select = 0x7f0b00cf;
    public static final int pager_detail = 0x7f0b00db;
    public static final int pager_info = 0x7f0b00b8;
    public static final int panic_buy = 0x7f0b00bc;
    public static final int parentPanel = 0x7f0b0034;
    public static final int pb_loading = 0x7f0b0125;
    public static final int pic_frame = 0x7f0b0137;
    public static final int pop_buy_add = 0x7f0b0140;
    public static final int pop_buy_count = 0x7f0b013f;
    public static final int pop_buy_cut = 0x7f0b013e;
    public static final int pop_buy_limit = 0x7f0b0141;
    public static final int pop_buy_now = 0x7f0b0142;
    public static final int pop_close = 0x7f0b0134;
    public static final int pop_config_layout = 0x7f0b013d;
    public static final int pop_discount_end_time = 0x7f0b013b;
    public static final int pop_ok = 0x7f0b0135;
    public static final int pop_pic = 0x7f0b0138;
    public static final int pop_price = 0x7f0b013a;
    public static final int pop_select_info = 0x7f0b013c;
    public static final int pop_top_line = 0x7f0b0136;
    public static final int price0 = 0x7f0b0152;
    public static final int price1 = 0x7f0b0159;
    public static final int price2 = 0x7f0b0160;
    public static final int price3 = 0x7f0b0167;
    public static final int price4 = 0x7f0b016e;
    public static final int progress_circular = 0x7f0b0006;
    public static final int progress_horizontal = 0x7f0b0007;
    public static final int province = 0x7f0b008d;
    public static final int radio = 0x7f0b0042;
    public static final int recycle_view = 0x7f0b0095;
    public static final int rl_ad = 0x7f0b0070;
    public static final int rl_buy_now = 0x7f0b00ac;
    public static final int rl_buy_text = 0x7f0b00ad;
    public static final int root = 0x7f0b0111;
    public static final int ry_choose = 0x7f0b010b;
    public static final int ry_root = 0x7f0b010e;
    public static final int s0 = 0x7f0b00c6;
    public static final int s1 = 0x7f0b00c7;
    public static final int s2 = 0x7f0b00c8;
    public static final int s3 = 0x7f0b00c9;
    public static final int screen = 0x7f0b0016;
    public static final int scrollIndicatorDown = 0x7f0b003c;
    public static final int scrollIndicatorUp = 0x7f0b0039;
    /**
     * scrollView and scrollview on the next line differ only in letter case and are two separate
     * IDs, 0x7f0b003a and 0x7f0b00f3. Looking up one never finds a view tagged with the other, and
     * findViewById returns null in that case.
     */
    public static final int scrollView = 0x7f0b003a;
    public static final int scrollview = 0x7f0b00f3;
    public static final int search = 0x7f0b0120;
    public static final int search_badge = 0x7f0b004c;
    public static final int search_bar = 0x7f0b004b;
    public static final int search_button = 0x7f0b004d;
    public static final int search_close_btn = 0x7f0b0052;
    public static final int search_edit = 0x7f0b014b;
    public static final int search_edit_frame = 0x7f0b004e;
    public static final int search_go_btn = 0x7f0b0054;
    public static final int search_layout = 0x7f0b00f6;
    public static final int search_mag_icon = 0x7f0b004f;
    public static final int search_order_byphone = 0x7f0b00a5;
    public static final int search_plate = 0x7f0b0050;
    public static final int search_src_text = 0x7f0b0051;
    public static final int search_view = 0x7f0b011f;
    public static final int search_voice_btn = 0x7f0b0055;
    public static final int select_dialog_listview = 0x7f0b0056;
    public static final int select_info = 0x7f0b00cb;
    public static final int select_text = 0x7f0b00ce;
    public static final int service_info = 0x7f0b00c5;
    public static final int setting = 0x7f0b0129;
    public static final int shortcut = 0x7f0b0041;
    public static final int showCustom = 0x7f0b0010;
    public static final int showHome = 0x7f0b0011;
    public static final int showTitle = 0x7f0b0012;
    public static final int sort = 0x7f0b00e1;
    public static final int sort_filter = 0x7f0b00e7;
    public static final int sort_filter_animation_view = 0x7f0b00ed;
    public static final int sort_filter_confirm = 0x7f0b00f2;
    public static final int sort_filter_image = 0x7f0b00e9;
    public static final int sort_filter_select_mask = 0x7f0b00ec;
    public static final int sort_filter_select_view = 0x7f0b00eb;
    public static final int sort_filter_stock = 0x7f0b00ef;
    public static final int sort_filter_tv = 0x7f0b00e8;
    public static final int sort_multi = 0x7f0b00e2;
    public static final int sort_multi_text = 0x7f0b00e3;
    public static final int sort_price = 0x7f0b00e4;
    public static final int sort_price_image = 0x7f0b00e6;
    public static final int sort_price_tv = 0x7f0b00e5;
    public static final int spacer = 0x7f0b0033;
    public static final int split_action_bar = 0x7f0b0008;
    public static final int src_atop = 0x7f0b0017;
    public static final int src_in = 0x7f0b0018;
    public static final int src_over = 0x7f0b0019;
    public static final int status_bar_latest_event_content = 0x7f0b012d;
    public static final int sub_title = 0x7f0b0092;
    public static final int submit = 0x7f0b0059;
    public static final int submit_area = 0x7f0b0053;
    public static final int swipe_refresh_layout = 0x7f0b0096;
    public static final int switch_bth = 0x7f0b00f0;
    public static final int tabMode = 0x7f0b000c;
    public static final int text = 0x7f0b008b;
    public static final int text2 = 0x7f0b0132;
    public static final int textSpacerNoButtons = 0x7f0b003b;
    public static final int text_left = 0x7f0b005c;
    public static final int text_right = 0x7f0b005f;
    public static final int time = 0x7f0b0130;
    public static final int tip0 = 0x7f0b0150;
    public static final int tip1 = 0x7f0b0157;
    public static final int tip2 = 0x7f0b015e;
    public static final int tip3 = 0x7f0b0165;
    public static final int tip4 = 0x7f0b016c;
    public static final int tip_info0 = 0x7f0b0151;
    public static final int tip_info1 = 0x7f0b0158;
    public static final int tip_info2 = 0x7f0b015f;
    public static final int tip_info3 = 0x7f0b0166;
    public static final int tip_info4 = 0x7f0b016d;
    public static final int title = 0x7f0b0031;
    public static final int title_footer = 0x7f0b007d;
    public static final int title_header = 0x7f0b0078;
    public static final int title_indicator = 0x7f0b007c;
    public static final int title_template = 0x7f0b0036;
    public static final int top = 0x7f0b0027;
    public static final int topPanel = 0x7f0b0035;
    public static final int town = 0x7f0b0090;
    public static final int triangle = 0x7f0b0024;
    public static final int tv_address_detail = 0x7f0b00d5;
    public static final int tv_buy_count = 0x7f0b00d0;
    public static final int tv_buy_now = 0x7f0b00b5;
    public static final int tv_buy_price = 0x7f0b00b4;
    public static final int tv_choose = 0x7f0b010c;
    public static final int tv_confirm = 0x7f0b00b2;
    public static final int tv_count = 0x7f0b0109;
    public static final int tv_discount_end_time = 0x7f0b00c2;
    public static final int tv_error_msg = 0x7f0b0124;
    public static final int tv_fast_detail = 0x7f0b00d8;
    public static final int tv_fast_info = 0x7f0b00d9;
    public static final int tv_info = 0x7f0b010a;
    public static final int tv_intro = 0x7f0b0106;
    public static final int tv_intro_tip = 0x7f0b0105;
    public static final int tv_key = 0x7f0b0112;
    public static final int tv_label = 0x7f0b0102;
    public static final int tv_left = 0x7f0b0118;
    public static final int tv_name = 0x7f0b0103;
    public static final int tv_name0 = 0x7f0b0172;
    public static final int tv_name1 = 0x7f0b0174;
    public static final int tv_name2 = 0x7f0b0176;
    public static final int tv_name3 = 0x7f0b0178;
    public static final int tv_no_fast_info = 0x7f0b00d2;
    public static final int tv_original = 0x7f0b00b0;
    public static final int tv_original_price = 0x7f0b00b1;
    public static final int tv_price = 0x7f0b0107;
    public static final int tv_price_current = 0x7f0b00c1;
    public static final int tv_price_original = 0x7f0b0108;
    public static final int tv_right = 0x7f0b011d;
    public static final int tv_search = 0x7f0b014a;
    public static final int tv_select_tip = 0x7f0b00cc;
    public static final int tv_sub_info = 0x7f0b00c3;
    public static final int tv_text = 0x7f0b0149;
    public static final int tv_timer = 0x7f0b0074;
    public static final int tv_title = 0x7f0b00bf;
    public static final int tv_title_left = 0x7f0b0119;
    public static final int tv_title_mid = 0x7f0b011a;
    public static final int tv_total = 0x7f0b00ae;
    public static final int tv_total_price = 0x7f0b00af;
    public static final int tv_value = 0x7f0b0113;
    public static final int underline = 0x7f0b0025;
    public static final int up = 0x7f0b0009;
    public static final int useLogo = 0x7f0b0013;
    public static final int user_addr = 0x7f0b00a1;
    public static final int user_coupon = 0x7f0b00a4;
    public static final int user_feedback = 0x7f0b00a9;
    public static final int user_icon = 0x7f0b0098;
    public static final int user_line_0 = 0x7f0b009c;
    public static final int user_name = 0x7f0b0099;
    public static final int user_pay = 0x7f0b009d;
    public static final int user_recieve = 0x7f0b009f;
    public static final int user_red_packet = 0x7f0b00a3;
    public static final int user_send = 0x7f0b009e;
    public static final int user_service = 0x7f0b00a0;
    public static final int user_settings = 0x7f0b009a;
    public static final int v_error_bg = 0x7f0b0122;
    public static final int v_line = 0x7f0b006e;
    public static final int valid_period = 0x7f0b00fc;
    public static final int valid_range = 0x7f0b00fd;
    public static final int version_name = 0x7f0b0087;
    /**
     * The numbered families view, name, tip, tip_info, price, original_price and image interleave
     * in groups of seven. view0 is 0x7f0b014e and image0 is 0x7f0b0154, then view1 starts at
     * 0x7f0b0155. Each family therefore steps by 7 per index: image0 is 0x7f0b0154, image1 is
     * 0x7f0b015b and image2 is 0x7f0b0162, so imageN is not image0 plus N.
     */
    public static final int view0 = 0x7f0b014e;
    public static final int view1 = 0x7f0b0155;
    public static final int view2 = 0x7f0b015c;
    public static final int view3 = 0x7f0b0163;
    public static final int view4 = 0x7f0b016a;
    public static final int view_page = 0x7f0b007e;
    public static final int viewpager = 0x7f0b014d;
    public static final int vp_choose = 0x7f0b00ab;
    public static final int vp_content = 0x7f0b006f;
    public static final int vp_detail = 0x7f0b00de;
    public static final int vp_gallery = 0x7f0b00ba;
    public static final int webview = 0x7f0b00b3;
    public static final int withText = 0x7f0b0023;
    public static final int wrap_content = 0x7f0b0014;
    public static final int yiwaibao = 0x7f0b00a6;

    /**
     * Every member is static, so an instance made with this public constructor carries no state
     * and offers nothing beyond the static fields.
     */
    public R$id() {
    }
}
