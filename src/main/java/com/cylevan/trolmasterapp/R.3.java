package com.cylevan.trolmasterapp;

public final class R {

    public static final class xml {
        public static final int data_extraction_rules=0x7f160000;
        public static final int network_security_config=0x7f160002;

        private xml() {}
    }

    public static final class string {
        public static final int program=0x7f130241;
        public static final int program_device=0x7f130242;
        public static final int project_id=0x7f130243;
        public static final int public_holiday=0x7f130290;
        public static final int published=0x7f130291;
        public static final int pump=0x7f130292;
        public static final int quantity=0x7f130293;
        public static final int question=0x7f130294;
        public static final int rate_us=0x7f130295;
        public static final int rating=0x7f130296;
        public static final int recent=0x7f130297;
        public static final int remember=0x7f130298;
        public static final int reminder=0x7f130299;
        public static final int reminders=0x7f13029a;
        public static final int remove=0x7f13029b;
        public static final int remove_device=0x7f13029c;
        public static final int remove_photo=0x7f13029d;
        public static final int repeat=0x7f13029e;
        public static final int repeat_times=0x7f13029f;
        public static final int reply=0x7f1302a0;
        public static final int report=0x7f1302a1;
        public static final int report_an_issue=0x7f1302a2;
        public static final int report_answer_1=0x7f1302a3;
        public static final int report_answer_2=0x7f1302a4;
        public static final int report_answer_3=0x7f1302a5;
        public static final int report_answer_4=0x7f1302a6;
        public static final int report_more_info=0x7f1302a7;
        public static final int report_question=0x7f1302a8;
        public static final int reporting_issue=0x7f1302a9;
        public static final int reservoir=0x7f1302aa;
        public static final int reservoir_ec=0x7f1302ab;
        public static final int reservoir_ph=0x7f1302ac;
        public static final int reservoir_temp=0x7f1302ad;
        public static final int reset_password=0x7f1302ae;
        public static final int retrieve_password=0x7f1302af;
        public static final int retry=0x7f1302b0;
        public static final int return_to_login=0x7f1302b1;
        public static final int rma=0x7f1302b2;
        public static final int room=0x7f1302b3;
        public static final int room_info=0x7f1302b4;
        public static final int room_no_plant=0x7f1302b5;
        public static final int room_size=0x7f1302b6;
        public static final int room_type=0x7f1302b7;
        public static final int root_health=0x7f1302b8;
        public static final int s=0x7f1302b9;
        public static final int sat=0x7f1302ba;
        public static final int save=0x7f1302bb;
        public static final int saved=0x7f1302bc;
        public static final int saved_faq=0x7f1302bd;
        public static final int saved_logbooks=0x7f1302be;
        public static final int saved_post=0x7f1302bf;
        public static final int scan_qr_code=0x7f1302c0;
        public static final int search=0x7f1302c1;
        public static final int sec=0x7f1302c7;
        public static final int second=0x7f1302c8;
        public static final int see_your_profile=0x7f1302c9;
        public static final int select_a_system=0x7f1302ca;
        public static final int select_all=0x7f1302cb;
        public static final int send=0x7f1302cc;
        public static final int serial_number=0x7f1302cd;
        public static final int set_new_password=0x7f1302ce;
        public static final int set_point=0x7f1302cf;
        public static final int setting=0x7f1302d0;
        public static final int share=0x7f1302d1;
        public static final int share_a_new_user=0x7f1302d2;
        public static final int shared=0x7f1302d3;
        public static final int sharing_list=0x7f1302d4;
        public static final int show_all=0x7f1302d5;
        public static final int shut_off_at=0x7f1302d6;
        public static final int sign_up=0x7f1302d9;
        public static final int signal_strength=0x7f1302da;
        public static final int simulation=0x7f1302db;
        public static final int skip=0x7f1302dc;
        public static final int slots=0x7f1302dd;
        public static final int smoke_detector=0x7f1302de;
        public static final int software=0x7f1302df;
        public static final int solution_ec=0x7f1302e0;
        public static final int solution_ph=0x7f1302e1;
        public static final int solution_temp=0x7f1302e2;
        public static final int sort_by_default=0x7f1302e3;
        public static final int spectrum_control=0x7f1302e4;
        public static final int spectrum_control_title=0x7f1302e5;
        public static final int spectrum_simulator=0x7f1302e6;
        public static final int speed=0x7f1302e7;
        public static final int start=0x7f1302e8;
        public static final int start_at=0x7f1302e9;
        public static final int start_at_=0x7f1302ea;
        public static final int start_date=0x7f1302eb;
        public static final int start_dimming=0x7f1302ec;
        public static final int start_time=0x7f1302ed;
        public static final int started_following_you=0x7f1302ee;
        public static final int stem_health=0x7f1302f0;
        public static final int storage=0x7f1302f1;
        public static final int storage_capacity=0x7f1302f2;
        public static final int storage_settings=0x7f1302f3;
        public static final int stress_vpd=0x7f1302f4;
        public static final int suboptimal=0x7f1302f5;
        public static final int sun=0x7f1302f6;
        public static final int sunrise_sunset=0x7f1302f7;
        public static final int support=0x7f1302f8;
        public static final int sync_tm_controller=0x7f1302f9;
        public static final int system_generator=0x7f1302fa;
        public static final int system_title=0x7f1302fb;
        public static final int tab_community=0x7f1302fc;
        public static final int tab_controller=0x7f1302fd;
        public static final int tab_logbook=0x7f1302fe;
        public static final int tab_setting=0x7f1302ff;
        public static final int tab_support=0x7f130300;
        public static final int tags=0x7f130301;
        public static final int tcs_1_add_camera=0x7f130302;
        public static final int tcs_1_alarm=0x7f130303;
        public static final int tcs_1_alarm_settings=0x7f130304;
        public static final int tcs_1_camera=0x7f130305;
        public static final int tcs_1_camera_list=0x7f130306;
        public static final int tcs_1_co2_interlockk=0x7f130307;
        public static final int tcs_1_cool_dehumidify=0x7f130308;
        public static final int tcs_1_cool_only=0x7f130309;
        public static final int tcs_1_cool_priority=0x7f13030a;
        public static final int tcs_1_cooling=0x7f13030b;
        public static final int tcs_1_day_setpoint=0x7f13030c;
        public static final int tcs_1_deadband=0x7f13030d;
        public static final int tcs_1_dehumidifier=0x7f13030e;
        public static final int tcs_1_dehumidify_only=0x7f13030f;
        public static final int tcs_1_dehumidify_priority=0x7f130310;
        public static final int tcs_1_demo_list=0x7f130311;
        public static final int tcs_1_device=0x7f130312;
        public static final int tcs_1_device_brand=0x7f130313;
        public static final int tcs_1_device_offline=0x7f130314;
        public static final int tcs_1_ec_unit=0x7f130315;
        public static final int tcs_1_exhaust=0x7f130316;
        public static final int tcs_1_fans=0x7f130317;
        public static final int tcs_1_filter_by=0x7f130318;
        public static final int tcs_1_following=0x7f130319;
        public static final int tcs_1_folwering_vpd=0x7f13031a;
        public static final int tcs_1_fuzzy_logic=0x7f13031b;
        public static final int tcs_1_heating=0x7f13031c;
        public static final int tcs_1_hid=0x7f13031d;
        public static final int tcs_1_humid=0x7f13031e;
        public static final int tcs_1_humidify=0x7f13031f;
        public static final int tcs_1_humidity=0x7f130320;
        public static final int tcs_1_injecting=0x7f130321;
        public static final int tcs_1_leak_sensor=0x7f130322;
        public static final int tcs_1_light_alarm=0x7f130323;
        public static final int tcs_1_line_1=0x7f130324;
        public static final int tcs_1_line_2=0x7f130325;
        public static final int tcs_1_medium_ec=0x7f130326;
        public static final int tcs_1_medium_moist=0x7f130327;
        public static final int tcs_1_medium_temp=0x7f130328;
        public static final int tcs_1_mode=0x7f130329;
        public static final int tcs_1_multi_schedule=0x7f13032a;
        public static final int tcs_1_night_setpoint=0x7f13032b;
        public static final int tcs_1_off_at=0x7f13032c;
        public static final int tcs_1_off_time=0x7f13032d;
        public static final int tcs_1_on_at=0x7f13032e;
        public static final int tcs_1_on_time=0x7f13032f;
        public static final int tcs_1_recycle_timer=0x7f130330;
        public static final int tcs_1_request_account_deletion=0x7f130331;
        public static final int tcs_1_setpoint=0x7f130332;
        public static final int tcs_1_singel_schedule=0x7f130333;
        public static final int tcs_1_solution=0x7f130334;
        public static final int tcs_1_speed=0x7f130335;
        public static final int tcs_1_start_at=0x7f130336;
        public static final int tcs_1_start_dimming=0x7f130337;
        public static final int tcs_1_stress_vpd=0x7f130338;
        public static final int tcs_1_sunrise_sunset=0x7f130339;
        public static final int tcs_1_t_h=0x7f13033a;
        public static final int tcs_1_target=0x7f13033b;
        public static final int tcs_1_temp=0x7f13033c;
        public static final int tcs_1_temp_exceeds=0x7f13033d;
        public static final int tcs_1_temp_unit=0x7f13033e;
        public static final int tcs_1_tempo=0x7f13033f;
        public static final int tcs_1_time_per_day=0x7f130340;
        public static final int tcs_1_times=0x7f130341;
        public static final int tcs_1_turn_off_ballast=0x7f130342;
        public static final int tcs_1_type_of_device=0x7f130343;
        public static final int tcs_1_vegetative_vpd=0x7f130344;
        public static final int tcs_1_water_confirmation=0x7f130345;
        public static final int tcs_1_water_detector=0x7f130346;
        public static final int tcs_1_week=0x7f130347;
        public static final int tech_support=0x7f130348;
        public static final int temp=0x7f130349;
        public static final int temp_control=0x7f13034a;
        public static final int temp_device=0x7f13034b;
        public static final int temp_exceeds=0x7f13034c;
        public static final int temp_setpoint=0x7f13034d;
        public static final int temp_unit=0x7f13034e;
        public static final int terms_and_privacy=0x7f13034f;
        public static final int test_again=0x7f130350;
        public static final int the_password_format_is_incorrect=0x7f130351;
        public static final int the_two_passwords_entered_are_inconsistent=0x7f130352;
        public static final int thur=0x7f13035f;
        public static final int time=0x7f130360;
        public static final int time_format=0x7f130361;
        public static final int times=0x7f130364;
        public static final int title=0x7f130365;
        public static final int title_activity_main=0x7f130366;
        public static final int title_activity_main2=0x7f130367;
        public static final int tm_controller=0x7f130368;
        public static final int total=0x7f130369;
        public static final int total_capacity=0x7f13036a;
        public static final int tpye_of_lights_in_use=0x7f13036b;
        public static final int tues=0x7f13036c;
        public static final int turn_off_ballast=0x7f13036d;
        public static final int turn_on_device_when_co2_level=0x7f13036e;
        public static final int turn_on_device_when_humid_level=0x7f13036f;
        public static final int turn_on_device_when_temp_level=0x7f130370;
        public static final int undo=0x7f130379;
        public static final int unit=0x7f13037a;
        public static final int unit_cm=0x7f13037b;
        public static final int unit_inch=0x7f13037c;
        public static final int unshare_logbook_popu_title=0x7f13037d;
        public static final int update_confirm=0x7f13037e;
        public static final int update_forced_info=0x7f13037f;
        public static final int update_forced_title=0x7f130380;
        public static final int update_info=0x7f130381;
        public static final int update_title=0x7f130382;
        public static final int updates_available=0x7f130383;
        public static final int usage=0x7f130384;
        public static final int user=0x7f130385;
        public static final int user_does_not_exist=0x7f130386;
        public static final int username=0x7f130387;
        public static final int uv=0x7f130388;
        public static final int valve=0x7f130389;
        public static final int valves=0x7f13038a;
        public static final int vegetative_vpd=0x7f13038b;
        public static final int verification_code=0x7f13038d;
        public static final int verification_code_error=0x7f13038e;
        public static final int verification_code_has_been_sent=0x7f13038f;
        public static final int view_all=0x7f130390;
        public static final int viewer=0x7f130391;
        public static final int vpd=0x7f130392;
        public static final int vpd_chart=0x7f130393;
        public static final int wattage=0x7f130395;
        public static final int website=0x7f130396;
        public static final int wed=0x7f130397;
        public static final int week=0x7f130398;
        public static final int wet_bud_weight=0x7f130399;
        public static final int what_equipment_is_right_for_me=0x7f13039a;
        public static final int white=0x7f13039b;
        public static final int wifi=0x7f13039c;
        public static final int working_hours=0x7f13039d;
        public static final int wrong_account_or_password=0x7f13039e;
        public static final int year=0x7f1303a4;
        public static final int yes=0x7f1303a5;
        public static final int your_logbook=0x7f1303a6;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme=0x7f14000b;
        public static final int CustomDialog=0x7f140124;
        public static final int MyDialogStyle=0x7f14013e;
        public static final int PopWindowAnimStyle=0x7f140155;
        public static final int Theme_CyleVanAPP=0x7f14028d;
        public static final int CyleVanTheme=0x7f140300;
        public static final int popu_camera_playback=0x7f140482;
        public static final int popu_controller=0x7f140483;
        public static final int popu_history=0x7f140484;
        public static final int text_aqua_profile=0x7f140485;
        public static final int text_input_color=0x7f140486;

        private style() {}
    }

    public static final class styleable {

        private styleable() {}

        public static final int ArcSeekBar_arc_border_color=0;
        public static final int ArcSeekBar_arc_border_width=1;
        public static final int ArcSeekBar_arc_colors=2;
        public static final int ArcSeekBar_arc_max=3;
        public static final int ArcSeekBar_arc_min=4;
        public static final int ArcSeekBar_arc_open_angle=5;
        public static final int ArcSeekBar_arc_progress=6;
        public static final int ArcSeekBar_arc_rotate_angle=7;
        public static final int ArcSeekBar_arc_shadow_radius=8;
        public static final int ArcSeekBar_arc_thumb_color=9;
        public static final int ArcSeekBar_arc_thumb_mode=10;
        public static final int ArcSeekBar_arc_thumb_radius=11;
        public static final int ArcSeekBar_arc_thumb_shadow_color=12;
        public static final int ArcSeekBar_arc_thumb_shadow_radius=13;
        public static final int ArcSeekBar_arc_thumb_width=14;
        public static final int ArcSeekBar_arc_width=15;

        public static final int[] ArcSeekBar={
                0x7f040051, 0x7f040052, 0x7f040053, 0x7f040054,
                0x7f040055, 0x7f040056, 0x7f040057,
                0x7f040058, 0x7f040059, 0x7f04005a,
                0x7f04005b, 0x7f04005c, 0x7f04005d,
                0x7f04005e, 0x7f04005f, 0x7f040060
        };

        public static final int[] DropdownLayout={
                0x7f0401f3
        };

        public static final int DropdownLayout_dropSpeed=0;

        public static final int MSeekBar_textBackground=0;
        public static final int MSeekBar_textColor=1;
        public static final int MSeekBar_textOrientation=2;
        public static final int MSeekBar_textSize=3;

        public static final int[] MSeekBar={
                0x7f040533, 0x7f040538, 0x7f040546, 0x7f04054b
        };

        public static final int NiceSpinner_arrowDrawable=0;
        public static final int NiceSpinner_arrowTint=1;
        public static final int NiceSpinner_backgroundSelector=2;
        public static final int NiceSpinner_dropDownListPaddingBottom=3;
        public static final int NiceSpinner_entries=4;
        public static final int NiceSpinner_hideArrow=5;
        public static final int NiceSpinner_popupTextAlignment=6;
        public static final int NiceSpinner_textTint=7;
        public static final int[] NiceSpinner={
                0x7f040062, 0x7f040065, 0x7f04007b, 0x7f0401f1,
                0x7f04020c, 0x7f040281, 0x7f040426, 0x7f04054d
        };

        public static final int NumberPickerD_hideWheelUntilFocused=0;
        public static final int NumberPickerD_internalLayout=1;
        public static final int NumberPickerD_internalMaxHeight=2;
        public static final int NumberPickerD_internalMaxWidth=3;
        public static final int NumberPickerD_internalMinHeight=4;
        public static final int NumberPickerD_internalMinWidth=5;
        public static final int NumberPickerD_selectionDivider=6;
        public static final int NumberPickerD_selectionDividerHeight=7;
        public static final int NumberPickerD_selectionDividersDistance=8;
        public static final int NumberPickerD_solidColor=9;
        public static final int NumberPickerD_virtualButtonPressedDrawable=10;
        public static final int[] NumberPickerD={
                0x7f040286, 0x7f0402b0, 0x7f0402b1, 0x7f0402b2,
                0x7f0402b3, 0x7f0402b4, 0x7f04047d,
                0x7f04047e, 0x7f04047f, 0x7f0404ac,
                0x7f0405c7
        };

        public static final int SlideYChartView_android_textSize=0;
        public static final int SlideYChartView_android_textColor=1;
        public static final int SlideYChartView_android_background=2;
        public static final int SlideYChartView_AxisColor=3;
        public static final int SlideYChartView_CircleColorSel=4;
        public static final int SlideYChartView_CircleRadius=5;
        public static final int SlideYChartView_LineColor=6;
        public static final int SlideYChartView_LineCountX=7;
        public static final int SlideYChartView_LineCountY=8;
        public static final int SlideYChartView_LineWidth=9;
        public static final int SlideYChartView_MaxX=10;
        public static final int SlideYChartView_MaxY=11;
        public static final int SlideYChartView_MinX=12;
        public static final int SlideYChartView_MinY=13;
        public static final int SlideYChartView_UnitX=14;
        public static final int SlideYChartView_UnitY=15;
        public static final int SlideYChartView_isRepeat=16;
        public static final int[] SlideYChartView={
                0x01010095, 0x01010098, 0x010100d4,
                0x7f040000, 0x7f040001, 0x7f040002,
                0x7f040003, 0x7f040004, 0x7f040005,
                0x7f040006, 0x7f040007, 0x7f040008,
                0x7f040009, 0x7f04000a,
                0x7f04000d, 0x7f04000e, 0x7f0402bb
        };

        public static final int WheelView_android_maxWidth=0;
        public static final int WheelView_android_inputType=1;
        public static final int WheelView_inputBackground=2;
        public static final int WheelView_inputMarginLeft=3;
        public static final int WheelView_inputMarginRight=4;
        public static final int WheelView_inputTextColor=5;
        public static final int WheelView_isCyclic=6;
        public static final int WheelView_isEnable=7;
        public static final int WheelView_itemNumber=8;
        public static final int WheelView_lineColor=9;
        public static final int WheelView_lineHeight=10;
        public static final int WheelView_maskDarkColor=11;
        public static final int WheelView_maskLightColor=12;
        public static final int WheelView_noEmpty=13;
        public static final int WheelView_normalTextColor=14;
        public static final int WheelView_normalTextSize=15;
        public static final int WheelView_selectedTextColor=16;
        public static final int WheelView_selectedTextSize=17;
        public static final int WheelView_textUnit=18;
        public static final int WheelView_unitHeight=19;

        public static final int WheelView_wheel_atmosphericEnabled=20;
        public static final int WheelView_wheel_curtainColor=21;
        public static final int WheelView_wheel_curtainCorner=22;
        public static final int WheelView_wheel_curtainEnabled=23;
        public static final int WheelView_wheel_curtainRadius=24;
        public static final int WheelView_wheel_curvedEnabled=25;
        public static final int WheelView_wheel_curvedIndicatorSpace=26;
        public static final int WheelView_wheel_curvedMaxAngle=27;
        public static final int WheelView_wheel_cyclicEnabled=28;
        public static final int WheelView_wheel_indicatorColor=29;
        public static final int WheelView_wheel_indicatorEnabled=30;
        public static final int WheelView_wheel_indicatorSize=31;
        public static final int WheelView_wheel_itemSpace=32;
        public static final int WheelView_wheel_itemTextAlign=33;
        public static final int WheelView_wheel_itemTextBoldSelected=34;
        public static final int WheelView_wheel_itemTextColor=35;
        public static final int WheelView_wheel_itemTextColorSelected=36;
        public static final int WheelView_wheel_itemTextSize=37;
        public static final int WheelView_wheel_itemTextSizeSelected=38;
        public static final int WheelView_wheel_maxWidthText=39;
        public static final int WheelView_wheel_sameWidthEnabled=40;
        public static final int WheelView_wheel_visibleItemCount=41;
        public static final int WheelView_withInputText=42;
        public static final int[] WheelView={
                0x0101011f, 0x01010220, 0x7f0402ab, 0x7f0402ac,
                0x7f0402ad, 0x7f0402ae, 0x7f0402b5,
                0x7f0402b6, 0x7f0402c6, 0x7f040347, 0x7f040348,
                0x7f040363, 0x7f040364, 0x7f0403eb, 0x7f0403ec,
                0x7f0403ed, 0x7f04047b, 0x7f04047c, 0x7f04054e,
                0x7f0405b7, 0x7f0405d1, 0x7f0405d2, 0x7f0405d3,
                0x7f0405d4, 0x7f0405d5, 0x7f0405d6, 0x7f0405d7, 0x7f0405d8,
                0x7f0405d9, 0x7f0405df, 0x7f0405e0, 0x7f0405e1, 0x7f0405e3,
                0x7f0405e4, 0x7f0405e5, 0x7f0405e6, 0x7f0405e7, 0x7f0405e8,
                0x7f0405e9, 0x7f0405ec, 0x7f0405f0, 0x7f0405f6, 0x7f040602
        };

        public static final int cs_CircularSeekBar_cs_circle_color=0;
        public static final int cs_CircularSeekBar_cs_circle_fill=1;
        public static final int cs_CircularSeekBar_cs_circle_progress_color=2;
        public static final int cs_CircularSeekBar_cs_circle_stroke_width=3;
        public static final int cs_CircularSeekBar_cs_circle_style=4;
        public static final int cs_CircularSeekBar_cs_circle_x_radius=5;
        public static final int cs_CircularSeekBar_cs_circle_y_radius=6;
        public static final int cs_CircularSeekBar_cs_disable_pointer=7;
        public static final int cs_CircularSeekBar_cs_disable_progress_glow=8;
        public static final int cs_CircularSeekBar_cs_end_angle=9;
        public static final int cs_CircularSeekBar_cs_granularity=10;
        public static final int cs_CircularSeekBar_cs_hide_progress_when_empty=11;
        public static final int cs_CircularSeekBar_cs_lock_enabled=12;
        public static final int cs_CircularSeekBar_cs_maintain_equal_circle=13;
        public static final int cs_CircularSeekBar_cs_max=14;
        public static final int cs_CircularSeekBar_cs_min=15;
        public static final int cs_CircularSeekBar_cs_move_outside_circle=16;
        public static final int cs_CircularSeekBar_cs_negative_enabled=17;
        public static final int cs_CircularSeekBar_cs_pointer_alpha_ontouch=18;
        public static final int cs_CircularSeekBar_cs_pointer_angle=19;
        public static final int cs_CircularSeekBar_cs_pointer_color=20;
        public static final int cs_CircularSeekBar_cs_pointer_halo_border_width=21;
        public static final int cs_CircularSeekBar_cs_pointer_halo_color=22;
        public static final int cs_CircularSeekBar_cs_pointer_halo_color_ontouch=23;
        public static final int cs_CircularSeekBar_cs_pointer_halo_width=24;
        public static final int cs_CircularSeekBar_cs_pointer_stroke_width=25;
        public static final int cs_CircularSeekBar_cs_progress=26;
        public static final int cs_CircularSeekBar_cs_start_angle=27;
        public static final int cs_CircularSeekBar_cs_use_custom_radii=28;

        public static final int[] cs_CircularSeekBar={
                0x7f040196, 0x7f040197, 0x7f040198,
                0x7f040199, 0x7f04019a, 0x7f04019b,
                0x7f04019c, 0x7f04019d, 0x7f04019e,
                0x7f04019f, 0x7f0401a0, 0x7f0401a1,
                0x7f0401a2, 0x7f0401a3, 0x7f0401a4,
                0x7f0401a5, 0x7f0401a6, 0x7f0401a7,
                0x7f0401a8, 0x7f0401a9, 0x7f0401aa,
                0x7f0401ab, 0x7f0401ac, 0x7f0401ad,
                0x7f0401ae, 0x7f0401af, 0x7f0401b0,
                0x7f0401b1, 0x7f0401b2
        };

    }
}
