package com.meizu.store;

/**
 * Holds one int ID per layout file, in the 0x7f package with type byte 0x03. Here the indices are
 * dense and follow name order: abc_action_bar_title_item is 0x7f030000 and
 * viewholder_home_section_title is 0x7f030068. That gives 0x68 + 1 = 105 layouts, one per field.
 * The values are compile-time constants, so javac inlines them wherever they are read, and
 * renumbering only reaches code compiled again. A value passed to setContentView or
 * LayoutInflater.inflate that names no layout in the packaged resources makes those calls throw
 * Resources.NotFoundException.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_dialog_title_material = 0x7f03000b;
    public static final int abc_expanded_menu_layout = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox = 0x7f03000d;
    public static final int abc_list_menu_item_icon = 0x7f03000e;
    public static final int abc_list_menu_item_layout = 0x7f03000f;
    public static final int abc_list_menu_item_radio = 0x7f030010;
    public static final int abc_popup_menu_item_layout = 0x7f030011;
    public static final int abc_screen_content_include = 0x7f030012;
    public static final int abc_screen_simple = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    public static final int abc_select_dialog_material = 0x7f030018;
    public static final int activity_edit_feedback = 0x7f030019;
    public static final int activity_feedback = 0x7f03001a;
    public static final int activity_main2 = 0x7f03001b;
    public static final int activity_package = 0x7f03001c;
    public static final int activity_plugin = 0x7f03001d;
    public static final int activity_plugin_product_list = 0x7f03001e;
    public static final int activity_product_list = 0x7f03001f;
    public static final int activity_search = 0x7f030020;
    public static final int activity_search_container = 0x7f030021;
    public static final int activity_setting = 0x7f030022;
    public static final int activity_web_plugin = 0x7f030023;
    public static final int address_item = 0x7f030024;
    public static final int address_selection_layout = 0x7f030025;
    public static final int dialog_update = 0x7f030026;
    public static final int fragment_category = 0x7f030027;
    public static final int fragment_home = 0x7f030028;
    public static final int fragment_my = 0x7f030029;
    public static final int fragment_package_choose = 0x7f03002a;
    public static final int fragment_package_pager_item = 0x7f03002b;
    public static final int fragment_plugin_web = 0x7f03002c;
    public static final int fragment_product = 0x7f03002d;
    public static final int fragment_product_list = 0x7f03002e;
    public static final int fragment_product_list_search = 0x7f03002f;
    public static final int fragment_product_pic_detail = 0x7f030030;
    public static final int fragment_product_texts_detail = 0x7f030031;
    public static final int fragment_search = 0x7f030032;
    public static final int fragment_search_container = 0x7f030033;
    public static final int item_coupon = 0x7f030034;
    public static final int item_detail_gallery = 0x7f030035;
    public static final int item_home_gallery = 0x7f030036;
    public static final int item_home_product_2 = 0x7f030037;
    public static final int item_main_category = 0x7f030038;
    public static final int item_package_choose_main = 0x7f030039;
    public static final int item_package_choose_secondary = 0x7f03003a;
    public static final int item_package_version_choose = 0x7f03003b;
    public static final int item_product_config_text = 0x7f03003c;
    public static final int item_product_detail_qa = 0x7f03003d;
    public static final int item_product_list_2 = 0x7f03003e;
    public static final int item_product_params = 0x7f03003f;
    public static final int item_product_params_bottom = 0x7f030040;
    public static final int layout_coupon_list = 0x7f030041;
    public static final int layout_customer_actionbar = 0x7f030042;
    public static final int layout_home_title_bar = 0x7f030043;
    public static final int layout_loading_page = 0x7f030044;
    public static final int layout_pager_indicator = 0x7f030045;
    public static final int none_network_dialog = 0x7f030046;
    public static final int notification_media_action = 0x7f030047;
    public static final int notification_media_cancel_action = 0x7f030048;
    public static final int notification_template_big_media = 0x7f030049;
    public static final int notification_template_big_media_narrow = 0x7f03004a;
    public static final int notification_template_lines = 0x7f03004b;
    public static final int notification_template_media = 0x7f03004c;
    public static final int notification_template_part_chronometer = 0x7f03004d;
    public static final int notification_template_part_time = 0x7f03004e;
    public static final int popup_package_choose = 0x7f03004f;
    public static final int popup_receive_coupon = 0x7f030050;
    public static final int popwindow_product_select = 0x7f030051;
    public static final int popwindow_queue = 0x7f030052;
    public static final int popwindow_service_tip = 0x7f030053;
    public static final int popwindow_service_tip_item = 0x7f030054;
    public static final int search_history_header = 0x7f030055;
    public static final int search_history_item = 0x7f030056;
    public static final int search_hot_word_item = 0x7f030057;
    public static final int search_title = 0x7f030058;
    public static final int select_dialog_item_material = 0x7f030059;
    public static final int select_dialog_multichoice_material = 0x7f03005a;
    public static final int select_dialog_singlechoice_material = 0x7f03005b;
    public static final int space_layout_dp8 = 0x7f03005c;
    public static final int support_simple_spinner_dropdown_item = 0x7f03005d;
    public static final int toast = 0x7f03005e;
    public static final int viewholder_default = 0x7f03005f;
    /**
     * The nine viewholder_home_section_* layouts occupy 0x7f030060 to 0x7f030068 without a gap,
     * right after viewholder_default at 0x7f03005f. Adjacent values here reflect name order only,
     * and nothing in this class ties a value to a home section beyond its field name.
     */
    public static final int viewholder_home_section_banner = 0x7f030060;
    public static final int viewholder_home_section_bigpic = 0x7f030061;
    public static final int viewholder_home_section_gallery = 0x7f030062;
    public static final int viewholder_home_section_hot5 = 0x7f030063;
    public static final int viewholder_home_section_nav_menu = 0x7f030064;
    public static final int viewholder_home_section_product = 0x7f030065;
    public static final int viewholder_home_section_product_2 = 0x7f030066;
    public static final int viewholder_home_section_recommend = 0x7f030067;
    public static final int viewholder_home_section_title = 0x7f030068;

    /**
     * Every member is static, so an instance carries no state; layouts are referenced through the
     * class, never through an object.
     */
    public R$layout() {
    }
}
