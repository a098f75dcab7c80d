/*
 * Resolves data-binding lookups by value: a layout tag string becomes a layout resource id, a
 * layout id plus its inflated root view becomes a binding object, and a small integer becomes a
 * binding-variable name. The usual path is getLayoutId on a view's tag, then getDataBinder with
 * the id it returns, which hands the field wiring to the matching binding class's static bind
 * method. No method reads or writes instance fields, so the calls need no particular order, and
 * the only stored data are static. Unknown input yields null or 0 rather than an exception, and
 * each caller must check for that.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create or call it. The public
 * no-argument constructor does no setup because every lookup works from switch tables and a static
 * array.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Dispatches on layoutId alone. The view and component are passed through untouched to the
   * chosen binding class, which expects view to be the root inflated from that same layout. The
   * result is null when layoutId has no case, including 0 from a failed getLayoutId call, so
   * callers must check it before use.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so this only compiles while the R.layout fields
    // are constant ints. Two layouts with the same id value would be a duplicate-label compile
    // error. Adding a layout means adding a case here and a matching tag case in getLayoutId; if
    // either is missing, that layout gets no binding.
    switch(layoutId) {
                // Example: passing R.layout.activity_content with the root of that layout returns
                // the ActivityContentBinding built by its bind call. Every case returns directly,
                // so control never falls through from one case into the next.
                case  com.jalmero.televzr.R.layout.activity_content: {
          return com.jalmero.televzr.databinding.ActivityContentBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.activity_purchase: {
          return com.jalmero.televzr.databinding.ActivityPurchaseBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.bottom_menu_view: {
          return com.jalmero.televzr.databinding.BottomMenuViewBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_all_content: {
          return com.jalmero.televzr.databinding.FragmentAllContentBinding.bind(view, bindingComponent);
      }
                // fragment_all_content and fragment_all_content_new have separate ids and separate
                // binding classes, so passing one id never yields the other's binding even though
                // the layouts share a name prefix.
                case  com.jalmero.televzr.R.layout.fragment_all_content_new: {
          return com.jalmero.televzr.databinding.FragmentAllContentNewBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_browser: {
          return com.jalmero.televzr.databinding.FragmentBrowserBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_connect_google: {
          return com.jalmero.televzr.databinding.FragmentConnectGoogleBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_connection_log: {
          return com.jalmero.televzr.databinding.FragmentConnectionLogBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_content_media: {
          return com.jalmero.televzr.databinding.FragmentContentMediaBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_detail: {
          return com.jalmero.televzr.databinding.FragmentDetailBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_devices: {
          return com.jalmero.televzr.databinding.FragmentDevicesBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_downloaded: {
          return com.jalmero.televzr.databinding.FragmentDownloadedBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_on_board_category: {
          return com.jalmero.televzr.databinding.FragmentOnBoardCategoryBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_on_boarding: {
          return com.jalmero.televzr.databinding.FragmentOnBoardingBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_pager: {
          return com.jalmero.televzr.databinding.FragmentPagerBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_personalize: {
          return com.jalmero.televzr.databinding.FragmentPersonalizeBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_profile: {
          return com.jalmero.televzr.databinding.FragmentProfileBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.fragment_video: {
          return com.jalmero.televzr.databinding.FragmentVideoBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_all_content: {
          return com.jalmero.televzr.databinding.ItemAllContentBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_content_with_banners: {
          return com.jalmero.televzr.databinding.ItemContentWithBannersBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_copy_from_clipboard: {
          return com.jalmero.televzr.databinding.ItemCopyFromClipboardBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_device_connection: {
          return com.jalmero.televzr.databinding.ItemDeviceConnectionBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_devices: {
          return com.jalmero.televzr.databinding.ItemDevicesBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_first_all_content: {
          return com.jalmero.televzr.databinding.ItemFirstAllContentBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_like_app: {
          return com.jalmero.televzr.databinding.ItemLikeAppBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_list_category: {
          return com.jalmero.televzr.databinding.ItemListCategoryBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_list_category_offline: {
          return com.jalmero.televzr.databinding.ItemListCategoryOfflineBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_list_media_rows: {
          return com.jalmero.televzr.databinding.ItemListMediaRowsBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_list_video_category: {
          return com.jalmero.televzr.databinding.ItemListVideoCategoryBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.item_local_video_banner: {
          return com.jalmero.televzr.databinding.ItemLocalVideoBannerBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.list_item_progress: {
          return com.jalmero.televzr.databinding.ListItemProgressBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_connect_login_button: {
          return com.jalmero.televzr.databinding.ViewConnectLoginButtonBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_connect_send_email: {
          return com.jalmero.televzr.databinding.ViewConnectSendEmailBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_device_connection: {
          return com.jalmero.televzr.databinding.ViewDeviceConnectionBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_media_bottom_menu: {
          return com.jalmero.televzr.databinding.ViewMediaBottomMenuBinding.bind(view, bindingComponent);
      }
                // Each onboarding step layout has its own case and binding class; ids are matched
                // exactly, so a step added later needs its own case here as well.
                case  com.jalmero.televzr.R.layout.view_onboard_step1: {
          return com.jalmero.televzr.databinding.ViewOnboardStep1Binding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_onboard_step2: {
          return com.jalmero.televzr.databinding.ViewOnboardStep2Binding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_onboard_step3: {
          return com.jalmero.televzr.databinding.ViewOnboardStep3Binding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_onboard_step4: {
          return com.jalmero.televzr.databinding.ViewOnboardStep4Binding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_onboard_step5: {
          return com.jalmero.televzr.databinding.ViewOnboardStep5Binding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_purchase_info: {
          return com.jalmero.televzr.databinding.ViewPurchaseInfoBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_video_bottom_menu: {
          return com.jalmero.televzr.databinding.ViewVideoBottomMenuBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_video_bottom_menu_feed: {
          return com.jalmero.televzr.databinding.ViewVideoBottomMenuFeedBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_video_frame_new: {
          return com.jalmero.televzr.databinding.ViewVideoFrameNewBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_video_landscape_controls: {
          return com.jalmero.televzr.databinding.ViewVideoLandscapeControlsBinding.bind(view, bindingComponent);
      }
                case  com.jalmero.televzr.R.layout.view_video_screen_off_popup: {
          return com.jalmero.televzr.databinding.ViewVideoScreenOffPopupBinding.bind(view, bindingComponent);
      }
    }
    // Reached for any id without a case, for example 0 or the id of a layout that has no binding
    // class listed above. No exception is thrown, so a null check in the caller is the only signal
    // that nothing matched.
    return null;
  }
  /**
   * The multi-view overload returns null for every input, whatever views or id are given. Callers
   * obtain a binding only through the single-view overload above.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Maps a tag of the form "layout/<layout name>_0" to its layout id and returns 0 for null or
   * unknown tags. Android resource ids are never 0, so 0 can stand for "no match", and
   * getDataBinder turns it into a null binding.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null tag would throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on the String hash first jumps straight to one candidate case, and the equals
    // check inside that case confirms the exact text, since different strings can share a hash.
    final int code = tag.hashCode();
    // Each case label must equal the String.hashCode of the tag tested inside it. If a label does
    // not match its string's hash, that tag never reaches its case and falls through to return 0,
    // so a new tag needs its label computed from the exact tag text.
    switch(code) {
      // Example: "layout/fragment_pager_0" selects the case paired with it here, passes the equals
      // check and returns R.layout.fragment_pager. "layout/fragment_pager_1" is tested by no case,
      // so it fails any equals check it meets and ends at return 0.
      case -2132307958: {
        if(tag.equals("layout/fragment_pager_0")) {
          return com.jalmero.televzr.R.layout.fragment_pager;
        }
        // The break leaves the switch when a tag shares this hash but has different text. Without
        // it, control would fall into the next case's check instead of going straight to return 0.
        break;
      }
      case -2122493364: {
        if(tag.equals("layout/item_content_with_banners_0")) {
          return com.jalmero.televzr.R.layout.item_content_with_banners;
        }
        break;
      }
      case -2097757324: {
        if(tag.equals("layout/view_media_bottom_menu_0")) {
          return com.jalmero.televzr.R.layout.view_media_bottom_menu;
        }
        break;
      }
      case -2085660482: {
        if(tag.equals("layout/fragment_connection_log_0")) {
          return com.jalmero.televzr.R.layout.fragment_connection_log;
        }
        break;
      }
      // Tags that differ in a single character, like these step tags, still need separate cases
      // and equals checks because both the hash switch and equals match exact values only.
      case -1863452247: {
        if(tag.equals("layout/view_onboard_step1_0")) {
          return com.jalmero.televzr.R.layout.view_onboard_step1;
        }
        break;
      }
      case -1863451286: {
        if(tag.equals("layout/view_onboard_step2_0")) {
          return com.jalmero.televzr.R.layout.view_onboard_step2;
        }
        break;
      }
      case -1863450325: {
        if(tag.equals("layout/view_onboard_step3_0")) {
          return com.jalmero.televzr.R.layout.view_onboard_step3;
        }
        break;
      }
      case -1863449364: {
        if(tag.equals("layout/view_onboard_step4_0")) {
          return com.jalmero.televzr.R.layout.view_onboard_step4;
        }
        break;
      }
      case -1863448403: {
        if(tag.equals("layout/view_onboard_step5_0")) {
          return com.jalmero.televzr.R.layout.view_onboard_step5;
        }
        break;
      }
      case -1652611035: {
        if(tag.equals("layout/fragment_content_media_0")) {
          return com.jalmero.televzr.R.layout.fragment_content_media;
        }
        break;
      }
      case -1585141071: {
        if(tag.equals("layout/item_like_app_0")) {
          return com.jalmero.televzr.R.layout.item_like_app;
        }
        break;
      }
      case -1571159397: {
        if(tag.equals("layout/fragment_personalize_0")) {
          return com.jalmero.televzr.R.layout.fragment_personalize;
        }
        break;
      }
      case -1492646612: {
        if(tag.equals("layout/fragment_detail_0")) {
          return com.jalmero.televzr.R.layout.fragment_detail;
        }
        break;
      }
      case -1324060380: {
        if(tag.equals("layout/fragment_devices_0")) {
          return com.jalmero.televzr.R.layout.fragment_devices;
        }
        break;
      }
      case -1282471485: {
        if(tag.equals("layout/fragment_all_content_new_0")) {
          return com.jalmero.televzr.R.layout.fragment_all_content_new;
        }
        break;
      }
      case -1268229203: {
        if(tag.equals("layout/item_list_category_offline_0")) {
          return com.jalmero.televzr.R.layout.item_list_category_offline;
        }
        break;
      }
      case -1090436403: {
        if(tag.equals("layout/item_list_video_category_0")) {
          return com.jalmero.televzr.R.layout.item_list_video_category;
        }
        break;
      }
      case -916633165: {
        if(tag.equals("layout/view_video_screen_off_popup_0")) {
          return com.jalmero.televzr.R.layout.view_video_screen_off_popup;
        }
        break;
      }
      case -907704631: {
        if(tag.equals("layout/fragment_connect_google_0")) {
          return com.jalmero.televzr.R.layout.fragment_connect_google;
        }
        break;
      }
      case -891328132: {
        if(tag.equals("layout/item_local_video_banner_0")) {
          return com.jalmero.televzr.R.layout.item_local_video_banner;
        }
        break;
      }
      case -875993406: {
        if(tag.equals("layout/fragment_video_0")) {
          return com.jalmero.televzr.R.layout.fragment_video;
        }
        break;
      }
      case -496338141: {
        if(tag.equals("layout/fragment_on_boarding_0")) {
          return com.jalmero.televzr.R.layout.fragment_on_boarding;
        }
        break;
      }
      case -415925081: {
        if(tag.equals("layout/item_devices_0")) {
          return com.jalmero.televzr.R.layout.item_devices;
        }
        break;
      }
      case -114350787: {
        if(tag.equals("layout/activity_purchase_0")) {
          return com.jalmero.televzr.R.layout.activity_purchase;
        }
        break;
      }
      case 87913191: {
        if(tag.equals("layout/bottom_menu_view_0")) {
          return com.jalmero.televzr.R.layout.bottom_menu_view;
        }
        break;
      }
      case 187154838: {
        if(tag.equals("layout/item_first_all_content_0")) {
          return com.jalmero.televzr.R.layout.item_first_all_content;
        }
        break;
      }
      case 458292849: {
        if(tag.equals("layout/item_device_connection_0")) {
          return com.jalmero.televzr.R.layout.item_device_connection;
        }
        break;
      }
      case 567002022: {
        if(tag.equals("layout/view_video_frame_new_0")) {
          return com.jalmero.televzr.R.layout.view_video_frame_new;
        }
        break;
      }
      case 711119582: {
        if(tag.equals("layout/fragment_on_board_category_0")) {
          return com.jalmero.televzr.R.layout.fragment_on_board_category;
        }
        break;
      }
      case 871633867: {
        if(tag.equals("layout/view_video_bottom_menu_0")) {
          return com.jalmero.televzr.R.layout.view_video_bottom_menu;
        }
        break;
      }
      case 893206787: {
        if(tag.equals("layout/view_device_connection_0")) {
          return com.jalmero.televzr.R.layout.view_device_connection;
        }
        break;
      }
      case 965078975: {
        if(tag.equals("layout/activity_content_0")) {
          return com.jalmero.televzr.R.layout.activity_content;
        }
        break;
      }
      case 1039834498: {
        if(tag.equals("layout/fragment_downloaded_0")) {
          return com.jalmero.televzr.R.layout.fragment_downloaded;
        }
        break;
      }
      case 1096374293: {
        if(tag.equals("layout/item_copy_from_clipboard_0")) {
          return com.jalmero.televzr.R.layout.item_copy_from_clipboard;
        }
        break;
      }
      case 1208932206: {
        if(tag.equals("layout/list_item_progress_0")) {
          return com.jalmero.televzr.R.layout.list_item_progress;
        }
        break;
      }
      case 1221241124: {
        if(tag.equals("layout/view_video_landscape_controls_0")) {
          return com.jalmero.televzr.R.layout.view_video_landscape_controls;
        }
        break;
      }
      case 1290532628: {
        if(tag.equals("layout/view_video_bottom_menu_feed_0")) {
          return com.jalmero.televzr.R.layout.view_video_bottom_menu_feed;
        }
        break;
      }
      case 1476859913: {
        if(tag.equals("layout/item_list_category_0")) {
          return com.jalmero.televzr.R.layout.item_list_category;
        }
        break;
      }
      case 1561253797: {
        if(tag.equals("layout/item_all_content_0")) {
          return com.jalmero.televzr.R.layout.item_all_content;
        }
        break;
      }
      case 1634953311: {
        if(tag.equals("layout/item_list_media_rows_0")) {
          return com.jalmero.televzr.R.layout.item_list_media_rows;
        }
        break;
      }
      case 1746517512: {
        if(tag.equals("layout/view_purchase_info_0")) {
          return com.jalmero.televzr.R.layout.view_purchase_info;
        }
        break;
      }
      case 1898924003: {
        if(tag.equals("layout/view_connect_login_button_0")) {
          return com.jalmero.televzr.R.layout.view_connect_login_button;
        }
        break;
      }
      case 1940278000: {
        if(tag.equals("layout/fragment_profile_0")) {
          return com.jalmero.televzr.R.layout.fragment_profile;
        }
        break;
      }
      case 1970571439: {
        if(tag.equals("layout/fragment_browser_0")) {
          return com.jalmero.televzr.R.layout.fragment_browser;
        }
        break;
      }
      case 2051486336: {
        if(tag.equals("layout/view_connect_send_email_0")) {
          return com.jalmero.televzr.R.layout.view_connect_send_email;
        }
        break;
      }
      // The labels run in ascending numeric order. Case order has no effect on which case runs, so
      // a new case can go anywhere, but keeping the order makes an accidental duplicate label
      // easier to spot.
      case 2100643234: {
        if(tag.equals("layout/fragment_all_content_0")) {
          return com.jalmero.televzr.R.layout.fragment_all_content;
        }
        break;
      }
    }
    // Reached for unknown tags and for tags that share a listed hash but fail its equals check.
    return 0;
  }
  /**
   * Returns the name of binding-variable id, where id is simply an index into sKeys; ids outside 0
   * to sKeys.length - 1 give null. Example: id 4 returns "item" and id 0 returns "_all", while 12
   * or -1 returns null, since the table has 12 entries.
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed, because a negative or too-large id would otherwise throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holding the table in a nested class means it is built on the first call to
   * convertBrIdToString, not when DataBinderMapper loads, since Java initializes a nested class
   * only on its first active use.
   */
  private static class InnerBrLookup {
    /**
     * Position defines the id, so inserting, removing or reordering an entry shifts the name
     * returned for every later id; the order must stay in step with the integer ids callers pass
     * in. Index 0 holds "_all" and index 11 holds "videoCategory".
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"controlsListener"
      ,"device"
      ,"event"
      ,"item"
      ,"position"
      ,"presenter"
      ,"rateStep"
      ,"state"
      ,"status"
      ,"user"
      ,"videoCategory"};
  }
}
