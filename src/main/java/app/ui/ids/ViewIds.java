/*
 * Holds 338 named int constants and nothing else: no methods, no instance fields and no
 * initializer logic. The values start at 2131230720 on ALT and rise by exactly one per declaration
 * down to 2131231057 on wrap_content. The declarations are sorted by name in plain character-code
 * order, so a constant's position in the list, its value and its name's sort rank all agree. Every
 * field is a public static final int set from a literal, so each one is a compile-time constant
 * that callers copy into their own class files.
 */
package app.ui.ids;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so the Java default
 * public constructor applies, but an instance would hold no state because every member is static.
 */
public final class ViewIds {
    /**
     * The six all-capitals names come first because uppercase letters have lower character codes
     * than lowercase ones, which is why ALT through SYM take the six lowest values, 2131230720
     * through 2131230725, ahead of every lowercase name.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int SHIFT = 2131230724;
    public static final int SYM = 2131230725;
    /**
     * Sorting compares raw characters, not words, so accessibility_action_clickable_span precedes
     * accessibility_custom_action_0 because 'a' sorts before 'c' at the first position where the
     * names differ after the shared accessibility_ prefix.
     */
    public static final int accessibility_action_clickable_span = 2131230726;
    /**
     * The numbered custom actions follow string order, not numeric order: after _0 and _1 come _10
     * through _19, then _2, then _20 through _29, then _3, _30, _31 and _4 through _9. So
     * accessibility_custom_action_2 is 2131230739, ten above _10 at 2131230729, and _9 is the
     * highest of the group at 2131230758. Subtracting the _0 value gives a list position, not the
     * suffix in the name: for _2 that difference is 12.
     */
    public static final int accessibility_custom_action_0 = 2131230727;
    public static final int accessibility_custom_action_1 = 2131230728;
    public static final int accessibility_custom_action_10 = 2131230729;
    public static final int accessibility_custom_action_11 = 2131230730;
    public static final int accessibility_custom_action_12 = 2131230731;
    public static final int accessibility_custom_action_13 = 2131230732;
    public static final int accessibility_custom_action_14 = 2131230733;
    public static final int accessibility_custom_action_15 = 2131230734;
    public static final int accessibility_custom_action_16 = 2131230735;
    public static final int accessibility_custom_action_17 = 2131230736;
    public static final int accessibility_custom_action_18 = 2131230737;
    public static final int accessibility_custom_action_19 = 2131230738;
    public static final int accessibility_custom_action_2 = 2131230739;
    public static final int accessibility_custom_action_20 = 2131230740;
    public static final int accessibility_custom_action_21 = 2131230741;
    public static final int accessibility_custom_action_22 = 2131230742;
    public static final int accessibility_custom_action_23 = 2131230743;
    public static final int accessibility_custom_action_24 = 2131230744;
    public static final int accessibility_custom_action_25 = 2131230745;
    public static final int accessibility_custom_action_26 = 2131230746;
    public static final int accessibility_custom_action_27 = 2131230747;
    public static final int accessibility_custom_action_28 = 2131230748;
    public static final int accessibility_custom_action_29 = 2131230749;
    public static final int accessibility_custom_action_3 = 2131230750;
    public static final int accessibility_custom_action_30 = 2131230751;
    public static final int accessibility_custom_action_31 = 2131230752;
    public static final int accessibility_custom_action_4 = 2131230753;
    public static final int accessibility_custom_action_5 = 2131230754;
    public static final int accessibility_custom_action_6 = 2131230755;
    public static final int accessibility_custom_action_7 = 2131230756;
    public static final int accessibility_custom_action_8 = 2131230757;
    public static final int accessibility_custom_action_9 = 2131230758;
    /**
     * Digits sort before uppercase letters, and uppercase letters before the underscore, which
     * fixes the order action0, actionBtn, action_bar with the values 2131230759, 2131230760 and
     * 2131230761.
     */
    public static final int action0 = 2131230759;
    public static final int actionBtn = 2131230760;
    public static final int action_bar = 2131230761;
    public static final int action_bar_activity_content = 2131230762;
    public static final int action_bar_container = 2131230763;
    public static final int action_bar_root = 2131230764;
    public static final int action_bar_spinner = 2131230765;
    public static final int action_bar_subtitle = 2131230766;
    public static final int action_bar_title = 2131230767;
    public static final int action_container = 2131230768;
    public static final int action_context_bar = 2131230769;
    public static final int action_divider = 2131230770;
    public static final int action_image = 2131230771;
    public static final int action_menu_divider = 2131230772;
    public static final int action_menu_presenter = 2131230773;
    public static final int action_mode_bar = 2131230774;
    public static final int action_mode_bar_stub = 2131230775;
    public static final int action_mode_close_button = 2131230776;
    public static final int action_text = 2131230777;
    public static final int actions = 2131230778;
    public static final int activity_chooser_view_content = 2131230779;
    /**
     * A value follows from any neighbour without a lookup: add is 2131230780, exactly 21 above
     * action0 at 2131230759, because add is the twenty-first declaration after action0.
     */
    public static final int add = 2131230780;
    public static final int alertTitle = 2131230781;
    public static final int all = 2131230782;
    public static final int always = 2131230783;
    public static final int async = 2131230784;
    public static final int auto = 2131230785;
    public static final int automatic = 2131230786;
    public static final int backImgV = 2131230787;
    public static final int bannerAdLyt = 2131230788;
    public static final int barrier = 2131230789;
    public static final int beginning = 2131230790;
    public static final int blocking = 2131230791;
    public static final int bodyTxtV = 2131230792;
    public static final int bottom = 2131230793;
    public static final int box_count = 2131230794;
    public static final int browser_actions_header_text = 2131230795;
    public static final int browser_actions_menu_item_icon = 2131230796;
    public static final int browser_actions_menu_item_text = 2131230797;
    public static final int browser_actions_menu_items = 2131230798;
    public static final int browser_actions_menu_view = 2131230799;
    public static final int button = 2131230800;
    public static final int buttonPanel = 2131230801;
    public static final int callToActionTxtV = 2131230802;
    public static final int cancelBtn = 2131230803;
    public static final int cancel_action = 2131230804;
    public static final int cancel_button = 2131230805;
    public static final int center = 2131230806;
    public static final int centerV = 2131230807;
    public static final int center_horizontal = 2131230808;
    public static final int center_vertical = 2131230809;
    public static final int chains = 2131230810;
    public static final int checkbox = 2131230811;
    public static final int checked = 2131230812;
    public static final int chronometer = 2131230813;
    public static final int clip_horizontal = 2131230814;
    public static final int clip_vertical = 2131230815;
    public static final int closeImgV = 2131230816;
    public static final int collapseActionView = 2131230817;
    /**
     * The ten com_facebook_ names sit inside the general alphabetical run, between
     * collapseActionView and confirmBtn, rather than in a block of their own; their values run
     * from 2131230818 to 2131230827.
     */
    public static final int com_facebook_body_frame = 2131230818;
    public static final int com_facebook_button_xout = 2131230819;
    public static final int com_facebook_device_auth_instructions = 2131230820;
    public static final int com_facebook_fragment_container = 2131230821;
    public static final int com_facebook_login_fragment_progress_bar = 2131230822;
    public static final int com_facebook_smart_instructions_0 = 2131230823;
    public static final int com_facebook_smart_instructions_or = 2131230824;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230825;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131230826;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230827;
    public static final int confirmBtn = 2131230828;
    public static final int confirmation_code = 2131230829;
    public static final int container = 2131230830;
    public static final int content = 2131230831;
    public static final int contentLyt = 2131230832;
    public static final int contentPanel = 2131230833;
    public static final int coordinator = 2131230834;
    public static final int custom = 2131230835;
    public static final int customPanel = 2131230836;
    public static final int decor_content_parent = 2131230837;
    public static final int default_activity_button = 2131230838;
    public static final int descTxtV = 2131230839;
    public static final int design_bottom_sheet = 2131230840;
    public static final int design_menu_item_action_area = 2131230841;
    public static final int design_menu_item_action_area_stub = 2131230842;
    public static final int design_menu_item_text = 2131230843;
    public static final int design_navigation_view = 2131230844;
    public static final int dialog_button = 2131230845;
    public static final int dimensions = 2131230846;
    public static final int direct = 2131230847;
    public static final int disableHome = 2131230848;
    public static final int display_always = 2131230849;
    public static final int edit_query = 2131230850;
    public static final int end = 2131230851;
    public static final int end_padder = 2131230852;
    public static final int enterAlways = 2131230853;
    public static final int enterAlwaysCollapsed = 2131230854;
    public static final int errorActionBtn = 2131230855;
    public static final int errorDescTxtV = 2131230856;
    public static final int errorImgV = 2131230857;
    public static final int exitUntilCollapsed = 2131230858;
    public static final int expand_activities_button = 2131230859;
    public static final int expanded_menu = 2131230860;
    public static final int fill = 2131230861;
    public static final int fill_horizontal = 2131230862;
    public static final int fill_vertical = 2131230863;
    /**
     * filled comes after fill_horizontal and fill_vertical because the underscore (95) sorts below
     * lowercase e (101), so fill, fill_horizontal, fill_vertical and filled hold 2131230861
     * through 2131230864.
     */
    public static final int filled = 2131230864;
    public static final int fixed = 2131230865;
    public static final int flagImgV = 2131230866;
    public static final int flagMiddleView = 2131230867;
    public static final int flagV = 2131230868;
    public static final int forever = 2131230869;
    public static final int ghost_view = 2131230870;
    public static final int goToBtn = 2131230871;
    public static final int gone = 2131230872;
    public static final int groupAnimV = 2131230873;
    public static final int groupFlag = 2131230874;
    public static final int group_divider = 2131230875;
    public static final int groups = 2131230876;
    public static final int home = 2131230877;
    public static final int homeAsUp = 2131230878;
    public static final int icon = 2131230879;
    public static final int iconImgV = 2131230880;
    public static final int icon_group = 2131230881;
    public static final int ifRoom = 2131230882;
    public static final int image = 2131230883;
    public static final int imgShowImgV = 2131230884;
    public static final int immersion_fits_layout_overlap = 2131230885;
    public static final int immersion_navigation_bar_view = 2131230886;
    public static final int immersion_status_bar_view = 2131230887;
    /**
     * increaseTime1TxtV and increaseTime2TxtV precede increaseTimeLyt because the digits 1 and 2
     * sort below the capital L.
     */
    public static final int increaseTime1TxtV = 2131230888;
    public static final int increaseTime2TxtV = 2131230889;
    public static final int increaseTimeLyt = 2131230890;
    public static final int info = 2131230891;
    public static final int infoShowT = 2131230892;
    public static final int inline = 2131230893;
    public static final int invisible = 2131230894;
    public static final int italic = 2131230895;
    public static final int item_touch_helper_previous_elevation = 2131230896;
    public static final int labeled = 2131230897;
    public static final int large = 2131230898;
    public static final int largeLabel = 2131230899;
    public static final int left = 2131230900;
    /**
     * line1 is followed directly by line3 with the consecutive values 2131230901 and 2131230902;
     * there is no line2 constant, so the step of one holds across that gap in the names.
     */
    public static final int line1 = 2131230901;
    public static final int line3 = 2131230902;
    /**
     * listMode precedes list_item because capital M (77) sorts below the underscore (95); the same
     * rule places scrollIndicatorDown, scrollIndicatorUp and scrollView ahead of scrollable, which
     * gets 2131230965.
     */
    public static final int listMode = 2131230903;
    public static final int list_item = 2131230904;
    public static final int loadingPb = 2131230905;
    public static final int masked = 2131230906;
    public static final int mediaV = 2131230907;
    public static final int media_actions = 2131230908;
    public static final int menuImgV = 2131230909;
    public static final int message = 2131230910;
    public static final int messenger_send_button = 2131230911;
    public static final int middle = 2131230912;
    public static final int mini = 2131230913;
    /**
     * The two mtrl_ names sit between mini and multiply because 't' falls between 'i' and 'u' at
     * the second character.
     */
    public static final int mtrl_child_content_container = 2131230914;
    public static final int mtrl_internal_children_alpha_tag = 2131230915;
    public static final int multiply = 2131230916;
    public static final int nameTxtView = 2131230917;
    public static final int nativeAdLyt = 2131230918;
    public static final int nativeAdV = 2131230919;
    public static final int navigation_header_container = 2131230920;
    /**
     * never and never_display have adjacent values, 2131230921 and 2131230922; because no two
     * constants share a value, any set of them can serve as case labels in one switch without a
     * duplicate-label compile error.
     */
    public static final int never = 2131230921;
    public static final int never_display = 2131230922;
    public static final int none = 2131230923;
    public static final int normal = 2131230924;
    public static final int notification_background = 2131230925;
    public static final int notification_main_column = 2131230926;
    public static final int notification_main_column_container = 2131230927;
    public static final int off = 2131230928;
    public static final int on = 2131230929;
    public static final int open_graph = 2131230930;
    public static final int outline = 2131230931;
    public static final int packed = 2131230932;
    public static final int page = 2131230933;
    public static final int parallax = 2131230934;
    public static final int parent = 2131230935;
    public static final int parentPanel = 2131230936;
    public static final int parent_matrix = 2131230937;
    public static final int percent = 2131230938;
    public static final int pin = 2131230939;
    public static final int privacyTxtV = 2131230940;
    public static final int profileIconImgV = 2131230941;
    public static final int profileIsSelectedImgV = 2131230942;
    public static final int profileNameTxtV = 2131230943;
    public static final int profilesListV = 2131230944;
    public static final int progressTxtV = 2131230945;
    public static final int progressV = 2131230946;
    public static final int progress_bar = 2131230947;
    public static final int progress_circular = 2131230948;
    public static final int progress_horizontal = 2131230949;
    public static final int publicErrorView = 2131230950;
    public static final int radio = 2131230951;
    public static final int resultImgV = 2131230952;
    public static final int resultTxtV = 2131230953;
    public static final int right = 2131230954;
    public static final int right_icon = 2131230955;
    public static final int right_side = 2131230956;
    public static final int save_image_matrix = 2131230957;
    public static final int save_non_transition_alpha = 2131230958;
    public static final int save_scale_type = 2131230959;
    public static final int screen = 2131230960;
    public static final int scroll = 2131230961;
    public static final int scrollIndicatorDown = 2131230962;
    public static final int scrollIndicatorUp = 2131230963;
    public static final int scrollView = 2131230964;
    public static final int scrollable = 2131230965;
    /**
     * The ten search_ constants take 2131230966 through 2131230975 in one unbroken run, since no
     * other name sorts between them.
     */
    public static final int search_badge = 2131230966;
    public static final int search_bar = 2131230967;
    public static final int search_button = 2131230968;
    public static final int search_close_btn = 2131230969;
    public static final int search_edit_frame = 2131230970;
    public static final int search_go_btn = 2131230971;
    public static final int search_mag_icon = 2131230972;
    public static final int search_plate = 2131230973;
    public static final int search_src_text = 2131230974;
    public static final int search_voice_btn = 2131230975;
    public static final int select_dialog_listview = 2131230976;
    public static final int selected = 2131230977;
    public static final int shortcut = 2131230978;
    public static final int showCustom = 2131230979;
    public static final int showHome = 2131230980;
    public static final int showTitle = 2131230981;
    public static final int small = 2131230982;
    public static final int smallLabel = 2131230983;
    public static final int snackbar_action = 2131230984;
    public static final int snackbar_text = 2131230985;
    /**
     * Inserting a new name between two existing ones cannot keep both the sorted order and the
     * step of one unless every later value moves up by one, and each moved value changes the
     * constant seen by code compiled after the change.
     */
    public static final int snap = 2131230986;
    public static final int snapMargins = 2131230987;
    public static final int spacer = 2131230988;
    public static final int split_action_bar = 2131230989;
    public static final int spread = 2131230990;
    public static final int spread_inside = 2131230991;
    /**
     * src_atop, src_in and src_over sort by the letters after src_, giving 2131230992, 2131230993
     * and 2131230994.
     */
    public static final int src_atop = 2131230992;
    public static final int src_in = 2131230993;
    public static final int src_over = 2131230994;
    public static final int standard = 2131230995;
    public static final int starRb = 2131230996;
    public static final int start = 2131230997;
    public static final int stateTxtV = 2131230998;
    public static final int statusBarV = 2131230999;
    /**
     * status_bar_latest_event_content is the first constant past 2131231000; the values keep
     * rising by one to 2131231057, far below Integer.MAX_VALUE of 2147483647, so no value is
     * negative or near overflow.
     */
    public static final int status_bar_latest_event_content = 2131231000;
    public static final int stretch = 2131231001;
    public static final int submenuarrow = 2131231002;
    public static final int submit_area = 2131231003;
    public static final int switchAnimV = 2131231004;
    public static final int switch_vpn = 2131231005;
    public static final int tabMode = 2131231006;
    /**
     * The thirteen tag_ names run from 2131231007 to 2131231019, ordered by the text after the
     * prefix, from tag_accessibility_actions to tag_window_insets_animation_callback.
     */
    public static final int tag_accessibility_actions = 2131231007;
    public static final int tag_accessibility_clickable_spans = 2131231008;
    public static final int tag_accessibility_heading = 2131231009;
    public static final int tag_accessibility_pane_title = 2131231010;
    public static final int tag_on_apply_window_listener = 2131231011;
    public static final int tag_on_receive_content_listener = 2131231012;
    public static final int tag_on_receive_content_mime_types = 2131231013;
    public static final int tag_screen_reader_focusable = 2131231014;
    public static final int tag_state_description = 2131231015;
    public static final int tag_transition_group = 2131231016;
    public static final int tag_unhandled_key_event_manager = 2131231017;
    public static final int tag_unhandled_key_listeners = 2131231018;
    public static final int tag_window_insets_animation_callback = 2131231019;
    /**
     * A name that is a prefix of another sorts before it, so text gets 2131231020 and text2 gets
     * 2131231021, and textSpacerNoButtons follows because '2' sorts below 'S'.
     */
    public static final int text = 2131231020;
    public static final int text2 = 2131231021;
    public static final int textSpacerNoButtons = 2131231022;
    public static final int textSpacerNoTitle = 2131231023;
    public static final int textStart = 2131231024;
    public static final int text_input_password_toggle = 2131231025;
    public static final int textinput_counter = 2131231026;
    public static final int textinput_error = 2131231027;
    public static final int textinput_helper_text = 2131231028;
    public static final int time = 2131231029;
    public static final int title = 2131231030;
    public static final int titleDividerNoCustom = 2131231031;
    public static final int titleTxtV = 2131231032;
    public static final int title_template = 2131231033;
    public static final int top = 2131231034;
    public static final int topImgV = 2131231035;
    public static final int topPanel = 2131231036;
    public static final int touch_outside = 2131231037;
    /**
     * The five transition_ values are 2131231038 through 2131231042;
     * transition_scene_layoutid_cache precedes transition_transform because 's' sorts before 't'.
     */
    public static final int transition_current_scene = 2131231038;
    public static final int transition_layout_save = 2131231039;
    public static final int transition_position = 2131231040;
    public static final int transition_scene_layoutid_cache = 2131231041;
    public static final int transition_transform = 2131231042;
    public static final int triangleImgV = 2131231043;
    /**
     * tv_log falls after triangleImgV because 'v' sorts after 'r' at the second character, giving
     * it 2131231044.
     */
    public static final int tv_log = 2131231044;
    public static final int unchecked = 2131231045;
    public static final int uniform = 2131231046;
    public static final int unknown = 2131231047;
    public static final int unlabeled = 2131231048;
    public static final int up = 2131231049;
    public static final int useLogo = 2131231050;
    public static final int userTxtV = 2131231051;
    public static final int versionT = 2131231052;
    public static final int view_offset_helper = 2131231053;
    public static final int visible = 2131231054;
    public static final int withText = 2131231055;
    public static final int wrap = 2131231056;
    /**
     * wrap_content closes the list at 2131231057, 337 above ALT, which makes 338 constants in all.
     * Since these are compile-time constants, classes compiled against an older value keep that
     * number until they are recompiled, so changing or inserting a value here only takes effect in
     * code built afterwards.
     */
    public static final int wrap_content = 2131231057;
}
