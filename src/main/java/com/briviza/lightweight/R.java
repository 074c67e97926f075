package com.briviza.lightweight;

/**
 * Master object for all of the global resources referenced by the project.
 */
public final class R {
    private R() {
        // Constructor is empty, does nothing.
    }

    public static final class anim {
        private anim() {
            // Constructor is empty, does nothing.
        }

        public static int slide_in_from_left = 2130772028;

        public static int slide_in_from_right = 2130772029;

        public static int slide_out_from_left = 2130772030;

        public static int slide_out_from_right = 2130772031;
    }

    public static final class array {
        private array() {
            // Constructor is empty, does nothing.
        }

        public static int BodyStateIntroArray = 2130903040;

        public static int BodyStateNameArray = 2130903041;

        public static int BodyStateStepArray = 2130903042;

        public static int ChatWeekArray = 2130903043;

        public static int DataWeightTabArray = 2130903044;

        public static int GuideInfoAttentionContentArray = 2130903045;

        public static int GuideInfoAttentionTitleArray = 2130903046;

        public static int GuideInfoGoalContentArray = 2130903047;

        public static int GuideInfoGoalTitleArray = 2130903048;

        public static int GuideInfoKnowContentArray = 2130903049;

        public static int GuideInfoKnowTitleArray = 2130903050;

        public static int GuideInfoSportContentArray = 2130903051;

        public static int GuideInfoSportTitleArray = 2130903052;

        public static int MainPlanTabArray = 2130903053;

        public static int PlanDayContentArray = 2130903054;

        public static int PlanDaySelectArray = 2130903055;

        public static int PlanDayThemeArray = 2130903056;

        public static int PlanDayTitleArray = 2130903057;

        public static int ReportCommentContentArray = 2130903058;

        public static int ReportCommentNameArray = 2130903059;

        public static int ReportGetContentArray = 2130903060;

        public static int ReportGetTitleArray = 2130903061;
    }

    public static final class attr {
        private attr() {
            // Constructor is empty, does nothing.
        }

        public static int bigScaleLength = 2130968725;

        public static int bigScaleWidth = 2130968726;

        public static int canEdgeEffect = 2130968773;

        public static int clickable = 2130968842;

        public static int count = 2130968974;

        public static int currentScale = 2130968983;

        public static int cursorDrawable = 2130968986;

        public static int cursorHeight = 2130968988;

        public static int cursorWidth = 2130968989;

        public static int edgeColor = 2130969070;

        public static int factor = 2130969132;

        public static int kgTextColor = 2130969291;

        public static int kgTextSize = 2130969292;

        public static int kgUnitText = 2130969293;

        public static int maxScale = 2130969498;

        public static int minScale = 2130969509;

        public static int numberTextColor = 2130969580;

        public static int numberTextSize = 2130969581;

        public static int outlineWidth = 2130969591;

        public static int paddingStartAndEnd = 2130969602;

        public static int rulerBackGround = 2130969734;

        public static int rulerStyle = 2130969735;

        public static int scaleColor = 2130969739;

        public static int scaleInterval = 2130969741;

        public static int scaleTextColor = 2130969742;

        public static int scaleTextSize = 2130969743;

        public static int smallScaleLength = 2130969805;

        public static int smallScaleWidth = 2130969806;

        public static int starCount = 2130969827;

        public static int starEmpty = 2130969828;

        public static int starFill = 2130969829;

        public static int starHalf = 2130969830;

        public static int starImageSize = 2130969831;

        public static int starPadding = 2130969832;

        public static int starStep = 2130969833;

        public static int stepSize = 2130969856;

        public static int textMarginHead = 2130969977;
    }

    public static final class color {
        private color() {
            // Constructor is empty, does nothing.
        }

        public static int bg = 2131099699;

        public static int black = 2131099700;

        public static int black3 = 2131099701;

        public static int black4 = 2131099702;

        public static int black5 = 2131099703;

        public static int black5_6trans = 2131099704;

        public static int black5_8trans = 2131099705;

        public static int black6 = 2131099706;

        public static int black8 = 2131099707;

        public static int black9 = 2131099708;

        public static int black_6trans = 2131099709;

        public static int black_8trans = 2131099710;

        public static int black_main_check_color = 2131099711;

        public static int black_white_select_color = 2131099712;

        public static int bmi_fat_color = 2131099713;

        public static int bmi_heavy_color = 2131099714;

        public static int bmi_light_color = 2131099715;

        public static int bmi_normal_color = 2131099716;

        public static int bmi_thin_color = 2131099717;

        public static int colorDirtyWithe = 2131099733;

        public static int colorForgiven = 2131099734;

        public static int colorGray = 2131099735;

        public static int colorLightBlack = 2131099736;

        public static int deep_btn_color = 2131099739;

        public static int deep_btn_pressed_color = 2131099740;

        public static int divider_color = 2131099783;

        public static int gray_b = 2131099788;

        public static int gray_black_select_color = 2131099789;

        public static int gray_c = 2131099790;

        public static int gray_c1 = 2131099791;

        public static int gray_cd = 2131099792;

        public static int gray_d = 2131099793;

        public static int gray_e = 2131099794;

        public static int gray_listLine = 2131099795;

        public static int ic_launcher_background = 2131099798;

        public static int main_color = 2131100212;

        public static int main_light_color = 2131100213;

        public static int plan_custom_blue_bg = 2131100427;

        public static int plan_day_blue_bg = 2131100428;

        public static int plan_day_green_bg = 2131100429;

        public static int plan_day_purple_bg = 2131100430;

        public static int plan_day_yellow_bg = 2131100431;

        public static int plan_week_blue_bg = 2131100432;

        public static int plan_week_purple_bg = 2131100433;

        public static int plan_week_red_bg = 2131100434;

        public static int purple_200 = 2131100486;

        public static int purple_500 = 2131100487;

        public static int purple_700 = 2131100488;

        public static int red = 2131100489;

        public static int teal_200 = 2131100506;

        public static int teal_700 = 2131100507;

        public static int transparent = 2131100510;

        public static int txt_color = 2131100511;

        public static int white = 2131100540;

        public static int white_main_select_color = 2131100541;

        public static int white_purple_select_color = 2131100542;

        public static int yellow = 2131100549;

        public static int yellow_light = 2131100550;
    }

    public static final class drawable {
        private drawable() {
            // Constructor is empty, does nothing.
        }

        public static int bg_white_shape = 2131230842;

        public static int black_rc8_bg = 2131230843;

        public static int blue_rc12_bg = 2131230844;

        public static int blue_rc8_bg = 2131230845;

        public static int bmi_fat_rc_shape = 2131230846;

        public static int bmi_heavy_rc_shape = 2131230847;

        public static int bmi_light_rc_shape = 2131230848;

        public static int bmi_normal_rc_shape = 2131230849;

        public static int bmi_thin_rc_shape = 2131230850;

        public static int cb_main_lit_checker = 2131230859;

        public static int cb_normal_lit_icon = 2131230860;

        public static int cb_selected_lit_icon = 2131230861;

        public static int circle_green_bg = 2131230862;

        public static int circle_yellow_bg = 2131230863;

        public static int common_deep_btn_bg = 2131230864;

        public static int common_deep_rc24_btn_bg = 2131230865;

        public static int common_deep_rc4_btn_bg = 2131230866;

        public static int common_deep_stroke_btn_bg = 2131230867;

        public static int common_yellow_btn_bg = 2131230868;

        public static int cursor_shape = 2131230869;

        public static int data_progress_drawable = 2131230870;

        public static int data_progress_label_bg = 2131230871;

        public static int data_weight_record_bg = 2131230872;

        public static int dot_main_drawable = 2131230878;

        public static int dot_yellow_drawable = 2131230879;

        public static int drink_calendar_item_bg = 2131230880;

        public static int gray_f4_rc12_bg = 2131230881;

        public static int gray_f4_rc16_bg = 2131230882;

        public static int gray_f4_rc48_bg = 2131230883;

        public static int gray_f4_rc4_bg = 2131230884;

        public static int gray_line_shape = 2131230885;

        public static int guide_body_male_type_apple_bg = 2131230886;

        public static int guide_body_male_type_pear_bg = 2131230887;

        public static int guide_body_male_type_straight_bg = 2131230888;

        public static int guide_body_male_type_strawberry_bg = 2131230889;

        public static int guide_body_type1_bg = 2131230890;

        public static int guide_body_type2_bg = 2131230891;

        public static int guide_body_type3_bg = 2131230892;

        public static int guide_body_type4_bg = 2131230893;

        public static int guide_progress_drawable = 2131230894;

        public static int guide_single_lit_selector = 2131230895;

        public static int guide_single_selector = 2131230896;

        public static int ic_launcher_background = 2131230908;

        public static int ic_launcher_foreground = 2131230909;

        public static int image_selector_placeholder = 2131230920;

        public static int main_bottom_line_bg = 2131230933;

        public static int main_btn_bg = 2131230934;

        public static int main_circle_shape = 2131230935;

        public static int main_circle_size_shape = 2131230936;

        public static int main_circle_size_stroke = 2131230937;

        public static int main_data_selector = 2131230938;

        public static int main_light_rc_bg = 2131230939;

        public static int main_light_ring_shape = 2131230940;

        public static int main_plan_selector = 2131230941;

        public static int main_rc12_stroke_shape = 2131230942;

        public static int main_rc16_bg = 2131230943;

        public static int main_rc48_bg = 2131230944;

        public static int main_rc4_bg = 2131230945;

        public static int main_rc6_bg = 2131230946;

        public static int main_rc8_bg = 2131230947;

        public static int main_trans_rc_selector = 2131230948;

        public static int plan_blue_rating_drawable = 2131231016;

        public static int plan_custom_fixed_header_bg = 2131231017;

        public static int plan_custom_flexible_header_bg = 2131231018;

        public static int plan_custom_regular_header_bg = 2131231019;

        public static int plan_day_detail_header_bg = 2131231020;

        public static int plan_day_header_1212 = 2131231021;

        public static int plan_day_header_1608 = 2131231022;

        public static int plan_day_header_1806 = 2131231023;

        public static int plan_day_header_2004 = 2131231024;

        public static int plan_day_header_2301 = 2131231025;

        public static int plan_light_blue_rc_bg = 2131231026;

        public static int plan_progress_center_bg = 2131231027;

        public static int plan_purple_rating_drawable = 2131231028;

        public static int plan_rating_drawable = 2131231029;

        public static int plan_week_10in2_header_bg = 2131231030;

        public static int plan_week_5p2_header_bg = 2131231031;

        public static int plan_week_6p1_header_bg = 2131231032;

        public static int plan_yellow_rating_drawable = 2131231033;

        public static int qq_blue_btn_bg = 2131231096;

        public static int quit_tip_rc_bg = 2131231097;

        public static int rating_normal_icon = 2131231098;

        public static int rating_selected_icon = 2131231099;

        public static int rc_grayf6_shape = 2131231100;

        public static int rc_guide_shape = 2131231101;

        public static int rc_main_white_stroke_bg = 2131231102;

        public static int setting_header_bg = 2131231104;

        public static int star_blue_normal_bmp = 2131231105;

        public static int star_blue_selected_bmp = 2131231106;

        public static int star_green_normal_bmp = 2131231107;

        public static int star_green_selected_bmp = 2131231108;

        public static int star_purple_normal_bmp = 2131231109;

        public static int star_purple_selected_bmp = 2131231110;

        public static int star_yellow_normal_bmp = 2131231111;

        public static int star_yellow_selected_bmp = 2131231112;

        public static int time_chart_line_clip = 2131231114;

        public static int time_finish_line = 2131231115;

        public static int user_header_bg = 2131231139;

        public static int vip_open_btn_bg = 2131231140;

        public static int vip_yellow_bg = 2131231141;

        public static int white_bottom_rc12_shape = 2131231142;

        public static int white_gray_press_bg = 2131231143;

        public static int white_rc16_shape = 2131231144;

        public static int white_rc48_shape = 2131231145;

        public static int white_rc4_shape = 2131231146;

        public static int white_rc8_shape = 2131231147;

        public static int white_top_rc12_shape = 2131231148;

        public static int white_top_rc16_shape = 2131231149;

        public static int white_trans_rc4_bg = 2131231150;

        public static int wx_green_btn_bg = 2131231151;

        public static int yellow_circle_shape = 2131231156;

        public static int yellow_gray_rc48_selector = 2131231157;

        public static int yellow_rc48_bg = 2131231158;

        public static int yellow_rc8_bg = 2131231159;
    }

    public static final class id {
        private id() {
            // Constructor is empty, does nothing.
        }

        public static int BOTTOM_HEAD = 2131296258;

        public static int Full = 2131296274;

        public static int Half = 2131296278;

        public static int LEFT_HEAD = 2131296279;

        public static int RIGHT_HEAD = 2131296286;

        public static int TOP_HEAD = 2131296294;

        public static int agree_cb = 2131296356;

        public static int agreement_cb = 2131296357;

        public static int agreement_layout = 2131296358;

        public static int agreement_tv = 2131296359;

        public static int back_iv = 2131296381;

        public static int bmi_edit_iv = 2131296390;

        public static int body_state_des_tv = 2131296391;

        public static int body_state_icon_iv = 2131296392;

        public static int body_state_layout = 2131296393;

        public static int body_state_name_tv = 2131296394;

        public static int body_type1_rb = 2131296395;

        public static int body_type2_rb = 2131296396;

        public static int body_type3_rb = 2131296397;

        public static int body_type4_rb = 2131296398;

        public static int calendar_layout = 2131296418;

        public static int calendar_tv = 2131296419;

        public static int chart_current_weight_tv = 2131296433;

        public static int chart_eating_period_tv = 2131296434;

        public static int chart_edit_iv = 2131296435;

        public static int chart_goal_weight_tv = 2131296436;

        public static int chart_quit_period_tv = 2131296437;

        public static int chart_time_rv = 2131296438;

        public static int chart_view = 2131296439;

        public static int chart_week_goal_tv = 2131296440;

        public static int code_login_layout = 2131296452;

        public static int content_tv = 2131296461;

        public static int data_drink_ava_tv = 2131296475;

        public static int data_drink_chart_pager = 2131296476;

        public static int data_drink_record_tv = 2131296477;

        public static int data_drink_type_indicator = 2131296478;

        public static int data_quit_eating_count_tv = 2131296479;

        public static int data_quit_eating_last_tv = 2131296480;

        public static int data_quit_eating_longest_tv = 2131296481;

        public static int data_user_header_iv = 2131296482;

        public static int data_weight_current_value_tv = 2131296483;

        public static int data_weight_goal_value_tv = 2131296484;

        public static int data_weight_last_record_time_tv = 2131296485;

        public static int data_weight_last_record_tv = 2131296486;

        public static int data_weight_origin_value_tv = 2131296487;

        public static int data_weight_record_layout = 2131296488;

        public static int data_weight_record_tv = 2131296489;

        public static int data_weight_tip_tv = 2131296490;

        public static int data_weight_view = 2131296491;

        public static int day_header_iv = 2131296493;

        public static int day_loop_iv = 2131296494;

        public static int day_mode_tv = 2131296495;

        public static int drink_add_iv = 2131296526;

        public static int drink_add_tv = 2131296527;

        public static int drink_cap_tv = 2131296528;

        public static int drink_cup_cap_layout = 2131296529;

        public static int drink_cup_iv = 2131296530;

        public static int drink_current_layout = 2131296531;

        public static int drink_current_tv = 2131296532;

        public static int drink_goal_tv = 2131296533;

        public static int drink_minus_iv = 2131296534;

        public static int drink_today_goal_layout = 2131296535;

        public static int eating_last_tv = 2131296541;

        public static int eating_progress_view = 2131296542;

        public static int eating_start_time_tv = 2131296543;

        public static int eating_sub_time_tv = 2131296544;

        public static int eating_time_tv = 2131296545;

        public static int fixed_eating_hours_tv = 2131296571;

        public static int fixed_eating_minus_time_iv = 2131296572;

        public static int fixed_eating_plus_time_iv = 2131296573;

        public static int fixed_quit_hours_tv = 2131296574;

        public static int fixed_quit_minus_time_iv = 2131296575;

        public static int fixed_quit_plus_time_iv = 2131296576;

        public static int flexible_eating_start_tv = 2131296577;

        public static int flexible_quit_start_tv = 2131296578;

        public static int get_code_tv = 2131296589;

        public static int guide_age_wheel = 2131296599;

        public static int guide_bmi_fat_indicator = 2131296600;

        public static int guide_bmi_goal_num_tv = 2131296601;

        public static int guide_bmi_heavy_indicator = 2131296602;

        public static int guide_bmi_index_tv = 2131296603;

        public static int guide_bmi_light_indicator = 2131296604;

        public static int guide_bmi_normal_indicator = 2131296605;

        public static int guide_bmi_num_tv = 2131296606;

        public static int guide_bmi_thin_indicator = 2131296607;

        public static int guide_bmi_tip_tv = 2131296608;

        public static int guide_body_type_rg = 2131296609;

        public static int guide_choose_mode_tv = 2131296610;

        public static int guide_container_layout = 2131296611;

        public static int guide_female_layout = 2131296612;

        public static int guide_female_tv = 2131296613;

        public static int guide_height_ruler = 2131296614;

        public static int guide_height_sex_iv = 2131296615;

        public static int guide_hour_wheel = 2131296616;

        public static int guide_male_layout = 2131296617;

        public static int guide_male_tv = 2131296618;

        public static int guide_minute_wheel = 2131296619;

        public static int guide_next_tv = 2131296620;

        public static int guide_num_layout = 2131296621;

        public static int guide_progress_iv = 2131296622;

        public static int guide_progress_layout = 2131296623;

        public static int guide_rv = 2131296624;

        public static int guide_title_tv = 2131296625;

        public static int guide_type_main_iv = 2131296626;

        public static int guide_weight_current_tv = 2131296627;

        public static int guide_weight_ruler = 2131296628;

        public static int guide_weight_sub_num_tv = 2131296629;

        public static int guide_weight_text_tv = 2131296630;

        public static int input_code_et = 2131296658;

        public static int input_phone_et = 2131296659;

        public static int item_arrow_iv = 2131296665;

        public static int item_bg_iv = 2131296666;

        public static int item_change_tv = 2131296667;

        public static int item_choose_iv = 2131296668;

        public static int item_content_tv = 2131296669;

        public static int item_date_tv = 2131296670;

        public static int item_eating_bottom_view = 2131296671;

        public static int item_eating_top_view = 2131296672;

        public static int item_fasting_tv = 2131296673;

        public static int item_header_iv = 2131296674;

        public static int item_icon_iv = 2131296675;

        public static int item_label_iv = 2131296676;

        public static int item_mark_iv = 2131296677;

        public static int item_name_tv = 2131296678;

        public static int item_pic_iv = 2131296679;

        public static int item_progress_indicator = 2131296680;

        public static int item_range_bar = 2131296681;

        public static int item_rating_bar = 2131296682;

        public static int item_root_layout = 2131296683;

        public static int item_text_tv = 2131296684;

        public static int item_theme_tv = 2131296685;

        public static int item_title_tv = 2131296686;

        public static int item_weight_tv = 2131296688;

        public static int loadingView = 2131296724;

        public static int loading_layout = 2131296725;

        public static int loading_progress_tv = 2131296727;

        public static int loading_tip_first_layout = 2131296729;

        public static int loading_tip_fourth_layout = 2131296730;

        public static int loading_tip_second_layout = 2131296731;

        public static int loading_tip_third_layout = 2131296732;

        public static int login_tv = 2131296734;

        public static int login_wx_tv = 2131296735;

        public static int main_bg_iv = 2131296739;

        public static int main_container = 2131296740;

        public static int main_data_tv = 2131296741;

        public static int main_plan_indicator = 2131296742;

        public static int main_plan_pager = 2131296743;

        public static int main_plan_tv = 2131296744;

        public static int main_tip_tv = 2131296745;

        public static int next_step_tv = 2131296822;

        public static int notify_drink_sw = 2131296831;

        public static int notify_iv = 2131296832;

        public static int nutrition_eating_layout = 2131296835;

        public static int nutrition_eating_tv = 2131296836;

        public static int nutrition_note_layout = 2131296837;

        public static int nutrition_note_tv = 2131296838;

        public static int nutrition_plan_layout = 2131296839;

        public static int nutrition_plan_tv = 2131296840;

        public static int page_calendar_rv = 2131296865;

        public static int period_begin_layout = 2131296877;

        public static int period_begin_tv = 2131296878;

        public static int period_end_tv = 2131296879;

        public static int period_total_label_tv = 2131296880;

        public static int plan_check_device_tv = 2131296884;

        public static int plan_choose_tv = 2131296885;

        public static int plan_custom_container = 2131296886;

        public static int plan_custom_fixed_layout = 2131296887;

        public static int plan_custom_flexible_layout = 2131296888;

        public static int plan_custom_regular_layout = 2131296889;

        public static int plan_day_rv = 2131296890;

        public static int plan_des_tv = 2131296891;

        public static int plan_difficulty_rating = 2131296892;

        public static int plan_eating_begin_tv = 2131296893;

        public static int plan_eating_end_plus_label = 2131296894;

        public static int plan_eating_end_tv = 2131296895;

        public static int plan_eating_last_time_tv = 2131296896;

        public static int plan_expect_chart_des = 2131296897;

        public static int plan_expect_chart_view = 2131296898;

        public static int plan_goal_layout = 2131296899;

        public static int plan_intro_content_tv = 2131296900;

        public static int plan_intro_expand_tv = 2131296901;

        public static int plan_mode_alias_tv = 2131296902;

        public static int plan_mode_expand_tv = 2131296903;

        public static int plan_mode_intro_tv = 2131296904;

        public static int plan_mode_tv = 2131296905;

        public static int plan_nutrition_view = 2131296906;

        public static int plan_quit_layout = 2131296907;

        public static int plan_quit_mode_tv = 2131296908;

        public static int plan_quit_prepare_layout = 2131296909;

        public static int plan_quit_tab_breakfast = 2131296910;

        public static int plan_quit_tab_dinner = 2131296911;

        public static int plan_rating_bar = 2131296912;

        public static int plan_root_layout = 2131296913;

        public static int plan_rv = 2131296914;

        public static int plan_start_tv = 2131296915;

        public static int plan_theme_tv = 2131296916;

        public static int plan_time_hour_wheel = 2131296917;

        public static int plan_time_minute_wheel = 2131296918;

        public static int plan_title_tv = 2131296919;

        public static int plan_user_header_iv = 2131296920;

        public static int plan_week_num_tv = 2131296921;

        public static int plan_weight_per_week_tv = 2131296922;

        public static int pop_calendar_pager = 2131296924;

        public static int pop_cancel_tv = 2131296925;

        public static int pop_close_iv = 2131296926;

        public static int pop_confirm_tv = 2131296927;

        public static int pop_date_tv = 2131296928;

        public static int pop_dismiss_view = 2131296929;

        public static int pop_save_tv = 2131296930;

        public static int pop_table_layout = 2131296931;

        public static int privacy_tv = 2131296937;

        public static int progress_horizontal = 2131296940;

        public static int quit_tip_layout = 2131296957;

        public static int record_tv = 2131296961;

        public static int recovery_tv = 2131296962;

        public static int regular_eating_begin_tv = 2131296967;

        public static int regular_eating_end_plus_label = 2131296968;

        public static int regular_eating_end_tv = 2131296969;

        public static int regular_eating_last_intro_tv = 2131296970;

        public static int regular_eating_last_time_tv = 2131296971;

        public static int regular_hours_tv = 2131296972;

        public static int regular_minus_time_iv = 2131296973;

        public static int regular_plus_time_iv = 2131296974;

        public static int regular_time_hour_wheel = 2131296975;

        public static int regular_time_minute_wheel = 2131296976;

        public static int report_bmi_num_tv = 2131296978;

        public static int report_bmi_state_tv = 2131296979;

        public static int report_bmi_view = 2131296980;

        public static int report_comment_rv = 2131296981;

        public static int report_date_end_tv = 2131296982;

        public static int report_date_start_tv = 2131296983;

        public static int report_date_week_tv = 2131296984;

        public static int report_des_tv = 2131296985;

        public static int report_goal_weight_tv = 2131296987;

        public static int report_origin_weight_tv = 2131296988;

        public static int report_start_tv = 2131296989;

        public static int report_will_get_rv = 2131296990;

        public static int rootView = 2131296999;

        public static int root_layout = 2131297001;

        public static int set_common_ruler = 2131297035;

        public static int set_value_tv = 2131297036;

        public static int set_weight_origin_ruler = 2131297037;

        public static int set_weight_origin_tv = 2131297038;

        public static int set_weight_target_ruler = 2131297039;

        public static int set_weight_target_tv = 2131297040;

        public static int skip_tv = 2131297051;

        public static int start_tv = 2131297077;

        public static int state_des_tv = 2131297079;

        public static int state_icon_pager = 2131297080;

        public static int state_left_arrow_iv = 2131297081;

        public static int state_name_tv = 2131297082;

        public static int state_period_tv = 2131297083;

        public static int state_right_arrow_iv = 2131297084;

        public static int step_text_tv = 2131297089;

        public static int stop_period_tv = 2131297091;

        public static int stop_plan_tv = 2131297092;

        public static int sub_tip_tv = 2131297094;

        public static int tab_ac_tv = 2131297101;

        public static int tab_dot_tv = 2131297102;

        public static int tab_num0_tv = 2131297103;

        public static int tab_num1_tv = 2131297104;

        public static int tab_num2_tv = 2131297105;

        public static int tab_num3_tv = 2131297106;

        public static int tab_num4_tv = 2131297107;

        public static int tab_num5_tv = 2131297108;

        public static int tab_num6_tv = 2131297109;

        public static int tab_num7_tv = 2131297110;

        public static int tab_num8_tv = 2131297111;

        public static int tab_num9_tv = 2131297112;

        public static int time_chart_current_label = 2131297146;

        public static int time_chart_date_tv = 2131297147;

        public static int time_chart_end_dot = 2131297148;

        public static int time_chart_finish_label = 2131297149;

        public static int time_chart_start_dot = 2131297150;

        public static int time_current_weight_tv = 2131297151;

        public static int time_finish_line_iv = 2131297152;

        public static int time_finish_seek_bar = 2131297153;

        public static int time_finish_week_tv = 2131297154;

        public static int time_goal_weight_tv = 2131297155;

        public static int time_hungry_evening_tv = 2131297156;

        public static int time_hungry_morning_tv = 2131297157;

        public static int time_hungry_none_tv = 2131297158;

        public static int time_hungry_noon_tv = 2131297159;

        public static int time_week_per_tv = 2131297160;

        public static int title_tv = 2131297167;

        public static int topPopupContainer = 2131297173;

        public static int tv_cancel = 2131297191;

        public static int tv_confirm = 2131297192;

        public static int tv_kg = 2131297202;

        public static int tv_save = 2131297208;

        public static int tv_scale = 2131297209;

        public static int update_time_layout = 2131297223;

        public static int user_about_us_tv = 2131297225;

        public static int user_destroy_tv = 2131297226;

        public static int user_exclusive_plan = 2131297227;

        public static int user_feedback_tv = 2131297228;

        public static int user_header_iv = 2131297229;

        public static int user_header_ll = 2131297230;

        public static int user_info_layout = 2131297231;

        public static int user_intro_tv = 2131297232;

        public static int user_logout_tv = 2131297233;

        public static int user_name_ll = 2131297234;

        public static int user_name_tv = 2131297235;

        public static int user_notify_tv = 2131297236;

        public static int user_origin_height = 2131297237;

        public static int user_origin_height_layout = 2131297238;

        public static int user_origin_weight = 2131297239;

        public static int user_origin_weight_layout = 2131297240;

        public static int user_personal_plan_layout = 2131297241;

        public static int user_privacy_policy_tv = 2131297242;

        public static int user_service_agreement_tv = 2131297243;

        public static int user_setting_tv = 2131297244;

        public static int user_target_weight = 2131297245;

        public static int user_version_layout = 2131297246;

        public static int user_version_tv = 2131297247;

        public static int user_vip_open_tv = 2131297248;

        public static int user_week_goal_layout = 2131297249;

        public static int user_weight_goal_layout = 2131297250;

        public static int user_weight_per_week = 2131297251;

        public static int volume_scale_wheel = 2131297266;

        public static int web_view = 2131297268;

        public static int week_fixed_10in2_layout = 2131297270;

        public static int week_fixed_5plus2_layout = 2131297271;

        public static int week_fixed_6plus1_layout = 2131297272;

        public static int weight_bmi_view = 2131297273;

        public static int weight_change_indicator = 2131297274;

        public static int weight_change_pager = 2131297275;

        public static int weight_current_layout = 2131297276;

        public static int weight_current_tv = 2131297277;

        public static int weight_current_view = 2131297278;

        public static int weight_drink_view = 2131297279;

        public static int weight_edit_iv = 2131297280;

        public static int weight_goal_tv = 2131297281;

        public static int weight_num_tv = 2131297282;

        public static int weight_record_rv = 2131297283;

        public static int weight_seekbar = 2131297284;

        public static int welcome_content_tv = 2131297285;

        public static int welcome_indicator_iv = 2131297286;

        public static int welcome_pic_pager = 2131297287;

        public static int welcome_title_tv = 2131297288;

        public static int wheel_day_picker = 2131297296;

        public static int wheel_hour_picker = 2131297297;

        public static int wheel_minute_picker = 2131297298;

        public static int wx_login_layout = 2131297309;

        public static int wx_qq_layout = 2131297310;
    }

    public static final class integer {
        private integer() {
            // Constructor is empty, does nothing.
        }

        public static int fragment_animation_duration = 2131361804;
    }

    public static final class layout {
        private layout() {
            // Constructor is empty, does nothing.
        }

        public static int _xpopup_top_popup_view = 2131492881;

        public static int activity_body_state = 2131492910;

        public static int activity_common_web = 2131492911;

        public static int activity_drink_notify = 2131492912;

        public static int activity_guide = 2131492913;

        public static int activity_guide_body_result = 2131492914;

        public static int activity_guide_inform_result = 2131492915;

        public static int activity_guide_last_result = 2131492916;

        public static int activity_launcher = 2131492917;

        public static int activity_main = 2131492918;

        public static int activity_mode_choose = 2131492919;

        public static int activity_person_info = 2131492920;

        public static int activity_phone_login = 2131492921;

        public static int activity_plan = 2131492922;

        public static int activity_plan_custom_fixed = 2131492923;

        public static int activity_plan_custom_flexible = 2131492924;

        public static int activity_plan_custom_intro = 2131492925;

        public static int activity_plan_custom_regular = 2131492926;

        public static int activity_plan_day_eating = 2131492927;

        public static int activity_plan_day_intro = 2131492928;

        public static int activity_plan_edit = 2131492929;

        public static int activity_plan_week_eating = 2131492930;

        public static int activity_plan_week_intro = 2131492931;

        public static int activity_record_drink = 2131492932;

        public static int activity_record_weight = 2131492933;

        public static int activity_report = 2131492934;

        public static int activity_setting = 2131492935;

        public static int activity_user = 2131492936;

        public static int activity_visitor_login = 2131492937;

        public static int activity_welcome = 2131492938;

        public static int custom_chart_time_layout = 2131492940;

        public static int custom_sneaker_layout = 2131492942;

        public static int fragment_drink_chart = 2131492958;

        public static int fragment_fasting_custom_fixed = 2131492959;

        public static int fragment_fasting_custom_flexible = 2131492960;

        public static int fragment_fasting_custom_regular = 2131492961;

        public static int fragment_fasting_day = 2131492962;

        public static int fragment_fasting_week = 2131492963;

        public static int fragment_guide_body_age = 2131492964;

        public static int fragment_guide_body_goal = 2131492965;

        public static int fragment_guide_body_height = 2131492966;

        public static int fragment_guide_body_sex = 2131492967;

        public static int fragment_guide_body_type = 2131492968;

        public static int fragment_guide_body_type_male = 2131492969;

        public static int fragment_guide_body_weight = 2131492970;

        public static int fragment_guide_inform = 2131492971;

        public static int fragment_guide_time_eating = 2131492972;

        public static int fragment_guide_time_finish = 2131492973;

        public static int fragment_guide_time_hungry = 2131492974;

        public static int fragment_main_data = 2131492975;

        public static int fragment_main_plan = 2131492976;

        public static int fragment_plan_chart = 2131492977;

        public static int fragment_plan_custom = 2131492978;

        public static int fragment_plan_day = 2131492979;

        public static int fragment_plan_week = 2131492980;

        public static int fragment_record_weight_chart = 2131492981;

        public static int header_plan_day_layout = 2131492982;

        public static int include_quit_tip_layout = 2131492985;

        public static int item_body_state_page_layout = 2131492986;

        public static int item_calendar_data_text_layout = 2131492987;

        public static int item_calendar_page_layout = 2131492988;

        public static int item_chart_time_layout = 2131492989;

        public static int item_guide_inform_layout = 2131492990;

        public static int item_plan_day_layout = 2131492991;

        public static int item_plan_edit_layout = 2131492992;

        public static int item_report_comment_layout = 2131492993;

        public static int item_report_get_layout = 2131492994;

        public static int item_state_pager_layout = 2131492995;

        public static int item_weight_record_layout = 2131492996;

        public static int layout_kg_number = 2131492997;

        public static int pay_entry = 2131493060;

        public static int pay_result = 2131493061;

        public static int pop_agreement_layout = 2131493062;

        public static int pop_change_volume_layout = 2131493063;

        public static int pop_common_ruler_layout = 2131493064;

        public static int pop_confirm_layout = 2131493065;

        public static int pop_drink_calendar_layout = 2131493066;

        public static int pop_login_layout = 2131493067;

        public static int pop_plan_time_select_layout = 2131493068;

        public static int pop_weight_record_layout = 2131493069;

        public static int pop_weight_set_layout = 2131493070;

        public static int view_body_state_layout = 2131493106;

        public static int view_current_weight_layout = 2131493107;

        public static int view_custom_bmi_layout = 2131493108;

        public static int view_custom_fixed_set_view = 2131493109;

        public static int view_custom_flexible_set_view = 2131493110;

        public static int view_custom_regular_set_view = 2131493111;

        public static int view_day_goal_layout = 2131493112;

        public static int view_expect_chart_layout = 2131493113;

        public static int view_nutrition_device_layout = 2131493114;

        public static int view_quit_prepare_layout = 2131493115;

        public static int view_weight_drink_layout = 2131493116;
    }

    public static final class mipmap {
        private mipmap() {
            // Constructor is empty, does nothing.
        }

        public static int arrow_back_black = 2131689472;

        public static int arrow_back_icon = 2131689473;

        public static int black_arrow_down_icon = 2131689474;

        public static int body_state_autophagy_normal = 2131689475;

        public static int body_state_autophagy_selected = 2131689476;

        public static int body_state_burn_normal = 2131689477;

        public static int body_state_burn_selected = 2131689478;

        public static int body_state_cell_normal = 2131689479;

        public static int body_state_cell_selected = 2131689480;

        public static int body_state_grow_normal = 2131689481;

        public static int body_state_grow_selected = 2131689482;

        public static int body_state_islet_normal = 2131689483;

        public static int body_state_islet_selected = 2131689484;

        public static int body_state_ketosis_normal = 2131689485;

        public static int body_state_ketosis_selected = 2131689486;

        public static int body_state_sugar_down_normal = 2131689487;

        public static int body_state_sugar_down_selected = 2131689488;

        public static int body_state_sugar_recover_normal = 2131689489;

        public static int body_state_sugar_recover_selected = 2131689490;

        public static int body_state_sugar_upper_normal = 2131689491;

        public static int body_state_sugar_upper_selected = 2131689492;

        public static int close_icon = 2131689493;

        public static int data_drink_actually_icon = 2131689494;

        public static int data_drink_goal_icon = 2131689495;

        public static int data_user_header_icon = 2131689496;

        public static int data_weight_down_emoji = 2131689497;

        public static int data_weight_edit_icon = 2131689498;

        public static int data_weight_upper_emoji = 2131689499;

        public static int drink_add_icon = 2131689500;

        public static int drink_alert_icon = 2131689501;

        public static int drink_arrow_down_icon = 2131689502;

        public static int drink_arrow_end_icon = 2131689503;

        public static int drink_cup_icon = 2131689504;

        public static int drink_current_cup_icon = 2131689505;

        public static int drink_minus_icon = 2131689506;

        public static int eating_arrow_icon = 2131689507;

        public static int guide_bmi_goal_arrow_icon = 2131689508;

        public static int guide_bmi_indicator_icon = 2131689509;

        public static int guide_body_height_divider = 2131689510;

        public static int guide_body_height_model = 2131689511;

        public static int guide_body_male_type_apple_main = 2131689512;

        public static int guide_body_male_type_apple_normal = 2131689513;

        public static int guide_body_male_type_apple_selected = 2131689514;

        public static int guide_body_male_type_pear_main = 2131689515;

        public static int guide_body_male_type_pear_normal = 2131689516;

        public static int guide_body_male_type_pear_selected = 2131689517;

        public static int guide_body_male_type_straight_main = 2131689518;

        public static int guide_body_male_type_straight_normal = 2131689519;

        public static int guide_body_male_type_straight_selected = 2131689520;

        public static int guide_body_male_type_strawberry_main = 2131689521;

        public static int guide_body_male_type_strawberry_normal = 2131689522;

        public static int guide_body_male_type_strawberry_selected = 2131689523;

        public static int guide_body_result_female = 2131689524;

        public static int guide_body_result_male = 2131689525;

        public static int guide_body_type1_main = 2131689526;

        public static int guide_body_type1_normal = 2131689527;

        public static int guide_body_type1_selected = 2131689528;

        public static int guide_body_type2_main = 2131689529;

        public static int guide_body_type2_normal = 2131689530;

        public static int guide_body_type2_selected = 2131689531;

        public static int guide_body_type3_main = 2131689532;

        public static int guide_body_type3_normal = 2131689533;

        public static int guide_body_type3_selected = 2131689534;

        public static int guide_body_type4_main = 2131689535;

        public static int guide_body_type4_normal = 2131689536;

        public static int guide_body_type4_selected = 2131689537;

        public static int guide_choose_normal = 2131689538;

        public static int guide_choose_selected = 2131689539;

        public static int guide_female_icon = 2131689540;

        public static int guide_first_icon = 2131689541;

        public static int guide_fourth_icon = 2131689542;

        public static int guide_height_female_pic = 2131689543;

        public static int guide_height_male_pic = 2131689544;

        public static int guide_info_result_bg = 2131689545;

        public static int guide_male_icon = 2131689546;

        public static int guide_second_icon = 2131689547;

        public static int guide_sex_female_pic = 2131689548;

        public static int guide_sex_male_pic = 2131689549;

        public static int guide_single_lit_normal = 2131689550;

        public static int guide_single_lit_selected = 2131689551;

        public static int guide_single_normal = 2131689552;

        public static int guide_single_selected = 2131689553;

        public static int guide_third_icon = 2131689554;

        public static int guide_top_bg = 2131689555;

        public static int guide_weight_indicator_icon = 2131689556;

        public static int ic_launcher = 2131689557;

        public static int ic_launcher_foreground = 2131689558;

        public static int ic_launcher_round = 2131689559;

        public static int launcher_bg = 2131689560;

        public static int login_phone_icon = 2131689561;

        public static int login_visitor_icon = 2131689562;

        public static int main_data_normal = 2131689563;

        public static int main_data_selected = 2131689564;

        public static int main_plan_normal = 2131689565;

        public static int main_plan_selected = 2131689566;

        public static int mark_chart_icon = 2131689567;

        public static int mode_update_icon = 2131689568;

        public static int period_edit_icon = 2131689569;

        public static int plan_arrow_down_icon = 2131689570;

        public static int plan_arrow_upper_icon = 2131689571;

        public static int plan_btn_blue_bg = 2131689572;

        public static int plan_btn_green_bg = 2131689573;

        public static int plan_btn_purple_bg = 2131689574;

        public static int plan_btn_red_bg = 2131689575;

        public static int plan_btn_special_bg = 2131689576;

        public static int plan_btn_yellow_bg = 2131689577;

        public static int plan_custom_arrow_end = 2131689578;

        public static int plan_custom_fixed_bg = 2131689579;

        public static int plan_custom_flexible_bg = 2131689580;

        public static int plan_custom_regular_bg = 2131689581;

        public static int plan_day_1212_bg = 2131689582;

        public static int plan_day_1410_bg = 2131689583;

        public static int plan_day_1608_bg = 2131689584;

        public static int plan_day_1806_bg = 2131689585;

        public static int plan_day_2004_bg = 2131689586;

        public static int plan_day_2301_bg = 2131689587;

        public static int plan_day_eating_icon = 2131689588;

        public static int plan_day_quit_icon = 2131689589;

        public static int plan_day_special_bg = 2131689590;

        public static int plan_doctor_header = 2131689591;

        public static int plan_eating_device_bg = 2131689592;

        public static int plan_eating_icon = 2131689593;

        public static int plan_free_label_icon = 2131689594;

        public static int plan_goal_drink_icon = 2131689595;

        public static int plan_goal_sleep_icon = 2131689596;

        public static int plan_goal_sport_icon = 2131689597;

        public static int plan_header_bg = 2131689598;

        public static int plan_loop_off_icon = 2131689599;

        public static int plan_loop_on_icon = 2131689600;

        public static int plan_prepare1_icon = 2131689601;

        public static int plan_prepare2_icon = 2131689602;

        public static int plan_prepare3_icon = 2131689603;

        public static int plan_prepare4_icon = 2131689604;

        public static int plan_range_indicator = 2131689605;

        public static int plan_sub_weight_chart = 2131689606;

        public static int plan_time_minus_icon = 2131689607;

        public static int plan_time_plus_icon = 2131689608;

        public static int plan_vip_label_icon = 2131689609;

        public static int plan_week_10in1_bg = 2131689610;

        public static int plan_week_5plus2_bg = 2131689611;

        public static int plan_week_6plus1_bg = 2131689612;

        public static int plan_week_special_bg = 2131689613;

        public static int quit_state_autophagy_normal = 2131689614;

        public static int quit_state_autophagy_selected = 2131689615;

        public static int quit_state_burn_normal = 2131689616;

        public static int quit_state_burn_selected = 2131689617;

        public static int quit_state_cell_normal = 2131689618;

        public static int quit_state_cell_selected = 2131689619;

        public static int quit_state_grow_normal = 2131689620;

        public static int quit_state_grow_selected = 2131689621;

        public static int quit_state_islet_normal = 2131689622;

        public static int quit_state_islet_selected = 2131689623;

        public static int quit_state_ketosis_normal = 2131689624;

        public static int quit_state_ketosis_selected = 2131689625;

        public static int quit_state_sugar_down_normal = 2131689626;

        public static int quit_state_sugar_down_selected = 2131689627;

        public static int quit_state_sugar_recover_normal = 2131689628;

        public static int quit_state_sugar_recover_selected = 2131689629;

        public static int quit_state_sugar_upper_normal = 2131689630;

        public static int quit_state_sugar_upper_selected = 2131689631;

        public static int report_chart_bg = 2131689632;

        public static int report_chart_line = 2131689633;

        public static int report_comment_header1_icon = 2131689634;

        public static int report_comment_header2_icon = 2131689635;

        public static int report_comment_pic1 = 2131689636;

        public static int report_comment_pic2 = 2131689637;

        public static int report_get_goal_icon = 2131689638;

        public static int report_get_meal_icon = 2131689639;

        public static int report_get_notify_icon = 2131689640;

        public static int report_get_plan_icon = 2131689641;

        public static int report_get_time_icon = 2131689642;

        public static int report_green_header_bg = 2131689643;

        public static int report_sleep_icon = 2131689644;

        public static int state_arrow_icon = 2131689645;

        public static int state_clock_icon = 2131689646;

        public static int time_current_bg = 2131689649;

        public static int time_finish_bg = 2131689650;

        public static int time_finish_chart_bg = 2131689651;

        public static int time_finish_line = 2131689652;

        public static int time_finish_thumb_icon = 2131689653;

        public static int user_arrow_end_icon = 2131689654;

        public static int user_default_header = 2131689655;

        public static int user_feedback_icon = 2131689656;

        public static int user_level_normal_icon = 2131689657;

        public static int user_level_vip_icon = 2131689658;

        public static int user_notify_icon = 2131689659;

        public static int user_origin_height_icon = 2131689660;

        public static int user_origin_weight_icon = 2131689661;

        public static int user_personal_plan_icon = 2131689662;

        public static int user_setting_icon = 2131689663;

        public static int user_vip_block_bg = 2131689664;

        public static int user_week_goal_icon = 2131689665;

        public static int user_weight_goal_icon = 2131689666;

        public static int vip_crown_icon = 2131689667;

        public static int weight_current_bg = 2131689668;

        public static int welcome_first_indicator = 2131689669;

        public static int welcome_first_pic = 2131689670;

        public static int welcome_main_icon = 2131689671;

        public static int welcome_progress_icon = 2131689672;

        public static int welcome_second_indicator = 2131689673;

        public static int welcome_second_pic = 2131689674;

        public static int welcome_third_indicator = 2131689675;

        public static int welcome_third_pic = 2131689676;

        public static int wx_login_icon = 2131689677;

        public static int wx_logo_icon = 2131689678;
    }

    public static final class string {
        private string() {
            // Constructor is empty, does nothing.
        }

        public static int _11_12 = 2131886100;

        public static int abbott = 2131886101;

        public static int abbott_intro = 2131886102;

        public static int account_destroyed = 2131886130;

        public static int achieve_goal = 2131886131;

        public static int actually_drink = 2131886132;

        public static int add_cup_water = 2131886133;

        public static int age_label = 2131886134;

        public static int agreement_about_us = 2131886135;

        public static int agreement_feedback = 2131886136;

        public static int agreement_pay_vip = 2131886137;

        public static int agreement_privacy_policy = 2131886138;

        public static int agreement_sub_vip = 2131886139;

        public static int agreement_text = 2131886140;

        public static int agreement_user_service = 2131886141;

        public static int ahead_end = 2131886142;

        public static int ahead_end_fasting = 2131886143;

        public static int analysis_your_file = 2131886144;

        public static int and = 2131886145;

        public static int app_name = 2131886147;

        public static int ask_ahead_begin_fasting = 2131886149;

        public static int ask_end_fasting_ahead_goal = 2131886150;

        public static int ask_end_this_plan = 2131886151;

        public static int ask_ready_to_fasting = 2131886152;

        public static int base_scientific_weight_loss = 2131886154;

        public static int begin = 2131886155;

        public static int begin_quit = 2131886156;

        public static int bmi_current = 2131886157;

        public static int bmi_fat_text = 2131886158;

        public static int bmi_fat_tip = 2131886159;

        public static int bmi_goal_label = 2131886160;

        public static int bmi_heavy_text = 2131886161;

        public static int bmi_heavy_tip = 2131886162;

        public static int bmi_light_text = 2131886163;

        public static int bmi_light_tip = 2131886164;

        public static int bmi_normal_text = 2131886165;

        public static int bmi_normal_tip = 2131886166;

        public static int bmi_thin_text = 2131886167;

        public static int bmi_thin_tip = 2131886168;

        public static int body_state_step_des = 2131886169;

        public static int body_state_sugar_upper = 2131886170;

        public static int body_state_sugar_upper_des = 2131886171;

        public static int body_type1_str = 2131886172;

        public static int body_type2_str = 2131886173;

        public static int body_type3_str = 2131886174;

        public static int body_type4_str = 2131886175;

        public static int can_multi_choose = 2131886193;

        public static int cancel = 2131886194;

        public static int cancel_later = 2131886195;

        public static int classic_mode = 2131886199;

        public static int close = 2131886201;

        public static int confirm = 2131886202;

        public static int confirm_end_fasting = 2131886203;

        public static int confirm_end_plan = 2131886204;

        public static int confirm_end_with_no_loop = 2131886205;

        public static int confirm_exit_app = 2131886206;

        public static int confirm_quit = 2131886207;

        public static int confirm_restart = 2131886208;

        public static int confirm_start_new_period = 2131886209;

        public static int contact_us = 2131886210;

        public static int continue_eating = 2131886211;

        public static int continue_fasting = 2131886212;

        public static int cup_cap = 2131886213;

        public static int current = 2131886214;

        public static int current_bmi = 2131886215;

        public static int current_day = 2131886216;

        public static int current_height = 2131886217;

        public static int current_weight = 2131886218;

        public static int custom_flexible_set_title = 2131886219;

        public static int custom_mode = 2131886220;

        public static int custom_set_fixed_title = 2131886221;

        public static int custom_set_regular_title = 2131886222;

        public static int daily_exercise_volume = 2131886223;

        public static int daily_goals = 2131886224;

        public static int data = 2131886225;

        public static int data_weight_current_value = 2131886226;

        public static int data_weight_goal_value = 2131886227;

        public static int day = 2131886228;

        public static int day_after_tomorrow = 2131886229;

        public static int day_before_yesterday = 2131886230;

        public static int days_ago = 2131886231;

        public static int days_later = 2131886232;

        public static int default_text = 2131886233;

        public static int destroy_account = 2131886235;

        public static int destroy_account_fail = 2131886236;

        public static int destroy_account_tip = 2131886237;

        public static int destroy_now = 2131886238;

        public static int direct_to_login = 2131886239;

        public static int doctor_advice = 2131886240;

        public static int drink = 2131886241;

        public static int drink_target = 2131886242;

        public static int drink_water_least_daily = 2131886243;

        public static int early_termination = 2131886244;

        public static int eating_goal_end = 2131886245;

        public static int eating_has_last = 2131886246;

        public static int eating_period_total = 2131886247;

        public static int eating_time_will_last = 2131886248;

        public static int edit_plan_time = 2131886249;

        public static int edit_user_info = 2131886250;

        public static int empty_network_error = 2131886251;

        public static int empty_no_data = 2131886252;

        public static int end = 2131886253;

        public static int errcode_cancel = 2131886254;

        public static int errcode_deny = 2131886255;

        public static int errcode_success = 2131886256;

        public static int errcode_unknown = 2131886257;

        public static int errcode_unsupported = 2131886258;

        public static int error = 2131886259;

        public static int error_retry = 2131886262;

        public static int error_unknown = 2131886263;

        public static int exclusive_plan = 2131886264;

        public static int exit_app_tip = 2131886265;

        public static int expand = 2131886266;

        public static int expect_chart = 2131886267;

        public static int expect_end = 2131886268;

        public static int fasting_goal_end = 2131886272;

        public static int fasting_period_total = 2131886273;

        public static int fasting_plan = 2131886274;

        public static int fasting_time_format = 2131886275;

        public static int female = 2131886276;

        public static int finish_goal = 2131886277;

        public static int flexible_from_eating_begin = 2131886278;

        public static int flexible_from_quit_begin = 2131886279;

        public static int flexible_mode = 2131886280;

        public static int friendly_tip = 2131886281;

        public static int friendly_to_new = 2131886282;

        public static int generat_personal_plan = 2131886283;

        public static int generating = 2131886284;

        public static int get_drink_goal = 2131886285;

        public static int get_login_code = 2131886286;

        public static int go_on = 2131886287;

        public static int goal = 2131886288;

        public static int guide_body_result_tip = 2131886289;

        public static int guide_body_sub_tip = 2131886290;

        public static int guide_choose_sex_content = 2131886291;

        public static int guide_info_goal_title = 2131886292;

        public static int guide_info_know_title = 2131886293;

        public static int guide_weight_sub_label = 2131886294;

        public static int health_and_effective = 2131886295;

        public static int health_fasting = 2131886296;

        public static int health_tip = 2131886297;

        public static int hour = 2131886299;

        public static int hour_upper = 2131886300;

        public static int i_am_female = 2131886301;

        public static int i_am_male = 2131886302;

        public static int input_code_hint = 2131886305;

        public static int input_nickname_please = 2131886306;

        public static int input_phone_num_hint = 2131886307;

        public static int kg = 2131886309;

        public static int kind_tips = 2131886310;

        public static int last_record = 2131886311;

        public static int left_weight = 2131886312;

        public static int light_quit_eat = 2131886322;

        public static int light_quit_food = 2131886323;

        public static int load_end = 2131886324;

        public static int load_failed = 2131886325;

        public static int loading = 2131886326;

        public static int login = 2131886327;

        public static int login_by_wx = 2131886328;

        public static int login_error = 2131886329;

        public static int login_fail_msg = 2131886330;

        public static int login_success = 2131886331;

        public static int login_to_use = 2131886332;

        public static int login_with_code = 2131886333;

        public static int login_with_qq = 2131886334;

        public static int login_with_visitor = 2131886335;

        public static int lose_weight_per_week = 2131886336;

        public static int main_tab_data = 2131886353;

        public static int main_tab_plan = 2131886354;

        public static int male = 2131886355;

        public static int minute = 2131886378;

        public static int mm_dd_format = 2131886379;

        public static int mode_choose = 2131886380;

        public static int mode_custom_fixed = 2131886381;

        public static int mode_custom_flexible = 2131886382;

        public static int mode_custom_regular = 2131886383;

        public static int mode_daily_1212 = 2131886384;

        public static int mode_daily_1410 = 2131886385;

        public static int mode_daily_1608 = 2131886386;

        public static int mode_daily_1806 = 2131886387;

        public static int mode_daily_2004 = 2131886388;

        public static int mode_daily_2301 = 2131886389;

        public static int mode_week_10in2 = 2131886390;

        public static int mode_week_5plus2 = 2131886391;

        public static int mode_week_6plus1 = 2131886392;

        public static int mode_week_spe = 2131886393;

        public static int month = 2131886394;

        public static int network_err = 2131886457;

        public static int next_day = 2131886458;

        public static int next_step = 2131886459;

        public static int nickname = 2131886460;

        public static int nickname_too_long = 2131886461;

        public static int notify_water_setting = 2131886462;

        public static int nutrition_10in2_eating_des = 2131886463;

        public static int nutrition_10in2_note_des = 2131886464;

        public static int nutrition_10in2_plan_des = 2131886465;

        public static int nutrition_1212_eating_des = 2131886466;

        public static int nutrition_1212_note_des = 2131886467;

        public static int nutrition_1212_plan_des = 2131886468;

        public static int nutrition_1410_eating_des = 2131886469;

        public static int nutrition_1410_note_des = 2131886470;

        public static int nutrition_1410_plan_des = 2131886471;

        public static int nutrition_1608_eating_des = 2131886472;

        public static int nutrition_1608_note_des = 2131886473;

        public static int nutrition_1608_plan_des = 2131886474;

        public static int nutrition_1806_eating_des = 2131886475;

        public static int nutrition_1806_note_des = 2131886476;

        public static int nutrition_1806_plan_des = 2131886477;

        public static int nutrition_2004_eating_des = 2131886478;

        public static int nutrition_2004_note_des = 2131886479;

        public static int nutrition_2004_plan_des = 2131886480;

        public static int nutrition_2301_eating_des = 2131886481;

        public static int nutrition_2301_note_des = 2131886482;

        public static int nutrition_2301_plan_des = 2131886483;

        public static int nutrition_5plus2_eating_des = 2131886484;

        public static int nutrition_5plus2_note_des = 2131886485;

        public static int nutrition_5plus2_plan_des = 2131886486;

        public static int nutrition_6plus1_eating_des = 2131886487;

        public static int nutrition_6plus1_note_des = 2131886488;

        public static int nutrition_6plus1_plan_des = 2131886489;

        public static int nutrition_device = 2131886490;

        public static int nutrition_eating_point = 2131886491;

        public static int nutrition_fixed_eating_des = 2131886492;

        public static int nutrition_fixed_note_des = 2131886493;

        public static int nutrition_fixed_plan_des = 2131886494;

        public static int nutrition_flexible_eating_des = 2131886495;

        public static int nutrition_flexible_note_des = 2131886496;

        public static int nutrition_flexible_plan_des = 2131886497;

        public static int nutrition_note_point = 2131886498;

        public static int nutrition_plan_point = 2131886499;

        public static int nutrition_regular_eating_des = 2131886500;

        public static int nutrition_regular_note_des = 2131886501;

        public static int nutrition_regular_plan_des = 2131886502;

        public static int one_week = 2131886503;

        public static int other_settings = 2131886504;

        public static int over_time = 2131886505;

        public static int pay_vip_des = 2131886511;

        public static int pay_vip_now = 2131886512;

        public static int permission_camera_storage = 2131886513;

        public static int photo_is_empty = 2131886514;

        public static int plan_classic_mode = 2131886515;

        public static int plan_custom_fixed = 2131886516;

        public static int plan_custom_fixed_des = 2131886517;

        public static int plan_custom_fixed_intro = 2131886518;

        public static int plan_custom_fixed_mode = 2131886519;

        public static int plan_custom_flexible = 2131886520;

        public static int plan_custom_flexible_des = 2131886521;

        public static int plan_custom_flexible_intro = 2131886522;

        public static int plan_custom_flexible_mode = 2131886523;

        public static int plan_custom_regular = 2131886524;

        public static int plan_custom_regular_des = 2131886525;

        public static int plan_custom_regular_intro = 2131886526;

        public static int plan_custom_regular_mode = 2131886527;

        public static int plan_day_1212_des = 2131886528;

        public static int plan_day_1410_des = 2131886529;

        public static int plan_day_1608_des = 2131886530;

        public static int plan_day_1806_des = 2131886531;

        public static int plan_day_2004_des = 2131886532;

        public static int plan_day_2301_des = 2131886533;

        public static int plan_day_fixed_time = 2131886534;

        public static int plan_day_mode_beginner = 2131886535;

        public static int plan_day_mode_challenge = 2131886536;

        public static int plan_day_mode_classic = 2131886537;

        public static int plan_day_mode_experience = 2131886538;

        public static int plan_day_mode_higher = 2131886539;

        public static int plan_day_mode_mad = 2131886540;

        public static int plan_day_special_btn_str = 2131886541;

        public static int plan_day_special_intro = 2131886542;

        public static int plan_day_special_title = 2131886543;

        public static int plan_expect_des_str = 2131886544;

        public static int plan_help_person_des = 2131886545;

        public static int plan_intro_label = 2131886546;

        public static int plan_mode_des_str = 2131886547;

        public static int plan_period_eating = 2131886548;

        public static int plan_period_quit = 2131886549;

        public static int plan_progress = 2131886550;

        public static int plan_restart_tip = 2131886551;

        public static int plan_set_eating_period = 2131886552;

        public static int plan_start_new_tip = 2131886553;

        public static int plan_title_str = 2131886554;

        public static int plan_week_10in2_des = 2131886555;

        public static int plan_week_5plus2_des = 2131886556;

        public static int plan_week_6plus1_des = 2131886557;

        public static int plan_week_special_intro = 2131886558;

        public static int plan_week_special_title = 2131886559;

        public static int plan_will_last = 2131886560;

        public static int pop_agree = 2131886561;

        public static int pop_agreement_disagree_content = 2131886562;

        public static int pop_agreement_disagree_title = 2131886563;

        public static int pop_check_again = 2131886564;

        public static int pop_disagree = 2131886565;

        public static int pop_exit_app = 2131886566;

        public static int pop_pay_agreement = 2131886567;

        public static int pop_privacy_policy = 2131886568;

        public static int pop_sub_agreement = 2131886569;

        public static int pop_user_agreement = 2131886570;

        public static int predict_sub_weight_goal = 2131886571;

        public static int prepare_before_fasting = 2131886572;

        public static int prepare_for_drink = 2131886573;

        public static int prepare_for_eating = 2131886574;

        public static int prepare_for_food = 2131886575;

        public static int prepare_for_life = 2131886576;

        public static int prohibit_choose_future_time = 2131886577;

        public static int quit_eat_tip = 2131886654;

        public static int quit_eating = 2131886655;

        public static int quit_eating_count = 2131886656;

        public static int quit_eating_last = 2131886657;

        public static int quit_eating_max = 2131886658;

        public static int quit_has_last = 2131886659;

        public static int quit_plan = 2131886660;

        public static int quit_time = 2131886661;

        public static int quit_time_will_last = 2131886662;

        public static int read_and_agree = 2131886663;

        public static int read_and_selected_agreement = 2131886664;

        public static int record = 2131886665;

        public static int record_drink_water = 2131886666;

        public static int record_weight_data = 2131886667;

        public static int regular_mode = 2131886668;

        public static int regular_set_intro_str = 2131886669;

        public static int remaining_time = 2131886670;

        public static int report_des_format = 2131886671;

        public static int report_like_you = 2131886672;

        public static int report_predict_week = 2131886673;

        public static int report_reduce_weight = 2131886674;

        public static int report_sleep_goal = 2131886675;

        public static int report_sleep_suggestion = 2131886676;

        public static int report_will_get = 2131886677;

        public static int report_your_plan_generating = 2131886678;

        public static int save = 2131886679;

        public static int select_age = 2131886684;

        public static int select_height = 2131886685;

        public static int select_hungry_time = 2131886686;

        public static int select_sex = 2131886687;

        public static int select_type = 2131886688;

        public static int select_weight = 2131886689;

        public static int select_weight_goal = 2131886690;

        public static int skip = 2131886693;

        public static int skip_breakfast = 2131886694;

        public static int skip_dinner = 2131886695;

        public static int sleep_target = 2131886696;

        public static int sleep_target_des = 2131886697;

        public static int start_make_plan = 2131886698;

        public static int start_now = 2131886699;

        public static int start_plan = 2131886700;

        public static int step_1_4 = 2131886702;

        public static int step_least_daily = 2131886703;

        public static int step_target = 2131886704;

        public static int stop_plan = 2131886705;

        public static int stop_quit = 2131886706;

        public static int think_later = 2131886707;

        public static int time_begin = 2131886708;

        public static int time_current_weight = 2131886709;

        public static int time_eating_first_str = 2131886710;

        public static int time_eating_first_tip = 2131886711;

        public static int time_eating_last_str = 2131886712;

        public static int time_eating_last_tip = 2131886713;

        public static int time_end = 2131886714;

        public static int time_finish_difficult = 2131886715;

        public static int time_finish_simple = 2131886716;

        public static int time_finish_title = 2131886717;

        public static int time_goal_weight = 2131886718;

        public static int time_hungry_evening = 2131886719;

        public static int time_hungry_morning = 2131886720;

        public static int time_hungry_none = 2131886721;

        public static int time_hungry_noon = 2131886722;

        public static int time_per_day = 2131886723;

        public static int times = 2131886724;

        public static int tip_end_this_plan = 2131886725;

        public static int tip_guide_info_result = 2131886726;

        public static int tip_on_exit_app = 2131886727;

        public static int tip_request_photo_permission = 2131886728;

        public static int tip_weight_down_after = 2131886729;

        public static int tip_weight_down_before = 2131886730;

        public static int tip_weight_good = 2131886731;

        public static int tip_weight_input_range = 2131886732;

        public static int tip_weight_upper = 2131886733;

        public static int title_welcome_login = 2131886734;

        public static int today = 2131886735;

        public static int today_drink = 2131886736;

        public static int today_goal = 2131886737;

        public static int today_simple = 2131886738;

        public static int tomorrow = 2131886739;

        public static int update_begin_time = 2131886750;

        public static int update_success = 2131886751;

        public static int update_user_info_error = 2131886752;

        public static int use_help = 2131886753;

        public static int user_comment = 2131886754;

        public static int user_favorite = 2131886755;

        public static int user_feedback = 2131886756;

        public static int user_header = 2131886757;

        public static int user_logout = 2131886758;

        public static int user_message = 2131886759;

        public static int user_setting = 2131886760;

        public static int user_share_app = 2131886761;

        public static int user_version = 2131886762;

        public static int user_vip_pro = 2131886763;

        public static int week = 2131886764;

        public static int week_10in2_intro = 2131886765;

        public static int week_5plus2_intro = 2131886766;

        public static int week_6plus1_intro = 2131886767;

        public static int week_friday_simple = 2131886768;

        public static int week_monday_simple = 2131886769;

        public static int week_saturday_simple = 2131886770;

        public static int week_sunday_simple = 2131886771;

        public static int week_target_weekly = 2131886772;

        public static int week_thursday_simple = 2131886773;

        public static int week_tuesday_simple = 2131886774;

        public static int week_wednesday_simple = 2131886775;

        public static int weight = 2131886776;

        public static int weight_begin = 2131886777;

        public static int weight_begin_value = 2131886778;

        public static int weight_change_str = 2131886779;

        public static int weight_label = 2131886780;

        public static int weight_target = 2131886781;

        public static int weight_title = 2131886782;

        public static int welcome_to_login_app = 2131886783;

        public static int yesterday = 2131886816;

        public static int you_are_quiting = 2131886817;

        public static int you_can_eating = 2131886818;

        public static int your_plan_generated = 2131886819;

        public static int your_state = 2131886820;
    }

    public static final class style {
        private style() {
            // Constructor is empty, does nothing.
        }

        public static int AppGrayColorTheme = 2131951627;

        public static int AppMainColorTheme = 2131951628;

        public static int AppTheme = 2131951629;

        public static int AppTransparentTheme = 2131951630;

        public static int CalendarLabelStyle = 2131951908;

        public static int PlanRatingStyle = 2131951939;

        public static int PlanWeekItemLitStyle = 2131951940;

        public static int PlanWeekItemStyle = 2131951941;

        public static int Theme_LightSlim = 2131952183;

        public static int UserItemTextStyle = 2131952372;

        public static int WeightInputNumStyle = 2131952373;
    }

    public static final class styleable {
        private styleable() {
            // Constructor is empty, does nothing.
        }

        public static int BooheeRuler_bigScaleLength = 0;

        public static int BooheeRuler_bigScaleWidth = 1;

        public static int BooheeRuler_canEdgeEffect = 2;

        public static int BooheeRuler_count = 3;

        public static int BooheeRuler_currentScale = 4;

        public static int BooheeRuler_cursorDrawable = 5;

        public static int BooheeRuler_cursorHeight = 6;

        public static int BooheeRuler_cursorWidth = 7;

        public static int BooheeRuler_edgeColor = 8;

        public static int BooheeRuler_factor = 9;

        public static int BooheeRuler_maxScale = 10;

        public static int BooheeRuler_minScale = 11;

        public static int BooheeRuler_numberTextColor = 12;

        public static int BooheeRuler_numberTextSize = 13;

        public static int BooheeRuler_outlineWidth = 14;

        public static int BooheeRuler_paddingStartAndEnd = 15;

        public static int BooheeRuler_rulerBackGround = 16;

        public static int BooheeRuler_rulerStyle = 17;

        public static int BooheeRuler_scaleColor = 18;

        public static int BooheeRuler_scaleInterval = 19;

        public static int BooheeRuler_smallScaleLength = 20;

        public static int BooheeRuler_smallScaleWidth = 21;

        public static int BooheeRuler_textMarginHead = 22;

        public static int[] BooheeRuler = new int[] {
            2130968725, 2130968726, 2130968773, 2130968974, 2130968983, 2130968986, 2130968988, 2130968989, 2130969070, 2130969132, 2130969498, 2130969509, 2130969580, 2130969581, 2130969591, 2130969602, 2130969734, 2130969735, 2130969739, 2130969741, 2130969805, 2130969806, 2130969977
        };

        public static int KgNumberLayout_kgTextColor = 0;

        public static int KgNumberLayout_kgTextSize = 1;

        public static int KgNumberLayout_kgUnitText = 2;

        public static int KgNumberLayout_scaleTextColor = 3;

        public static int KgNumberLayout_scaleTextSize = 4;

        public static int[] KgNumberLayout = new int[] {
            2130969291, 2130969292, 2130969293, 2130969742, 2130969743
        };

        public static int RatingBar_clickable = 0;

        public static int RatingBar_starCount = 1;

        public static int RatingBar_starEmpty = 2;

        public static int RatingBar_starFill = 3;

        public static int RatingBar_starHalf = 4;

        public static int RatingBar_starImageSize = 5;

        public static int RatingBar_starPadding = 6;

        public static int RatingBar_starStep = 7;

        public static int RatingBar_stepSize = 8;

        public static int[] RatingBar = new int[] {
            2130968842, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969856
        };
    }

    public static final class xml {
        private xml() {
            // Constructor is empty, does nothing.
        }

        public static int app_file_path = 2132082688;

        public static int backup_rules = 2132082689;

        public static int data_extraction_rules = 2132082690;

        public static int network_security_config = 2132082691;
    }
}
