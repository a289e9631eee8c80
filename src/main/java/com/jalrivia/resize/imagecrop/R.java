package com.jalrivia.resize.imagecrop;

public final class R {
  private R() {}

  public static final class color {
    public static int bg_white_color=0x7f050027;
    public static int black_color_opacity=0x7f050028;
    public static int colorAccent=0x7f050036;
    public static int colorPrimary=0x7f050037;
    public static int colorPrimaryDark=0x7f050038;
    public static int crop_img_border_color=0x7f05003b;
    public static int dark_grey_font_color=0x7f05003c;
    public static int date_grey_font_color=0x7f05003d;
    public static int fully_transparent_color=0x7f05006f;
    public static int grey=0x7f050070;
    public static int grey_bg=0x7f050071;
    public static int grey_popup=0x7f050072;
    public static int ic_launcher_background=0x7f050075;
    public static int info_arrow_color=0x7f050076;
    public static int info_icon_color=0x7f050077;
    public static int info_text_color=0x7f050078;
    public static int light_grey_font_color=0x7f050079;
    public static int text_black_color=0x7f0500db;
    public static int text_white_color=0x7f0500e0;

    private color() {}
  }

  public static final class dimen {
    public static int button_min_height=0x7f060052;
    public static int card_elevation_size_5=0x7f060053;
    public static int card_elevation_size_7=0x7f060054;
    public static int card_height=0x7f060055;
    public static int card_view_radious_10=0x7f060056;
    public static int card_view_radious_15=0x7f060057;
    public static int card_view_radious_5=0x7f060058;
    public static int card_width=0x7f060059;
    public static int crop_result_height=0x7f060064;
    public static int crop_result_width=0x7f060065;
    public static int font_size_10=0x7f06009f;
    public static int font_size_12=0x7f0600a0;
    public static int font_size_14=0x7f0600a1;
    public static int font_size_16=0x7f0600a2;
    public static int font_size_18=0x7f0600a3;
    public static int font_size_20=0x7f0600a4;
    public static int font_size_25=0x7f0600a5;
    public static int font_size_30=0x7f0600a6;
    public static int full_screen_height=0x7f0600a7;
    public static int full_screen_width=0x7f0600a8;
    public static int header_layout_height=0x7f0600b3;
    public static int icons_size=0x7f0600bb;
    public static int info_arrow_size=0x7f0600bc;
    public static int info_icon_size=0x7f0600bd;
    public static int info_layout_divider_height=0x7f0600be;
    public static int info_layout_height=0x7f0600bf;
    public static int info_text_size_12=0x7f0600c0;
    public static int info_text_size_14=0x7f0600c1;
    public static int info_text_size_16=0x7f0600c2;
    public static int info_text_size_18=0x7f0600c3;
    public static int result_img_height=0x7f060174;
    public static int result_img_width=0x7f060175;
    public static int space_01=0x7f060177;
    public static int space_02=0x7f060178;
    public static int space_03=0x7f060179;
    public static int space_05=0x7f06017a;
    public static int space_07=0x7f06017b;
    public static int space_10=0x7f06017c;
    public static int space_15=0x7f06017d;
    public static int space_20=0x7f06017e;
    public static int space_25=0x7f06017f;
    public static int space_30=0x7f060180;
    public static int space_40=0x7f060181;
    public static int splash_icon_size=0x7f060182;

    private dimen() {}
  }

  public static final class drawable {
    public static int arrow_right=0x7f07005c;
    public static int background_blue_button=0x7f07005f;
    public static int background_white=0x7f070060;
    public static int button_rounded_bg=0x7f070071;
    public static int home_list_background=0x7f07007e;
    public static int ic_done=0x7f070084;
    public static int ic_play_arrow_black_24dp=0x7f070093;
    public static int native_ad_bg=0x7f0700a0;
    public static int result_folder_background=0x7f0700af;

    private drawable() {}
  }

  public static final class font {
    public static int roboto_bold=0x7f080000;
    public static int roboto_italic=0x7f080001;
    public static int roboto_medium=0x7f080002;
    public static int roboto_regular=0x7f080003;

    private font() {}
  }

  public static final class id {
    public static int ad_app_icon=0x7f09003e;
    public static int ad_body=0x7f09003f;
    public static int ad_call_to_action=0x7f090040;
    public static int ad_headline=0x7f090041;
    public static int ad_image=0x7f090042;
    public static int ad_media=0x7f090043;
    public static int ad_price=0x7f090044;
    public static int ad_store=0x7f090045;
    public static int card=0x7f09005a;
    public static int cardCompress=0x7f09005b;
    public static int cardCompressAd=0x7f09005c;
    public static int cardCrop=0x7f09005d;
    public static int cardCropAd=0x7f09005e;
    public static int cardImageAd=0x7f09005f;
    public static int cardInfoAd=0x7f090060;
    public static int cardItem=0x7f090061;
    public static int cardResize=0x7f090062;
    public static int cardResizeAd=0x7f090063;
    public static int edtName=0x7f090092;
    public static int edtTargetLength=0x7f090093;
    public static int image=0x7f0900c0;
    public static int img_alarm=0x7f0900c6;
    public static int img_back_arrow=0x7f0900c7;
    public static int ivInfo=0x7f0900d0;
    public static int ivItem=0x7f0900d1;
    public static int ll_contact_us=0x7f0900dd;
    public static int ll_follow_us_on_instagram=0x7f0900de;
    public static int ll_follow_us_on_twitter=0x7f0900df;
    public static int ll_like_us_on_facebook=0x7f0900e0;
    public static int ll_more_app=0x7f0900e1;
    public static int ll_native_ads_main=0x7f0900e3;
    public static int ll_rate_this_app=0x7f0900e5;
    public static int ll_share_app=0x7f0900e6;
    public static int ll_visit_our_website=0x7f0900e7;
    public static int medium_rectangle_view=0x7f0900eb;
    public static int medium_rectangle_view_home=0x7f0900ec;
    public static int menu_download=0x7f0900ee;
    public static int progress_bar_compress=0x7f090126;
    public static int progress_bar_resize=0x7f090127;
    public static int rvImagesList=0x7f090132;
    public static int seekBar=0x7f090147;
    public static int toolbar=0x7f090190;
    public static int tvDate=0x7f09019c;
    public static int tvImgHW=0x7f09019d;
    public static int tvImgSize=0x7f09019e;
    public static int txtCompressing=0x7f09019f;
    public static int txtImgQuality=0x7f0901a0;
    public static int txtImgSize=0x7f0901a1;
    public static int txtResizing=0x7f0901a2;
    public static int txtSave=0x7f0901a3;
    public static int txt_app_version=0x7f0901a4;
    public static int txt_header_title=0x7f0901a5;
    public static int txt_privacy=0x7f0901a9;
    public static int txt_result_folder=0x7f0901ac;
    public static int ucrop=0x7f0901ad;

    private id() {}
  }

  public static final class layout {
    public static int activity_compression=0x7f0c001c;
    public static int activity_crop_result=0x7f0c001d;
    public static int activity_full_image=0x7f0c001e;
    public static int activity_info=0x7f0c001f;
    public static int activity_main=0x7f0c0020;
    public static int activity_resize=0x7f0c002a;
    public static int activity_result_folder=0x7f0c002b;
    public static int activity_splash=0x7f0c002c;
    public static int ad_unified=0x7f0c002d;
    public static int d_i_s_c_edit=0x7f0c0033;
    public static int header_layout=0x7f0c0043;
    public static int medium_rectangle_view=0x7f0c0047;
    public static int native_ad_unified_custom=0x7f0c0064;
    public static int raw_images=0x7f0c006b;

    private layout() {}
  }

  public static final class menu {
    public static int menu_result=0x7f0d0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int compress=0x7f0e0000;
    public static int crop=0x7f0e0001;
    public static int fg=0x7f0e0002;
    public static int ic_launcher=0x7f0e0003;
    public static int ic_launcher_foreground=0x7f0e0004;
    public static int ic_launcher_round=0x7f0e0005;
    public static int icon_contact_us=0x7f0e0006;
    public static int icon_facebook=0x7f0e0007;
    public static int icon_instagram=0x7f0e0008;
    public static int icon_more_apps=0x7f0e0009;
    public static int icon_rate_app=0x7f0e000a;
    public static int icon_share_app=0x7f0e000b;
    public static int icon_twitter=0x7f0e000c;
    public static int icon_web=0x7f0e000d;
    public static int image_placeholder_square=0x7f0e000e;
    public static int info=0x7f0e000f;
    public static int info_aboutus=0x7f0e0010;
    public static int info_contactus=0x7f0e0011;
    public static int info_moreapps=0x7f0e0012;
    public static int info_privacy=0x7f0e0013;
    public static int info_rate=0x7f0e0014;
    public static int info_shareapp=0x7f0e0015;
    public static int resize=0x7f0e0016;

    private mipmap() {}
  }

  public static final class string {
    public static int About_US=0x7f100000;
    public static int Contact_US=0x7f100001;
    public static int GOOGLE_Admob_API_KEY=0x7f100002;
    public static int GOOGLE_Admob_BannerAds_Id=0x7f100003;
    public static int GOOGLE_Admob_InterstitialAds_Id=0x7f100004;
    public static int GOOGLE_Admob_NativeAds_Id=0x7f100005;
    public static int Rate_This_App=0x7f100006;
    public static int Share_Andoird=0x7f100007;
    public static int Share_App=0x7f100008;
    public static int Share_App_Body_bottom=0x7f100009;
    public static int Share_App_Body_middle=0x7f10000a;
    public static int Share_App_Body_top=0x7f10000b;
    public static int Share_App_Sub=0x7f10000c;
    public static int Share_Application=0x7f10000d;
    public static int app_dir=0x7f100029;
    public static int app_name=0x7f10002b;
    public static int app_name_icon_name=0x7f10002c;
    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f10004d;
    public static int compress_sub_folder=0x7f10004f;
    public static int confirm_dailog_message=0x7f100050;
    public static int confirm_delete_no=0x7f100051;
    public static int confirm_delete_yes=0x7f100052;
    public static int crop_result=0x7f100053;
    public static int crop_sub_folder=0x7f100054;
    public static int default_web_client_id=0x7f100055;
    public static int feedback_for=0x7f10005c;
    public static int firebase_database_url=0x7f10005d;
    public static int follow_us_on_instagram=0x7f10005e;
    public static int follow_us_on_twitter=0x7f10005f;
    public static int format_crop_result_d_d=0x7f100060;
    public static int format_d_d_px=0x7f100061;
    public static int format_max_cropped_image_size=0x7f100062;
    public static int format_max_cropped_image_size_resolution=0x7f100063;
    public static int format_quality_d=0x7f100064;
    public static int full_screen=0x7f100065;
    public static int gcm_defaultSenderId=0x7f100066;
    public static int google_api_key=0x7f100067;
    public static int google_app_id=0x7f100068;
    public static int google_crash_reporting_api_key=0x7f100069;
    public static int google_storage_bucket=0x7f10006a;
    public static int icon_name=0x7f10006d;
    public static int label_aspect_ratio=0x7f10006f;
    public static int label_cancel=0x7f100070;
    public static int label_compression_settings=0x7f100071;
    public static int label_dynamic=0x7f100072;
    public static int label_freestyle_crop=0x7f100073;
    public static int label_height=0x7f100074;
    public static int label_hide_bottom_ui_controls=0x7f100075;
    public static int label_image_source=0x7f100076;
    public static int label_max_cropped_image_size=0x7f100077;
    public static int label_ok=0x7f100078;
    public static int label_resize_image_to_max_size=0x7f100079;
    public static int label_sample=0x7f10007a;
    public static int label_select_picture=0x7f10007b;
    public static int label_square=0x7f10007c;
    public static int label_ui=0x7f10007d;
    public static int label_width=0x7f10007e;
    public static int like_us_on_facebook=0x7f100080;
    public static int menu_download=0x7f100081;
    public static int notification_image_saved=0x7f1000a5;
    public static int permission_read_storage_rationale=0x7f1000ab;
    public static int permission_title_rationale=0x7f1000ac;
    public static int permission_write_storage_rationale=0x7f1000ad;
    public static int privacy_policy=0x7f1000b6;
    public static int project_id=0x7f1000b7;
    public static int resize_sub_folder=0x7f1000bc;
    public static int resize_target_length=0x7f1000bd;
    public static int result_sub_folder=0x7f1000be;
    public static int str_Cancel=0x7f1000c2;
    public static int str_MoreApps=0x7f1000c3;
    public static int str_Send=0x7f1000c4;
    public static int str_compress_photos=0x7f1000c5;
    public static int str_compression_mode=0x7f1000c6;
    public static int str_crop_photo=0x7f1000c7;
    public static int str_info=0x7f1000c8;
    public static int str_new_Cancel=0x7f1000c9;
    public static int str_new_Send=0x7f1000ca;
    public static int str_resize_mode=0x7f1000cb;
    public static int str_resize_photo=0x7f1000cc;
    public static int str_result_folder=0x7f1000cd;
    public static int str_save_photo=0x7f1000ce;
    public static int str_select_quality=0x7f1000cf;
    public static int str_start_compressing=0x7f1000d0;
    public static int str_start_resizing=0x7f1000d1;
    public static int str_target_length=0x7f1000d2;
    public static int str_target_length_for_compress=0x7f1000d3;
    public static int str_target_length_for_resize=0x7f1000d4;
    public static int title_about=0x7f1000d5;
    public static int title_app_name=0x7f1000d6;
    public static int title_app_version=0x7f1000d7;
    public static int title_device_model=0x7f1000d8;
    public static int title_licences=0x7f1000d9;
    public static int title_os_version=0x7f1000da;
    public static int toast_cannot_retrieve_cropped_image=0x7f1000db;
    public static int toast_cannot_retrieve_selected_image=0x7f1000dc;
    public static int toast_unexpected_error=0x7f1000dd;
    public static int toats_msg_compressed=0x7f1000de;
    public static int toats_msg_crop=0x7f1000df;
    public static int toats_msg_resized=0x7f1000e0;
    public static int version=0x7f1000e9;
    public static int visit_our_website=0x7f1000ea;

    private string() {}
  }

  public static final class style {
    public static int AppTheme=0x7f110007;
    public static int AppTheme_AdAttribution=0x7f110008;
    public static int Theme_Transparent=0x7f1101ef;
    public static int Theme_Transparent_Oreos=0x7f1101f0;
    public static int button_style=0x7f1102a3;
    public static int fonts_bold=0x7f1102a5;
    public static int fonts_italic=0x7f1102a6;
    public static int fonts_medium=0x7f1102a7;
    public static int fonts_medium_for_EditText=0x7f1102a8;
    public static int fonts_reguler=0x7f1102a9;
    public static int progress_white_color=0x7f1102aa;

    private style() {}
  }
}
