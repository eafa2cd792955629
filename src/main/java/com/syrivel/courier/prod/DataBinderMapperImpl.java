/*
 * Resolves which ViewDataBinding class wraps a view inflated from one of the app's layouts, as the
 * androidx data binding runtime requires. A static table first turns each of 59 layout resource
 * ids into a dense code from 1 to 59. getDataBinder looks up that code, requires the root view to
 * have a tag, and routes codes 1 to 50 to createBindingFirstGroup and 51 to 59 to
 * createBindingSecondGroup. Those methods check the tag string before they construct the binding.
 * getLayoutId goes the other way, from a root tag back to a layout id, and collectDependencies
 * adds the base adapters mapper.
 */
package com.syrivel.courier.prod;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActiveDeliveryBinding;
import app.databinding.AddressDotsBinding;
import app.databinding.AgreementBinding;
import app.databinding.ArrowRowBinding;
import app.databinding.BarcodeCaptureBindingImpl;
import app.databinding.BarcodeManualTypeBindingImpl;
import app.databinding.CallOptionsBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.CheckButtonBindingImpl;
import app.databinding.ConsignmentBinding;
import app.databinding.ContainerItemBinding;
import app.databinding.DeliveryItemBindingImpl;
import app.databinding.DeliveryOptionsBinding;
import app.databinding.DeliveryOverviewBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EmergencyFormBinding;
import app.databinding.ExclusiveOffersBinding;
import app.databinding.FutureNotificationRunDetailBindingImpl;
import app.databinding.GeneralWebBindingImpl;
import app.databinding.HeaderBarBinding;
import app.databinding.ItemAssignmentBindingImpl;
import app.databinding.ItemBulkScanCellBinding;
import app.databinding.ItemOverlayActionBinding;
import app.databinding.ItemVehicleBinding;
import app.databinding.JobDetailsBinding;
import app.databinding.JobListBinding;
import app.databinding.LayoutExclusiveContainerBindingImpl;
import app.databinding.NotifPrefHeaderItemBindingImpl;
import app.databinding.NotifnPrefBannerItemImplBinding;
import app.databinding.NotifnPrefTextBindingImpl;
import app.databinding.NotifnPrefToggleItemBindingImpl;
import app.databinding.NotificationConfirmBindingImpl;
import app.databinding.OnboardingBinding;
import app.databinding.OverlayDialogBindingImpl;
import app.databinding.OverlayItemBindingImpl;
import app.databinding.PartnerBindingImpl;
import app.databinding.PdfActivityBindingImpl;
import app.databinding.PickupBindingImpl;
import app.databinding.PreferenceSettingBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RegoInfoBindingImpl;
import app.databinding.RelationSelectorBinding;
import app.databinding.RewardBindingImpl;
import app.databinding.RootLayoutBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SignupFormBindingImpl;
import app.databinding.SignupFormBindingImpl2;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SnoozeOptionsBindingImpl;
import app.databinding.StopDotsBinding;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.TitleOnlyBindingImpl;
import app.databinding.TrainingItemBinding;
import app.databinding.TrainingPopupBinding;
import app.databinding.VehicleSelectBinding;
import app.databinding.VehicleSelectionBinding;
import app.databinding.WelcomeFragmentBindingImpl;

/**
 * Keeps no instance fields: each method reads only its arguments and the static layoutIdToCode
 * table, so all instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the codes the switch cases use.
   * SparseIntArray.get returns 0 for a missing key, which is why no layout is given code 0 and
   * callers treat only values above 0 as known. The capacity of 59 equals the number of puts
   * below, so filling the table does not resize it.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(59);

  static {
    // Codes follow the alphabetical order of layout names and run without gaps from 1. A code
    // picks its group method through (code - 1) / 50 and then the case that builds the binding. A
    // new layout therefore needs a put here plus a case in the matching group method; codes above
    // 100 would also need another group in getDataBinder, which handles only groups 0 and 1.
    layoutIdToCode.put(R.layout.activity_account_detail, 1);
    layoutIdToCode.put(R.layout.activity_add_vehicle, 2);
    layoutIdToCode.put(R.layout.activity_daily_equipment_checklist, 3);
    layoutIdToCode.put(R.layout.activity_delete_account, 4);
    layoutIdToCode.put(R.layout.activity_emergency_form, 5);
    layoutIdToCode.put(R.layout.activity_future_notification_detail, 6);
    layoutIdToCode.put(R.layout.activity_future_notification_run_detail, 7);
    layoutIdToCode.put(R.layout.activity_general_web, 8);
    layoutIdToCode.put(R.layout.activity_induction_agreement, 9);
    layoutIdToCode.put(R.layout.activity_main_base, 10);
    layoutIdToCode.put(R.layout.activity_notification_confirm, 11);
    layoutIdToCode.put(R.layout.activity_notification_run, 12);
    layoutIdToCode.put(R.layout.activity_obboadring_screen, 13);
    layoutIdToCode.put(R.layout.activity_password_update, 14);
    layoutIdToCode.put(R.layout.activity_preference_detail, 15);
    layoutIdToCode.put(R.layout.activity_preference_equipment, 16);
    layoutIdToCode.put(R.layout.activity_preference_setting, 17);
    layoutIdToCode.put(R.layout.activity_reward, 18);
    layoutIdToCode.put(R.layout.activity_scmain, 19);
    layoutIdToCode.put(R.layout.activity_signup, 20);
    layoutIdToCode.put(R.layout.barcode_bulk_review_fragment, 21);
    layoutIdToCode.put(R.layout.barcode_capture, 22);
    layoutIdToCode.put(R.layout.barcode_manual_type, 23);
    layoutIdToCode.put(R.layout.common_training_popup, 24);
    layoutIdToCode.put(R.layout.dialog_additional_scan, 25);
    layoutIdToCode.put(R.layout.dialog_alcohol_guide, 26);
    layoutIdToCode.put(R.layout.dialog_emergency_relation, 27);
    layoutIdToCode.put(R.layout.dialog_extra_points_box, 28);
    layoutIdToCode.put(R.layout.dialog_extra_points_info, 29);
    layoutIdToCode.put(R.layout.dialog_future_reminder, 30);
    layoutIdToCode.put(R.layout.dialog_future_unassign, 31);
    layoutIdToCode.put(R.layout.dialog_futurejob_time, 32);
    layoutIdToCode.put(R.layout.dialog_rsat, 33);
    layoutIdToCode.put(R.layout.fragment_barcode_review, 34);
    layoutIdToCode.put(R.layout.fragment_notification_preference, 35);
    layoutIdToCode.put(R.layout.fragment_route, 36);
    layoutIdToCode.put(R.layout.fragment_statis_section, 37);
    layoutIdToCode.put(R.layout.fragment_vehicle_add, 38);
    layoutIdToCode.put(R.layout.fragment_vehicle_list, 39);
    layoutIdToCode.put(R.layout.item_notification_setting, 40);
    layoutIdToCode.put(R.layout.layout_exclusive_container, 41);
    layoutIdToCode.put(R.layout.layout_vehicle_rego_cell, 42);
    layoutIdToCode.put(R.layout.layout_warningview, 43);
    layoutIdToCode.put(R.layout.list_run_item, 44);
    layoutIdToCode.put(R.layout.list_run_route_dot, 45);
    layoutIdToCode.put(R.layout.list_run_single_route_top_dot, 46);
    layoutIdToCode.put(R.layout.notifn_pref_banner_text_item, 47);
    layoutIdToCode.put(R.layout.notifn_pref_item, 48);
    layoutIdToCode.put(R.layout.notifn_pref_item_footer, 49);
    layoutIdToCode.put(R.layout.notifn_pref_item_header, 50);
    layoutIdToCode.put(R.layout.notifn_pref_msg_bubble_item, 51);
    layoutIdToCode.put(R.layout.notifn_pref_simple_text, 52);
    layoutIdToCode.put(R.layout.notifn_pref_toggle_item, 53);
    layoutIdToCode.put(R.layout.preference_checkbox_cell, 54);
    layoutIdToCode.put(R.layout.view_bulk_scan_group_cell, 55);
    layoutIdToCode.put(R.layout.view_checklist_cell, 56);
    layoutIdToCode.put(R.layout.view_condition_tag, 57);
    layoutIdToCode.put(R.layout.view_route_expandable_cell, 58);
    // Code 59 is the highest and lands in the second group, since (59 - 1) / 50 = 1.
    layoutIdToCode.put(R.layout.view_signup_pending, 59);
  }

  /**
   * Builds the binding for codes 1 to 50. Each case compares the root view's tag with the literal
   * "layout/<name>_0" for its layout and, on a match, constructs that case's binding class from
   * the component and view. Any other tag throws IllegalArgumentException naming the layout and
   * the tag received. A code without a case here leaves the switch and returns null.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  1:{
        // Calling equals on the literal means a tag that is not a String just fails the comparison
        // and reaches the exception, with no cast needed.
        if ("layout/activity_account_detail_0".equals(tag)) {
          return new EditProfileBinding(component, view);
        }
        // The message includes the received tag through string concatenation; getDataBinder has
        // already rejected a null tag before calling here.
        throw new IllegalArgumentException("The tag for activity_account_detail is invalid. Received: " + tag);
      }
      case  2:{
        // Only the exact tag with the _0 suffix passes; a root tagged with the same layout name
        // and any other suffix is rejected.
        if ("layout/activity_add_vehicle_0".equals(tag)) {
          return new HeaderBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_vehicle is invalid. Received: " + tag);
      }
      case  3:{
        if ("layout/activity_daily_equipment_checklist_0".equals(tag)) {
          return new VehicleSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_equipment_checklist is invalid. Received: " + tag);
      }
      case  4:{
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new JobListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  5:{
        if ("layout/activity_emergency_form_0".equals(tag)) {
          return new EmergencyFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emergency_form is invalid. Received: " + tag);
      }
      case  6:{
        if ("layout/activity_future_notification_detail_0".equals(tag)) {
          return new DeliveryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_future_notification_detail is invalid. Received: " + tag);
      }
      case  7:{
        if ("layout/activity_future_notification_run_detail_0".equals(tag)) {
          return new FutureNotificationRunDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_future_notification_run_detail is invalid. Received: " + tag);
      }
      case  8:{
        if ("layout/activity_general_web_0".equals(tag)) {
          return new GeneralWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_web is invalid. Received: " + tag);
      }
      case  9:{
        if ("layout/activity_induction_agreement_0".equals(tag)) {
          return new PdfActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_induction_agreement is invalid. Received: " + tag);
      }
      case  10:{
        if ("layout/activity_main_base_0".equals(tag)) {
          return new ExclusiveOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_base is invalid. Received: " + tag);
      }
      case  11:{
        if ("layout/activity_notification_confirm_0".equals(tag)) {
          return new NotificationConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_confirm is invalid. Received: " + tag);
      }
      case  12:{
        if ("layout/activity_notification_run_0".equals(tag)) {
          return new JobDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_run is invalid. Received: " + tag);
      }
      case  13:{
        if ("layout/activity_obboadring_screen_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_obboadring_screen is invalid. Received: " + tag);
      }
      case  14:{
        if ("layout/activity_password_update_0".equals(tag)) {
          return new ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_update is invalid. Received: " + tag);
      }
      case  15:{
        if ("layout/activity_preference_detail_0".equals(tag)) {
          return new DeliveryOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preference_detail is invalid. Received: " + tag);
      }
      case  16:{
        if ("layout/activity_preference_equipment_0".equals(tag)) {
          return new VehicleSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preference_equipment is invalid. Received: " + tag);
      }
      case  17:{
        if ("layout/activity_preference_setting_0".equals(tag)) {
          return new PreferenceSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preference_setting is invalid. Received: " + tag);
      }
      case  18:{
        if ("layout/activity_reward_0".equals(tag)) {
          return new RewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
      }
      case  19:{
        if ("layout/activity_scmain_0".equals(tag)) {
          return new WelcomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scmain is invalid. Received: " + tag);
      }
      case  20:{
        if ("layout/activity_signup_0".equals(tag)) {
          // Code 20 constructs SignupFormBindingImpl2, a separate class from the
          // SignupFormBindingImpl built for code 38, just as SettingsBinding2 at code 37 differs
          // from SettingsBinding at code 59; an edit to one case does not carry over to its
          // namesake.
          return new SignupFormBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case  21:{
        if ("layout/barcode_bulk_review_fragment_0".equals(tag)) {
          return new PickupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_bulk_review_fragment is invalid. Received: " + tag);
      }
      case  22:{
        if ("layout/barcode_capture_0".equals(tag)) {
          return new BarcodeCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_capture is invalid. Received: " + tag);
      }
      case  23:{
        if ("layout/barcode_manual_type_0".equals(tag)) {
          return new BarcodeManualTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_manual_type is invalid. Received: " + tag);
      }
      case  24:{
        if ("layout/common_training_popup_0".equals(tag)) {
          return new TrainingPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_training_popup is invalid. Received: " + tag);
      }
      case  25:{
        if ("layout/dialog_additional_scan_0".equals(tag)) {
          return new CallOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_additional_scan is invalid. Received: " + tag);
      }
      case  26:{
        if ("layout/dialog_alcohol_guide_0".equals(tag)) {
          return new AgreementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alcohol_guide is invalid. Received: " + tag);
      }
      case  27:{
        if ("layout/dialog_emergency_relation_0".equals(tag)) {
          return new RelationSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_emergency_relation is invalid. Received: " + tag);
      }
      case  28:{
        if ("layout/dialog_extra_points_box_0".equals(tag)) {
          return new OverlayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_extra_points_box is invalid. Received: " + tag);
      }
      case  29:{
        if ("layout/dialog_extra_points_info_0".equals(tag)) {
          return new OverlayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_extra_points_info is invalid. Received: " + tag);
      }
      case  30:{
        if ("layout/dialog_future_reminder_0".equals(tag)) {
          return new PartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_future_reminder is invalid. Received: " + tag);
      }
      case  31:{
        if ("layout/dialog_future_unassign_0".equals(tag)) {
          return new ItemAssignmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_future_unassign is invalid. Received: " + tag);
      }
      case  32:{
        if ("layout/dialog_futurejob_time_0".equals(tag)) {
          return new SnoozeOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_futurejob_time is invalid. Received: " + tag);
      }
      case  33:{
        if ("layout/dialog_rsat_0".equals(tag)) {
          return new ItemOverlayActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rsat is invalid. Received: " + tag);
      }
      case  34:{
        if ("layout/fragment_barcode_review_0".equals(tag)) {
          return new ConsignmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barcode_review is invalid. Received: " + tag);
      }
      case  35:{
        if ("layout/fragment_notification_preference_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_preference is invalid. Received: " + tag);
      }
      case  36:{
        if ("layout/fragment_route_0".equals(tag)) {
          return new DeliveryOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
      }
      case  37:{
        if ("layout/fragment_statis_section_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statis_section is invalid. Received: " + tag);
      }
      case  38:{
        if ("layout/fragment_vehicle_add_0".equals(tag)) {
          return new SignupFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_add is invalid. Received: " + tag);
      }
      case  39:{
        if ("layout/fragment_vehicle_list_0".equals(tag)) {
          return new RegoInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_list is invalid. Received: " + tag);
      }
      case  40:{
        if ("layout/item_notification_setting_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_setting is invalid. Received: " + tag);
      }
      case  41:{
        if ("layout/layout_exclusive_container_0".equals(tag)) {
          return new LayoutExclusiveContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exclusive_container is invalid. Received: " + tag);
      }
      case  42:{
        if ("layout/layout_vehicle_rego_cell_0".equals(tag)) {
          return new ItemVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_rego_cell is invalid. Received: " + tag);
      }
      case  43:{
        if ("layout/layout_warningview_0".equals(tag)) {
          return new TrainingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_warningview is invalid. Received: " + tag);
      }
      case  44:{
        if ("layout/list_run_item_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_run_item is invalid. Received: " + tag);
      }
      case  45:{
        if ("layout/list_run_route_dot_0".equals(tag)) {
          return new AddressDotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_run_route_dot is invalid. Received: " + tag);
      }
      case  46:{
        if ("layout/list_run_single_route_top_dot_0".equals(tag)) {
          return new StopDotsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_run_single_route_top_dot is invalid. Received: " + tag);
      }
      case  47:{
        if ("layout/notifn_pref_banner_text_item_0".equals(tag)) {
          return new NotifnPrefBannerItemImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notifn_pref_banner_text_item is invalid. Received: " + tag);
      }
      case  48:{
        if ("layout/notifn_pref_item_0".equals(tag)) {
          return new ArrowRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notifn_pref_item is invalid. Received: " + tag);
      }
      case  49:{
        if ("layout/notifn_pref_item_footer_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifn_pref_item_footer is invalid. Received: " + tag);
      }
      case  50:{
        if ("layout/notifn_pref_item_header_0".equals(tag)) {
          return new NotifPrefHeaderItemBindingImpl(component, view);
        }
        // Code 50 is the last one handled here: (50 - 1) / 50 = 0, whereas 51 gives 1 and goes to
        // the second group.
        throw new IllegalArgumentException("The tag for notifn_pref_item_header is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case above; getDataBinder sends this method only codes whose
    // (code - 1) / 50 is 0, and the table holds no such code without a case.
    return null;
  }

  /**
   * Same pattern as the first group for codes 51 to 59. A code from 60 to 100 would also be routed
   * here by getDataBinder but has no case and would return null.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  51:{
        // Trace: a notifn_pref_msg_bubble_item root has code 51, (51 - 1) / 50 = 1 routes it here,
        // and with tag "layout/notifn_pref_msg_bubble_item_0" the result is a new
        // TitleOnlyBindingImpl.
        if ("layout/notifn_pref_msg_bubble_item_0".equals(tag)) {
          return new TitleOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifn_pref_msg_bubble_item is invalid. Received: " + tag);
      }
      case  52:{
        if ("layout/notifn_pref_simple_text_0".equals(tag)) {
          return new NotifnPrefTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifn_pref_simple_text is invalid. Received: " + tag);
      }
      case  53:{
        if ("layout/notifn_pref_toggle_item_0".equals(tag)) {
          return new NotifnPrefToggleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifn_pref_toggle_item is invalid. Received: " + tag);
      }
      case  54:{
        if ("layout/preference_checkbox_cell_0".equals(tag)) {
          return new CheckButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preference_checkbox_cell is invalid. Received: " + tag);
      }
      case  55:{
        if ("layout/view_bulk_scan_group_cell_0".equals(tag)) {
          return new ItemBulkScanCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bulk_scan_group_cell is invalid. Received: " + tag);
      }
      case  56:{
        if ("layout/view_checklist_cell_0".equals(tag)) {
          return new ContainerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checklist_cell is invalid. Received: " + tag);
      }
      case  57:{
        if ("layout/view_condition_tag_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_condition_tag is invalid. Received: " + tag);
      }
      case  58:{
        if ("layout/view_route_expandable_cell_0".equals(tag)) {
          return new ActiveDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_route_expandable_cell is invalid. Received: " + tag);
      }
      case  59:{
        if ("layout/view_signup_pending_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signup_pending is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 51 to 59.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the other mappers the runtime should consult besides this one: here just the base
    // adapters mapper from the data binding library, hence a list sized for 1. A new list and a
    // new mapper are made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table reads as 0, so the whole block is skipped and null is
    // returned without touching the view; null here means this mapper does not know the layout.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a tagless view of an unknown layout still
      // returns null quietly, while a known layout without a tag throws RuntimeException instead.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes are split into groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Example: code 23 gives (23 - 1) / 50 = 0 and goes to the first group; code 58 gives 57 /
        // 50 = 1 and goes to the second.
        case 0: {
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any group index other than 0 or 1.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for a layout bound over several root views, whose tag is read from views[0]. A null
    // or empty array returns null before the table is consulted, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The app's layouts declare no binding variables, so there are no BR ids to name.
    return null;
  }

  /**
   * Turns a root tag such as "layout/activity_signup_0" into the layout's resource id, for
   * DataBindingUtil.bind on a view that was not inflated through DataBindingUtil. Returns 0 for a
   * tag that names no layout of this table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one lacking the 7-character "layout/" prefix, yields 0 before any reflection;
    // the prefix length is why the name is cut from index 7.
    if (tag == null || !tag.startsWith("layout/")) {
      return 0;
    }
    // The layout name runs from just after the prefix to the last underscore, dropping the suffix:
    // in "layout/activity_signup_0" the last '_' is at index 22, so substring(7, 22) gives
    // "activity_signup". Underscores inside the name stay, because only the last one ends the
    // name.
    int end = tag.lastIndexOf('_');
    // lastIndexOf gives -1 when there is no underscore, and 7 for a tag like "layout/_0"; either
    // leaves no name after the prefix, so any end of 7 or less returns 0.
    if (end <= 7) {
      return 0;
    }
    try {
      // Reads the R.layout field with that name by reflection; getInt(null) works because resource
      // id fields are static. A name that is no field of R.layout throws NoSuchFieldException,
      // caught below.
      int layoutId = R.layout.class.getField(tag.substring(7, end)).getInt(null);
      // Checking the table keeps the result to layouts this mapper can bind: a layout that exists
      // in R.layout but has no entry here still returns 0.
      return layoutIdToCode.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }
}
