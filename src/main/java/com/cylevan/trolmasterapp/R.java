package com.cylevan.trolmasterapp;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int dialog_enter = 0x7f01001c;

    public static final int dialog_exit = 0x7f01001d;

    public static final int popu_camera_playback_enter = 0x7f010034;

    public static final int popu_camera_playback_out = 0x7f010035;

    public static final int popu_contro_enter = 0x7f010036;

    public static final int popu_contro_out = 0x7f010037;

    public static final int popu_history_enter = 0x7f010038;

    public static final int popu_history_out = 0x7f010039;
  }

  public static final class animator {
    private animator() {}

    public static final int nav_default_enter_anim = 0x7f020022;

    public static final int nav_default_exit_anim = 0x7f020023;

    public static final int nav_default_pop_enter_anim = 0x7f020024;

    public static final int nav_default_pop_exit_anim = 0x7f020025;
  }

  public static final class array {
    private array() {}

    public static final int arc_colors_default = 0x7f030000;
  }

  public static final class attr {
    private attr() {}

    public static final int AxisColor = 0x7f040000;

    public static final int CircleColorSel = 0x7f040001;

    public static final int CircleRadius = 0x7f040002;

    public static final int LineColor = 0x7f040003;

    public static final int LineCountX = 0x7f040004;

    public static final int LineCountY = 0x7f040005;

    public static final int LineWidth = 0x7f040006;

    public static final int MaxX = 0x7f040007;

    public static final int MaxY = 0x7f040008;

    public static final int MinX = 0x7f040009;

    public static final int MinY = 0x7f04000a;

    public static final int UnitX = 0x7f04000d;

    public static final int UnitY = 0x7f04000e;

    public static final int arc_border_color = 0x7f040051;

    public static final int arc_border_width = 0x7f040052;

    public static final int arc_colors = 0x7f040053;

    public static final int arc_max = 0x7f040054;

    public static final int arc_min = 0x7f040055;

    public static final int arc_open_angle = 0x7f040056;

    public static final int arc_progress = 0x7f040057;

    public static final int arc_rotate_angle = 0x7f040058;

    public static final int arc_shadow_radius = 0x7f040059;

    public static final int arc_thumb_color = 0x7f04005a;

    public static final int arc_thumb_mode = 0x7f04005b;

    public static final int arc_thumb_radius = 0x7f04005c;

    public static final int arc_thumb_shadow_color = 0x7f04005d;

    public static final int arc_thumb_shadow_radius = 0x7f04005e;

    public static final int arc_thumb_width = 0x7f04005f;

    public static final int arc_width = 0x7f040060;

    public static final int arrowDrawable = 0x7f040062;

    public static final int arrowTint = 0x7f040065;

    public static final int backgroundSelector = 0x7f04007b;

    public static final int cs_circle_color = 0x7f040196;

    public static final int cs_circle_fill = 0x7f040197;

    public static final int cs_circle_progress_color = 0x7f040198;

    public static final int cs_circle_stroke_width = 0x7f040199;

    public static final int cs_circle_style = 0x7f04019a;

    public static final int cs_circle_x_radius = 0x7f04019b;

    public static final int cs_circle_y_radius = 0x7f04019c;

    public static final int cs_disable_pointer = 0x7f04019d;

    public static final int cs_disable_progress_glow = 0x7f04019e;

    public static final int cs_end_angle = 0x7f04019f;

    public static final int cs_granularity = 0x7f0401a0;

    public static final int cs_hide_progress_when_empty = 0x7f0401a1;

    public static final int cs_lock_enabled = 0x7f0401a2;

    public static final int cs_maintain_equal_circle = 0x7f0401a3;

    public static final int cs_max = 0x7f0401a4;

    public static final int cs_min = 0x7f0401a5;

    public static final int cs_move_outside_circle = 0x7f0401a6;

    public static final int cs_negative_enabled = 0x7f0401a7;

    public static final int cs_pointer_alpha_ontouch = 0x7f0401a8;

    public static final int cs_pointer_angle = 0x7f0401a9;

    public static final int cs_pointer_color = 0x7f0401aa;

    public static final int cs_pointer_halo_border_width = 0x7f0401ab;

    public static final int cs_pointer_halo_color = 0x7f0401ac;

    public static final int cs_pointer_halo_color_ontouch = 0x7f0401ad;

    public static final int cs_pointer_halo_width = 0x7f0401ae;

    public static final int cs_pointer_stroke_width = 0x7f0401af;

    public static final int cs_progress = 0x7f0401b0;

    public static final int cs_start_angle = 0x7f0401b1;

    public static final int cs_use_custom_radii = 0x7f0401b2;

    public static final int dropDownListPaddingBottom = 0x7f0401f1;

    public static final int dropSpeed = 0x7f0401f3;

    public static final int entries = 0x7f04020c;

    public static final int hideArrow = 0x7f040281;

    public static final int hideWheelUntilFocused = 0x7f040286;

    public static final int inputBackground = 0x7f0402ab;

    public static final int inputMarginLeft = 0x7f0402ac;

    public static final int inputMarginRight = 0x7f0402ad;

    public static final int inputTextColor = 0x7f0402ae;

    public static final int internalLayout = 0x7f0402b0;

    public static final int internalMaxHeight = 0x7f0402b1;

    public static final int internalMaxWidth = 0x7f0402b2;

    public static final int internalMinHeight = 0x7f0402b3;

    public static final int internalMinWidth = 0x7f0402b4;

    public static final int isCyclic = 0x7f0402b5;

    public static final int isEnable = 0x7f0402b6;

    public static final int isRepeat = 0x7f0402bb;

    public static final int itemNumber = 0x7f0402c6;

    public static final int lineColor = 0x7f040347;

    public static final int lineHeight = 0x7f040348;

    public static final int maskDarkColor = 0x7f040363;

    public static final int maskLightColor = 0x7f040364;

    public static final int noEmpty = 0x7f0403eb;

    public static final int normalTextColor = 0x7f0403ec;

    public static final int normalTextSize = 0x7f0403ed;

    public static final int popupTextAlignment = 0x7f040426;

    public static final int selectedTextColor = 0x7f04047b;

    public static final int selectedTextSize = 0x7f04047c;

    public static final int selectionDivider = 0x7f04047d;

    public static final int selectionDividerHeight = 0x7f04047e;

    public static final int selectionDividersDistance = 0x7f04047f;

    public static final int solidColor = 0x7f0404ac;

    public static final int textBackground = 0x7f040533;

    public static final int textColor = 0x7f040538;

    public static final int textOrientation = 0x7f040546;

    public static final int textSize = 0x7f04054b;

    public static final int textTint = 0x7f04054d;

    public static final int textUnit = 0x7f04054e;

    public static final int unitHeight = 0x7f0405b7;

    public static final int virtualButtonPressedDrawable = 0x7f0405c7;

    public static final int withInputText = 0x7f040602;
  }

  public static final class color {
    private color() {}

    public static final int app_background = 0x7f05001d;

    public static final int app_login_edit = 0x7f05001e;

    public static final int aqua_background = 0x7f05001f;

    public static final int avg = 0x7f050020;

    public static final int background_null = 0x7f050025;

    public static final int black = 0x7f050026;

    public static final int carbon_background = 0x7f050035;

    public static final int co2 = 0x7f05003a;

    public static final int colorPrimary = 0x7f05003b;

    public static final int color_1Affffff = 0x7f05003c;

    public static final int color_212121 = 0x7f05003d;

    public static final int color_434343 = 0x7f05003e;

    public static final int color_80ffffff = 0x7f05003f;

    public static final int color_999999 = 0x7f050040;

    public static final int color_9f9f9f = 0x7f050041;

    public static final int color_F5f5f5 = 0x7f050042;

    public static final int color_ffffff = 0x7f050043;

    public static final int community_radiobutton_textview = 0x7f05004f;

    public static final int flow = 0x7f05007c;

    public static final int flowering = 0x7f05007d;

    public static final int forum_create_tags_textcolor = 0x7f050080;

    public static final int germination = 0x7f050081;

    public static final int gray = 0x7f050082;

    public static final int greenhouse_background = 0x7f050083;

    public static final int history_radiobutton_text = 0x7f050086;

    public static final int histroy_text = 0x7f050087;

    public static final int humid = 0x7f050088;

    public static final int hydro_background = 0x7f050089;

    public static final int light = 0x7f05008a;

    public static final int logbook_background = 0x7f05008b;

    public static final int logbook_data_time_nocheck = 0x7f05008c;

    public static final int logbook_share_item_nor = 0x7f05008d;

    public static final int logbook_share_item_nor_black = 0x7f05008e;

    public static final int logbook_share_item_sel = 0x7f05008f;

    public static final int logbook_share_item_sel_black = 0x7f050090;

    public static final int medium_ec = 0x7f0502e8;

    public static final int medium_moist = 0x7f0502e9;

    public static final int medium_temp = 0x7f0502ea;

    public static final int moist = 0x7f0502eb;

    public static final int outdoor_humid = 0x7f050326;

    public static final int outdoor_temp = 0x7f050327;

    public static final int outdoor_wind = 0x7f050328;

    public static final int program = 0x7f050331;

    public static final int purple_200 = 0x7f05035d;

    public static final int purple_500 = 0x7f05035e;

    public static final int purple_700 = 0x7f05035f;

    public static final int red = 0x7f050360;

    public static final int schedule_rb_tv = 0x7f050363;

    public static final int solution_ec = 0x7f050368;

    public static final int solution_ph = 0x7f050369;

    public static final int solution_temp = 0x7f05036a;

    public static final int spectrum_1 = 0x7f05036b;

    public static final int spectrum_2 = 0x7f05036c;

    public static final int spectrum_3 = 0x7f05036d;

    public static final int spectrum_4 = 0x7f05036e;

    public static final int spectrum_5 = 0x7f05036f;

    public static final int spectrum_6 = 0x7f050370;

    public static final int spectrum_7 = 0x7f050371;

    public static final int spectrum_8 = 0x7f050372;

    public static final int spectrum_9 = 0x7f050373;

    public static final int speed = 0x7f050374;

    public static final int support_background = 0x7f050375;

    public static final int support_title_background = 0x7f050376;

    public static final int tab_tv_color = 0x7f05037d;

    public static final int teal_200 = 0x7f05037e;

    public static final int teal_700 = 0x7f05037f;

    public static final int temp = 0x7f050380;

    public static final int tent_background = 0x7f050381;

    public static final int text_color_new_pump_valve_schedule = 0x7f050382;

    public static final int tv_aqua_color = 0x7f050385;

    public static final int tv_aqua_device_setting_rb = 0x7f050386;

    public static final int tv_aqua_pro_para_radio = 0x7f050387;

    public static final int tv_aqua_setting = 0x7f050388;

    public static final int tv_checkbox_follow = 0x7f050389;

    public static final int tv_hydro_device_program = 0x7f05038a;

    public static final int tv_hydro_history_timepicker = 0x7f05038b;

    public static final int tv_logbook_create_color = 0x7f05038c;

    public static final int vegetation = 0x7f0503a6;

    public static final int vpd = 0x7f0503a7;

    public static final int white = 0x7f0503a8;

    public static final int zone = 0x7f0503ad;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f060051;

    public static final int activity_vertical_margin = 0x7f060052;

    public static final int design_bottom_navigation_active_text_size = 0x7f060066;

    public static final int design_bottom_navigation_text_size = 0x7f06006f;

    public static final int fab_margin = 0x7f060095;

    public static final int nav_header_height = 0x7f060312;

    public static final int nav_header_vertical_spacing = 0x7f060313;

    public static final int one_and_a_half_grid_unit = 0x7f060323;

    public static final int three_grid_unit = 0x7f060329;
  }
}
