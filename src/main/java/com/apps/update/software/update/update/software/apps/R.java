package com.apps.update.software.update.update.software.apps;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.XmlRes;

/**
 * Wrapper class for the resources.
 */
@SuppressWarnings("all")
public final class R {

  private R() {}

  /**
   * Resource type class holding the ids.
   */
  public static final class array {

    private array() {}

    @ArrayRes public static final int com_google_android_gms_fonts_certs = 2130903042;
    @ArrayRes public static final int com_google_android_gms_fonts_certs_dev = 2130903043;
    @ArrayRes public static final int com_google_android_gms_fonts_certs_prod = 2130903044;
    @ArrayRes public static final int preloaded_fonts = 2130903045;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class color {

    private color() {}

    @ColorRes public static final int background = 2131099702;
    @ColorRes public static final int black = 2131099707;
    @ColorRes public static final int dark_gray = 2131099720;
    @ColorRes public static final int gray = 2131099767;
    @ColorRes public static final int green = 2131099768;
    @ColorRes public static final int ic_launcher_background = 2131099771;
    @ColorRes public static final int orange = 2131100295;
    @ColorRes public static final int orange1 = 2131100296;
    @ColorRes public static final int orange2 = 2131100297;
    @ColorRes public static final int purple_200 = 2131100306;
    @ColorRes public static final int purple_500 = 2131100307;
    @ColorRes public static final int purple_700 = 2131100308;
    @ColorRes public static final int teal_200 = 2131100321;
    @ColorRes public static final int teal_700 = 2131100322;
    @ColorRes public static final int white = 2131100325;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class drawable {

    private drawable() {}

    @DrawableRes public static final int accepte_btn_shape = 2131230852;
    @DrawableRes public static final int back = 2131230981;
    @DrawableRes public static final int bar_shape = 2131230982;
    @DrawableRes public static final int battery = 2131230983;
    @DrawableRes public static final int check_shape = 2131230992;
    @DrawableRes public static final int circle_shape = 2131230993;
    @DrawableRes public static final int circular_progress_bar = 2131230994;
    @DrawableRes public static final int detail_shape = 2131231000;
    @DrawableRes public static final int device_name = 2131231001;
    @DrawableRes public static final int dot = 2131231002;
    @DrawableRes public static final int download_progress_bg_track = 2131231003;
    @DrawableRes public static final int download_progress_style = 2131231004;
    @DrawableRes public static final int gree_shape = 2131231005;
    @DrawableRes public static final int green_shape = 2131231006;
    @DrawableRes public static final int green_tab = 2131231007;
    @DrawableRes public static final int group_12 = 2131231008;
    @DrawableRes public static final int ic_launcher_foreground = 2131231013;
    @DrawableRes public static final int main_icon = 2131231033;
    @DrawableRes public static final int model = 2131231044;
    @DrawableRes public static final int next = 2131231083;
    @DrawableRes public static final int previous = 2131231096;
    @DrawableRes public static final int progressbar = 2131231097;
    @DrawableRes public static final int ram = 2131231098;
    @DrawableRes public static final int rectangle_2 = 2131231099;
    @DrawableRes public static final int resolution = 2131231100;
    @DrawableRes public static final int rom = 2131231101;
    @DrawableRes public static final int scan_icon = 2131231102;
    @DrawableRes public static final int search = 2131231103;
    @DrawableRes public static final int search_shape = 2131231104;
    @DrawableRes public static final int shadwo_shape = 2131231105;
    @DrawableRes public static final int store_download_progress = 2131231106;
    @DrawableRes public static final int tab_selector = 2131231107;
    @DrawableRes public static final int terms_and_conditions = 2131231108;
    @DrawableRes public static final int vesion = 2131231112;
    @DrawableRes public static final int white_shape = 2131231113;
    @DrawableRes public static final int white_tab = 2131231114;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class font {

    private font() {}

    @FontRes public static final int poppins = 2131296256;
    @FontRes public static final int poppins_extrabold = 2131296257;
    @FontRes public static final int poppins_light = 2131296258;
    @FontRes public static final int poppins_medium = 2131296259;
    @FontRes public static final int poppins_semibold = 2131296260;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class id {

    private id() {}

    @IdRes public static final int RameIcon = 2131361799;
    @IdRes public static final int accept = 2131361808;
    @IdRes public static final int appCompatImageView = 2131361922;
    @IdRes public static final int appCompatImageView2 = 2131361923;
    @IdRes public static final int appIcon = 2131361924;
    @IdRes public static final int appName = 2131361925;
    @IdRes public static final int appNameBottom = 2131361926;
    @IdRes public static final int appScanBtn = 2131361927;
    @IdRes public static final int backBtn = 2131361955;
    @IdRes public static final int banner = 2131361956;
    @IdRes public static final int batch_app = 2131361963;
    @IdRes public static final int batteryIcon = 2131361964;
    @IdRes public static final int batteryLayout = 2131361965;
    @IdRes public static final int batteryName = 2131361966;
    @IdRes public static final int batteryText = 2131361967;
    @IdRes public static final int constraintLayout2 = 2131362004;
    @IdRes public static final int data_usage = 2131362018;
    @IdRes public static final int deleteBtn = 2131362024;
    @IdRes public static final int deviceIcon = 2131362033;
    @IdRes public static final int deviceLayout = 2131362034;
    @IdRes public static final int deviceName = 2131362035;
    @IdRes public static final int device_info = 2131362036;
    @IdRes public static final int disagree = 2131362044;
    @IdRes public static final int download_app = 2131362046;
    @IdRes public static final int empty = 2131362064;
    @IdRes public static final int guideline = 2131362113;
    @IdRes public static final int guideline2 = 2131362114;
    @IdRes public static final int guideline3 = 2131362115;
    @IdRes public static final int hdd = 2131362117;
    @IdRes public static final int horizontalScrollView = 2131362123;
    @IdRes public static final int launchBtn = 2131362146;
    @IdRes public static final int launchLayout = 2131362147;
    @IdRes public static final int linearLayout = 2131362155;
    @IdRes public static final int loading = 2131362159;
    @IdRes public static final int modelIcon = 2131362191;
    @IdRes public static final int modelLayout = 2131362192;
    @IdRes public static final int modelName = 2131362193;
    @IdRes public static final int modelText = 2131362194;
    @IdRes public static final int native_ad = 2131362229;
    @IdRes public static final int natvie_ad = 2131362233;
    @IdRes public static final int nestedScrollView = 2131362241;
    @IdRes public static final int next = 2131362245;
    @IdRes public static final int no = 2131362246;
    @IdRes public static final int openBtn = 2131362259;
    @IdRes public static final int openlayout = 2131362260;
    @IdRes public static final int previous = 2131362279;
    @IdRes public static final int progressBar = 2131362280;
    @IdRes public static final int progressImg = 2131362281;
    @IdRes public static final int progressLayout = 2131362282;
    @IdRes public static final int ram = 2131362286;
    @IdRes public static final int ramLayout = 2131362287;
    @IdRes public static final int ramName = 2131362288;
    @IdRes public static final int recovery_app = 2131362290;
    @IdRes public static final int resolutionIcon = 2131362293;
    @IdRes public static final int resolutionLayout = 2131362294;
    @IdRes public static final int resolutionName = 2131362295;
    @IdRes public static final int resolutionText = 2131362296;
    @IdRes public static final int romIcon = 2131362308;
    @IdRes public static final int romName = 2131362309;
    @IdRes public static final int romText = 2131362310;
    @IdRes public static final int romeLayout = 2131362311;
    @IdRes public static final int rv = 2131362314;
    @IdRes public static final int scanStartBtn = 2131362319;
    @IdRes public static final int search = 2131362326;
    @IdRes public static final int searchImg = 2131362327;
    @IdRes public static final int searchLayout = 2131362328;
    @IdRes public static final int showAppsLayout = 2131362359;
    @IdRes public static final int showList = 2131362362;
    @IdRes public static final int size = 2131362367;
    @IdRes public static final int system_app = 2131362404;
    @IdRes public static final int tabLayout = 2131362405;
    @IdRes public static final int text = 2131362420;
    @IdRes public static final int text1 = 2131362421;
    @IdRes public static final int text2 = 2131362422;
    @IdRes public static final int text3 = 2131362423;
    @IdRes public static final int text4 = 2131362424;
    @IdRes public static final int text5 = 2131362425;
    @IdRes public static final int text6 = 2131362426;
    @IdRes public static final int textView = 2131362432;
    @IdRes public static final int textView2 = 2131362433;
    @IdRes public static final int textView3 = 2131362434;
    @IdRes public static final int title = 2131362446;
    @IdRes public static final int titleDis = 2131362447;
    @IdRes public static final int tv_no = 2131362462;
    @IdRes public static final int unInstallBtn = 2131362463;
    @IdRes public static final int updateAppFound = 2131362468;
    @IdRes public static final int updateText = 2131362469;
    @IdRes public static final int version = 2131362471;
    @IdRes public static final int versionIcon = 2131362472;
    @IdRes public static final int versionLayout = 2131362473;
    @IdRes public static final int versionName = 2131362474;
    @IdRes public static final int versionText = 2131362475;
    @IdRes public static final int viewPager = 2131362478;
    @IdRes public static final int yes = 2131362497;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class layout {

    private layout() {}

    @LayoutRes public static final int activity_main = 2131558428;
    @LayoutRes public static final int activity_privacy_terms = 2131558429;
    @LayoutRes public static final int activity_scan_all_apps_and_check_play_store = 2131558430;
    @LayoutRes public static final int activity_show_app_propertyl = 2131558431;
    @LayoutRes public static final int activity_starting_app_class = 2131558432;
    @LayoutRes public static final int app_usage_permission_layout = 2131558433;
    @LayoutRes public static final int batch_list = 2131558447;
    @LayoutRes public static final int data_usage_item = 2131558450;
    @LayoutRes public static final int delete_list = 2131558451;
    @LayoutRes public static final int exit = 2131558468;
    @LayoutRes public static final int fragment_app_data_spending_time = 2131558469;
    @LayoutRes public static final int fragment_batch_app_delete = 2131558470;
    @LayoutRes public static final int fragment_device_property = 2131558471;
    @LayoutRes public static final int fragment_empty = 2131558472;
    @LayoutRes public static final int fragment_installed_apps = 2131558473;
    @LayoutRes public static final int fragment_list_of_system_app = 2131558474;
    @LayoutRes public static final int fragment_recovery_apps = 2131558475;
    @LayoutRes public static final int item_list = 2131558476;
    @LayoutRes public static final int stop_layout = 2131558565;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class mipmap {

    private mipmap() {}

    @DrawableRes public static final int ic_launcher = 2131755008;
    @DrawableRes public static final int ic_launcher_foreground = 2131755009;
    @DrawableRes public static final int ic_launcher_round = 2131755010;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class raw {

    private raw() {}

    @RawRes public static final int main_anim = 2131886080;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class string {

    private string() {}

    @StringRes public static final int ad_native = 2131951643;
    @StringRes public static final int app_list = 2131951699;
    @StringRes public static final int app_name = 2131951700;
    @StringRes public static final int app_name2 = 2131951701;
    @StringRes public static final int applovinBanner = 2131951703;
    @StringRes public static final int applovinInterstitial = 2131951704;
    @StringRes public static final int applovinKey = 2131951705;
    @StringRes public static final int are_you_sure_to_stop_scanning = 2131951709;
    @StringRes public static final int are_you_sure_to_turn_on_app_usage = 2131951710;
    @StringRes public static final int are_you_sure_you_want_to_exit_this_app = 2131951711;
    @StringRes public static final int batch_uninstaller = 2131951712;
    @StringRes public static final int battery = 2131951713;
    @StringRes public static final int check = 2131951723;
    @StringRes public static final int complete_scan = 2131951726;
    @StringRes public static final int data_usage = 2131951727;
    @StringRes public static final int delete = 2131951728;
    @StringRes public static final int device_info = 2131951729;
    @StringRes public static final int device_name = 2131951730;
    @StringRes public static final int disagree = 2131951731;
    @StringRes public static final int display_this_of_apps = 2131951732;
    @StringRes public static final int download_apps = 2131951733;
    @StringRes public static final int hello_blank_fragment = 2131951739;
    @StringRes public static final int i_accept_and_agree = 2131951741;
    @StringRes public static final int keep_your_phone_up_to_date = 2131951744;
    @StringRes public static final int loading_text = 2131951745;
    @StringRes public static final int model = 2131951779;
    @StringRes public static final int new_update_is_available = 2131951842;
    @StringRes public static final int no = 2131951843;
    @StringRes public static final int no_app_found = 2131951844;
    @StringRes public static final int open = 2131951845;
    @StringRes public static final int please_wait_fir_a_moment = 2131951851;
    @StringRes public static final int please_wait_text = 2131951852;
    @StringRes public static final int ram = 2131951853;
    @StringRes public static final int recovery = 2131951854;
    @StringRes public static final int recovery_apps = 2131951855;
    @StringRes public static final int resolution = 2131951856;
    @StringRes public static final int rom = 2131951857;
    @StringRes public static final int scan_all_apps_to_check_new_update = 2131951858;
    @StringRes public static final int search = 2131951859;
    @StringRes public static final int show_the_list_of_apps = 2131951864;
    @StringRes public static final int software_update = 2131951867;
    @StringRes public static final int system_apps = 2131951869;
    @StringRes public static final int terms_conditions = 2131951870;
    @StringRes public static final int text = 2131951871;
    @StringRes public static final int text1 = 2131951872;
    @StringRes public static final int text10 = 2131951873;
    @StringRes public static final int text11 = 2131951874;
    @StringRes public static final int text2 = 2131951875;
    @StringRes public static final int text3 = 2131951876;
    @StringRes public static final int text4 = 2131951877;
    @StringRes public static final int text5 = 2131951878;
    @StringRes public static final int text6 = 2131951879;
    @StringRes public static final int text7 = 2131951880;
    @StringRes public static final int text8 = 2131951881;
    @StringRes public static final int text9 = 2131951882;
    @StringRes public static final int uninstallsystemapp = 2131951883;
    @StringRes public static final int version = 2131951884;
    @StringRes public static final int yes = 2131951885;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class style {

    private style() {}

    @StyleRes public static final int MyCustomTabTextAppearance = 2132017490;
    @StyleRes public static final int MyTabLayoutTextAppearance = 2132017491;
    @StyleRes public static final int RoundedCornersDialog = 2132017506;
    @StyleRes public static final int TabLayout_Theme = 2132017578;
    @StyleRes public static final int Theme_SoftwareUpdateTheme = 2132017806;
  }

  /**
   * Resource type class holding the ids.
   */
  public static final class xml {

    private xml() {}

    @XmlRes public static final int ads_config = 2132148224;
  }
}
