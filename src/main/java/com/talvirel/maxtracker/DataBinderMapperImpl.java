/*
 * Maps the layout resource ids and root-view tags of 45 layouts to their data binding classes, so
 * a caller holding an inflated view can get its binding object. Static tables are filled once,
 * when the class is initialised: INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local
 * number from 1 to 45, and a switch on that number checks the view's tag and builds the matching
 * *BindingImpl. A nested table turns each tag string back into its R.layout id for getLayoutId,
 * and another maps binding id 0 to "_all". A layout id found through getLayoutId only yields a
 * binding if the switch accepts the very same tag, so the two sets of strings must match exactly.
 */
package com.talvirel.maxtracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvirel.maxtracker.databinding.ActivityAboutAppBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityChangePasswordBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityCommandReportBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityDetailGeofenceBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityDiagramBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityHomeBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityListReportBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityLoginBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMainBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMapsGeofenceBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuAlarmDetailBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuChangePasswodBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuGeofenceBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuListAlarmBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuListPlaybackBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuMapsAlarmBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuMapsBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuPlaybackBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMenuStreetviewBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityMileageDiagramReportBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityNoticeDetailBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityNoticeDetailMapsBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityPhotosReportBindingImpl;
import com.talvirel.maxtracker.databinding.ActivitySettingCarBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityTravelReportBindingImpl;
import com.talvirel.maxtracker.databinding.ActivityZoomImageBindingImpl;
import com.talvirel.maxtracker.databinding.BottomSheetCarBindingImpl;
import com.talvirel.maxtracker.databinding.DialogDetailKendaraanBindingImpl;
import com.talvirel.maxtracker.databinding.DialogOpsiBindingImpl;
import com.talvirel.maxtracker.databinding.DialogSetMapTypeBindingImpl;
import com.talvirel.maxtracker.databinding.FragmentAlarmNoticeBindingImpl;
import com.talvirel.maxtracker.databinding.FragmentMenuListAlarmBindingImpl;
import com.talvirel.maxtracker.databinding.FragmentMenuListMobilBindingImpl;
import com.talvirel.maxtracker.databinding.FragmentMenuReportBindingImpl;
import com.talvirel.maxtracker.databinding.FragmentNoticeBindingImpl;
import com.talvirel.maxtracker.databinding.ItamMobilSpinnerBindingImpl;
import com.talvirel.maxtracker.databinding.ItemCommandBottomSheetsBindingImpl;
import com.talvirel.maxtracker.databinding.ItemHistoryPlaybackBindingImpl;
import com.talvirel.maxtracker.databinding.ItemListAlarmBindingImpl;
import com.talvirel.maxtracker.databinding.ItemListCommandBindingImpl;
import com.talvirel.maxtracker.databinding.ItemListMobilBindingImpl;
import com.talvirel.maxtracker.databinding.ItemListNoticeBindingImpl;
import com.talvirel.maxtracker.databinding.ItemListReportBindingImpl;
import com.talvirel.maxtracker.databinding.ItemPhotosBindingImpl;
import com.talvirel.maxtracker.databinding.ItemVehicleCheckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps all of its lookup state in static final tables, so every instance answers the same way and
 * no instance holds anything of its own; the overridden methods only read those tables and the
 * views they are given.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 45 without gaps, one per layout this mapper knows. Zero is
   * never used, because a SparseIntArray lookup returns 0 for an absent key and getDataBinder
   * treats 0 as "not one of ours". A new layout needs a new constant here, a put in the static
   * block below, a case in the switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCOMMANDREPORT = 3;

  private static final int LAYOUT_ACTIVITYDETAILGEOFENCE = 4;

  private static final int LAYOUT_ACTIVITYDIAGRAM = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYLISTREPORT = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMAPSGEOFENCE = 10;

  private static final int LAYOUT_ACTIVITYMENUALARMDETAIL = 11;

  private static final int LAYOUT_ACTIVITYMENUCHANGEPASSWOD = 12;

  private static final int LAYOUT_ACTIVITYMENUGEOFENCE = 13;

  private static final int LAYOUT_ACTIVITYMENULISTALARM = 14;

  private static final int LAYOUT_ACTIVITYMENULISTPLAYBACK = 15;

  private static final int LAYOUT_ACTIVITYMENUMAPS = 16;

  private static final int LAYOUT_ACTIVITYMENUMAPSALARM = 17;

  private static final int LAYOUT_ACTIVITYMENUPLAYBACK = 18;

  private static final int LAYOUT_ACTIVITYMENUSTREETVIEW = 19;

  private static final int LAYOUT_ACTIVITYMILEAGEDIAGRAMREPORT = 20;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 21;

  private static final int LAYOUT_ACTIVITYNOTICEDETAILMAPS = 22;

  private static final int LAYOUT_ACTIVITYPHOTOSREPORT = 23;

  private static final int LAYOUT_ACTIVITYSETTINGCAR = 24;

  private static final int LAYOUT_ACTIVITYTRAVELREPORT = 25;

  private static final int LAYOUT_ACTIVITYZOOMIMAGE = 26;

  private static final int LAYOUT_BOTTOMSHEETCAR = 27;

  private static final int LAYOUT_DIALOGDETAILKENDARAAN = 28;

  private static final int LAYOUT_DIALOGOPSI = 29;

  private static final int LAYOUT_DIALOGSETMAPTYPE = 30;

  private static final int LAYOUT_FRAGMENTALARMNOTICE = 31;

  private static final int LAYOUT_FRAGMENTMENULISTALARM = 32;

  private static final int LAYOUT_FRAGMENTMENULISTMOBIL = 33;

  private static final int LAYOUT_FRAGMENTMENUREPORT = 34;

  private static final int LAYOUT_FRAGMENTNOTICE = 35;

  private static final int LAYOUT_ITAMMOBILSPINNER = 36;

  private static final int LAYOUT_ITEMCOMMANDBOTTOMSHEETS = 37;

  private static final int LAYOUT_ITEMHISTORYPLAYBACK = 38;

  private static final int LAYOUT_ITEMLISTALARM = 39;

  private static final int LAYOUT_ITEMLISTCOMMAND = 40;

  private static final int LAYOUT_ITEMLISTMOBIL = 41;

  private static final int LAYOUT_ITEMLISTNOTICE = 42;

  private static final int LAYOUT_ITEMLISTREPORT = 43;

  private static final int LAYOUT_ITEMPHOTOS = 44;

  /**
   * The highest local number, 45, equals the count of constants and the capacity given to both
   * lookup tables. Adding a layout means raising those capacities too if they are meant to stay
   * exact, although both containers grow on their own if they are not.
   */
  private static final int LAYOUT_ITEMVEHICLECHECK = 45;

  /**
   * Translates an R.layout id, which is a large resource number, into the small local number that
   * the switch in getDataBinder can branch on. It is read-only after the static block below, so
   * lookups from several threads only read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Fills the translation table when the class is initialised, before any method can run. Each
    // layout resource is put once and each local number is used once, so a layout id resolves to
    // at most one case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_command_report, LAYOUT_ACTIVITYCOMMANDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_geofence, LAYOUT_ACTIVITYDETAILGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diagram, LAYOUT_ACTIVITYDIAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_report, LAYOUT_ACTIVITYLISTREPORT);
    // activity_login resolves here like every other layout, but its root tag carries the
    // "layout-v16" folder name, not "layout". That is why the switch and InnerLayoutIdLookup use a
    // different string for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps_geofence, LAYOUT_ACTIVITYMAPSGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_alarm_detail, LAYOUT_ACTIVITYMENUALARMDETAIL);
    // activity_menu_change_passwod and activity_change_password are two separate layouts with
    // separate constants, local numbers 12 and 2, and separate binding classes; the spelling of
    // each must match its resource name exactly or the entry points at nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_change_passwod, LAYOUT_ACTIVITYMENUCHANGEPASSWOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_geofence, LAYOUT_ACTIVITYMENUGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_list_alarm, LAYOUT_ACTIVITYMENULISTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_list_playback, LAYOUT_ACTIVITYMENULISTPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_maps, LAYOUT_ACTIVITYMENUMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_maps_alarm, LAYOUT_ACTIVITYMENUMAPSALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_playback, LAYOUT_ACTIVITYMENUPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_streetview, LAYOUT_ACTIVITYMENUSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mileage_diagram_report, LAYOUT_ACTIVITYMILEAGEDIAGRAMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail_maps, LAYOUT_ACTIVITYNOTICEDETAILMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photos_report, LAYOUT_ACTIVITYPHOTOSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_car, LAYOUT_ACTIVITYSETTINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_report, LAYOUT_ACTIVITYTRAVELREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_image, LAYOUT_ACTIVITYZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_car, LAYOUT_BOTTOMSHEETCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_detail_kendaraan, LAYOUT_DIALOGDETAILKENDARAAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_opsi, LAYOUT_DIALOGOPSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_map_type, LAYOUT_DIALOGSETMAPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_notice, LAYOUT_FRAGMENTALARMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_list_alarm, LAYOUT_FRAGMENTMENULISTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_list_mobil, LAYOUT_FRAGMENTMENULISTMOBIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_report, LAYOUT_FRAGMENTMENUREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itam_mobil_spinner, LAYOUT_ITAMMOBILSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_command_bottom_sheets, LAYOUT_ITEMCOMMANDBOTTOMSHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_playback, LAYOUT_ITEMHISTORYPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_alarm, LAYOUT_ITEMLISTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_command, LAYOUT_ITEMLISTCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_mobil, LAYOUT_ITEMLISTMOBIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_notice, LAYOUT_ITEMLISTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_report, LAYOUT_ITEMLISTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photos, LAYOUT_ITEMPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_check, LAYOUT_ITEMVEHICLECHECK);
  }

  /**
   * Builds the binding for a single root view. The layout id is first turned into a local number,
   * the view's tag is then required and compared against the one string expected for that layout,
   * and only a match constructs the binding. For example, R.layout.activity_home maps to 6, case
   * LAYOUT_ACTIVITYHOME then expects the tag "layout/activity_home_0", and a view carrying that
   * tag gets a new ActivityHomeBindingImpl built on the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the id was never put, so any layout outside the 45 listed
    // comes back as 0 and falls through to the null return at the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this mapper knows pass this test. Unknown ids skip the tag check entirely, so a
    // view without a tag from another layout does not cause an exception here.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the null check and by the comparison in whichever case
      // runs, so both see the same value.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding at all. It fails
      // with a RuntimeException instead of returning null, so the caller can tell a missing tag
      // apart from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, return a new binding on a match, otherwise
      // throw. No case falls through to the next one, because each case ends in a return or a
      // throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // The string literal is the receiver of equals, so the call works for any tag object. A
          // tag that is not a String, or is a String with a different layout name or suffix,
          // simply fails the test and reaches the throw below.
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          // A tag that is present but wrong means the view was inflated from some other layout
          // than the id claims. The exception message includes the received tag, which shows which
          // layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMANDREPORT: {
          if ("layout/activity_command_report_0".equals(tag)) {
            return new ActivityCommandReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_command_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILGEOFENCE: {
          if ("layout/activity_detail_geofence_0".equals(tag)) {
            return new ActivityDetailGeofenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_geofence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIAGRAM: {
          if ("layout/activity_diagram_0".equals(tag)) {
            return new ActivityDiagramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diagram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTREPORT: {
          if ("layout/activity_list_report_0".equals(tag)) {
            return new ActivityListReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // activity_login is the only layout here whose expected tag starts with "layout-v16/"
          // rather than "layout/". A view whose tag reads "layout/activity_login_0" is rejected by
          // this case and throws.
          if ("layout-v16/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSGEOFENCE: {
          if ("layout/activity_maps_geofence_0".equals(tag)) {
            return new ActivityMapsGeofenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps_geofence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUALARMDETAIL: {
          if ("layout/activity_menu_alarm_detail_0".equals(tag)) {
            return new ActivityMenuAlarmDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_alarm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUCHANGEPASSWOD: {
          if ("layout/activity_menu_change_passwod_0".equals(tag)) {
            return new ActivityMenuChangePasswodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_change_passwod is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUGEOFENCE: {
          if ("layout/activity_menu_geofence_0".equals(tag)) {
            return new ActivityMenuGeofenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_geofence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENULISTALARM: {
          if ("layout/activity_menu_list_alarm_0".equals(tag)) {
            return new ActivityMenuListAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_list_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENULISTPLAYBACK: {
          if ("layout/activity_menu_list_playback_0".equals(tag)) {
            return new ActivityMenuListPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_list_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUMAPS: {
          if ("layout/activity_menu_maps_0".equals(tag)) {
            return new ActivityMenuMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUMAPSALARM: {
          if ("layout/activity_menu_maps_alarm_0".equals(tag)) {
            return new ActivityMenuMapsAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_maps_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUPLAYBACK: {
          if ("layout/activity_menu_playback_0".equals(tag)) {
            return new ActivityMenuPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUSTREETVIEW: {
          if ("layout/activity_menu_streetview_0".equals(tag)) {
            return new ActivityMenuStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_streetview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMILEAGEDIAGRAMREPORT: {
          if ("layout/activity_mileage_diagram_report_0".equals(tag)) {
            return new ActivityMileageDiagramReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mileage_diagram_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAILMAPS: {
          if ("layout/activity_notice_detail_maps_0".equals(tag)) {
            return new ActivityNoticeDetailMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSREPORT: {
          if ("layout/activity_photos_report_0".equals(tag)) {
            return new ActivityPhotosReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photos_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGCAR: {
          if ("layout/activity_setting_car_0".equals(tag)) {
            return new ActivitySettingCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELREPORT: {
          if ("layout/activity_travel_report_0".equals(tag)) {
            return new ActivityTravelReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMIMAGE: {
          if ("layout/activity_zoom_image_0".equals(tag)) {
            return new ActivityZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCAR: {
          if ("layout/bottom_sheet_car_0".equals(tag)) {
            return new BottomSheetCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_car is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDETAILKENDARAAN: {
          if ("layout/dialog_detail_kendaraan_0".equals(tag)) {
            return new DialogDetailKendaraanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_detail_kendaraan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPSI: {
          if ("layout/dialog_opsi_0".equals(tag)) {
            return new DialogOpsiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_opsi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETMAPTYPE: {
          if ("layout/dialog_set_map_type_0".equals(tag)) {
            return new DialogSetMapTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_map_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMNOTICE: {
          if ("layout/fragment_alarm_notice_0".equals(tag)) {
            return new FragmentAlarmNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENULISTALARM: {
          if ("layout/fragment_menu_list_alarm_0".equals(tag)) {
            return new FragmentMenuListAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_list_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENULISTMOBIL: {
          if ("layout/fragment_menu_list_mobil_0".equals(tag)) {
            return new FragmentMenuListMobilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_list_mobil is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUREPORT: {
          if ("layout/fragment_menu_report_0".equals(tag)) {
            return new FragmentMenuReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITAMMOBILSPINNER: {
          if ("layout/itam_mobil_spinner_0".equals(tag)) {
            return new ItamMobilSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itam_mobil_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMANDBOTTOMSHEETS: {
          if ("layout/item_command_bottom_sheets_0".equals(tag)) {
            return new ItemCommandBottomSheetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_command_bottom_sheets is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYPLAYBACK: {
          if ("layout/item_history_playback_0".equals(tag)) {
            return new ItemHistoryPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTALARM: {
          if ("layout/item_list_alarm_0".equals(tag)) {
            return new ItemListAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCOMMAND: {
          if ("layout/item_list_command_0".equals(tag)) {
            return new ItemListCommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_command is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMOBIL: {
          if ("layout/item_list_mobil_0".equals(tag)) {
            return new ItemListMobilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_mobil is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTNOTICE: {
          if ("layout/item_list_notice_0".equals(tag)) {
            return new ItemListNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTREPORT: {
          if ("layout/item_list_report_0".equals(tag)) {
            return new ItemListReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOS: {
          if ("layout/item_photos_0".equals(tag)) {
            return new ItemPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLECHECK: {
          if ("layout/item_vehicle_check_0".equals(tag)) {
            return new ItemVehicleCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_check is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws inside the switch, so null here always means "not a layout of
    // this mapper".
    return null;
  }

  /**
   * Handles the case where a layout is given as several root views. For the layouts listed here
   * the method never builds a binding: it returns null in every path, after checking the first
   * view's tag when the layout id is one this mapper knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout a missing tag throws, just as in the
      // single-view method, while the tags of any later views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown ids, for empty input and for known ids whose first view has a tag, so a
    // caller cannot tell these cases apart by the result alone.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id, with 0 meaning "not found". The id it returns
   * is one that INTERNAL_LAYOUT_ID_LOOKUP also holds, so passing it to getDataBinder with the same
   * tagged view builds the binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, because a null key cannot be found in the table below; it
    // returns the same 0 as an unknown string, so callers treat both cases alike.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_home_0" yields R.layout.activity_home. "layout/activity_home_1" or
    // "layout/activity_login_0" is not a key and yields null, because each layout is stored only
    // under its one exact tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is not null; unboxing a null would throw a
    // NullPointerException, so the missing case is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Only id 0 is known and gives
   * "_all"; SparseArray.get returns null for any other id, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mapper this one relies on, here exactly one, from the data binding base
   * adapters library. A new list with a fresh mapper instance is built on every call, so the
   * caller may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line; adding another dependency only
    // makes the list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids. Being a nested static class, it is initialised by
   * Java only the first time sKeys is read, which happens in convertBrIdToString, so this table is
   * never built if names are never requested.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 fits the single entry put in the static block below; the table is not
     * changed after that.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, named "_all"; convertBrIdToString(0) returns this string and no
      // other id has a name here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from root-view tag to R.layout id, used by getLayoutId. Like InnerBrLookup it is
   * a nested static class, so its 45 entries are built on the first call to getLayoutId, not when
   * DataBinderMapperImpl itself is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 45 tags put below. Keys are the exact tag strings, so lookups are
     * case-sensitive and the "_0" suffix must be present.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key here must equal the string tested in the matching switch case of getDataBinder,
      // and each value must be the layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same local
      // number. If one side is edited alone, getLayoutId still finds the layout but getDataBinder
      // then throws on the same view.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_command_report_0", R.layout.activity_command_report);
      sKeys.put("layout/activity_detail_geofence_0", R.layout.activity_detail_geofence);
      sKeys.put("layout/activity_diagram_0", R.layout.activity_diagram);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_list_report_0", R.layout.activity_list_report);
      // Stored under "layout-v16/", the same prefix that case LAYOUT_ACTIVITYLOGIN tests, so the
      // login layout resolves in both directions; a key with the plain "layout/" prefix would find
      // nothing.
      sKeys.put("layout-v16/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_maps_geofence_0", R.layout.activity_maps_geofence);
      sKeys.put("layout/activity_menu_alarm_detail_0", R.layout.activity_menu_alarm_detail);
      sKeys.put("layout/activity_menu_change_passwod_0", R.layout.activity_menu_change_passwod);
      sKeys.put("layout/activity_menu_geofence_0", R.layout.activity_menu_geofence);
      sKeys.put("layout/activity_menu_list_alarm_0", R.layout.activity_menu_list_alarm);
      sKeys.put("layout/activity_menu_list_playback_0", R.layout.activity_menu_list_playback);
      sKeys.put("layout/activity_menu_maps_0", R.layout.activity_menu_maps);
      sKeys.put("layout/activity_menu_maps_alarm_0", R.layout.activity_menu_maps_alarm);
      sKeys.put("layout/activity_menu_playback_0", R.layout.activity_menu_playback);
      sKeys.put("layout/activity_menu_streetview_0", R.layout.activity_menu_streetview);
      sKeys.put("layout/activity_mileage_diagram_report_0", R.layout.activity_mileage_diagram_report);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notice_detail_maps_0", R.layout.activity_notice_detail_maps);
      sKeys.put("layout/activity_photos_report_0", R.layout.activity_photos_report);
      sKeys.put("layout/activity_setting_car_0", R.layout.activity_setting_car);
      sKeys.put("layout/activity_travel_report_0", R.layout.activity_travel_report);
      sKeys.put("layout/activity_zoom_image_0", R.layout.activity_zoom_image);
      sKeys.put("layout/bottom_sheet_car_0", R.layout.bottom_sheet_car);
      sKeys.put("layout/dialog_detail_kendaraan_0", R.layout.dialog_detail_kendaraan);
      sKeys.put("layout/dialog_opsi_0", R.layout.dialog_opsi);
      sKeys.put("layout/dialog_set_map_type_0", R.layout.dialog_set_map_type);
      sKeys.put("layout/fragment_alarm_notice_0", R.layout.fragment_alarm_notice);
      sKeys.put("layout/fragment_menu_list_alarm_0", R.layout.fragment_menu_list_alarm);
      sKeys.put("layout/fragment_menu_list_mobil_0", R.layout.fragment_menu_list_mobil);
      sKeys.put("layout/fragment_menu_report_0", R.layout.fragment_menu_report);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/itam_mobil_spinner_0", R.layout.itam_mobil_spinner);
      sKeys.put("layout/item_command_bottom_sheets_0", R.layout.item_command_bottom_sheets);
      sKeys.put("layout/item_history_playback_0", R.layout.item_history_playback);
      sKeys.put("layout/item_list_alarm_0", R.layout.item_list_alarm);
      sKeys.put("layout/item_list_command_0", R.layout.item_list_command);
      sKeys.put("layout/item_list_mobil_0", R.layout.item_list_mobil);
      sKeys.put("layout/item_list_notice_0", R.layout.item_list_notice);
      sKeys.put("layout/item_list_report_0", R.layout.item_list_report);
      sKeys.put("layout/item_photos_0", R.layout.item_photos);
      // Last of the 45 entries, one for each local layout number 1 to 45, so every layout the
      // switch accepts can also be found from its tag.
      sKeys.put("layout/item_vehicle_check_0", R.layout.item_vehicle_check);
    }
  }
}
