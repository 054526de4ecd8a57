/*
 * Turns an Android layout resource id plus the tag on that layout's root view into a
 * ViewDataBinding, and turns a small set of BR ids into their names. getDataBinder maps the
 * R.layout id through the static layoutIds table to a local number from 1 to 254 and reads the
 * root view's tag. It then picks one of six batch methods by (local - 1) / 50, and that method
 * compares the tag with the exact string expected for the layout. A match builds the binding
 * directly or by class name through create; a mismatch throws. getLayoutId runs the reverse path,
 * from a tag string through LayoutTags to the R.layout id, and convertBrIdToString reads BrNames;
 * the local numbers, the layoutIds entries, the batch cases and the tag strings must change
 * together.
 */
package com.bravabex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Holds no instance fields; every table it reads is static and filled once, so one instance can
 * serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /** The binding of a layout whose binding class stands outside the build for now, looked up by name. */
  private static ViewDataBinding create(String binding, DataBindingComponent bindingComponent, View view) {
    // Every reflective failure inside becomes IllegalStateException through the catch below:
    // ClassNotFoundException for a missing class, NoSuchMethodException when no constructor fits,
    // and InvocationTargetException when the chosen constructor itself throws.
    try {
      // Class.forName loads and initializes the named class with this class's loader;
      // getConstructors lists public constructors only, so a non-public two-argument constructor
      // is never picked.
      for (java.lang.reflect.Constructor<?> c : Class.forName(binding).getConstructors()) {
        Class<?>[] types = c.getParameterTypes();
        // A constructor matches on two parameters with View as the second; the first parameter's
        // type is not checked, and newInstance receives the component and the view in that order.
        // If the class is not a ViewDataBinding, the cast throws ClassCastException, which the
        // catch below does not handle.
        if (types.length == 2 && types[1] == View.class) return (ViewDataBinding) c.newInstance(bindingComponent, view);
      }
      // Reached only when the loop finds no matching constructor; it is thrown inside the try, so
      // callers get the same IllegalStateException as for a missing class.
      throw new NoSuchMethodException(binding + "(DataBindingComponent, View)");
    } catch (ReflectiveOperationException e) {
      // The message names the class that was looked up, and the original reflective exception
      // stays attached as the cause.
      throw new IllegalStateException(binding + " is not in the build", e);
    }
  }


  /**
   * Local numbers run from 1 to 254 without gaps, and none is 0: SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIONERROR = 1;

  private static final int LAYOUT_ACTIVITYCARPARK = 2;

  private static final int LAYOUT_ACTIVITYCONSENTS = 3;

  private static final int LAYOUT_ACTIVITYEXPENSEREPORT = 4;

  private static final int LAYOUT_ACTIVITYFILTEREXPENSEREPORT = 5;

  private static final int LAYOUT_ACTIVITYFPS = 6;

  private static final int LAYOUT_ACTIVITYGLOBALDEEPLINKHANDLER = 7;

  private static final int LAYOUT_ACTIVITYHOME = 8;

  private static final int LAYOUT_ACTIVITYLISTPERSONNALCARD = 9;

  private static final int LAYOUT_ACTIVITYPLACES = 10;

  private static final int LAYOUT_ACTIVITYTARIFFGRID = 11;

  private static final int LAYOUT_ADDRESSLISTFRAGMENT = 12;

  private static final int LAYOUT_ALLABOUTBLOCK = 13;

  private static final int LAYOUT_CARFILTERITEM = 14;

  private static final int LAYOUT_CARPARKASSETSUMMARYBLOCK = 15;

  private static final int LAYOUT_COMMONACTIONBUTTON = 16;

  private static final int LAYOUT_COMMONSACTION = 17;

  private static final int LAYOUT_COMMONSACTIONDELETE = 18;

  private static final int LAYOUT_COMMONSACTIONPRIMARY = 19;

  private static final int LAYOUT_COMMONSACTIONSECONDARY = 20;

  private static final int LAYOUT_COMMONSEMPTYSTATE = 21;

  private static final int LAYOUT_COMMONSEMPTYSTATELIGHT = 22;

  private static final int LAYOUT_COMMONSERRORSTATE = 23;

  private static final int LAYOUT_COMMONSERRORSTATELIGHT = 24;

  private static final int LAYOUT_COMMONSLISTTEXTINFO = 25;

  private static final int LAYOUT_COMMONSLISTTEXTSEPARATOR = 26;

  private static final int LAYOUT_DEBTITEM = 27;

  private static final int LAYOUT_DIALOGACCESSCONTROLS = 28;

  private static final int LAYOUT_DIALOGADDADDRESS = 29;

  private static final int LAYOUT_DIALOGATTACHMENTPICKER = 30;

  private static final int LAYOUT_DIALOGBOOKINGCONFIRMATION = 31;

  private static final int LAYOUT_DIALOGBOTTOMSHEETGENERICSELECTOR = 32;

  private static final int LAYOUT_DIALOGBOTTOMSHEETGENERICSELECTORWITHOUTCONTAINER = 33;

  private static final int LAYOUT_DIALOGCANCELORDER = 34;

  private static final int LAYOUT_DIALOGCARQRCODE = 35;

  private static final int LAYOUT_DIALOGDEBTPAYMENT = 36;

  private static final int LAYOUT_DIALOGEMPTYSTATE = 37;

  private static final int LAYOUT_DIALOGEXITDEBT = 38;

  private static final int LAYOUT_DIALOGONSTREETEXTENDFETCHQUOTE = 39;

  private static final int LAYOUT_DIALOGPDFLOADING = 40;

  private static final int LAYOUT_DIALOGPROMOCODEAUTOAPPLY = 41;

  private static final int LAYOUT_DIALOGREMOVECAR = 42;

  private static final int LAYOUT_DIALOGSTOPSESSION = 43;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONTIMELINEFULL = 44;

  private static final int LAYOUT_DIALOGTUTO = 45;

  private static final int LAYOUT_DIALOGUPDATEAUTORENEW = 46;

  private static final int LAYOUT_DIALOGVALIDATEACCOUNTWITHCODE = 47;

  private static final int LAYOUT_DIALOGWARNINGDEBT = 48;

  private static final int LAYOUT_DIALOGZIPLOADING = 49;

  /**
   * Last number of the first batch: (50 - 1) / 50 = 0, so its case sits in createBindingBatch1.
   * Inserting a constant before it would make it 51, and getDataBinder would then send it to
   * createBindingBatch2, which has no case for it.
   */
  private static final int LAYOUT_EDITADDRESSFRAGMENT = 50;

  /**
   * First number of the second batch: (51 - 1) / 50 = 1, so its case must be in
   * createBindingBatch2 or getDataBinder returns null for a valid layout.
   */
  private static final int LAYOUT_EXPENSEREPORTITEM = 51;

  private static final int LAYOUT_FILTEREXPENSEREPORT = 52;

  private static final int LAYOUT_FRAGMENTACCOUNT = 53;

  private static final int LAYOUT_FRAGMENTACCOUNTGDPROTHER = 54;

  private static final int LAYOUT_FRAGMENTACTIVEPROMOCODE = 55;

  private static final int LAYOUT_FRAGMENTACTIVESESSIONS = 56;

  private static final int LAYOUT_FRAGMENTADDRESSLOOKUP = 57;

  private static final int LAYOUT_FRAGMENTBOOKINGCONFIGURE = 58;

  private static final int LAYOUT_FRAGMENTBOOKINGEVENTCARPARK = 59;

  private static final int LAYOUT_FRAGMENTBOOKINGEVENTQUOTES = 60;

  private static final int LAYOUT_FRAGMENTBOOKINGPREPAREPURCHASE = 61;

  private static final int LAYOUT_FRAGMENTBOOKINGQUOTES = 62;

  private static final int LAYOUT_FRAGMENTBOOKINGQUOTESCARPARK = 63;

  private static final int LAYOUT_FRAGMENTBOOKINGSUBSCARPARK = 64;

  private static final int LAYOUT_FRAGMENTBOOKINGVEHICLERIGHTS = 65;

  private static final int LAYOUT_FRAGMENTCAREDIT = 66;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 67;

  private static final int LAYOUT_FRAGMENTCHANGEPLATE = 68;

  private static final int LAYOUT_FRAGMENTCMICARDEDIT = 69;

  private static final int LAYOUT_FRAGMENTCONFIGPHONE = 70;

  private static final int LAYOUT_FRAGMENTCONNECTOPENGATES = 71;

  private static final int LAYOUT_FRAGMENTCONSENTSATSIGNUP = 72;

  private static final int LAYOUT_FRAGMENTDEBTLIST = 73;

  private static final int LAYOUT_FRAGMENTDEBTRESUME = 74;

  private static final int LAYOUT_FRAGMENTDEBTSUCCESS = 75;

  private static final int LAYOUT_FRAGMENTDIALOGACCESSGUIDE = 76;

  private static final int LAYOUT_FRAGMENTEDITACCOUNT = 77;

  private static final int LAYOUT_FRAGMENTEMAILCHANGE = 78;

  private static final int LAYOUT_FRAGMENTEXTENDSESSION = 79;

  private static final int LAYOUT_FRAGMENTFEEDBACKSUCCESS = 80;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDEMAIL = 81;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDEMAILSENT = 82;

  private static final int LAYOUT_FRAGMENTFREEFORM = 83;

  private static final int LAYOUT_FRAGMENTHOMEONSTREET = 84;

  private static final int LAYOUT_FRAGMENTHOMEPARKING = 85;

  private static final int LAYOUT_FRAGMENTINACTIVEPROMOCODE = 86;

  private static final int LAYOUT_FRAGMENTINVOICEARTICLE = 87;

  private static final int LAYOUT_FRAGMENTINVOICEDISPUTEFORM = 88;

  private static final int LAYOUT_FRAGMENTINVOICEDISPUTEINDIGOFORM = 89;

  private static final int LAYOUT_FRAGMENTLISTSUBS = 90;

  private static final int LAYOUT_FRAGMENTLOGINCHANGETEMPPASSWORD = 91;

  private static final int LAYOUT_FRAGMENTLOGINTABS = 92;

  private static final int LAYOUT_FRAGMENTLOGINTOS = 93;

  private static final int LAYOUT_FRAGMENTMASOPENGATES = 94;

  private static final int LAYOUT_FRAGMENTMASSUCCESS = 95;

  private static final int LAYOUT_FRAGMENTONSTREETCONFIRM = 96;

  private static final int LAYOUT_FRAGMENTONSTREETEXTENDPREPURCHASE = 97;

  private static final int LAYOUT_FRAGMENTONSTREETEXTENDSUCCESS = 98;

  private static final int LAYOUT_FRAGMENTONSTREETMAP = 99;

  /**
   * (100 - 1) / 50 = 1, so this is the last number handled by createBindingBatch2.
   */
  private static final int LAYOUT_FRAGMENTONSTREETPREPAREPURCHASE = 100;

  /**
   * (101 - 1) / 50 = 2, so this is the first number routed to createBindingBatch3.
   */
  private static final int LAYOUT_FRAGMENTONSTREETQUOTE = 101;

  private static final int LAYOUT_FRAGMENTONSTREETSELECTRATE = 102;

  private static final int LAYOUT_FRAGMENTONSTREETSUBSPREPAREPURCHASE = 103;

  private static final int LAYOUT_FRAGMENTONSTREETSUBSQUOTE = 104;

  private static final int LAYOUT_FRAGMENTONSTREETTICKETLESSSUCCESS = 105;

  private static final int LAYOUT_FRAGMENTONSTREETVEHICLE = 106;

  private static final int LAYOUT_FRAGMENTOPENINGHOURS = 107;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 108;

  private static final int LAYOUT_FRAGMENTPARKINGSESSION = 109;

  private static final int LAYOUT_FRAGMENTPASSWORDSUCCESS = 110;

  private static final int LAYOUT_FRAGMENTPHONECHANGE = 111;

  private static final int LAYOUT_FRAGMENTPRACTICALINFORMATION = 112;

  private static final int LAYOUT_FRAGMENTPURCHASESUCCESS = 113;

  private static final int LAYOUT_FRAGMENTREFERRALDASHBOARD = 114;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDFORM = 115;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDSUCCESS = 116;

  private static final int LAYOUT_FRAGMENTRIGHTATTACHMENTS = 117;

  private static final int LAYOUT_FRAGMENTRIGHTCONDITIONS = 118;

  private static final int LAYOUT_FRAGMENTRIGHTFILESUBMITTED = 119;

  private static final int LAYOUT_FRAGMENTRIGHTMANAGEMENT = 120;

  private static final int LAYOUT_FRAGMENTSIGNIN = 121;

  private static final int LAYOUT_FRAGMENTSIGNINDIALOG = 122;

  private static final int LAYOUT_FRAGMENTSIGNUP = 123;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONACCESS = 124;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCONFIGUREDETAILS = 125;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS = 126;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONOTHERPRODUCTS = 127;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONPREPAREPURCHASE = 128;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONQUOTES = 129;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONRATES = 130;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS = 131;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONVEHICLERIGHTS = 132;

  private static final int LAYOUT_FRAGMENTTOPICSLIST = 133;

  private static final int LAYOUT_FRAGMENTTROUBLESHOOTSESSIONHAVESUB = 134;

  private static final int LAYOUT_FRAGMENTUNCLOSEDSESSIONCONFIRMATION = 135;

  private static final int LAYOUT_FRAGMENTUNCLOSEDSESSIONFORM = 136;

  private static final int LAYOUT_FRAGMENTUNCLOSEDSESSIONSUMMARY = 137;

  private static final int LAYOUT_FRAGMENTWALLET = 138;

  private static final int LAYOUT_FRAGMENTWALLETPAYMENTSOURCE = 139;

  private static final int LAYOUT_HOMESESSIONS = 140;

  private static final int LAYOUT_ITEMREFERRALDASHBOARDCARD = 141;

  private static final int LAYOUT_ONSTREETPOLLUTIONDAY = 142;

  private static final int LAYOUT_ORDERPARKINGACCESS = 143;

  private static final int LAYOUT_PARKINGSESSIONFOOTER = 144;

  private static final int LAYOUT_PARKINGSESSIONINFO = 145;

  private static final int LAYOUT_PARKINGSESSIONOPERATIONS = 146;

  private static final int LAYOUT_PARKINGSESSIONSTATUS = 147;

  private static final int LAYOUT_PASSWORDCREATION = 148;

  private static final int LAYOUT_PERSONNALCARDITEM = 149;

  /**
   * (150 - 1) / 50 = 2, so this is the last number in createBindingBatch3.
   */
  private static final int LAYOUT_PROMOCODEHEADER = 150;

  /**
   * (151 - 1) / 50 = 3, so this is the first number in createBindingBatch4.
   */
  private static final int LAYOUT_PROMOCODEITEM = 151;

  private static final int LAYOUT_REPEATPURCHASEONSTREET = 152;

  private static final int LAYOUT_SATISFACTIONBANNER = 153;

  private static final int LAYOUT_SELFPROMOBANNER = 154;

  private static final int LAYOUT_SESSIONITEM = 155;

  private static final int LAYOUT_SUGGESTIONITEM = 156;

  private static final int LAYOUT_TEXTSEPERATORWITHACTION = 157;

  private static final int LAYOUT_UNCLOSEDSESSIONWHENEFFECTIVE = 158;

  private static final int LAYOUT_VIEWACCESSCONTROL = 159;

  private static final int LAYOUT_VIEWACCESSMODES = 160;

  private static final int LAYOUT_VIEWADDADDRESS = 161;

  private static final int LAYOUT_VIEWADDSELECTABLECARD = 162;

  private static final int LAYOUT_VIEWADDSELECTABLECARDCMI = 163;

  private static final int LAYOUT_VIEWADDSELECTABLECARDTOTAL = 164;

  private static final int LAYOUT_VIEWADDSELECTABLECMI = 165;

  private static final int LAYOUT_VIEWASSETANDQUOTEPREPURCHASE = 166;

  private static final int LAYOUT_VIEWASSETANDQUOTES = 167;

  private static final int LAYOUT_VIEWASSETANDSUBSCRIPTIONPRODUCTS = 168;

  private static final int LAYOUT_VIEWASSOCIATEDVEHICLE = 169;

  private static final int LAYOUT_VIEWBOOKABLEASSETSUMMARY = 170;

  private static final int LAYOUT_VIEWBOOKINGUNAVAILABLEPROPOSALINVENTORY = 171;

  private static final int LAYOUT_VIEWBOOKINGUNAVAILABLEPROPOSALOTHERCASES = 172;

  private static final int LAYOUT_VIEWCARADD = 173;

  private static final int LAYOUT_VIEWCARPICKABLE = 174;

  private static final int LAYOUT_VIEWCMI = 175;

  private static final int LAYOUT_VIEWDEBTHEADER = 176;

  private static final int LAYOUT_VIEWFILEATTACHMENT = 177;

  private static final int LAYOUT_VIEWFILEATTACHMENTUNJOINED = 178;

  private static final int LAYOUT_VIEWFPSCITY = 179;

  private static final int LAYOUT_VIEWGENERICADDING = 180;

  private static final int LAYOUT_VIEWGENERICSPINNERWRAPPER = 181;

  private static final int LAYOUT_VIEWIMMEDIATEBOOKINGSUGGESTIONS = 182;

  private static final int LAYOUT_VIEWJOINEDATTACHMENTS = 183;

  private static final int LAYOUT_VIEWLOADING = 184;

  private static final int LAYOUT_VIEWONDEMANDPROPOSAL = 185;

  private static final int LAYOUT_VIEWONSTREETDEFAULTPROPOSAL = 186;

  private static final int LAYOUT_VIEWONSTREETSUBRATEITEM = 187;

  private static final int LAYOUT_VIEWONSTREETSUBRATEZONEITEM = 188;

  private static final int LAYOUT_VIEWONSTREETZONESUMMARY = 189;

  private static final int LAYOUT_VIEWOPENINGHOURS247 = 190;

  private static final int LAYOUT_VIEWOPENINGHOURSRAW = 191;

  private static final int LAYOUT_VIEWOPENINGHOURSWITHSCHEDULE = 192;

  private static final int LAYOUT_VIEWORDERACTIVEPAYMENTMETHOD = 193;

  private static final int LAYOUT_VIEWORDERBILLING = 194;

  private static final int LAYOUT_VIEWORDERPRODUCTDETAILS = 195;

  private static final int LAYOUT_VIEWPAGELOADINGANDERROR = 196;

  private static final int LAYOUT_VIEWPARKINGSESSIONOFFSTREETCONTENT = 197;

  private static final int LAYOUT_VIEWPARKINGSESSIONONSTREETCONTENT = 198;

  private static final int LAYOUT_VIEWPAYMENTEXTRAINSTALLMENTS = 199;

  /**
   * (200 - 1) / 50 = 3, so this is the last number in createBindingBatch4.
   */
  private static final int LAYOUT_VIEWPRACTICALINFOBASICTEXT = 200;

  /**
   * (201 - 1) / 50 = 4, so this is the first number in createBindingBatch5.
   */
  private static final int LAYOUT_VIEWPRACTICALINFOBIGBLOCK = 201;

  private static final int LAYOUT_VIEWPRACTICALINFOHIGHLIGHTBLOCK = 202;

  private static final int LAYOUT_VIEWPRACTICALINFOMIDBLOCK = 203;

  private static final int LAYOUT_VIEWPRACTICALINFORAWBLOCK = 204;

  private static final int LAYOUT_VIEWPRACTICALINFOSMALLBLOCK = 205;

  private static final int LAYOUT_VIEWPRACTICALINFOWITHIMAGE = 206;

  private static final int LAYOUT_VIEWPRACTICALTITLEBLOCK = 207;

  private static final int LAYOUT_VIEWPRODUCTAPPLICATIONHOURSITEM = 208;

  private static final int LAYOUT_VIEWPRODUCTCONDITIONBULLETPOINT = 209;

  private static final int LAYOUT_VIEWPROPOSALADDRESS = 210;

  private static final int LAYOUT_VIEWPROPOSALADDRESSSELECTABLE = 211;

  private static final int LAYOUT_VIEWQUOTEPROPOSALNAMED = 212;

  private static final int LAYOUT_VIEWQUOTEPROPOSALSUB = 213;

  private static final int LAYOUT_VIEWQUOTESELECTEDDATES = 214;

  private static final int LAYOUT_VIEWRATEITEM = 215;

  private static final int LAYOUT_VIEWRATEITEMDISABLE = 216;

  private static final int LAYOUT_VIEWRATESUMMARY = 217;

  private static final int LAYOUT_VIEWREMAININGDURATION = 218;

  private static final int LAYOUT_VIEWREQUESTEDATTACHMENT = 219;

  private static final int LAYOUT_VIEWRIGHTCONDITIONS = 220;

  private static final int LAYOUT_VIEWRIGHTCONDITIONSZONESSUMMARY = 221;

  private static final int LAYOUT_VIEWRIGHTFILESTATUS = 222;

  private static final int LAYOUT_VIEWRIGHTFILESTATUSSHORT = 223;

  private static final int LAYOUT_VIEWRIGHTVEHICLEANDADDRESS = 224;

  private static final int LAYOUT_VIEWSELECTABLECARD = 225;

  private static final int LAYOUT_VIEWSELECTABLECARDSELECTED = 226;

  private static final int LAYOUT_VIEWSELECTABLECMI = 227;

  private static final int LAYOUT_VIEWSELECTABLECMINONE = 228;

  private static final int LAYOUT_VIEWSELECTABLECMINONESELECTED = 229;

  private static final int LAYOUT_VIEWSELECTABLECMISELECTED = 230;

  private static final int LAYOUT_VIEWSELECTABLEONSTREETSUBSQUOTEITEM = 231;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINE = 232;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINEITEM = 233;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINESUMMARY = 234;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINETOTAL = 235;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPRODUCTDESCRIPTION = 236;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEM = 237;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEMBIKE = 238;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEMMOTO = 239;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPRODUCTUNAVAILABLE = 240;

  private static final int LAYOUT_VIEWSUBSCRIPTIONQUOTESUMMARY = 241;

  private static final int LAYOUT_VIEWSUBSCRIPTIONQUOTESUMMARYFOLDABLE = 242;

  private static final int LAYOUT_VIEWSUBSCRIPTIONSELECTABLERATE = 243;

  private static final int LAYOUT_VIEWSUBSCRIPTIONSTATUS = 244;

  private static final int LAYOUT_VIEWSUBSCRIPTIONSUMMARY = 245;

  private static final int LAYOUT_VIEWTARIFFGRID = 246;

  private static final int LAYOUT_VIEWTARIFFROW = 247;

  private static final int LAYOUT_VIEWTARIFFROWHEADER = 248;

  private static final int LAYOUT_VIEWTICKETSUMMARY = 249;

  /**
   * (250 - 1) / 50 = 4, so this is the last number in createBindingBatch5.
   */
  private static final int LAYOUT_VIEWTRAFFICTICKETINFO = 250;

  /**
   * (251 - 1) / 50 = 5, so this is the first number in createBindingBatch6, which holds only 251
   * to 254.
   */
  private static final int LAYOUT_VIEWUNCLOSEDSESSIONPARKING = 251;

  private static final int LAYOUT_VIEWUSERADDRESS = 252;

  private static final int LAYOUT_VIEWUSERADDRESSLISTITEM = 253;

  /**
   * Highest local number, equal to the initial capacity given to layoutIds and LayoutTags. A 255th
   * layout would still give (255 - 1) / 50 = 5 and land in createBindingBatch6, but 301 would give
   * 6 and need a seventh batch method and a new case in getDataBinder.
   */
  private static final int LAYOUT_VIEWVEHICLEANDRIGHTDROPDOWN = 254;

  /**
   * Maps an R.layout id to its local number. It is filled once in the static block below and only
   * read afterward, by the getDataBinder overloads.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(254);

  static {
    // Each put pairs a resource id with its local number. The same layout also needs a tag key in
    // LayoutTags and a case in the batch that (n - 1) / 50 selects. If two puts used the same key,
    // the later value would replace the earlier one.
    layoutIds.put(com.bravabex.live.R.layout.action_error, LAYOUT_ACTIONERROR);
    layoutIds.put(com.bravabex.live.R.layout.activity_car_park, LAYOUT_ACTIVITYCARPARK);
    layoutIds.put(com.bravabex.live.R.layout.activity_consents, LAYOUT_ACTIVITYCONSENTS);
    layoutIds.put(com.bravabex.live.R.layout.activity_expense_report, LAYOUT_ACTIVITYEXPENSEREPORT);
    layoutIds.put(com.bravabex.live.R.layout.activity_filter_expense_report, LAYOUT_ACTIVITYFILTEREXPENSEREPORT);
    layoutIds.put(com.bravabex.live.R.layout.activity_fps, LAYOUT_ACTIVITYFPS);
    layoutIds.put(com.bravabex.live.R.layout.activity_global_deeplink_handler, LAYOUT_ACTIVITYGLOBALDEEPLINKHANDLER);
    layoutIds.put(com.bravabex.live.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(com.bravabex.live.R.layout.activity_list_personnal_card, LAYOUT_ACTIVITYLISTPERSONNALCARD);
    layoutIds.put(com.bravabex.live.R.layout.activity_places, LAYOUT_ACTIVITYPLACES);
    layoutIds.put(com.bravabex.live.R.layout.activity_tariff_grid, LAYOUT_ACTIVITYTARIFFGRID);
    layoutIds.put(com.bravabex.live.R.layout.address_list_fragment, LAYOUT_ADDRESSLISTFRAGMENT);
    layoutIds.put(com.bravabex.live.R.layout.all_about_block, LAYOUT_ALLABOUTBLOCK);
    layoutIds.put(com.bravabex.live.R.layout.car_filter_item, LAYOUT_CARFILTERITEM);
    layoutIds.put(com.bravabex.live.R.layout.car_park_asset_summary_block, LAYOUT_CARPARKASSETSUMMARYBLOCK);
    layoutIds.put(com.bravabex.live.R.layout.common_action_button, LAYOUT_COMMONACTIONBUTTON);
    layoutIds.put(com.bravabex.live.R.layout.commons_action, LAYOUT_COMMONSACTION);
    layoutIds.put(com.bravabex.live.R.layout.commons_action_delete, LAYOUT_COMMONSACTIONDELETE);
    layoutIds.put(com.bravabex.live.R.layout.commons_action_primary, LAYOUT_COMMONSACTIONPRIMARY);
    layoutIds.put(com.bravabex.live.R.layout.commons_action_secondary, LAYOUT_COMMONSACTIONSECONDARY);
    layoutIds.put(com.bravabex.live.R.layout.commons_empty_state, LAYOUT_COMMONSEMPTYSTATE);
    layoutIds.put(com.bravabex.live.R.layout.commons_empty_state_light, LAYOUT_COMMONSEMPTYSTATELIGHT);
    layoutIds.put(com.bravabex.live.R.layout.commons_error_state, LAYOUT_COMMONSERRORSTATE);
    layoutIds.put(com.bravabex.live.R.layout.commons_error_state_light, LAYOUT_COMMONSERRORSTATELIGHT);
    layoutIds.put(com.bravabex.live.R.layout.commons_list_text_info, LAYOUT_COMMONSLISTTEXTINFO);
    layoutIds.put(com.bravabex.live.R.layout.commons_list_text_separator, LAYOUT_COMMONSLISTTEXTSEPARATOR);
    layoutIds.put(com.bravabex.live.R.layout.debt_item, LAYOUT_DEBTITEM);
    layoutIds.put(com.bravabex.live.R.layout.dialog_access_controls, LAYOUT_DIALOGACCESSCONTROLS);
    layoutIds.put(com.bravabex.live.R.layout.dialog_add_address, LAYOUT_DIALOGADDADDRESS);
    layoutIds.put(com.bravabex.live.R.layout.dialog_attachment_picker, LAYOUT_DIALOGATTACHMENTPICKER);
    layoutIds.put(com.bravabex.live.R.layout.dialog_booking_confirmation, LAYOUT_DIALOGBOOKINGCONFIRMATION);
    layoutIds.put(com.bravabex.live.R.layout.dialog_bottom_sheet_generic_selector, LAYOUT_DIALOGBOTTOMSHEETGENERICSELECTOR);
    layoutIds.put(com.bravabex.live.R.layout.dialog_bottom_sheet_generic_selector_without_container, LAYOUT_DIALOGBOTTOMSHEETGENERICSELECTORWITHOUTCONTAINER);
    layoutIds.put(com.bravabex.live.R.layout.dialog_cancel_order, LAYOUT_DIALOGCANCELORDER);
    layoutIds.put(com.bravabex.live.R.layout.dialog_car_qrcode, LAYOUT_DIALOGCARQRCODE);
    layoutIds.put(com.bravabex.live.R.layout.dialog_debt_payment, LAYOUT_DIALOGDEBTPAYMENT);
    layoutIds.put(com.bravabex.live.R.layout.dialog_empty_state, LAYOUT_DIALOGEMPTYSTATE);
    layoutIds.put(com.bravabex.live.R.layout.dialog_exit_debt, LAYOUT_DIALOGEXITDEBT);
    layoutIds.put(com.bravabex.live.R.layout.dialog_onstreet_extend_fetch_quote, LAYOUT_DIALOGONSTREETEXTENDFETCHQUOTE);
    layoutIds.put(com.bravabex.live.R.layout.dialog_pdf_loading, LAYOUT_DIALOGPDFLOADING);
    layoutIds.put(com.bravabex.live.R.layout.dialog_promocode_auto_apply, LAYOUT_DIALOGPROMOCODEAUTOAPPLY);
    layoutIds.put(com.bravabex.live.R.layout.dialog_remove_car, LAYOUT_DIALOGREMOVECAR);
    layoutIds.put(com.bravabex.live.R.layout.dialog_stop_session, LAYOUT_DIALOGSTOPSESSION);
    layoutIds.put(com.bravabex.live.R.layout.dialog_subscription_timeline_full, LAYOUT_DIALOGSUBSCRIPTIONTIMELINEFULL);
    layoutIds.put(com.bravabex.live.R.layout.dialog_tuto, LAYOUT_DIALOGTUTO);
    layoutIds.put(com.bravabex.live.R.layout.dialog_update_auto_renew, LAYOUT_DIALOGUPDATEAUTORENEW);
    layoutIds.put(com.bravabex.live.R.layout.dialog_validate_account_with_code, LAYOUT_DIALOGVALIDATEACCOUNTWITHCODE);
    layoutIds.put(com.bravabex.live.R.layout.dialog_warning_debt, LAYOUT_DIALOGWARNINGDEBT);
    layoutIds.put(com.bravabex.live.R.layout.dialog_zip_loading, LAYOUT_DIALOGZIPLOADING);
    // Local number 50, the last entry that leads getDataBinder into createBindingBatch1.
    layoutIds.put(com.bravabex.live.R.layout.edit_address_fragment, LAYOUT_EDITADDRESSFRAGMENT);
    // Local number 51, the first entry that leads into createBindingBatch2.
    layoutIds.put(com.bravabex.live.R.layout.expense_report_item, LAYOUT_EXPENSEREPORTITEM);
    layoutIds.put(com.bravabex.live.R.layout.filter_expense_report, LAYOUT_FILTEREXPENSEREPORT);
    layoutIds.put(com.bravabex.live.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIds.put(com.bravabex.live.R.layout.fragment_account_gdpr_other, LAYOUT_FRAGMENTACCOUNTGDPROTHER);
    layoutIds.put(com.bravabex.live.R.layout.fragment_active_promo_code, LAYOUT_FRAGMENTACTIVEPROMOCODE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_active_sessions, LAYOUT_FRAGMENTACTIVESESSIONS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_address_lookup, LAYOUT_FRAGMENTADDRESSLOOKUP);
    layoutIds.put(com.bravabex.live.R.layout.fragment_booking_configure, LAYOUT_FRAGMENTBOOKINGCONFIGURE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_booking_event_carpark, LAYOUT_FRAGMENTBOOKINGEVENTCARPARK);
    layoutIds.put(com.bravabex.live.R.layout.fragment_booking_event_quotes, LAYOUT_FRAGMENTBOOKINGEVENTQUOTES);
    layoutIds.put(com.bravabex.live.R.layout.fragment_booking_prepare_purchase, LAYOUT_FRAGMENTBOOKINGPREPAREPURCHASE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_booking_quotes, LAYOUT_FRAGMENTBOOKINGQUOTES);
    layoutIds.put(com.bravabex.live.R.layout.fragment_booking_quotes_carpark, LAYOUT_FRAGMENTBOOKINGQUOTESCARPARK);
    layoutIds.put(com.bravabex.live.R.layout.fragment_booking_subs_carpark, LAYOUT_FRAGMENTBOOKINGSUBSCARPARK);
    layoutIds.put(com.bravabex.live.R.layout.fragment_booking_vehicle_rights, LAYOUT_FRAGMENTBOOKINGVEHICLERIGHTS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_car_edit, LAYOUT_FRAGMENTCAREDIT);
    layoutIds.put(com.bravabex.live.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIds.put(com.bravabex.live.R.layout.fragment_change_plate, LAYOUT_FRAGMENTCHANGEPLATE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_cmi_card_edit, LAYOUT_FRAGMENTCMICARDEDIT);
    layoutIds.put(com.bravabex.live.R.layout.fragment_config_phone, LAYOUT_FRAGMENTCONFIGPHONE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_connect_open_gates, LAYOUT_FRAGMENTCONNECTOPENGATES);
    layoutIds.put(com.bravabex.live.R.layout.fragment_consents_at_signup, LAYOUT_FRAGMENTCONSENTSATSIGNUP);
    layoutIds.put(com.bravabex.live.R.layout.fragment_debt_list, LAYOUT_FRAGMENTDEBTLIST);
    layoutIds.put(com.bravabex.live.R.layout.fragment_debt_resume, LAYOUT_FRAGMENTDEBTRESUME);
    layoutIds.put(com.bravabex.live.R.layout.fragment_debt_success, LAYOUT_FRAGMENTDEBTSUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_dialog_access_guide, LAYOUT_FRAGMENTDIALOGACCESSGUIDE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_edit_account, LAYOUT_FRAGMENTEDITACCOUNT);
    layoutIds.put(com.bravabex.live.R.layout.fragment_email_change, LAYOUT_FRAGMENTEMAILCHANGE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_extend_session, LAYOUT_FRAGMENTEXTENDSESSION);
    layoutIds.put(com.bravabex.live.R.layout.fragment_feedback_success, LAYOUT_FRAGMENTFEEDBACKSUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_forgot_password_email, LAYOUT_FRAGMENTFORGOTPASSWORDEMAIL);
    layoutIds.put(com.bravabex.live.R.layout.fragment_forgot_password_email_sent, LAYOUT_FRAGMENTFORGOTPASSWORDEMAILSENT);
    layoutIds.put(com.bravabex.live.R.layout.fragment_free_form, LAYOUT_FRAGMENTFREEFORM);
    layoutIds.put(com.bravabex.live.R.layout.fragment_home_onstreet, LAYOUT_FRAGMENTHOMEONSTREET);
    layoutIds.put(com.bravabex.live.R.layout.fragment_home_parking, LAYOUT_FRAGMENTHOMEPARKING);
    layoutIds.put(com.bravabex.live.R.layout.fragment_inactive_promo_code, LAYOUT_FRAGMENTINACTIVEPROMOCODE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_invoice_article, LAYOUT_FRAGMENTINVOICEARTICLE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_invoice_dispute_form, LAYOUT_FRAGMENTINVOICEDISPUTEFORM);
    layoutIds.put(com.bravabex.live.R.layout.fragment_invoice_dispute_indigo_form, LAYOUT_FRAGMENTINVOICEDISPUTEINDIGOFORM);
    layoutIds.put(com.bravabex.live.R.layout.fragment_list_subs, LAYOUT_FRAGMENTLISTSUBS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_login_change_temp_password, LAYOUT_FRAGMENTLOGINCHANGETEMPPASSWORD);
    layoutIds.put(com.bravabex.live.R.layout.fragment_login_tabs, LAYOUT_FRAGMENTLOGINTABS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_login_tos, LAYOUT_FRAGMENTLOGINTOS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_mas_open_gates, LAYOUT_FRAGMENTMASOPENGATES);
    layoutIds.put(com.bravabex.live.R.layout.fragment_mas_success, LAYOUT_FRAGMENTMASSUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_confirm, LAYOUT_FRAGMENTONSTREETCONFIRM);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_extend_prepurchase, LAYOUT_FRAGMENTONSTREETEXTENDPREPURCHASE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_extend_success, LAYOUT_FRAGMENTONSTREETEXTENDSUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_map, LAYOUT_FRAGMENTONSTREETMAP);
    // Local number 100, the last entry for createBindingBatch2.
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_prepare_purchase, LAYOUT_FRAGMENTONSTREETPREPAREPURCHASE);
    // Local number 101, the first entry for createBindingBatch3.
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_quote, LAYOUT_FRAGMENTONSTREETQUOTE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_select_rate, LAYOUT_FRAGMENTONSTREETSELECTRATE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_subs_prepare_purchase, LAYOUT_FRAGMENTONSTREETSUBSPREPAREPURCHASE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_subs_quote, LAYOUT_FRAGMENTONSTREETSUBSQUOTE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_ticketless_success, LAYOUT_FRAGMENTONSTREETTICKETLESSSUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_onstreet_vehicle, LAYOUT_FRAGMENTONSTREETVEHICLE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_opening_hours, LAYOUT_FRAGMENTOPENINGHOURS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_parking_session, LAYOUT_FRAGMENTPARKINGSESSION);
    layoutIds.put(com.bravabex.live.R.layout.fragment_password_success, LAYOUT_FRAGMENTPASSWORDSUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_phone_change, LAYOUT_FRAGMENTPHONECHANGE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_practical_information, LAYOUT_FRAGMENTPRACTICALINFORMATION);
    layoutIds.put(com.bravabex.live.R.layout.fragment_purchase_success, LAYOUT_FRAGMENTPURCHASESUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_referral_dashboard, LAYOUT_FRAGMENTREFERRALDASHBOARD);
    layoutIds.put(com.bravabex.live.R.layout.fragment_reset_password_form, LAYOUT_FRAGMENTRESETPASSWORDFORM);
    layoutIds.put(com.bravabex.live.R.layout.fragment_reset_password_success, LAYOUT_FRAGMENTRESETPASSWORDSUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_right_attachments, LAYOUT_FRAGMENTRIGHTATTACHMENTS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_right_conditions, LAYOUT_FRAGMENTRIGHTCONDITIONS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_right_file_submitted, LAYOUT_FRAGMENTRIGHTFILESUBMITTED);
    layoutIds.put(com.bravabex.live.R.layout.fragment_right_management, LAYOUT_FRAGMENTRIGHTMANAGEMENT);
    layoutIds.put(com.bravabex.live.R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
    layoutIds.put(com.bravabex.live.R.layout.fragment_signin_dialog, LAYOUT_FRAGMENTSIGNINDIALOG);
    layoutIds.put(com.bravabex.live.R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_access, LAYOUT_FRAGMENTSUBSCRIPTIONACCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_configure_details, LAYOUT_FRAGMENTSUBSCRIPTIONCONFIGUREDETAILS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_details, LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_other_products, LAYOUT_FRAGMENTSUBSCRIPTIONOTHERPRODUCTS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_prepare_purchase, LAYOUT_FRAGMENTSUBSCRIPTIONPREPAREPURCHASE);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_quotes, LAYOUT_FRAGMENTSUBSCRIPTIONQUOTES);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_rates, LAYOUT_FRAGMENTSUBSCRIPTIONRATES);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_success, LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_subscription_vehicle_rights, LAYOUT_FRAGMENTSUBSCRIPTIONVEHICLERIGHTS);
    layoutIds.put(com.bravabex.live.R.layout.fragment_topics_list, LAYOUT_FRAGMENTTOPICSLIST);
    layoutIds.put(com.bravabex.live.R.layout.fragment_troubleshoot_session_have_sub, LAYOUT_FRAGMENTTROUBLESHOOTSESSIONHAVESUB);
    layoutIds.put(com.bravabex.live.R.layout.fragment_unclosed_session_confirmation, LAYOUT_FRAGMENTUNCLOSEDSESSIONCONFIRMATION);
    layoutIds.put(com.bravabex.live.R.layout.fragment_unclosed_session_form, LAYOUT_FRAGMENTUNCLOSEDSESSIONFORM);
    layoutIds.put(com.bravabex.live.R.layout.fragment_unclosed_session_summary, LAYOUT_FRAGMENTUNCLOSEDSESSIONSUMMARY);
    layoutIds.put(com.bravabex.live.R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    layoutIds.put(com.bravabex.live.R.layout.fragment_wallet_payment_source, LAYOUT_FRAGMENTWALLETPAYMENTSOURCE);
    layoutIds.put(com.bravabex.live.R.layout.home_sessions, LAYOUT_HOMESESSIONS);
    layoutIds.put(com.bravabex.live.R.layout.item_referral_dashboard_card, LAYOUT_ITEMREFERRALDASHBOARDCARD);
    layoutIds.put(com.bravabex.live.R.layout.onstreet_pollution_day, LAYOUT_ONSTREETPOLLUTIONDAY);
    layoutIds.put(com.bravabex.live.R.layout.order_parking_access, LAYOUT_ORDERPARKINGACCESS);
    layoutIds.put(com.bravabex.live.R.layout.parking_session_footer, LAYOUT_PARKINGSESSIONFOOTER);
    layoutIds.put(com.bravabex.live.R.layout.parking_session_info, LAYOUT_PARKINGSESSIONINFO);
    layoutIds.put(com.bravabex.live.R.layout.parking_session_operations, LAYOUT_PARKINGSESSIONOPERATIONS);
    layoutIds.put(com.bravabex.live.R.layout.parking_session_status, LAYOUT_PARKINGSESSIONSTATUS);
    layoutIds.put(com.bravabex.live.R.layout.password_creation, LAYOUT_PASSWORDCREATION);
    layoutIds.put(com.bravabex.live.R.layout.personnal_card_item, LAYOUT_PERSONNALCARDITEM);
    // Local number 150, the last entry for createBindingBatch3.
    layoutIds.put(com.bravabex.live.R.layout.promo_code_header, LAYOUT_PROMOCODEHEADER);
    // Local number 151, the first entry for createBindingBatch4.
    layoutIds.put(com.bravabex.live.R.layout.promo_code_item, LAYOUT_PROMOCODEITEM);
    layoutIds.put(com.bravabex.live.R.layout.repeat_purchase_onstreet, LAYOUT_REPEATPURCHASEONSTREET);
    layoutIds.put(com.bravabex.live.R.layout.satisfaction_banner, LAYOUT_SATISFACTIONBANNER);
    layoutIds.put(com.bravabex.live.R.layout.self_promo_banner, LAYOUT_SELFPROMOBANNER);
    layoutIds.put(com.bravabex.live.R.layout.session_item, LAYOUT_SESSIONITEM);
    layoutIds.put(com.bravabex.live.R.layout.suggestion_item, LAYOUT_SUGGESTIONITEM);
    layoutIds.put(com.bravabex.live.R.layout.text_seperator_with_action, LAYOUT_TEXTSEPERATORWITHACTION);
    layoutIds.put(com.bravabex.live.R.layout.unclosed_session_when_effective, LAYOUT_UNCLOSEDSESSIONWHENEFFECTIVE);
    layoutIds.put(com.bravabex.live.R.layout.view_access_control, LAYOUT_VIEWACCESSCONTROL);
    layoutIds.put(com.bravabex.live.R.layout.view_access_modes, LAYOUT_VIEWACCESSMODES);
    layoutIds.put(com.bravabex.live.R.layout.view_add_address, LAYOUT_VIEWADDADDRESS);
    layoutIds.put(com.bravabex.live.R.layout.view_add_selectable_card, LAYOUT_VIEWADDSELECTABLECARD);
    layoutIds.put(com.bravabex.live.R.layout.view_add_selectable_card_cmi, LAYOUT_VIEWADDSELECTABLECARDCMI);
    layoutIds.put(com.bravabex.live.R.layout.view_add_selectable_card_total, LAYOUT_VIEWADDSELECTABLECARDTOTAL);
    layoutIds.put(com.bravabex.live.R.layout.view_add_selectable_cmi, LAYOUT_VIEWADDSELECTABLECMI);
    layoutIds.put(com.bravabex.live.R.layout.view_asset_and_quote_prepurchase, LAYOUT_VIEWASSETANDQUOTEPREPURCHASE);
    layoutIds.put(com.bravabex.live.R.layout.view_asset_and_quotes, LAYOUT_VIEWASSETANDQUOTES);
    layoutIds.put(com.bravabex.live.R.layout.view_asset_and_subscription_products, LAYOUT_VIEWASSETANDSUBSCRIPTIONPRODUCTS);
    layoutIds.put(com.bravabex.live.R.layout.view_associated_vehicle, LAYOUT_VIEWASSOCIATEDVEHICLE);
    layoutIds.put(com.bravabex.live.R.layout.view_bookable_asset_summary, LAYOUT_VIEWBOOKABLEASSETSUMMARY);
    layoutIds.put(com.bravabex.live.R.layout.view_booking_unavailable_proposal_inventory, LAYOUT_VIEWBOOKINGUNAVAILABLEPROPOSALINVENTORY);
    layoutIds.put(com.bravabex.live.R.layout.view_booking_unavailable_proposal_other_cases, LAYOUT_VIEWBOOKINGUNAVAILABLEPROPOSALOTHERCASES);
    layoutIds.put(com.bravabex.live.R.layout.view_car_add, LAYOUT_VIEWCARADD);
    layoutIds.put(com.bravabex.live.R.layout.view_car_pickable, LAYOUT_VIEWCARPICKABLE);
    layoutIds.put(com.bravabex.live.R.layout.view_cmi, LAYOUT_VIEWCMI);
    layoutIds.put(com.bravabex.live.R.layout.view_debt_header, LAYOUT_VIEWDEBTHEADER);
    layoutIds.put(com.bravabex.live.R.layout.view_file_attachment, LAYOUT_VIEWFILEATTACHMENT);
    layoutIds.put(com.bravabex.live.R.layout.view_file_attachment_unjoined, LAYOUT_VIEWFILEATTACHMENTUNJOINED);
    layoutIds.put(com.bravabex.live.R.layout.view_fps_city, LAYOUT_VIEWFPSCITY);
    layoutIds.put(com.bravabex.live.R.layout.view_generic_adding, LAYOUT_VIEWGENERICADDING);
    layoutIds.put(com.bravabex.live.R.layout.view_generic_spinner_wrapper, LAYOUT_VIEWGENERICSPINNERWRAPPER);
    layoutIds.put(com.bravabex.live.R.layout.view_immediate_booking_suggestions, LAYOUT_VIEWIMMEDIATEBOOKINGSUGGESTIONS);
    layoutIds.put(com.bravabex.live.R.layout.view_joined_attachments, LAYOUT_VIEWJOINEDATTACHMENTS);
    layoutIds.put(com.bravabex.live.R.layout.view_loading, LAYOUT_VIEWLOADING);
    layoutIds.put(com.bravabex.live.R.layout.view_on_demand_proposal, LAYOUT_VIEWONDEMANDPROPOSAL);
    layoutIds.put(com.bravabex.live.R.layout.view_onstreet_default_proposal, LAYOUT_VIEWONSTREETDEFAULTPROPOSAL);
    layoutIds.put(com.bravabex.live.R.layout.view_onstreet_sub_rate_item, LAYOUT_VIEWONSTREETSUBRATEITEM);
    layoutIds.put(com.bravabex.live.R.layout.view_onstreet_sub_rate_zone_item, LAYOUT_VIEWONSTREETSUBRATEZONEITEM);
    layoutIds.put(com.bravabex.live.R.layout.view_onstreet_zone_summary, LAYOUT_VIEWONSTREETZONESUMMARY);
    layoutIds.put(com.bravabex.live.R.layout.view_opening_hours_247, LAYOUT_VIEWOPENINGHOURS247);
    layoutIds.put(com.bravabex.live.R.layout.view_opening_hours_raw, LAYOUT_VIEWOPENINGHOURSRAW);
    layoutIds.put(com.bravabex.live.R.layout.view_opening_hours_with_schedule, LAYOUT_VIEWOPENINGHOURSWITHSCHEDULE);
    layoutIds.put(com.bravabex.live.R.layout.view_order_active_payment_method, LAYOUT_VIEWORDERACTIVEPAYMENTMETHOD);
    layoutIds.put(com.bravabex.live.R.layout.view_order_billing, LAYOUT_VIEWORDERBILLING);
    layoutIds.put(com.bravabex.live.R.layout.view_order_product_details, LAYOUT_VIEWORDERPRODUCTDETAILS);
    layoutIds.put(com.bravabex.live.R.layout.view_page_loading_and_error, LAYOUT_VIEWPAGELOADINGANDERROR);
    layoutIds.put(com.bravabex.live.R.layout.view_parking_session_off_street_content, LAYOUT_VIEWPARKINGSESSIONOFFSTREETCONTENT);
    layoutIds.put(com.bravabex.live.R.layout.view_parking_session_on_street_content, LAYOUT_VIEWPARKINGSESSIONONSTREETCONTENT);
    layoutIds.put(com.bravabex.live.R.layout.view_payment_extra_installments, LAYOUT_VIEWPAYMENTEXTRAINSTALLMENTS);
    // Local number 200, the last entry for createBindingBatch4.
    layoutIds.put(com.bravabex.live.R.layout.view_practical_info_basic_text, LAYOUT_VIEWPRACTICALINFOBASICTEXT);
    // Local number 201, the first entry for createBindingBatch5.
    layoutIds.put(com.bravabex.live.R.layout.view_practical_info_big_block, LAYOUT_VIEWPRACTICALINFOBIGBLOCK);
    layoutIds.put(com.bravabex.live.R.layout.view_practical_info_highlight_block, LAYOUT_VIEWPRACTICALINFOHIGHLIGHTBLOCK);
    layoutIds.put(com.bravabex.live.R.layout.view_practical_info_mid_block, LAYOUT_VIEWPRACTICALINFOMIDBLOCK);
    layoutIds.put(com.bravabex.live.R.layout.view_practical_info_raw_block, LAYOUT_VIEWPRACTICALINFORAWBLOCK);
    layoutIds.put(com.bravabex.live.R.layout.view_practical_info_small_block, LAYOUT_VIEWPRACTICALINFOSMALLBLOCK);
    layoutIds.put(com.bravabex.live.R.layout.view_practical_info_with_image, LAYOUT_VIEWPRACTICALINFOWITHIMAGE);
    layoutIds.put(com.bravabex.live.R.layout.view_practical_title_block, LAYOUT_VIEWPRACTICALTITLEBLOCK);
    layoutIds.put(com.bravabex.live.R.layout.view_product_application_hours_item, LAYOUT_VIEWPRODUCTAPPLICATIONHOURSITEM);
    layoutIds.put(com.bravabex.live.R.layout.view_product_condition_bullet_point, LAYOUT_VIEWPRODUCTCONDITIONBULLETPOINT);
    layoutIds.put(com.bravabex.live.R.layout.view_proposal_address, LAYOUT_VIEWPROPOSALADDRESS);
    layoutIds.put(com.bravabex.live.R.layout.view_proposal_address_selectable, LAYOUT_VIEWPROPOSALADDRESSSELECTABLE);
    layoutIds.put(com.bravabex.live.R.layout.view_quote_proposal_named, LAYOUT_VIEWQUOTEPROPOSALNAMED);
    layoutIds.put(com.bravabex.live.R.layout.view_quote_proposal_sub, LAYOUT_VIEWQUOTEPROPOSALSUB);
    layoutIds.put(com.bravabex.live.R.layout.view_quote_selected_dates, LAYOUT_VIEWQUOTESELECTEDDATES);
    layoutIds.put(com.bravabex.live.R.layout.view_rate_item, LAYOUT_VIEWRATEITEM);
    layoutIds.put(com.bravabex.live.R.layout.view_rate_item_disable, LAYOUT_VIEWRATEITEMDISABLE);
    layoutIds.put(com.bravabex.live.R.layout.view_rate_summary, LAYOUT_VIEWRATESUMMARY);
    layoutIds.put(com.bravabex.live.R.layout.view_remaining_duration, LAYOUT_VIEWREMAININGDURATION);
    layoutIds.put(com.bravabex.live.R.layout.view_requested_attachment, LAYOUT_VIEWREQUESTEDATTACHMENT);
    layoutIds.put(com.bravabex.live.R.layout.view_right_conditions, LAYOUT_VIEWRIGHTCONDITIONS);
    layoutIds.put(com.bravabex.live.R.layout.view_right_conditions_zones_summary, LAYOUT_VIEWRIGHTCONDITIONSZONESSUMMARY);
    layoutIds.put(com.bravabex.live.R.layout.view_right_file_status, LAYOUT_VIEWRIGHTFILESTATUS);
    layoutIds.put(com.bravabex.live.R.layout.view_right_file_status_short, LAYOUT_VIEWRIGHTFILESTATUSSHORT);
    layoutIds.put(com.bravabex.live.R.layout.view_right_vehicle_and_address, LAYOUT_VIEWRIGHTVEHICLEANDADDRESS);
    layoutIds.put(com.bravabex.live.R.layout.view_selectable_card, LAYOUT_VIEWSELECTABLECARD);
    layoutIds.put(com.bravabex.live.R.layout.view_selectable_card_selected, LAYOUT_VIEWSELECTABLECARDSELECTED);
    layoutIds.put(com.bravabex.live.R.layout.view_selectable_cmi, LAYOUT_VIEWSELECTABLECMI);
    layoutIds.put(com.bravabex.live.R.layout.view_selectable_cmi_none, LAYOUT_VIEWSELECTABLECMINONE);
    layoutIds.put(com.bravabex.live.R.layout.view_selectable_cmi_none_selected, LAYOUT_VIEWSELECTABLECMINONESELECTED);
    layoutIds.put(com.bravabex.live.R.layout.view_selectable_cmi_selected, LAYOUT_VIEWSELECTABLECMISELECTED);
    layoutIds.put(com.bravabex.live.R.layout.view_selectable_onstreet_subs_quote_item, LAYOUT_VIEWSELECTABLEONSTREETSUBSQUOTEITEM);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_payment_timeline, LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINE);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_payment_timeline_item, LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINEITEM);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_payment_timeline_summary, LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINESUMMARY);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_payment_timeline_total, LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINETOTAL);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_product_description, LAYOUT_VIEWSUBSCRIPTIONPRODUCTDESCRIPTION);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_product_item, LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEM);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_product_item_bike, LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEMBIKE);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_product_item_moto, LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEMMOTO);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_product_unavailable, LAYOUT_VIEWSUBSCRIPTIONPRODUCTUNAVAILABLE);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_quote_summary, LAYOUT_VIEWSUBSCRIPTIONQUOTESUMMARY);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_quote_summary_foldable, LAYOUT_VIEWSUBSCRIPTIONQUOTESUMMARYFOLDABLE);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_selectable_rate, LAYOUT_VIEWSUBSCRIPTIONSELECTABLERATE);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_status, LAYOUT_VIEWSUBSCRIPTIONSTATUS);
    layoutIds.put(com.bravabex.live.R.layout.view_subscription_summary, LAYOUT_VIEWSUBSCRIPTIONSUMMARY);
    layoutIds.put(com.bravabex.live.R.layout.view_tariff_grid, LAYOUT_VIEWTARIFFGRID);
    layoutIds.put(com.bravabex.live.R.layout.view_tariff_row, LAYOUT_VIEWTARIFFROW);
    layoutIds.put(com.bravabex.live.R.layout.view_tariff_row_header, LAYOUT_VIEWTARIFFROWHEADER);
    layoutIds.put(com.bravabex.live.R.layout.view_ticket_summary, LAYOUT_VIEWTICKETSUMMARY);
    // Local number 250, the last entry for createBindingBatch5.
    layoutIds.put(com.bravabex.live.R.layout.view_traffic_ticket_info, LAYOUT_VIEWTRAFFICTICKETINFO);
    // Local number 251, the first of the four entries for createBindingBatch6.
    layoutIds.put(com.bravabex.live.R.layout.view_unclosed_session_parking, LAYOUT_VIEWUNCLOSEDSESSIONPARKING);
    layoutIds.put(com.bravabex.live.R.layout.view_user_address, LAYOUT_VIEWUSERADDRESS);
    layoutIds.put(com.bravabex.live.R.layout.view_user_address_list_item, LAYOUT_VIEWUSERADDRESSLISTITEM);
    // Last entry, local number 254. SparseIntArray keeps its keys sorted, so each getDataBinder
    // lookup is a binary search over these 254 keys.
    layoutIds.put(com.bravabex.live.R.layout.view_vehicle_and_right_dropdown, LAYOUT_VIEWVEHICLEANDRIGHTDROPDOWN);
  }

  /**
   * Handles local numbers 1 to 50, and getDataBinder has already ruled out a null tag. Each case
   * either returns a binding built from the caller's component and root view or throws
   * IllegalArgumentException naming the layout and the tag it received.
   */
  private ViewDataBinding createBindingBatch1(DataBindingComponent bindingComponent, View view,
                                              int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Local id 1: (1 - 1) / 50 = 0, the first case getDataBinder can reach. A tag from any
          // other layout drops to the throw below instead of trying another case.
          case  LAYOUT_ACTIONERROR: {
        if ("layout/action_error_0".equals(tag)) {
          return new app.databinding.ActionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for action_error is invalid. Received: " + tag);
      }
          // Local id 2, (2 - 1) / 50 = 0. getLayoutId maps this same tag back to
          // R.layout.activity_car_park, so the two lookups agree only while the strings stay
          // identical.
          case  LAYOUT_ACTIVITYCARPARK: {
        if ("layout/activity_car_park_0".equals(tag)) {
          return new app.databinding.PracticalInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_park is invalid. Received: " + tag);
      }
          // Local id 3, quotient 0. Calling equals on the literal means a tag that is not a String
          // never matches, so it ends in the IllegalArgumentException.
          case  LAYOUT_ACTIVITYCONSENTS: {
        if ("layout/activity_consents_0".equals(tag)) {
          return new app.databinding.ConsentsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consents is invalid. Received: " + tag);
      }
          // Local id 4, (4 - 1) / 50 = 0. The binding receives the component and the tagged root
          // view exactly as they were passed to getDataBinder.
          case  LAYOUT_ACTIVITYEXPENSEREPORT: {
        if ("layout/activity_expense_report_0".equals(tag)) {
          return new app.databinding.ExpenseReportMonthPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_report is invalid. Received: " + tag);
      }
          // Local id 5, quotient 0. The exception text appends the received tag by string
          // concatenation, so the tag's toString output shows in the failure message.
          case  LAYOUT_ACTIVITYFILTEREXPENSEREPORT: {
        if ("layout/activity_filter_expense_report_0".equals(tag)) {
          return new app.databinding.FilterExpenseReportBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_expense_report is invalid. Received: " + tag);
      }
          // Local id 6, (6 - 1) / 50 = 0. Renaming activity_fps means changing this tag, the
          // LayoutTags key and the message text together.
          case  LAYOUT_ACTIVITYFPS: {
        if ("layout/activity_fps_0".equals(tag)) {
          return new app.databinding.FpsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fps is invalid. Received: " + tag);
      }
          // Local id 7, quotient 0. A view tagged for a different layout, even one in this same
          // batch, fails here rather than being dispatched again.
          case  LAYOUT_ACTIVITYGLOBALDEEPLINKHANDLER: {
        if ("layout/activity_global_deeplink_handler_0".equals(tag)) {
          return new app.databinding.ReloadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_global_deeplink_handler is invalid. Received: " + tag);
      }
          // Local id 8, (8 - 1) / 50 = 0. getLayoutId resolves this tag to R.layout.activity_home,
          // the key that led here through layoutIds.
          case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new app.databinding.MainLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
          // Local id 9, quotient 0. This binding is built by class name through create, so a
          // missing class or constructor surfaces as IllegalStateException, not
          // IllegalArgumentException.
          case  LAYOUT_ACTIVITYLISTPERSONNALCARD: {
        if ("layout/activity_list_personnal_card_0".equals(tag)) {
          return create("app.databinding.PersonnalCardListBinding", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_personnal_card is invalid. Received: " + tag);
      }
          // Local id 10, (10 - 1) / 50 = 0. The tag test runs before construction, so a wrong tag
          // never creates a binding.
          case  LAYOUT_ACTIVITYPLACES: {
        if ("layout/activity_places_0".equals(tag)) {
          return new app.databinding.PlacesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_places is invalid. Received: " + tag);
      }
          // Local id 11, quotient 0. A tag object that is not a String cannot equal the literal
          // and ends in the throw below.
          case  LAYOUT_ACTIVITYTARIFFGRID: {
        if ("layout/activity_tariff_grid_0".equals(tag)) {
          return new app.databinding.AssetTariffGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tariff_grid is invalid. Received: " + tag);
      }
          // Local id 12, (12 - 1) / 50 = 0. It is selected by the layoutIds entry for
          // R.layout.address_list_fragment.
          case  LAYOUT_ADDRESSLISTFRAGMENT: {
        if ("layout/address_list_fragment_0".equals(tag)) {
          return new app.databinding.AddressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for address_list_fragment is invalid. Received: " + tag);
      }
          // Local id 13, quotient 0. The same tag string is the LayoutTags key for
          // all_about_block.
          case  LAYOUT_ALLABOUTBLOCK: {
        if ("layout/all_about_block_0".equals(tag)) {
          return new app.databinding.AboutButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for all_about_block is invalid. Received: " + tag);
      }
          // Local id 14, (14 - 1) / 50 = 0. A mismatch throws with the layout name and the tag
          // seen, which separates a mislabeled root view from an unknown layout, which returns
          // null instead.
          case  LAYOUT_CARFILTERITEM: {
        if ("layout/car_filter_item_0".equals(tag)) {
          return new app.databinding.CarFilterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for car_filter_item is invalid. Received: " + tag);
      }
          // Local id 15, quotient 0. The component and the view pass to the constructor unchanged.
          case  LAYOUT_CARPARKASSETSUMMARYBLOCK: {
        if ("layout/car_park_asset_summary_block_0".equals(tag)) {
          return new app.databinding.AssetPracticalInformationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for car_park_asset_summary_block is invalid. Received: " + tag);
      }
          // Local id 16, (16 - 1) / 50 = 0. common_action_button and commons_action (17) are
          // separate layouts with separate tags and separate binding classes.
          case  LAYOUT_COMMONACTIONBUTTON: {
        if ("layout/common_action_button_0".equals(tag)) {
          return new app.databinding.ActionButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_action_button is invalid. Received: " + tag);
      }
          // Local id 17, quotient 0. Renaming this layout requires matching edits here, in
          // layoutIds and in LayoutTags.
          case  LAYOUT_COMMONSACTION: {
        if ("layout/commons_action_0".equals(tag)) {
          return new app.databinding.ActionButtonBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_action is invalid. Received: " + tag);
      }
          // Local id 18, (18 - 1) / 50 = 0. getLayoutId maps this tag back to
          // R.layout.commons_action_delete.
          case  LAYOUT_COMMONSACTIONDELETE: {
        if ("layout/commons_action_delete_0".equals(tag)) {
          return new app.databinding.ActionButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_action_delete is invalid. Received: " + tag);
      }
          // Local id 19, quotient 0. The failing branch reports the tag it got, including a tag
          // from a sibling commons_action layout.
          case  LAYOUT_COMMONSACTIONPRIMARY: {
        if ("layout/commons_action_primary_0".equals(tag)) {
          return new app.databinding.CommonsActionPrimaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_action_primary is invalid. Received: " + tag);
      }
          // Local id 20, (20 - 1) / 50 = 0. There is no fallback: a wrong tag throws instead of
          // returning null.
          case  LAYOUT_COMMONSACTIONSECONDARY: {
        if ("layout/commons_action_secondary_0".equals(tag)) {
          return new app.databinding.ActionButtonBindingImpl3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_action_secondary is invalid. Received: " + tag);
      }
          // Local id 21, quotient 0. It is reached through layoutIds from
          // R.layout.commons_empty_state.
          case  LAYOUT_COMMONSEMPTYSTATE: {
        if ("layout/commons_empty_state_0".equals(tag)) {
          return new app.databinding.OrderInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_empty_state is invalid. Received: " + tag);
      }
          // Local id 22, (22 - 1) / 50 = 0. The light variant has its own tag, so a view from
          // commons_empty_state (21) is rejected here.
          case  LAYOUT_COMMONSEMPTYSTATELIGHT: {
        if ("layout/commons_empty_state_light_0".equals(tag)) {
          return new app.databinding.ActionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_empty_state_light is invalid. Received: " + tag);
      }
          // Local id 23, quotient 0. A tag that is not a String never equals the literal and
          // throws.
          case  LAYOUT_COMMONSERRORSTATE: {
        if ("layout/commons_error_state_0".equals(tag)) {
          return new app.databinding.ActionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_error_state is invalid. Received: " + tag);
      }
          // Local id 24, (24 - 1) / 50 = 0. A view from commons_error_state (23) carries a
          // different tag and fails here.
          case  LAYOUT_COMMONSERRORSTATELIGHT: {
        if ("layout/commons_error_state_light_0".equals(tag)) {
          return new app.databinding.ItemDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_error_state_light is invalid. Received: " + tag);
      }
          // Local id 25, quotient 0. The tag check comes first, so the binding is built only for a
          // root view labeled for commons_list_text_info.
          case  LAYOUT_COMMONSLISTTEXTINFO: {
        if ("layout/commons_list_text_info_0".equals(tag)) {
          return new app.databinding.DescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_list_text_info is invalid. Received: " + tag);
      }
          // Local id 26, (26 - 1) / 50 = 0. getLayoutId maps this tag to
          // R.layout.commons_list_text_separator.
          case  LAYOUT_COMMONSLISTTEXTSEPARATOR: {
        if ("layout/commons_list_text_separator_0".equals(tag)) {
          return new app.databinding.StatusTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for commons_list_text_separator is invalid. Received: " + tag);
      }
          // Local id 27, quotient 0. A mismatched tag produces IllegalArgumentException with that
          // tag's text appended.
          case  LAYOUT_DEBTITEM: {
        if ("layout/debt_item_0".equals(tag)) {
          return new app.databinding.DebtItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for debt_item is invalid. Received: " + tag);
      }
          // Local id 28, (28 - 1) / 50 = 0. The LayoutTags key for dialog_access_controls must
          // stay identical to this literal.
          case  LAYOUT_DIALOGACCESSCONTROLS: {
        if ("layout/dialog_access_controls_0".equals(tag)) {
          return new app.databinding.ItemListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_access_controls is invalid. Received: " + tag);
      }
          // Local id 29, quotient 0. The binding is built through create by class name, so failure
          // to find or construct that class is reported as IllegalStateException.
          case  LAYOUT_DIALOGADDADDRESS: {
        if ("layout/dialog_add_address_0".equals(tag)) {
          return create("databinding.EditUserAddressBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_address is invalid. Received: " + tag);
      }
          // Local id 30, (30 - 1) / 50 = 0. This one is also built through create, which picks a
          // public two-argument constructor whose second parameter is View.
          case  LAYOUT_DIALOGATTACHMENTPICKER: {
        if ("layout/dialog_attachment_picker_0".equals(tag)) {
          return create("app.databinding.DialogActionBindingImpl", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_attachment_picker is invalid. Received: " + tag);
      }
          // Local id 31, quotient 0. layoutIds maps R.layout.dialog_booking_confirmation to 31.
          case  LAYOUT_DIALOGBOOKINGCONFIRMATION: {
        if ("layout/dialog_booking_confirmation_0".equals(tag)) {
          return new app.databinding.BookingPurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_booking_confirmation is invalid. Received: " + tag);
      }
          // Local id 32, (32 - 1) / 50 = 0. The variant without container (33) has a longer tag
          // and is rejected by this equals.
          case  LAYOUT_DIALOGBOTTOMSHEETGENERICSELECTOR: {
        if ("layout/dialog_bottom_sheet_generic_selector_0".equals(tag)) {
          return new app.databinding.DialogBottomSheetGenericSelectorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_generic_selector is invalid. Received: " + tag);
      }
          // Local id 33, quotient 0. Its tag extends the tag of local id 32, but equals compares
          // whole strings, so neither case accepts the other's view.
          case  LAYOUT_DIALOGBOTTOMSHEETGENERICSELECTORWITHOUTCONTAINER: {
        if ("layout/dialog_bottom_sheet_generic_selector_without_container_0".equals(tag)) {
          return new app.databinding.ListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_generic_selector_without_container is invalid. Received: " + tag);
      }
          // Local id 34, (34 - 1) / 50 = 0. A wrong tag throws before any binding is created.
          case  LAYOUT_DIALOGCANCELORDER: {
        if ("layout/dialog_cancel_order_0".equals(tag)) {
          return new app.databinding.OrderActionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_order is invalid. Received: " + tag);
      }
          // Local id 35, quotient 0. getLayoutId maps this tag back to R.layout.dialog_car_qrcode.
          case  LAYOUT_DIALOGCARQRCODE: {
        if ("layout/dialog_car_qrcode_0".equals(tag)) {
          return new app.databinding.CarQrCodeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_qrcode is invalid. Received: " + tag);
      }
          // Local id 36, (36 - 1) / 50 = 0. The component and the view go straight to the
          // constructor.
          case  LAYOUT_DIALOGDEBTPAYMENT: {
        if ("layout/dialog_debt_payment_0".equals(tag)) {
          return new app.databinding.CardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_debt_payment is invalid. Received: " + tag);
      }
          // Local id 37, quotient 0. A tag that is not a String cannot match.
          case  LAYOUT_DIALOGEMPTYSTATE: {
        if ("layout/dialog_empty_state_0".equals(tag)) {
          return new app.databinding.DetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_empty_state is invalid. Received: " + tag);
      }
          // Local id 38, (38 - 1) / 50 = 0. The thrown message names dialog_exit_debt and the
          // received tag.
          case  LAYOUT_DIALOGEXITDEBT: {
        if ("layout/dialog_exit_debt_0".equals(tag)) {
          return new app.databinding.ExitDebtDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_debt is invalid. Received: " + tag);
      }
          // Local id 39, quotient 0. Renaming dialog_onstreet_extend_fetch_quote needs this
          // literal, the LayoutTags key and the message changed together.
          case  LAYOUT_DIALOGONSTREETEXTENDFETCHQUOTE: {
        if ("layout/dialog_onstreet_extend_fetch_quote_0".equals(tag)) {
          return new app.databinding.LoadingStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_onstreet_extend_fetch_quote is invalid. Received: " + tag);
      }
          // Local id 40, (40 - 1) / 50 = 0. It is reached through the layoutIds entry for
          // R.layout.dialog_pdf_loading.
          case  LAYOUT_DIALOGPDFLOADING: {
        if ("layout/dialog_pdf_loading_0".equals(tag)) {
          return new app.databinding.OrderSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pdf_loading is invalid. Received: " + tag);
      }
          // Local id 41, quotient 0. Mismatched tags throw rather than falling through.
          case  LAYOUT_DIALOGPROMOCODEAUTOAPPLY: {
        if ("layout/dialog_promocode_auto_apply_0".equals(tag)) {
          return new app.databinding.AutoApplyPromoCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promocode_auto_apply is invalid. Received: " + tag);
      }
          // Local id 42, (42 - 1) / 50 = 0. getLayoutId maps this tag to
          // R.layout.dialog_remove_car.
          case  LAYOUT_DIALOGREMOVECAR: {
        if ("layout/dialog_remove_car_0".equals(tag)) {
          return new app.databinding.RemoveCarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_car is invalid. Received: " + tag);
      }
          // Local id 43, quotient 0. Construction happens only after the tag matches.
          case  LAYOUT_DIALOGSTOPSESSION: {
        if ("layout/dialog_stop_session_0".equals(tag)) {
          return new app.databinding.DoStopSessionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stop_session is invalid. Received: " + tag);
      }
          // Local id 44, (44 - 1) / 50 = 0. The exception includes the tag actually found on the
          // root view.
          case  LAYOUT_DIALOGSUBSCRIPTIONTIMELINEFULL: {
        if ("layout/dialog_subscription_timeline_full_0".equals(tag)) {
          return new app.databinding.SubscriptionPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_timeline_full is invalid. Received: " + tag);
      }
          // Local id 45, quotient 0. This literal must equal the LayoutTags key for dialog_tuto.
          case  LAYOUT_DIALOGTUTO: {
        if ("layout/dialog_tuto_0".equals(tag)) {
          return new app.databinding.DialogTutoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tuto is invalid. Received: " + tag);
      }
          // Local id 46, (46 - 1) / 50 = 0. A tag that is not a String never matches.
          case  LAYOUT_DIALOGUPDATEAUTORENEW: {
        if ("layout/dialog_update_auto_renew_0".equals(tag)) {
          return new app.databinding.OrderSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_auto_renew is invalid. Received: " + tag);
      }
          // Local id 47, quotient 0. It is reached from R.layout.dialog_validate_account_with_code
          // through layoutIds.
          case  LAYOUT_DIALOGVALIDATEACCOUNTWITHCODE: {
        if ("layout/dialog_validate_account_with_code_0".equals(tag)) {
          return new app.databinding.LoginFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_validate_account_with_code is invalid. Received: " + tag);
      }
          // Local id 48, (48 - 1) / 50 = 0. A wrong tag throws here, with no retry in another
          // batch.
          case  LAYOUT_DIALOGWARNINGDEBT: {
        if ("layout/dialog_warning_debt_0".equals(tag)) {
          return new app.databinding.DebtWarningBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warning_debt is invalid. Received: " + tag);
      }
          // Local id 49, quotient 0. getLayoutId resolves this tag to R.layout.dialog_zip_loading.
          case  LAYOUT_DIALOGZIPLOADING: {
        if ("layout/dialog_zip_loading_0".equals(tag)) {
          return new app.databinding.ExpenseReportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_zip_loading is invalid. Received: " + tag);
      }
          // Local id 50, (50 - 1) / 50 = 0, the last case of this batch; 51 would go to
          // createBindingBatch2.
          case  LAYOUT_EDITADDRESSFRAGMENT: {
        if ("layout/edit_address_fragment_0".equals(tag)) {
          return new app.databinding.EditUserAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for edit_address_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends only 1 to 50 to this
    // method, and all 50 have cases, so that path never gets here.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 under the same rules as createBindingBatch1: the tag is
   * non-null, and a match builds the binding while a mismatch throws IllegalArgumentException.
   */
  private ViewDataBinding createBindingBatch2(DataBindingComponent bindingComponent, View view,
                                              int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Local id 51, (51 - 1) / 50 = 1, the first case of this batch. A wrong tag throws here.
          case  LAYOUT_EXPENSEREPORTITEM: {
        if ("layout/expense_report_item_0".equals(tag)) {
          return new app.databinding.PaymentSourceCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expense_report_item is invalid. Received: " + tag);
      }
          // Local id 52, quotient 1. getLayoutId maps this tag to R.layout.filter_expense_report,
          // a different layout from activity_filter_expense_report at local id 5.
          case  LAYOUT_FILTEREXPENSEREPORT: {
        if ("layout/filter_expense_report_0".equals(tag)) {
          return new app.databinding.ToggleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filter_expense_report is invalid. Received: " + tag);
      }
          // Local id 53, (53 - 1) / 50 = 1. The component and the view are passed through
          // unchanged.
          case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new app.databinding.AccountDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
          // Local id 54, quotient 1. A tag that is not a String cannot equal the literal and ends
          // in IllegalArgumentException.
          case  LAYOUT_FRAGMENTACCOUNTGDPROTHER: {
        if ("layout/fragment_account_gdpr_other_0".equals(tag)) {
          return new app.databinding.FreeFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_gdpr_other is invalid. Received: " + tag);
      }
          // Local id 55, (55 - 1) / 50 = 1. The inactive promo code layout (86) has its own tag,
          // so neither case accepts the other's view.
          case  LAYOUT_FRAGMENTACTIVEPROMOCODE: {
        if ("layout/fragment_active_promo_code_0".equals(tag)) {
          return new app.databinding.ActivePromoCodesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_promo_code is invalid. Received: " + tag);
      }
          // Local id 56, quotient 1. It is reached through the layoutIds entry for
          // R.layout.fragment_active_sessions.
          case  LAYOUT_FRAGMENTACTIVESESSIONS: {
        if ("layout/fragment_active_sessions_0".equals(tag)) {
          return new app.databinding.ActiveSessionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_sessions is invalid. Received: " + tag);
      }
          // Local id 57, (57 - 1) / 50 = 1. This literal must match the LayoutTags key exactly.
          case  LAYOUT_FRAGMENTADDRESSLOOKUP: {
        if ("layout/fragment_address_lookup_0".equals(tag)) {
          return new app.databinding.AddressProposalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_lookup is invalid. Received: " + tag);
      }
          // Local id 58, quotient 1. No binding is built unless the tag matches.
          case  LAYOUT_FRAGMENTBOOKINGCONFIGURE: {
        if ("layout/fragment_booking_configure_0".equals(tag)) {
          return new app.databinding.FragmentBookingConfigureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_configure is invalid. Received: " + tag);
      }
          // Local id 59, (59 - 1) / 50 = 1. The message reports the tag actually found.
          case  LAYOUT_FRAGMENTBOOKINGEVENTCARPARK: {
        if ("layout/fragment_booking_event_carpark_0".equals(tag)) {
          return new app.databinding.CarParkQuotesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_event_carpark is invalid. Received: " + tag);
      }
          // Local id 60, quotient 1. getLayoutId maps this tag to
          // R.layout.fragment_booking_event_quotes.
          case  LAYOUT_FRAGMENTBOOKINGEVENTQUOTES: {
        if ("layout/fragment_booking_event_quotes_0".equals(tag)) {
          return new app.databinding.BookingSoldeVikBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_event_quotes is invalid. Received: " + tag);
      }
          // Local id 61, (61 - 1) / 50 = 1. Mismatched tags throw rather than returning null.
          case  LAYOUT_FRAGMENTBOOKINGPREPAREPURCHASE: {
        if ("layout/fragment_booking_prepare_purchase_0".equals(tag)) {
          return new app.databinding.PreparePurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_prepare_purchase is invalid. Received: " + tag);
      }
          // Local id 62, quotient 1. fragment_booking_quotes_carpark (63) has a longer tag, and
          // comparing whole strings keeps the two apart.
          case  LAYOUT_FRAGMENTBOOKINGQUOTES: {
        if ("layout/fragment_booking_quotes_0".equals(tag)) {
          return new app.databinding.BookingQuotesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_quotes is invalid. Received: " + tag);
      }
          // Local id 63, (63 - 1) / 50 = 1. A view tagged for local id 62 fails here.
          case  LAYOUT_FRAGMENTBOOKINGQUOTESCARPARK: {
        if ("layout/fragment_booking_quotes_carpark_0".equals(tag)) {
          return new app.databinding.BookingQuotesCarParkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_quotes_carpark is invalid. Received: " + tag);
      }
          // Local id 64, quotient 1. Renaming this layout means editing the tag here, the
          // LayoutTags key and the message.
          case  LAYOUT_FRAGMENTBOOKINGSUBSCARPARK: {
        if ("layout/fragment_booking_subs_carpark_0".equals(tag)) {
          return new app.databinding.CarParkAssetDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_subs_carpark is invalid. Received: " + tag);
      }
          // Local id 65, (65 - 1) / 50 = 1. It is reached from
          // R.layout.fragment_booking_vehicle_rights through layoutIds.
          case  LAYOUT_FRAGMENTBOOKINGVEHICLERIGHTS: {
        if ("layout/fragment_booking_vehicle_rights_0".equals(tag)) {
          return new app.databinding.PrepurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_vehicle_rights is invalid. Received: " + tag);
      }
          // Local id 66, quotient 1. A tag that is not a String never matches.
          case  LAYOUT_FRAGMENTCAREDIT: {
        if ("layout/fragment_car_edit_0".equals(tag)) {
          return new app.databinding.EditCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_edit is invalid. Received: " + tag);
      }
          // Local id 67, (67 - 1) / 50 = 1. getLayoutId maps this tag to
          // R.layout.fragment_change_password.
          case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new app.databinding.ChangePasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
          // Local id 68, quotient 1. The constructor gets the caller's component and root view.
          case  LAYOUT_FRAGMENTCHANGEPLATE: {
        if ("layout/fragment_change_plate_0".equals(tag)) {
          return new app.databinding.ChangePlateFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_plate is invalid. Received: " + tag);
      }
          // Local id 69, (69 - 1) / 50 = 1. A wrong tag produces IllegalArgumentException that
          // quotes it.
          case  LAYOUT_FRAGMENTCMICARDEDIT: {
        if ("layout/fragment_cmi_card_edit_0".equals(tag)) {
          return new app.databinding.CMIEditCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cmi_card_edit is invalid. Received: " + tag);
      }
          // Local id 70, quotient 1. The literal must stay equal to the LayoutTags key for
          // fragment_config_phone.
          case  LAYOUT_FRAGMENTCONFIGPHONE: {
        if ("layout/fragment_config_phone_0".equals(tag)) {
          return new app.databinding.ConfigPhoneBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_config_phone is invalid. Received: " + tag);
      }
          // Local id 71, (71 - 1) / 50 = 1. No other case is tried after a mismatch.
          case  LAYOUT_FRAGMENTCONNECTOPENGATES: {
        if ("layout/fragment_connect_open_gates_0".equals(tag)) {
          return new app.databinding.ConnectGatesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect_open_gates is invalid. Received: " + tag);
      }
          // Local id 72, quotient 1. It is reached through layoutIds from
          // R.layout.fragment_consents_at_signup.
          case  LAYOUT_FRAGMENTCONSENTSATSIGNUP: {
        if ("layout/fragment_consents_at_signup_0".equals(tag)) {
          return new app.databinding.ConsentActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consents_at_signup is invalid. Received: " + tag);
      }
          // Local id 73, (73 - 1) / 50 = 1. getLayoutId maps this tag back to
          // R.layout.fragment_debt_list.
          case  LAYOUT_FRAGMENTDEBTLIST: {
        if ("layout/fragment_debt_list_0".equals(tag)) {
          return new app.databinding.DebtListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debt_list is invalid. Received: " + tag);
      }
          // Local id 74, quotient 1. Construction follows a successful tag match only.
          case  LAYOUT_FRAGMENTDEBTRESUME: {
        if ("layout/fragment_debt_resume_0".equals(tag)) {
          return new app.databinding.DebtResumeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debt_resume is invalid. Received: " + tag);
      }
          // Local id 75, (75 - 1) / 50 = 1. The failure message includes the tag's string form.
          case  LAYOUT_FRAGMENTDEBTSUCCESS: {
        if ("layout/fragment_debt_success_0".equals(tag)) {
          return new app.databinding.DebtSuccessBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debt_success is invalid. Received: " + tag);
      }
          // Local id 76, quotient 1. A tag that is not a String falls through to the throw.
          case  LAYOUT_FRAGMENTDIALOGACCESSGUIDE: {
        if ("layout/fragment_dialog_access_guide_0".equals(tag)) {
          return new app.databinding.AccessGuideDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_access_guide is invalid. Received: " + tag);
      }
          // Local id 77, (77 - 1) / 50 = 1. The LayoutTags key for fragment_edit_account must
          // match this literal.
          case  LAYOUT_FRAGMENTEDITACCOUNT: {
        if ("layout/fragment_edit_account_0".equals(tag)) {
          return new app.databinding.EditAccountBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_account is invalid. Received: " + tag);
      }
          // Local id 78, quotient 1. A wrong tag throws rather than returning null.
          case  LAYOUT_FRAGMENTEMAILCHANGE: {
        if ("layout/fragment_email_change_0".equals(tag)) {
          return new app.databinding.EditEmailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_change is invalid. Received: " + tag);
      }
          // Local id 79, (79 - 1) / 50 = 1. getLayoutId resolves this tag to
          // R.layout.fragment_extend_session.
          case  LAYOUT_FRAGMENTEXTENDSESSION: {
        if ("layout/fragment_extend_session_0".equals(tag)) {
          return new app.databinding.ExtendDurationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extend_session is invalid. Received: " + tag);
      }
          // Local id 80, quotient 1. The component and the view are forwarded as received.
          case  LAYOUT_FRAGMENTFEEDBACKSUCCESS: {
        if ("layout/fragment_feedback_success_0".equals(tag)) {
          return new app.databinding.BackToHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_success is invalid. Received: " + tag);
      }
          // Local id 81, (81 - 1) / 50 = 1. The email-sent layout (82) adds a suffix to this name,
          // and comparing whole strings keeps them apart.
          case  LAYOUT_FRAGMENTFORGOTPASSWORDEMAIL: {
        if ("layout/fragment_forgot_password_email_0".equals(tag)) {
          return new app.databinding.ForgotPasswordFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password_email is invalid. Received: " + tag);
      }
          // Local id 82, quotient 1. A view tagged for local id 81 is rejected here.
          case  LAYOUT_FRAGMENTFORGOTPASSWORDEMAILSENT: {
        if ("layout/fragment_forgot_password_email_sent_0".equals(tag)) {
          return new app.databinding.ForgotPasswordEmailSentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password_email_sent is invalid. Received: " + tag);
      }
          // Local id 83, (83 - 1) / 50 = 1. It is reached from R.layout.fragment_free_form through
          // layoutIds.
          case  LAYOUT_FRAGMENTFREEFORM: {
        if ("layout/fragment_free_form_0".equals(tag)) {
          return new app.databinding.FreeFormFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_form is invalid. Received: " + tag);
      }
          // Local id 84, quotient 1. fragment_home_parking (85) has a separate tag and case.
          case  LAYOUT_FRAGMENTHOMEONSTREET: {
        if ("layout/fragment_home_onstreet_0".equals(tag)) {
          return new app.databinding.HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_onstreet is invalid. Received: " + tag);
      }
          // Local id 85, (85 - 1) / 50 = 1. getLayoutId maps this tag to
          // R.layout.fragment_home_parking.
          case  LAYOUT_FRAGMENTHOMEPARKING: {
        if ("layout/fragment_home_parking_0".equals(tag)) {
          return new app.databinding.HomeParkingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_parking is invalid. Received: " + tag);
      }
          // Local id 86, quotient 1. A view from the active promo code layout (55) fails this
          // check.
          case  LAYOUT_FRAGMENTINACTIVEPROMOCODE: {
        if ("layout/fragment_inactive_promo_code_0".equals(tag)) {
          return new app.databinding.InactivePromoCodesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inactive_promo_code is invalid. Received: " + tag);
      }
          // Local id 87, (87 - 1) / 50 = 1. A tag that is not a String never matches.
          case  LAYOUT_FRAGMENTINVOICEARTICLE: {
        if ("layout/fragment_invoice_article_0".equals(tag)) {
          return new app.databinding.InvoiceArticleDisplayBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_article is invalid. Received: " + tag);
      }
          // Local id 88, quotient 1. The longer dispute form layout at local id 89 has its own
          // tag, so neither case takes the other's view.
          case  LAYOUT_FRAGMENTINVOICEDISPUTEFORM: {
        if ("layout/fragment_invoice_dispute_form_0".equals(tag)) {
          return new app.databinding.InvoiceDisputeFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_dispute_form is invalid. Received: " + tag);
      }
          // Local id 89, (89 - 1) / 50 = 1. A view tagged for the dispute form at local id 88 is
          // rejected here.
          case  LAYOUT_FRAGMENTINVOICEDISPUTEINDIGOFORM: {
        if ("layout/fragment_invoice_dispute_indigo_form_0".equals(tag)) {
          return new app.databinding.InvoiceDisputeFormBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoice_dispute_indigo_form is invalid. Received: " + tag);
      }
          // Local id 90, quotient 1. The message reports the received tag.
          case  LAYOUT_FRAGMENTLISTSUBS: {
        if ("layout/fragment_list_subs_0".equals(tag)) {
          return new app.databinding.SubscriptionListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_subs is invalid. Received: " + tag);
      }
          // Local id 91, (91 - 1) / 50 = 1. Renaming the layout means editing this tag, the
          // LayoutTags key and the message text.
          case  LAYOUT_FRAGMENTLOGINCHANGETEMPPASSWORD: {
        if ("layout/fragment_login_change_temp_password_0".equals(tag)) {
          return new app.databinding.PasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_change_temp_password is invalid. Received: " + tag);
      }
          // Local id 92, quotient 1. It is reached through layoutIds from
          // R.layout.fragment_login_tabs.
          case  LAYOUT_FRAGMENTLOGINTABS: {
        if ("layout/fragment_login_tabs_0".equals(tag)) {
          return new app.databinding.LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tabs is invalid. Received: " + tag);
      }
          // Local id 93, (93 - 1) / 50 = 1. getLayoutId maps this tag to
          // R.layout.fragment_login_tos.
          case  LAYOUT_FRAGMENTLOGINTOS: {
        if ("layout/fragment_login_tos_0".equals(tag)) {
          return new app.databinding.LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_tos is invalid. Received: " + tag);
      }
          // Local id 94, quotient 1. Construction happens only after the tag matches.
          case  LAYOUT_FRAGMENTMASOPENGATES: {
        if ("layout/fragment_mas_open_gates_0".equals(tag)) {
          return new app.databinding.OpenMasGatesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mas_open_gates is invalid. Received: " + tag);
      }
          // Local id 95, (95 - 1) / 50 = 1. A wrong tag throws, with no fallback to null.
          case  LAYOUT_FRAGMENTMASSUCCESS: {
        if ("layout/fragment_mas_success_0".equals(tag)) {
          return new app.databinding.MasSuccessBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mas_success is invalid. Received: " + tag);
      }
          // Local id 96, quotient 1. A tag that is not a String cannot equal the literal.
          case  LAYOUT_FRAGMENTONSTREETCONFIRM: {
        if ("layout/fragment_onstreet_confirm_0".equals(tag)) {
          return new app.databinding.OnStreetSuccessBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_confirm is invalid. Received: " + tag);
      }
          // Local id 97, (97 - 1) / 50 = 1. The extend success layout (98) has its own tag and
          // case.
          case  LAYOUT_FRAGMENTONSTREETEXTENDPREPURCHASE: {
        if ("layout/fragment_onstreet_extend_prepurchase_0".equals(tag)) {
          return new app.databinding.ExtendOnStreetPrePurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_extend_prepurchase is invalid. Received: " + tag);
      }
          // Local id 98, quotient 1. A view tagged for local id 97 fails here.
          case  LAYOUT_FRAGMENTONSTREETEXTENDSUCCESS: {
        if ("layout/fragment_onstreet_extend_success_0".equals(tag)) {
          return new app.databinding.ExtendOnStreetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_extend_success is invalid. Received: " + tag);
      }
          // Local id 99, (99 - 1) / 50 = 1. getLayoutId maps this tag to
          // R.layout.fragment_onstreet_map.
          case  LAYOUT_FRAGMENTONSTREETMAP: {
        if ("layout/fragment_onstreet_map_0".equals(tag)) {
          return new app.databinding.OnStreetMapBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_map is invalid. Received: " + tag);
      }
          // Local id 100, (100 - 1) / 50 = 1, the last case of this batch; 101 moves to
          // createBindingBatch3.
          case  LAYOUT_FRAGMENTONSTREETPREPAREPURCHASE: {
        if ("layout/fragment_onstreet_prepare_purchase_0".equals(tag)) {
          return new app.databinding.OnStreetPurchaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_prepare_purchase is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends only 51 to 100 to this
    // method, and every one of them has a case.
    return null;
  }

  /**
   * Handles local numbers 101 to 150. A matching tag returns a new binding, and a mismatch throws
   * IllegalArgumentException naming the layout.
   */
  private ViewDataBinding createBindingBatch3(DataBindingComponent bindingComponent, View view,
                                              int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Local id 101, (101 - 1) / 50 = 2, the first case here. A wrong tag throws.
          case  LAYOUT_FRAGMENTONSTREETQUOTE: {
        if ("layout/fragment_onstreet_quote_0".equals(tag)) {
          return new app.databinding.OnStreetQuoteBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_quote is invalid. Received: " + tag);
      }
          // Local id 102, quotient 2. getLayoutId maps this tag to
          // R.layout.fragment_onstreet_select_rate.
          case  LAYOUT_FRAGMENTONSTREETSELECTRATE: {
        if ("layout/fragment_onstreet_select_rate_0".equals(tag)) {
          return new app.databinding.OnStreetSelectRateBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_select_rate is invalid. Received: " + tag);
      }
          // Local id 103, (103 - 1) / 50 = 2. The plain prepare-purchase layout (100) lives in
          // createBindingBatch2 under a different tag.
          case  LAYOUT_FRAGMENTONSTREETSUBSPREPAREPURCHASE: {
        if ("layout/fragment_onstreet_subs_prepare_purchase_0".equals(tag)) {
          return new app.databinding.OnStreetPurchaseBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_subs_prepare_purchase is invalid. Received: " + tag);
      }
          // Local id 104, quotient 2. This tag differs from that of fragment_onstreet_quote (101)
          // by a middle segment, so each case rejects the other's view.
          case  LAYOUT_FRAGMENTONSTREETSUBSQUOTE: {
        if ("layout/fragment_onstreet_subs_quote_0".equals(tag)) {
          return new app.databinding.OnStreetSubscriptionQuoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_subs_quote is invalid. Received: " + tag);
      }
          // Local id 105, (105 - 1) / 50 = 2. The component and the view are forwarded unchanged.
          case  LAYOUT_FRAGMENTONSTREETTICKETLESSSUCCESS: {
        if ("layout/fragment_onstreet_ticketless_success_0".equals(tag)) {
          return new app.databinding.TicketlessSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_ticketless_success is invalid. Received: " + tag);
      }
          // Local id 106, quotient 2. A tag that is not a String never matches.
          case  LAYOUT_FRAGMENTONSTREETVEHICLE: {
        if ("layout/fragment_onstreet_vehicle_0".equals(tag)) {
          return new app.databinding.OnStreetSelectVehicleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onstreet_vehicle is invalid. Received: " + tag);
      }
          // Local id 107, (107 - 1) / 50 = 2. It is reached from R.layout.fragment_opening_hours
          // through layoutIds.
          case  LAYOUT_FRAGMENTOPENINGHOURS: {
        if ("layout/fragment_opening_hours_0".equals(tag)) {
          return new app.databinding.OpeningHoursBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_opening_hours is invalid. Received: " + tag);
      }
          // Local id 108, quotient 2. The message includes the received tag.
          case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new app.databinding.OrderDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
          // Local id 109, (109 - 1) / 50 = 2. getLayoutId maps this tag to
          // R.layout.fragment_parking_session.
          case  LAYOUT_FRAGMENTPARKINGSESSION: {
        if ("layout/fragment_parking_session_0".equals(tag)) {
          return new app.databinding.ParkingSessionBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_session is invalid. Received: " + tag);
      }
          // Local id 110, quotient 2. Construction follows a tag match only.
          case  LAYOUT_FRAGMENTPASSWORDSUCCESS: {
        if ("layout/fragment_password_success_0".equals(tag)) {
          return new app.databinding.ChangePasswordSuccessBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_success is invalid. Received: " + tag);
      }
          // Local id 111, (111 - 1) / 50 = 2. The literal must equal the LayoutTags key for
          // fragment_phone_change.
          case  LAYOUT_FRAGMENTPHONECHANGE: {
        if ("layout/fragment_phone_change_0".equals(tag)) {
          return new app.databinding.EditPhoneBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_change is invalid. Received: " + tag);
      }
          // Local id 112, quotient 2. A wrong tag throws instead of returning null.
          case  LAYOUT_FRAGMENTPRACTICALINFORMATION: {
        if ("layout/fragment_practical_information_0".equals(tag)) {
          return new app.databinding.AssetPracticalInformationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practical_information is invalid. Received: " + tag);
      }
          // Local id 113, (113 - 1) / 50 = 2. It is reached through layoutIds from
          // R.layout.fragment_purchase_success.
          case  LAYOUT_FRAGMENTPURCHASESUCCESS: {
        if ("layout/fragment_purchase_success_0".equals(tag)) {
          return new app.databinding.PurchaseSuccessBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_success is invalid. Received: " + tag);
      }
          // Local id 114, quotient 2. getLayoutId maps this tag to
          // R.layout.fragment_referral_dashboard.
          case  LAYOUT_FRAGMENTREFERRALDASHBOARD: {
        if ("layout/fragment_referral_dashboard_0".equals(tag)) {
          return new app.databinding.GodfatherDashboardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral_dashboard is invalid. Received: " + tag);
      }
          // Local id 115, (115 - 1) / 50 = 2. The reset-password success layout (116) has a
          // separate tag.
          case  LAYOUT_FRAGMENTRESETPASSWORDFORM: {
        if ("layout/fragment_reset_password_form_0".equals(tag)) {
          return new app.databinding.ResetPasswordFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password_form is invalid. Received: " + tag);
      }
          // Local id 116, quotient 2. A view tagged for local id 115 is rejected here.
          case  LAYOUT_FRAGMENTRESETPASSWORDSUCCESS: {
        if ("layout/fragment_reset_password_success_0".equals(tag)) {
          return new app.databinding.ResetPasswordSuccessBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password_success is invalid. Received: " + tag);
      }
          // Local id 117, (117 - 1) / 50 = 2. A tag that is not a String falls through to the
          // throw.
          case  LAYOUT_FRAGMENTRIGHTATTACHMENTS: {
        if ("layout/fragment_right_attachments_0".equals(tag)) {
          return new app.databinding.RightManagementListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_attachments is invalid. Received: " + tag);
      }
          // Local id 118, quotient 2. Renaming fragment_right_conditions requires matching edits
          // here, in layoutIds and in LayoutTags.
          case  LAYOUT_FRAGMENTRIGHTCONDITIONS: {
        if ("layout/fragment_right_conditions_0".equals(tag)) {
          return new app.databinding.RightConditionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_conditions is invalid. Received: " + tag);
      }
          // Local id 119, (119 - 1) / 50 = 2. getLayoutId maps this tag to
          // R.layout.fragment_right_file_submitted.
          case  LAYOUT_FRAGMENTRIGHTFILESUBMITTED: {
        if ("layout/fragment_right_file_submitted_0".equals(tag)) {
          return new app.databinding.RightSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_file_submitted is invalid. Received: " + tag);
      }
          // Local id 120, quotient 2. The component and the view pass through to the constructor.
          case  LAYOUT_FRAGMENTRIGHTMANAGEMENT: {
        if ("layout/fragment_right_management_0".equals(tag)) {
          return new app.databinding.RightManagementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_management is invalid. Received: " + tag);
      }
          // Local id 121, (121 - 1) / 50 = 2. The sign-in dialog layout (122) extends this name,
          // and comparing whole strings keeps the two cases apart.
          case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_signin_0".equals(tag)) {
          return new app.databinding.FragmentLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
      }
          // Local id 122, quotient 2. A view tagged for local id 121 fails here.
          case  LAYOUT_FRAGMENTSIGNINDIALOG: {
        if ("layout/fragment_signin_dialog_0".equals(tag)) {
          return new app.databinding.LoginBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signin_dialog is invalid. Received: " + tag);
      }
          // Local id 123, (123 - 1) / 50 = 2. It is reached from R.layout.fragment_signup through
          // layoutIds.
          case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new app.databinding.LoginBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
          // Local id 124, quotient 2. The failure message reports the tag seen.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONACCESS: {
        if ("layout/fragment_subscription_access_0".equals(tag)) {
          return new app.databinding.SubscriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_access is invalid. Received: " + tag);
      }
          // Local id 125, (125 - 1) / 50 = 2. getLayoutId maps this tag to
          // R.layout.fragment_subscription_configure_details.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONCONFIGUREDETAILS: {
        if ("layout/fragment_subscription_configure_details_0".equals(tag)) {
          return new app.databinding.SubscriptionConfigureDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_configure_details is invalid. Received: " + tag);
      }
          // Local id 126, quotient 2. A tag that is not a String never matches.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS: {
        if ("layout/fragment_subscription_details_0".equals(tag)) {
          return new app.databinding.SubscriptionDetailsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_details is invalid. Received: " + tag);
      }
          // Local id 127, (127 - 1) / 50 = 2. This literal must equal the LayoutTags key.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONOTHERPRODUCTS: {
        if ("layout/fragment_subscription_other_products_0".equals(tag)) {
          return new app.databinding.SubscriptionTariffsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_other_products is invalid. Received: " + tag);
      }
          // Local id 128, quotient 2. Construction follows a tag match only.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONPREPAREPURCHASE: {
        if ("layout/fragment_subscription_prepare_purchase_0".equals(tag)) {
          return new app.databinding.SubscriptionPurchaseBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_prepare_purchase is invalid. Received: " + tag);
      }
          // Local id 129, (129 - 1) / 50 = 2. A wrong tag throws without trying other cases.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONQUOTES: {
        if ("layout/fragment_subscription_quotes_0".equals(tag)) {
          return new app.databinding.SubscriptionProductsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_quotes is invalid. Received: " + tag);
      }
          // Local id 130, quotient 2. It is reached through layoutIds from
          // R.layout.fragment_subscription_rates.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONRATES: {
        if ("layout/fragment_subscription_rates_0".equals(tag)) {
          return new app.databinding.SubscriptionRatesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_rates is invalid. Received: " + tag);
      }
          // Local id 131, (131 - 1) / 50 = 2. getLayoutId maps this tag to
          // R.layout.fragment_subscription_success.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONSUCCESS: {
        if ("layout/fragment_subscription_success_0".equals(tag)) {
          return new app.databinding.SubscriptionSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_success is invalid. Received: " + tag);
      }
          // Local id 132, quotient 2. The booking vehicle rights layout (65) has a different tag
          // and is handled in createBindingBatch2.
          case  LAYOUT_FRAGMENTSUBSCRIPTIONVEHICLERIGHTS: {
        if ("layout/fragment_subscription_vehicle_rights_0".equals(tag)) {
          return new app.databinding.SubscriptionQuoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_vehicle_rights is invalid. Received: " + tag);
      }
          // Local id 133, (133 - 1) / 50 = 2. The component and the view go to the constructor
          // unchanged.
          case  LAYOUT_FRAGMENTTOPICSLIST: {
        if ("layout/fragment_topics_list_0".equals(tag)) {
          return new app.databinding.TopicsListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topics_list is invalid. Received: " + tag);
      }
          // Local id 134, quotient 2. A tag that is not a String cannot match.
          case  LAYOUT_FRAGMENTTROUBLESHOOTSESSIONHAVESUB: {
        if ("layout/fragment_troubleshoot_session_have_sub_0".equals(tag)) {
          return new app.databinding.FragmentSessionTroubleshootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshoot_session_have_sub is invalid. Received: " + tag);
      }
          // Local id 135, (135 - 1) / 50 = 2. The three unclosed session fragment layouts (135 to
          // 137) each check their own tag.
          case  LAYOUT_FRAGMENTUNCLOSEDSESSIONCONFIRMATION: {
        if ("layout/fragment_unclosed_session_confirmation_0".equals(tag)) {
          return new app.databinding.BackToHomeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unclosed_session_confirmation is invalid. Received: " + tag);
      }
          // Local id 136, quotient 2. A view tagged for 135 or 137 is rejected here.
          case  LAYOUT_FRAGMENTUNCLOSEDSESSIONFORM: {
        if ("layout/fragment_unclosed_session_form_0".equals(tag)) {
          return new app.databinding.UnclosedSessionBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unclosed_session_form is invalid. Received: " + tag);
      }
          // Local id 137, (137 - 1) / 50 = 2. getLayoutId maps this tag to
          // R.layout.fragment_unclosed_session_summary.
          case  LAYOUT_FRAGMENTUNCLOSEDSESSIONSUMMARY: {
        if ("layout/fragment_unclosed_session_summary_0".equals(tag)) {
          return new app.databinding.UnclosedSessionBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unclosed_session_summary is invalid. Received: " + tag);
      }
          // Local id 138, quotient 2. The payment source layout (139) has a longer tag, and equals
          // compares whole strings.
          case  LAYOUT_FRAGMENTWALLET: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new app.databinding.AccountWalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
          // Local id 139, (139 - 1) / 50 = 2. A view tagged for fragment_wallet (138) fails here.
          case  LAYOUT_FRAGMENTWALLETPAYMENTSOURCE: {
        if ("layout/fragment_wallet_payment_source_0".equals(tag)) {
          return new app.databinding.AccountWalletPaymentSourceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_payment_source is invalid. Received: " + tag);
      }
          // Local id 140, quotient 2. It is reached from R.layout.home_sessions through layoutIds.
          case  LAYOUT_HOMESESSIONS: {
        if ("layout/home_sessions_0".equals(tag)) {
          return new app.databinding.SessionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_sessions is invalid. Received: " + tag);
      }
          // Local id 141, (141 - 1) / 50 = 2. The message includes the received tag.
          case  LAYOUT_ITEMREFERRALDASHBOARDCARD: {
        if ("layout/item_referral_dashboard_card_0".equals(tag)) {
          return new app.databinding.ItemCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_dashboard_card is invalid. Received: " + tag);
      }
          // Local id 142, quotient 2. getLayoutId maps this tag to
          // R.layout.onstreet_pollution_day.
          case  LAYOUT_ONSTREETPOLLUTIONDAY: {
        if ("layout/onstreet_pollution_day_0".equals(tag)) {
          return new app.databinding.PollutionDayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onstreet_pollution_day is invalid. Received: " + tag);
      }
          // Local id 143, (143 - 1) / 50 = 2. Construction happens only after a tag match.
          case  LAYOUT_ORDERPARKINGACCESS: {
        if ("layout/order_parking_access_0".equals(tag)) {
          return new app.databinding.ButtonGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_parking_access is invalid. Received: " + tag);
      }
          // Local id 144, quotient 2. The four parking_session layouts (144 to 147) each carry a
          // distinct tag.
          case  LAYOUT_PARKINGSESSIONFOOTER: {
        if ("layout/parking_session_footer_0".equals(tag)) {
          return new app.databinding.StatusTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parking_session_footer is invalid. Received: " + tag);
      }
          // Local id 145, (145 - 1) / 50 = 2. A view from a sibling parking_session layout fails
          // this check.
          case  LAYOUT_PARKINGSESSIONINFO: {
        if ("layout/parking_session_info_0".equals(tag)) {
          return new app.databinding.ParkingSessionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parking_session_info is invalid. Received: " + tag);
      }
          // Local id 146, quotient 2. A tag that is not a String never matches.
          case  LAYOUT_PARKINGSESSIONOPERATIONS: {
        if ("layout/parking_session_operations_0".equals(tag)) {
          return new app.databinding.ParkingSessionBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parking_session_operations is invalid. Received: " + tag);
      }
          // Local id 147, (147 - 1) / 50 = 2. getLayoutId maps this tag to
          // R.layout.parking_session_status.
          case  LAYOUT_PARKINGSESSIONSTATUS: {
        if ("layout/parking_session_status_0".equals(tag)) {
          return new app.databinding.SessionDurationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for parking_session_status is invalid. Received: " + tag);
      }
          // Local id 148, quotient 2. Renaming password_creation requires matching changes here,
          // in layoutIds and in LayoutTags.
          case  LAYOUT_PASSWORDCREATION: {
        if ("layout/password_creation_0".equals(tag)) {
          return new app.databinding.PasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for password_creation is invalid. Received: " + tag);
      }
          // Local id 149, (149 - 1) / 50 = 2. It is reached through layoutIds from
          // R.layout.personnal_card_item.
          case  LAYOUT_PERSONNALCARDITEM: {
        if ("layout/personnal_card_item_0".equals(tag)) {
          return new app.databinding.CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personnal_card_item is invalid. Received: " + tag);
      }
          // Local id 150, (150 - 1) / 50 = 2, the last case here; 151 goes to createBindingBatch4.
          case  LAYOUT_PROMOCODEHEADER: {
        if ("layout/promo_code_header_0".equals(tag)) {
          return new app.databinding.PromoCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promo_code_header is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. Every number from 101 to 150, the only ones
    // getDataBinder sends, has a case.
    return null;
  }

  /**
   * Handles local numbers 151 to 200 with the same tag rule: an exact string match builds the
   * binding, and anything else throws IllegalArgumentException.
   */
  private ViewDataBinding createBindingBatch4(DataBindingComponent bindingComponent, View view,
                                              int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Local id 151, (151 - 1) / 50 = 3, the first case of this batch; promo_code_header
          // (150) sits in createBindingBatch3.
          case  LAYOUT_PROMOCODEITEM: {
        if ("layout/promo_code_item_0".equals(tag)) {
          return new app.databinding.InvoiceCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promo_code_item is invalid. Received: " + tag);
      }
          // Local id 152, quotient 3. getLayoutId maps this tag to
          // R.layout.repeat_purchase_onstreet.
          case  LAYOUT_REPEATPURCHASEONSTREET: {
        if ("layout/repeat_purchase_onstreet_0".equals(tag)) {
          return new app.databinding.HomeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for repeat_purchase_onstreet is invalid. Received: " + tag);
      }
          // Local id 153, (153 - 1) / 50 = 3. A wrong tag throws rather than returning null.
          case  LAYOUT_SATISFACTIONBANNER: {
        if ("layout/satisfaction_banner_0".equals(tag)) {
          return new app.databinding.InvoiceArticleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for satisfaction_banner is invalid. Received: " + tag);
      }
          // Local id 154, quotient 3. The component and the view are forwarded unchanged.
          case  LAYOUT_SELFPROMOBANNER: {
        if ("layout/self_promo_banner_0".equals(tag)) {
          return new app.databinding.CardButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_promo_banner is invalid. Received: " + tag);
      }
          // Local id 155, (155 - 1) / 50 = 3. A tag that is not a String never matches.
          case  LAYOUT_SESSIONITEM: {
        if ("layout/session_item_0".equals(tag)) {
          return new app.databinding.SummaryInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for session_item is invalid. Received: " + tag);
      }
          // Local id 156, quotient 3. It is reached from R.layout.suggestion_item through
          // layoutIds.
          case  LAYOUT_SUGGESTIONITEM: {
        if ("layout/suggestion_item_0".equals(tag)) {
          return new app.databinding.ProductSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for suggestion_item is invalid. Received: " + tag);
      }
          // Local id 157, (157 - 1) / 50 = 3. This literal must stay character for character equal
          // to the LayoutTags key.
          case  LAYOUT_TEXTSEPERATORWITHACTION: {
        if ("layout/text_seperator_with_action_0".equals(tag)) {
          return new app.databinding.FieldButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for text_seperator_with_action is invalid. Received: " + tag);
      }
          // Local id 158, quotient 3. The message reports the received tag.
          case  LAYOUT_UNCLOSEDSESSIONWHENEFFECTIVE: {
        if ("layout/unclosed_session_when_effective_0".equals(tag)) {
          return new app.databinding.UnclosedSessionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for unclosed_session_when_effective is invalid. Received: " + tag);
      }
          // Local id 159, (159 - 1) / 50 = 3. dialog_access_controls (28) is a different layout
          // with its own tag.
          case  LAYOUT_VIEWACCESSCONTROL: {
        if ("layout/view_access_control_0".equals(tag)) {
          return new app.databinding.ItemInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_access_control is invalid. Received: " + tag);
      }
          // Local id 160, quotient 3. getLayoutId maps this tag to R.layout.view_access_modes.
          case  LAYOUT_VIEWACCESSMODES: {
        if ("layout/view_access_modes_0".equals(tag)) {
          return new app.databinding.ParkingAccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_access_modes is invalid. Received: " + tag);
      }
          // Local id 161, (161 - 1) / 50 = 3. dialog_add_address (29) and view_user_address (252)
          // are separate layouts with separate tags.
          case  LAYOUT_VIEWADDADDRESS: {
        if ("layout/view_add_address_0".equals(tag)) {
          return new app.databinding.ActionButtonBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_address is invalid. Received: " + tag);
      }
          // Local id 162, quotient 3. The cmi and total variants (163, 164) extend this name, but
          // equals compares whole strings.
          case  LAYOUT_VIEWADDSELECTABLECARD: {
        if ("layout/view_add_selectable_card_0".equals(tag)) {
          return new app.databinding.ActionButtonBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_selectable_card is invalid. Received: " + tag);
      }
          // Local id 163, (163 - 1) / 50 = 3. A view tagged for 162 or 164 fails here.
          case  LAYOUT_VIEWADDSELECTABLECARDCMI: {
        if ("layout/view_add_selectable_card_cmi_0".equals(tag)) {
          return new app.databinding.ButtonBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_selectable_card_cmi is invalid. Received: " + tag);
      }
          // Local id 164, quotient 3. A tag that is not a String falls through to the throw.
          case  LAYOUT_VIEWADDSELECTABLECARDTOTAL: {
        if ("layout/view_add_selectable_card_total_0".equals(tag)) {
          return new app.databinding.ActionButtonBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_selectable_card_total is invalid. Received: " + tag);
      }
          // Local id 165, (165 - 1) / 50 = 3. It is reached through layoutIds from
          // R.layout.view_add_selectable_cmi.
          case  LAYOUT_VIEWADDSELECTABLECMI: {
        if ("layout/view_add_selectable_cmi_0".equals(tag)) {
          return new app.databinding.TextItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_selectable_cmi is invalid. Received: " + tag);
      }
          // Local id 166, quotient 3. The plural quotes layout (167) has its own tag.
          case  LAYOUT_VIEWASSETANDQUOTEPREPURCHASE: {
        if ("layout/view_asset_and_quote_prepurchase_0".equals(tag)) {
          return new app.databinding.PostalAddressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_asset_and_quote_prepurchase is invalid. Received: " + tag);
      }
          // Local id 167, (167 - 1) / 50 = 3. getLayoutId maps this tag to
          // R.layout.view_asset_and_quotes.
          case  LAYOUT_VIEWASSETANDQUOTES: {
        if ("layout/view_asset_and_quotes_0".equals(tag)) {
          return new app.databinding.MaterialCardAssetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_asset_and_quotes is invalid. Received: " + tag);
      }
          // Local id 168, quotient 3. Construction happens only after a tag match.
          case  LAYOUT_VIEWASSETANDSUBSCRIPTIONPRODUCTS: {
        if ("layout/view_asset_and_subscription_products_0".equals(tag)) {
          return new app.databinding.BookableAssetCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_asset_and_subscription_products is invalid. Received: " + tag);
      }
          // Local id 169, (169 - 1) / 50 = 3. A wrong tag throws without trying other cases.
          case  LAYOUT_VIEWASSOCIATEDVEHICLE: {
        if ("layout/view_associated_vehicle_0".equals(tag)) {
          return new app.databinding.VehicleExpiryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_associated_vehicle is invalid. Received: " + tag);
      }
          // Local id 170, quotient 3. The component and the root view pass through unchanged.
          case  LAYOUT_VIEWBOOKABLEASSETSUMMARY: {
        if ("layout/view_bookable_asset_summary_0".equals(tag)) {
          return new app.databinding.CardImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bookable_asset_summary is invalid. Received: " + tag);
      }
          // Local id 171, (171 - 1) / 50 = 3. The other-cases layout (172) has a different suffix
          // and its own case.
          case  LAYOUT_VIEWBOOKINGUNAVAILABLEPROPOSALINVENTORY: {
        if ("layout/view_booking_unavailable_proposal_inventory_0".equals(tag)) {
          return new app.databinding.CardTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_booking_unavailable_proposal_inventory is invalid. Received: " + tag);
      }
          // Local id 172, quotient 3. A view tagged for 171 is rejected.
          case  LAYOUT_VIEWBOOKINGUNAVAILABLEPROPOSALOTHERCASES: {
        if ("layout/view_booking_unavailable_proposal_other_cases_0".equals(tag)) {
          return new app.databinding.ActionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_booking_unavailable_proposal_other_cases is invalid. Received: " + tag);
      }
          // Local id 173, (173 - 1) / 50 = 3. It is reached from R.layout.view_car_add through
          // layoutIds.
          case  LAYOUT_VIEWCARADD: {
        if ("layout/view_car_add_0".equals(tag)) {
          return new app.databinding.AppCompatButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_car_add is invalid. Received: " + tag);
      }
          // Local id 174, quotient 3. getLayoutId maps this tag to R.layout.view_car_pickable.
          case  LAYOUT_VIEWCARPICKABLE: {
        if ("layout/view_car_pickable_0".equals(tag)) {
          return new app.databinding.PickableCarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_car_pickable is invalid. Received: " + tag);
      }
          // Local id 175, (175 - 1) / 50 = 3. A tag that is not a String never matches.
          case  LAYOUT_VIEWCMI: {
        if ("layout/view_cmi_0".equals(tag)) {
          return new app.databinding.IconTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_cmi is invalid. Received: " + tag);
      }
          // Local id 176, quotient 3. The failure message includes the tag seen.
          case  LAYOUT_VIEWDEBTHEADER: {
        if ("layout/view_debt_header_0".equals(tag)) {
          return new app.databinding.CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_debt_header is invalid. Received: " + tag);
      }
          // Local id 177, (177 - 1) / 50 = 3. The unjoined variant (178) extends this name, and
          // comparing whole strings keeps them apart.
          case  LAYOUT_VIEWFILEATTACHMENT: {
        if ("layout/view_file_attachment_0".equals(tag)) {
          return new app.databinding.AttachmentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_file_attachment is invalid. Received: " + tag);
      }
          // Local id 178, quotient 3. A view tagged for 177 fails here.
          case  LAYOUT_VIEWFILEATTACHMENTUNJOINED: {
        if ("layout/view_file_attachment_unjoined_0".equals(tag)) {
          return new app.databinding.AttachmentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_file_attachment_unjoined is invalid. Received: " + tag);
      }
          // Local id 179, (179 - 1) / 50 = 3. getLayoutId maps this tag to R.layout.view_fps_city.
          case  LAYOUT_VIEWFPSCITY: {
        if ("layout/view_fps_city_0".equals(tag)) {
          return new app.databinding.ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_fps_city is invalid. Received: " + tag);
      }
          // Local id 180, quotient 3. The binding is built through create by class name, so a
          // class or constructor that cannot be found throws IllegalStateException even though the
          // tag has already matched.
          case  LAYOUT_VIEWGENERICADDING: {
        if ("layout/view_generic_adding_0".equals(tag)) {
          return create("app.databinding.FrameClickBinding", bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_generic_adding is invalid. Received: " + tag);
      }
          // Local id 181, (181 - 1) / 50 = 3. It is reached through layoutIds from
          // R.layout.view_generic_spinner_wrapper.
          case  LAYOUT_VIEWGENERICSPINNERWRAPPER: {
        if ("layout/view_generic_spinner_wrapper_0".equals(tag)) {
          return new app.databinding.SpinnerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_generic_spinner_wrapper is invalid. Received: " + tag);
      }
          // Local id 182, quotient 3. The literal must equal the LayoutTags key.
          case  LAYOUT_VIEWIMMEDIATEBOOKINGSUGGESTIONS: {
        if ("layout/view_immediate_booking_suggestions_0".equals(tag)) {
          return new app.databinding.ImmediateBookingListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_immediate_booking_suggestions is invalid. Received: " + tag);
      }
          // Local id 183, (183 - 1) / 50 = 3. A wrong tag throws rather than returning null.
          case  LAYOUT_VIEWJOINEDATTACHMENTS: {
        if ("layout/view_joined_attachments_0".equals(tag)) {
          return new app.databinding.ArrowCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_joined_attachments is invalid. Received: " + tag);
      }
          // Local id 184, quotient 3. view_page_loading_and_error (196) is a separate layout with
          // its own tag.
          case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new app.databinding.FlagFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
          // Local id 185, (185 - 1) / 50 = 3. getLayoutId maps this tag to
          // R.layout.view_on_demand_proposal.
          case  LAYOUT_VIEWONDEMANDPROPOSAL: {
        if ("layout/view_on_demand_proposal_0".equals(tag)) {
          return new app.databinding.TitledActionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_on_demand_proposal is invalid. Received: " + tag);
      }
          // Local id 186, quotient 3. A tag that is not a String cannot match.
          case  LAYOUT_VIEWONSTREETDEFAULTPROPOSAL: {
        if ("layout/view_onstreet_default_proposal_0".equals(tag)) {
          return new app.databinding.MaterialButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_onstreet_default_proposal is invalid. Received: " + tag);
      }
          // Local id 187, (187 - 1) / 50 = 3. The zone item layout (188) inserts a segment into
          // this name and has its own tag.
          case  LAYOUT_VIEWONSTREETSUBRATEITEM: {
        if ("layout/view_onstreet_sub_rate_item_0".equals(tag)) {
          return new app.databinding.TripListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_onstreet_sub_rate_item is invalid. Received: " + tag);
      }
          // Local id 188, quotient 3. A view tagged for 187 fails here.
          case  LAYOUT_VIEWONSTREETSUBRATEZONEITEM: {
        if ("layout/view_onstreet_sub_rate_zone_item_0".equals(tag)) {
          return new app.databinding.ArrowInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_onstreet_sub_rate_zone_item is invalid. Received: " + tag);
      }
          // Local id 189, (189 - 1) / 50 = 3. The component and the view are forwarded unchanged.
          case  LAYOUT_VIEWONSTREETZONESUMMARY: {
        if ("layout/view_onstreet_zone_summary_0".equals(tag)) {
          return new app.databinding.OrderPricingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_onstreet_zone_summary is invalid. Received: " + tag);
      }
          // Local id 190, quotient 3. The three opening hours layouts (190 to 192) each check a
          // distinct tag.
          case  LAYOUT_VIEWOPENINGHOURS247: {
        if ("layout/view_opening_hours_247_0".equals(tag)) {
          return new app.databinding.IconTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_opening_hours_247 is invalid. Received: " + tag);
      }
          // Local id 191, (191 - 1) / 50 = 3. A view tagged for 190 or 192 is rejected.
          case  LAYOUT_VIEWOPENINGHOURSRAW: {
        if ("layout/view_opening_hours_raw_0".equals(tag)) {
          return new app.databinding.SummaryCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_opening_hours_raw is invalid. Received: " + tag);
      }
          // Local id 192, quotient 3. getLayoutId maps this tag to
          // R.layout.view_opening_hours_with_schedule.
          case  LAYOUT_VIEWOPENINGHOURSWITHSCHEDULE: {
        if ("layout/view_opening_hours_with_schedule_0".equals(tag)) {
          return new app.databinding.IconTitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_opening_hours_with_schedule is invalid. Received: " + tag);
      }
          // Local id 193, (193 - 1) / 50 = 3. It is reached from
          // R.layout.view_order_active_payment_method through layoutIds.
          case  LAYOUT_VIEWORDERACTIVEPAYMENTMETHOD: {
        if ("layout/view_order_active_payment_method_0".equals(tag)) {
          return new app.databinding.PaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_order_active_payment_method is invalid. Received: " + tag);
      }
          // Local id 194, quotient 3. The message includes the received tag.
          case  LAYOUT_VIEWORDERBILLING: {
        if ("layout/view_order_billing_0".equals(tag)) {
          return new app.databinding.PriceDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_order_billing is invalid. Received: " + tag);
      }
          // Local id 195, (195 - 1) / 50 = 3. Construction happens only after the tag matches.
          case  LAYOUT_VIEWORDERPRODUCTDETAILS: {
        if ("layout/view_order_product_details_0".equals(tag)) {
          return new app.databinding.ProductTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_order_product_details is invalid. Received: " + tag);
      }
          // Local id 196, quotient 3. A tag that is not a String never matches.
          case  LAYOUT_VIEWPAGELOADINGANDERROR: {
        if ("layout/view_page_loading_and_error_0".equals(tag)) {
          return new app.databinding.ProgressButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_page_loading_and_error is invalid. Received: " + tag);
      }
          // Local id 197, (197 - 1) / 50 = 3. The on-street content layout (198) differs in one
          // segment and has its own case.
          case  LAYOUT_VIEWPARKINGSESSIONOFFSTREETCONTENT: {
        if ("layout/view_parking_session_off_street_content_0".equals(tag)) {
          return new app.databinding.ParkingSessionFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_parking_session_off_street_content is invalid. Received: " + tag);
      }
          // Local id 198, quotient 3. A view tagged for 197 fails here.
          case  LAYOUT_VIEWPARKINGSESSIONONSTREETCONTENT: {
        if ("layout/view_parking_session_on_street_content_0".equals(tag)) {
          return new app.databinding.ParkingSessionBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_parking_session_on_street_content is invalid. Received: " + tag);
      }
          // Local id 199, (199 - 1) / 50 = 3. getLayoutId maps this tag to
          // R.layout.view_payment_extra_installments.
          case  LAYOUT_VIEWPAYMENTEXTRAINSTALLMENTS: {
        if ("layout/view_payment_extra_installments_0".equals(tag)) {
          return new app.databinding.InstallmentSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_extra_installments is invalid. Received: " + tag);
      }
          // Local id 200, (200 - 1) / 50 = 3, the last case here; the other practical info
          // layouts, from 201 up, are in createBindingBatch5.
          case  LAYOUT_VIEWPRACTICALINFOBASICTEXT: {
        if ("layout/view_practical_info_basic_text_0".equals(tag)) {
          return new app.databinding.SummaryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_practical_info_basic_text is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. All of 151 to 200, the range getDataBinder
    // sends, have cases.
    return null;
  }

  /**
   * Handles local numbers 201 to 250. A matching tag builds the binding, and a mismatch throws
   * IllegalArgumentException with the layout name and the tag.
   */
  private ViewDataBinding createBindingBatch5(DataBindingComponent bindingComponent, View view,
                                              int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Local id 201, (201 - 1) / 50 = 4, the first case of this batch; basic text (200) is in
          // createBindingBatch4.
          case  LAYOUT_VIEWPRACTICALINFOBIGBLOCK: {
        if ("layout/view_practical_info_big_block_0".equals(tag)) {
          return new app.databinding.ToggleIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_practical_info_big_block is invalid. Received: " + tag);
      }
          // Local id 202, quotient 4. Each practical info block layout has its own tag, so a view
          // from another block fails here.
          case  LAYOUT_VIEWPRACTICALINFOHIGHLIGHTBLOCK: {
        if ("layout/view_practical_info_highlight_block_0".equals(tag)) {
          return new app.databinding.CardTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_practical_info_highlight_block is invalid. Received: " + tag);
      }
          // Local id 203, (203 - 1) / 50 = 4. getLayoutId maps this tag to
          // R.layout.view_practical_info_mid_block.
          case  LAYOUT_VIEWPRACTICALINFOMIDBLOCK: {
        if ("layout/view_practical_info_mid_block_0".equals(tag)) {
          return new app.databinding.ToggleIndicatorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_practical_info_mid_block is invalid. Received: " + tag);
      }
          // Local id 204, quotient 4. A tag that is not a String never matches.
          case  LAYOUT_VIEWPRACTICALINFORAWBLOCK: {
        if ("layout/view_practical_info_raw_block_0".equals(tag)) {
          return new app.databinding.SingleLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_practical_info_raw_block is invalid. Received: " + tag);
      }
          // Local id 205, (205 - 1) / 50 = 4. The component and the view are forwarded unchanged.
          case  LAYOUT_VIEWPRACTICALINFOSMALLBLOCK: {
        if ("layout/view_practical_info_small_block_0".equals(tag)) {
          return new app.databinding.SummaryBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_practical_info_small_block is invalid. Received: " + tag);
      }
          // Local id 206, quotient 4. It is reached through layoutIds from
          // R.layout.view_practical_info_with_image.
          case  LAYOUT_VIEWPRACTICALINFOWITHIMAGE: {
        if ("layout/view_practical_info_with_image_0".equals(tag)) {
          return new app.databinding.PriceLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_practical_info_with_image is invalid. Received: " + tag);
      }
          // Local id 207, (207 - 1) / 50 = 4. The failure message includes the tag seen.
          case  LAYOUT_VIEWPRACTICALTITLEBLOCK: {
        if ("layout/view_practical_title_block_0".equals(tag)) {
          return new app.databinding.SingleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_practical_title_block is invalid. Received: " + tag);
      }
          // Local id 208, quotient 4. The literal must equal the LayoutTags key.
          case  LAYOUT_VIEWPRODUCTAPPLICATIONHOURSITEM: {
        if ("layout/view_product_application_hours_item_0".equals(tag)) {
          return new app.databinding.RouteInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_application_hours_item is invalid. Received: " + tag);
      }
          // Local id 209, (209 - 1) / 50 = 4. A wrong tag throws rather than returning null.
          case  LAYOUT_VIEWPRODUCTCONDITIONBULLETPOINT: {
        if ("layout/view_product_condition_bullet_point_0".equals(tag)) {
          return new app.databinding.SummaryRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_product_condition_bullet_point is invalid. Received: " + tag);
      }
          // Local id 210, quotient 4. The selectable variant (211) extends this name, and
          // comparing whole strings keeps them apart.
          case  LAYOUT_VIEWPROPOSALADDRESS: {
        if ("layout/view_proposal_address_0".equals(tag)) {
          return new app.databinding.UserAddressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_proposal_address is invalid. Received: " + tag);
      }
          // Local id 211, (211 - 1) / 50 = 4. A view tagged for 210 fails here.
          case  LAYOUT_VIEWPROPOSALADDRESSSELECTABLE: {
        if ("layout/view_proposal_address_selectable_0".equals(tag)) {
          return new app.databinding.UserAddressCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_proposal_address_selectable is invalid. Received: " + tag);
      }
          // Local id 212, quotient 4. getLayoutId maps this tag to
          // R.layout.view_quote_proposal_named.
          case  LAYOUT_VIEWQUOTEPROPOSALNAMED: {
        if ("layout/view_quote_proposal_named_0".equals(tag)) {
          return new app.databinding.ProposalCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_proposal_named is invalid. Received: " + tag);
      }
          // Local id 213, (213 - 1) / 50 = 4. Construction happens only after the tag matches.
          case  LAYOUT_VIEWQUOTEPROPOSALSUB: {
        if ("layout/view_quote_proposal_sub_0".equals(tag)) {
          return new app.databinding.PaymentCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_proposal_sub is invalid. Received: " + tag);
      }
          // Local id 214, quotient 4. It is reached from R.layout.view_quote_selected_dates
          // through layoutIds.
          case  LAYOUT_VIEWQUOTESELECTEDDATES: {
        if ("layout/view_quote_selected_dates_0".equals(tag)) {
          return new app.databinding.ProposalSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quote_selected_dates is invalid. Received: " + tag);
      }
          // Local id 215, (215 - 1) / 50 = 4. The disabled variant (216) has its own tag and case.
          case  LAYOUT_VIEWRATEITEM: {
        if ("layout/view_rate_item_0".equals(tag)) {
          return new app.databinding.OnStreetZoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rate_item is invalid. Received: " + tag);
      }
          // Local id 216, quotient 4. A view tagged for 215 is rejected.
          case  LAYOUT_VIEWRATEITEMDISABLE: {
        if ("layout/view_rate_item_disable_0".equals(tag)) {
          return new app.databinding.SingleButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rate_item_disable is invalid. Received: " + tag);
      }
          // Local id 217, (217 - 1) / 50 = 4. A tag that is not a String never matches.
          case  LAYOUT_VIEWRATESUMMARY: {
        if ("layout/view_rate_summary_0".equals(tag)) {
          return new app.databinding.LabeledRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rate_summary is invalid. Received: " + tag);
      }
          // Local id 218, quotient 4. getLayoutId maps this tag to
          // R.layout.view_remaining_duration.
          case  LAYOUT_VIEWREMAININGDURATION: {
        if ("layout/view_remaining_duration_0".equals(tag)) {
          return new app.databinding.DurationFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_remaining_duration is invalid. Received: " + tag);
      }
          // Local id 219, (219 - 1) / 50 = 4. The component and the view are forwarded as
          // received.
          case  LAYOUT_VIEWREQUESTEDATTACHMENT: {
        if ("layout/view_requested_attachment_0".equals(tag)) {
          return new app.databinding.TextCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_requested_attachment is invalid. Received: " + tag);
      }
          // Local id 220, quotient 4. fragment_right_conditions (118) is a separate layout with a
          // different tag.
          case  LAYOUT_VIEWRIGHTCONDITIONS: {
        if ("layout/view_right_conditions_0".equals(tag)) {
          return new app.databinding.ClickableRowsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_right_conditions is invalid. Received: " + tag);
      }
          // Local id 221, (221 - 1) / 50 = 4. A view tagged for 220 fails this whole-string check.
          case  LAYOUT_VIEWRIGHTCONDITIONSZONESSUMMARY: {
        if ("layout/view_right_conditions_zones_summary_0".equals(tag)) {
          return new app.databinding.TariffCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_right_conditions_zones_summary is invalid. Received: " + tag);
      }
          // Local id 222, quotient 4. The short variant (223) has its own tag and case.
          case  LAYOUT_VIEWRIGHTFILESTATUS: {
        if ("layout/view_right_file_status_0".equals(tag)) {
          return new app.databinding.LabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_right_file_status is invalid. Received: " + tag);
      }
          // Local id 223, (223 - 1) / 50 = 4. A view tagged for 222 is rejected.
          case  LAYOUT_VIEWRIGHTFILESTATUSSHORT: {
        if ("layout/view_right_file_status_short_0".equals(tag)) {
          return new app.databinding.SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_right_file_status_short is invalid. Received: " + tag);
      }
          // Local id 224, quotient 4. It is reached through layoutIds from
          // R.layout.view_right_vehicle_and_address.
          case  LAYOUT_VIEWRIGHTVEHICLEANDADDRESS: {
        if ("layout/view_right_vehicle_and_address_0".equals(tag)) {
          return new app.databinding.RightAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_right_vehicle_and_address is invalid. Received: " + tag);
      }
          // Local id 225, (225 - 1) / 50 = 4. The selected variant (226) is a separate layout with
          // its own tag.
          case  LAYOUT_VIEWSELECTABLECARD: {
        if ("layout/view_selectable_card_0".equals(tag)) {
          return new app.databinding.UserPaymentSourceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_card is invalid. Received: " + tag);
      }
          // Local id 226, quotient 4. A view tagged for 225 fails here.
          case  LAYOUT_VIEWSELECTABLECARDSELECTED: {
        if ("layout/view_selectable_card_selected_0".equals(tag)) {
          return new app.databinding.PaymentSourceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_card_selected is invalid. Received: " + tag);
      }
          // Local id 227, (227 - 1) / 50 = 4. The four selectable cmi layouts (227 to 230) each
          // check a distinct tag.
          case  LAYOUT_VIEWSELECTABLECMI: {
        if ("layout/view_selectable_cmi_0".equals(tag)) {
          return new app.databinding.CardExpiryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_cmi is invalid. Received: " + tag);
      }
          // Local id 228, quotient 4. A view from 227, 229 or 230 is rejected.
          case  LAYOUT_VIEWSELECTABLECMINONE: {
        if ("layout/view_selectable_cmi_none_0".equals(tag)) {
          return new app.databinding.SingleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_cmi_none is invalid. Received: " + tag);
      }
          // Local id 229, (229 - 1) / 50 = 4. getLayoutId maps this tag to
          // R.layout.view_selectable_cmi_none_selected.
          case  LAYOUT_VIEWSELECTABLECMINONESELECTED: {
        if ("layout/view_selectable_cmi_none_selected_0".equals(tag)) {
          return new app.databinding.TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_cmi_none_selected is invalid. Received: " + tag);
      }
          // Local id 230, quotient 4. A tag that is not a String never matches.
          case  LAYOUT_VIEWSELECTABLECMISELECTED: {
        if ("layout/view_selectable_cmi_selected_0".equals(tag)) {
          return new app.databinding.VehicleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_cmi_selected is invalid. Received: " + tag);
      }
          // Local id 231, (231 - 1) / 50 = 4. It is reached from
          // R.layout.view_selectable_onstreet_subs_quote_item through layoutIds.
          case  LAYOUT_VIEWSELECTABLEONSTREETSUBSQUOTEITEM: {
        if ("layout/view_selectable_onstreet_subs_quote_item_0".equals(tag)) {
          return new app.databinding.ClickableCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_selectable_onstreet_subs_quote_item is invalid. Received: " + tag);
      }
          // Local id 232, quotient 4. The item, summary and total layouts (233 to 235) extend this
          // name but carry their own tags.
          case  LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINE: {
        if ("layout/view_subscription_payment_timeline_0".equals(tag)) {
          return new app.databinding.SubscriptionTimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_payment_timeline is invalid. Received: " + tag);
      }
          // Local id 233, (233 - 1) / 50 = 4. A view tagged for 232 fails here.
          case  LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINEITEM: {
        if ("layout/view_subscription_payment_timeline_item_0".equals(tag)) {
          return new app.databinding.OfferDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_payment_timeline_item is invalid. Received: " + tag);
      }
          // Local id 234, quotient 4. getLayoutId maps this tag to
          // R.layout.view_subscription_payment_timeline_summary.
          case  LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINESUMMARY: {
        if ("layout/view_subscription_payment_timeline_summary_0".equals(tag)) {
          return new app.databinding.SubscriptionPaymentTimelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_payment_timeline_summary is invalid. Received: " + tag);
      }
          // Local id 235, (235 - 1) / 50 = 4. The message includes the received tag.
          case  LAYOUT_VIEWSUBSCRIPTIONPAYMENTTIMELINETOTAL: {
        if ("layout/view_subscription_payment_timeline_total_0".equals(tag)) {
          return new app.databinding.DateRangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_payment_timeline_total is invalid. Received: " + tag);
      }
          // Local id 236, quotient 4. Construction happens only after a tag match.
          case  LAYOUT_VIEWSUBSCRIPTIONPRODUCTDESCRIPTION: {
        if ("layout/view_subscription_product_description_0".equals(tag)) {
          return new app.databinding.SubscriptionProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_product_description is invalid. Received: " + tag);
      }
          // Local id 237, (237 - 1) / 50 = 4. The bike and moto variants (238, 239) extend this
          // name and have their own cases.
          case  LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEM: {
        if ("layout/view_subscription_product_item_0".equals(tag)) {
          return new app.databinding.OfferCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_product_item is invalid. Received: " + tag);
      }
          // Local id 238, quotient 4. A view tagged for 237 or 239 is rejected.
          case  LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEMBIKE: {
        if ("layout/view_subscription_product_item_bike_0".equals(tag)) {
          return new app.databinding.OfferCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_product_item_bike is invalid. Received: " + tag);
      }
          // Local id 239, (239 - 1) / 50 = 4. A tag that is not a String never matches.
          case  LAYOUT_VIEWSUBSCRIPTIONPRODUCTITEMMOTO: {
        if ("layout/view_subscription_product_item_moto_0".equals(tag)) {
          return new app.databinding.OfferCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_product_item_moto is invalid. Received: " + tag);
      }
          // Local id 240, quotient 4. It is reached through layoutIds from
          // R.layout.view_subscription_product_unavailable.
          case  LAYOUT_VIEWSUBSCRIPTIONPRODUCTUNAVAILABLE: {
        if ("layout/view_subscription_product_unavailable_0".equals(tag)) {
          return new app.databinding.SummaryCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_product_unavailable is invalid. Received: " + tag);
      }
          // Local id 241, (241 - 1) / 50 = 4. The foldable variant (242) has a longer tag and its
          // own case.
          case  LAYOUT_VIEWSUBSCRIPTIONQUOTESUMMARY: {
        if ("layout/view_subscription_quote_summary_0".equals(tag)) {
          return new app.databinding.ContractDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_quote_summary is invalid. Received: " + tag);
      }
          // Local id 242, quotient 4. A view tagged for 241 fails here.
          case  LAYOUT_VIEWSUBSCRIPTIONQUOTESUMMARYFOLDABLE: {
        if ("layout/view_subscription_quote_summary_foldable_0".equals(tag)) {
          return new app.databinding.SubscriptionDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_quote_summary_foldable is invalid. Received: " + tag);
      }
          // Local id 243, (243 - 1) / 50 = 4. getLayoutId maps this tag to
          // R.layout.view_subscription_selectable_rate.
          case  LAYOUT_VIEWSUBSCRIPTIONSELECTABLERATE: {
        if ("layout/view_subscription_selectable_rate_0".equals(tag)) {
          return new app.databinding.CheckableCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_selectable_rate is invalid. Received: " + tag);
      }
          // Local id 244, quotient 4. The component and the view are forwarded unchanged.
          case  LAYOUT_VIEWSUBSCRIPTIONSTATUS: {
        if ("layout/view_subscription_status_0".equals(tag)) {
          return new app.databinding.ChipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_status is invalid. Received: " + tag);
      }
          // Local id 245, (245 - 1) / 50 = 4. The literal must equal the LayoutTags key.
          case  LAYOUT_VIEWSUBSCRIPTIONSUMMARY: {
        if ("layout/view_subscription_summary_0".equals(tag)) {
          return new app.databinding.SubscriptionStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_subscription_summary is invalid. Received: " + tag);
      }
          // Local id 246, quotient 4. activity_tariff_grid (11) is a separate layout whose own tag
          // is checked in createBindingBatch1.
          case  LAYOUT_VIEWTARIFFGRID: {
        if ("layout/view_tariff_grid_0".equals(tag)) {
          return new app.databinding.LegalsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tariff_grid is invalid. Received: " + tag);
      }
          // Local id 247, (247 - 1) / 50 = 4. The header variant (248) extends this name and is
          // matched separately.
          case  LAYOUT_VIEWTARIFFROW: {
        if ("layout/view_tariff_row_0".equals(tag)) {
          return new app.databinding.SubscriptionPaymentTotalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tariff_row is invalid. Received: " + tag);
      }
          // Local id 248, quotient 4. A view tagged for 247 fails here.
          case  LAYOUT_VIEWTARIFFROWHEADER: {
        if ("layout/view_tariff_row_header_0".equals(tag)) {
          return new app.databinding.TableRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tariff_row_header is invalid. Received: " + tag);
      }
          // Local id 249, (249 - 1) / 50 = 4. It is reached from R.layout.view_ticket_summary
          // through layoutIds.
          case  LAYOUT_VIEWTICKETSUMMARY: {
        if ("layout/view_ticket_summary_0".equals(tag)) {
          return new app.databinding.RateTableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_ticket_summary is invalid. Received: " + tag);
      }
          // Local id 250, (250 - 1) / 50 = 4, the last case here; 251 goes to createBindingBatch6.
          case  LAYOUT_VIEWTRAFFICTICKETINFO: {
        if ("layout/view_traffic_ticket_info_0".equals(tag)) {
          return new app.databinding.ActionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_traffic_ticket_info is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. All of 201 to 250 have cases, so the
    // getDataBinder path does not get here.
    return null;
  }

  /**
   * Handles the remaining local numbers, 251 to 254, with the same tag check and exception as the
   * other batches.
   */
  private ViewDataBinding createBindingBatch6(DataBindingComponent bindingComponent, View view,
                                              int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Local id 251, (251 - 1) / 50 = 5, the first of the four cases in the last batch.
          case  LAYOUT_VIEWUNCLOSEDSESSIONPARKING: {
        if ("layout/view_unclosed_session_parking_0".equals(tag)) {
          return new app.databinding.UnclosedSessionBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_unclosed_session_parking is invalid. Received: " + tag);
      }
          // Local id 252, quotient 5. The list item variant (253) extends this name and has its
          // own tag.
          case  LAYOUT_VIEWUSERADDRESS: {
        if ("layout/view_user_address_0".equals(tag)) {
          return new app.databinding.AddressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_user_address is invalid. Received: " + tag);
      }
          // Local id 253, (253 - 1) / 50 = 5. A view tagged for 252 fails here.
          case  LAYOUT_VIEWUSERADDRESSLISTITEM: {
        if ("layout/view_user_address_list_item_0".equals(tag)) {
          return new app.databinding.UserAddressCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_user_address_list_item is invalid. Received: " + tag);
      }
          // Local id 254, (254 - 1) / 50 = 5, the highest local number. getLayoutId maps this tag
          // to R.layout.view_vehicle_and_right_dropdown.
          case  LAYOUT_VIEWVEHICLEANDRIGHTDROPDOWN: {
        if ("layout/view_vehicle_and_right_dropdown_0".equals(tag)) {
          return new app.databinding.VehicleSpinnerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vehicle_and_right_dropdown is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. 251 to 254 all have cases.
    return null;
  }

  /**
   * Names the other mappers to consult alongside this one: here a single instance of the library's
   * base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; nothing is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for one root view in three steps: the R.layout id becomes a local number
   * through layoutIds, the tag is checked for null, then the number picks a batch by (n - 1) / 50.
   * For example, local number 109 gives 108 / 50 = 2 and goes to createBindingBatch3. An R.layout
   * id missing from layoutIds yields null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for any id not put in the static block, and the next check
    // treats 0 as unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that was inflated; the batch methods compare it as a
      // string.
      final Object tag = view.getTag();
      // A missing tag throws here, before any batch runs, so the batch methods never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in batches of 50
      switch((localizedLayoutId - 1) / 50) {
        // Local numbers 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 both give 0.
        case 0: {
          return createBindingBatch1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 100: 50 / 50 through 99 / 50 all give 1.
        case 1: {
          return createBindingBatch2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local numbers 101 to 150 give 2.
        case 2: {
          return createBindingBatch3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local numbers 151 to 200 give 3; for example, 173 gives 172 / 50 = 3.
        case 3: {
          return createBindingBatch4(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local numbers 201 to 250 give 4.
        case 4: {
          return createBindingBatch5(bindingComponent, view, localizedLayoutId, tag);
        }
        // Local numbers 251 to 254 give 5. Since 254 is the highest local number, no quotient
        // above 5 can arise, so there is no default branch.
        case 5: {
          return createBindingBatch6(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id had no local number, that is when layoutIds returned 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Name of a BR id, for the ids listed in com.bravabex.live.BR; null for any other id. */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so ids 5, 6, 8, 13 and 16, and any id outside
    // 0 to 17, give null, while id 7 gives immediateBookingViewModel.
    return BrNames.names.get(localId);
  }

  /**
   * Holder class: its static block runs on first access from convertBrIdToString, not when the
   * mapper class itself loads.
   */
  private static class BrNames {
    /**
     * Keyed by the BR id, which is the array index used below.
     */
    static final android.util.SparseArray<String> names = new android.util.SparseArray<String>();

    static {
      // The position in the array is the id: index 0 is _all and index 17 is paymentInfo. A null
      // slot leaves that id without a name.
      String[] all = {"_all", "postalAddress", "addressInfo", "assetInfo", "attachments", null, null,
          "immediateBookingViewModel", null, "decorations", "items", "viewModel", "clickHandler", null,
          "contactInfo", "sessionsViewModel", null, "paymentInfo"};
      // Walks all 18 slots, indexes 0 to 17.
      for (int i = 0; i < all.length; i++) {
        // Stores only named slots: 18 slots minus the 5 nulls leaves 13 entries in names.
        if (all[i] != null) names.put(i, all[i]);
      }
    }
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. It returns 0 for a null or unknown
   * tag, the same "not found" value that layoutIds.get gives.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching LayoutTags means a null tag does not trigger that class's static
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers; checking for null before unboxing avoids a
    // NullPointerException for an unknown tag.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the tag table, initialized on the first getLayoutId call that passes a non-null
   * tag.
   */
  private static class LayoutTags {

    /**
     * Maps a tag string to its R.layout id; the keys are the exact literals the batch cases
     * compare against. HashMap rounds the requested 254 up to 256 buckets, and with the default
     * 0.75 load factor it grows once after 192 entries.
     */
    final static HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(254);

    static {
      // Each key has the form layout/<layout name>_0. A key that differs from the literal in its
      // batch case would let getLayoutId succeed while getDataBinder throws for the same tag.
      layoutIdsByTag.put("layout/action_error_0", com.bravabex.live.R.layout.action_error);
      layoutIdsByTag.put("layout/activity_car_park_0", com.bravabex.live.R.layout.activity_car_park);
      layoutIdsByTag.put("layout/activity_consents_0", com.bravabex.live.R.layout.activity_consents);
      layoutIdsByTag.put("layout/activity_expense_report_0", com.bravabex.live.R.layout.activity_expense_report);
      layoutIdsByTag.put("layout/activity_filter_expense_report_0", com.bravabex.live.R.layout.activity_filter_expense_report);
      layoutIdsByTag.put("layout/activity_fps_0", com.bravabex.live.R.layout.activity_fps);
      layoutIdsByTag.put("layout/activity_global_deeplink_handler_0", com.bravabex.live.R.layout.activity_global_deeplink_handler);
      layoutIdsByTag.put("layout/activity_home_0", com.bravabex.live.R.layout.activity_home);
      layoutIdsByTag.put("layout/activity_list_personnal_card_0", com.bravabex.live.R.layout.activity_list_personnal_card);
      layoutIdsByTag.put("layout/activity_places_0", com.bravabex.live.R.layout.activity_places);
      layoutIdsByTag.put("layout/activity_tariff_grid_0", com.bravabex.live.R.layout.activity_tariff_grid);
      layoutIdsByTag.put("layout/address_list_fragment_0", com.bravabex.live.R.layout.address_list_fragment);
      layoutIdsByTag.put("layout/all_about_block_0", com.bravabex.live.R.layout.all_about_block);
      layoutIdsByTag.put("layout/car_filter_item_0", com.bravabex.live.R.layout.car_filter_item);
      layoutIdsByTag.put("layout/car_park_asset_summary_block_0", com.bravabex.live.R.layout.car_park_asset_summary_block);
      layoutIdsByTag.put("layout/common_action_button_0", com.bravabex.live.R.layout.common_action_button);
      layoutIdsByTag.put("layout/commons_action_0", com.bravabex.live.R.layout.commons_action);
      layoutIdsByTag.put("layout/commons_action_delete_0", com.bravabex.live.R.layout.commons_action_delete);
      layoutIdsByTag.put("layout/commons_action_primary_0", com.bravabex.live.R.layout.commons_action_primary);
      layoutIdsByTag.put("layout/commons_action_secondary_0", com.bravabex.live.R.layout.commons_action_secondary);
      layoutIdsByTag.put("layout/commons_empty_state_0", com.bravabex.live.R.layout.commons_empty_state);
      layoutIdsByTag.put("layout/commons_empty_state_light_0", com.bravabex.live.R.layout.commons_empty_state_light);
      layoutIdsByTag.put("layout/commons_error_state_0", com.bravabex.live.R.layout.commons_error_state);
      layoutIdsByTag.put("layout/commons_error_state_light_0", com.bravabex.live.R.layout.commons_error_state_light);
      layoutIdsByTag.put("layout/commons_list_text_info_0", com.bravabex.live.R.layout.commons_list_text_info);
      layoutIdsByTag.put("layout/commons_list_text_separator_0", com.bravabex.live.R.layout.commons_list_text_separator);
      layoutIdsByTag.put("layout/debt_item_0", com.bravabex.live.R.layout.debt_item);
      layoutIdsByTag.put("layout/dialog_access_controls_0", com.bravabex.live.R.layout.dialog_access_controls);
      layoutIdsByTag.put("layout/dialog_add_address_0", com.bravabex.live.R.layout.dialog_add_address);
      layoutIdsByTag.put("layout/dialog_attachment_picker_0", com.bravabex.live.R.layout.dialog_attachment_picker);
      layoutIdsByTag.put("layout/dialog_booking_confirmation_0", com.bravabex.live.R.layout.dialog_booking_confirmation);
      layoutIdsByTag.put("layout/dialog_bottom_sheet_generic_selector_0", com.bravabex.live.R.layout.dialog_bottom_sheet_generic_selector);
      layoutIdsByTag.put("layout/dialog_bottom_sheet_generic_selector_without_container_0", com.bravabex.live.R.layout.dialog_bottom_sheet_generic_selector_without_container);
      layoutIdsByTag.put("layout/dialog_cancel_order_0", com.bravabex.live.R.layout.dialog_cancel_order);
      layoutIdsByTag.put("layout/dialog_car_qrcode_0", com.bravabex.live.R.layout.dialog_car_qrcode);
      layoutIdsByTag.put("layout/dialog_debt_payment_0", com.bravabex.live.R.layout.dialog_debt_payment);
      layoutIdsByTag.put("layout/dialog_empty_state_0", com.bravabex.live.R.layout.dialog_empty_state);
      layoutIdsByTag.put("layout/dialog_exit_debt_0", com.bravabex.live.R.layout.dialog_exit_debt);
      layoutIdsByTag.put("layout/dialog_onstreet_extend_fetch_quote_0", com.bravabex.live.R.layout.dialog_onstreet_extend_fetch_quote);
      layoutIdsByTag.put("layout/dialog_pdf_loading_0", com.bravabex.live.R.layout.dialog_pdf_loading);
      layoutIdsByTag.put("layout/dialog_promocode_auto_apply_0", com.bravabex.live.R.layout.dialog_promocode_auto_apply);
      layoutIdsByTag.put("layout/dialog_remove_car_0", com.bravabex.live.R.layout.dialog_remove_car);
      layoutIdsByTag.put("layout/dialog_stop_session_0", com.bravabex.live.R.layout.dialog_stop_session);
      layoutIdsByTag.put("layout/dialog_subscription_timeline_full_0", com.bravabex.live.R.layout.dialog_subscription_timeline_full);
      layoutIdsByTag.put("layout/dialog_tuto_0", com.bravabex.live.R.layout.dialog_tuto);
      layoutIdsByTag.put("layout/dialog_update_auto_renew_0", com.bravabex.live.R.layout.dialog_update_auto_renew);
      layoutIdsByTag.put("layout/dialog_validate_account_with_code_0", com.bravabex.live.R.layout.dialog_validate_account_with_code);
      layoutIdsByTag.put("layout/dialog_warning_debt_0", com.bravabex.live.R.layout.dialog_warning_debt);
      layoutIdsByTag.put("layout/dialog_zip_loading_0", com.bravabex.live.R.layout.dialog_zip_loading);
      // Tag for local number 50, the last layout served by createBindingBatch1.
      layoutIdsByTag.put("layout/edit_address_fragment_0", com.bravabex.live.R.layout.edit_address_fragment);
      // Tag for local number 51, the first layout served by createBindingBatch2.
      layoutIdsByTag.put("layout/expense_report_item_0", com.bravabex.live.R.layout.expense_report_item);
      layoutIdsByTag.put("layout/filter_expense_report_0", com.bravabex.live.R.layout.filter_expense_report);
      layoutIdsByTag.put("layout/fragment_account_0", com.bravabex.live.R.layout.fragment_account);
      layoutIdsByTag.put("layout/fragment_account_gdpr_other_0", com.bravabex.live.R.layout.fragment_account_gdpr_other);
      layoutIdsByTag.put("layout/fragment_active_promo_code_0", com.bravabex.live.R.layout.fragment_active_promo_code);
      layoutIdsByTag.put("layout/fragment_active_sessions_0", com.bravabex.live.R.layout.fragment_active_sessions);
      layoutIdsByTag.put("layout/fragment_address_lookup_0", com.bravabex.live.R.layout.fragment_address_lookup);
      layoutIdsByTag.put("layout/fragment_booking_configure_0", com.bravabex.live.R.layout.fragment_booking_configure);
      layoutIdsByTag.put("layout/fragment_booking_event_carpark_0", com.bravabex.live.R.layout.fragment_booking_event_carpark);
      layoutIdsByTag.put("layout/fragment_booking_event_quotes_0", com.bravabex.live.R.layout.fragment_booking_event_quotes);
      layoutIdsByTag.put("layout/fragment_booking_prepare_purchase_0", com.bravabex.live.R.layout.fragment_booking_prepare_purchase);
      layoutIdsByTag.put("layout/fragment_booking_quotes_0", com.bravabex.live.R.layout.fragment_booking_quotes);
      layoutIdsByTag.put("layout/fragment_booking_quotes_carpark_0", com.bravabex.live.R.layout.fragment_booking_quotes_carpark);
      layoutIdsByTag.put("layout/fragment_booking_subs_carpark_0", com.bravabex.live.R.layout.fragment_booking_subs_carpark);
      layoutIdsByTag.put("layout/fragment_booking_vehicle_rights_0", com.bravabex.live.R.layout.fragment_booking_vehicle_rights);
      layoutIdsByTag.put("layout/fragment_car_edit_0", com.bravabex.live.R.layout.fragment_car_edit);
      layoutIdsByTag.put("layout/fragment_change_password_0", com.bravabex.live.R.layout.fragment_change_password);
      layoutIdsByTag.put("layout/fragment_change_plate_0", com.bravabex.live.R.layout.fragment_change_plate);
      layoutIdsByTag.put("layout/fragment_cmi_card_edit_0", com.bravabex.live.R.layout.fragment_cmi_card_edit);
      layoutIdsByTag.put("layout/fragment_config_phone_0", com.bravabex.live.R.layout.fragment_config_phone);
      layoutIdsByTag.put("layout/fragment_connect_open_gates_0", com.bravabex.live.R.layout.fragment_connect_open_gates);
      layoutIdsByTag.put("layout/fragment_consents_at_signup_0", com.bravabex.live.R.layout.fragment_consents_at_signup);
      layoutIdsByTag.put("layout/fragment_debt_list_0", com.bravabex.live.R.layout.fragment_debt_list);
      layoutIdsByTag.put("layout/fragment_debt_resume_0", com.bravabex.live.R.layout.fragment_debt_resume);
      layoutIdsByTag.put("layout/fragment_debt_success_0", com.bravabex.live.R.layout.fragment_debt_success);
      layoutIdsByTag.put("layout/fragment_dialog_access_guide_0", com.bravabex.live.R.layout.fragment_dialog_access_guide);
      layoutIdsByTag.put("layout/fragment_edit_account_0", com.bravabex.live.R.layout.fragment_edit_account);
      layoutIdsByTag.put("layout/fragment_email_change_0", com.bravabex.live.R.layout.fragment_email_change);
      layoutIdsByTag.put("layout/fragment_extend_session_0", com.bravabex.live.R.layout.fragment_extend_session);
      layoutIdsByTag.put("layout/fragment_feedback_success_0", com.bravabex.live.R.layout.fragment_feedback_success);
      layoutIdsByTag.put("layout/fragment_forgot_password_email_0", com.bravabex.live.R.layout.fragment_forgot_password_email);
      layoutIdsByTag.put("layout/fragment_forgot_password_email_sent_0", com.bravabex.live.R.layout.fragment_forgot_password_email_sent);
      layoutIdsByTag.put("layout/fragment_free_form_0", com.bravabex.live.R.layout.fragment_free_form);
      layoutIdsByTag.put("layout/fragment_home_onstreet_0", com.bravabex.live.R.layout.fragment_home_onstreet);
      layoutIdsByTag.put("layout/fragment_home_parking_0", com.bravabex.live.R.layout.fragment_home_parking);
      layoutIdsByTag.put("layout/fragment_inactive_promo_code_0", com.bravabex.live.R.layout.fragment_inactive_promo_code);
      layoutIdsByTag.put("layout/fragment_invoice_article_0", com.bravabex.live.R.layout.fragment_invoice_article);
      layoutIdsByTag.put("layout/fragment_invoice_dispute_form_0", com.bravabex.live.R.layout.fragment_invoice_dispute_form);
      layoutIdsByTag.put("layout/fragment_invoice_dispute_indigo_form_0", com.bravabex.live.R.layout.fragment_invoice_dispute_indigo_form);
      layoutIdsByTag.put("layout/fragment_list_subs_0", com.bravabex.live.R.layout.fragment_list_subs);
      layoutIdsByTag.put("layout/fragment_login_change_temp_password_0", com.bravabex.live.R.layout.fragment_login_change_temp_password);
      layoutIdsByTag.put("layout/fragment_login_tabs_0", com.bravabex.live.R.layout.fragment_login_tabs);
      layoutIdsByTag.put("layout/fragment_login_tos_0", com.bravabex.live.R.layout.fragment_login_tos);
      layoutIdsByTag.put("layout/fragment_mas_open_gates_0", com.bravabex.live.R.layout.fragment_mas_open_gates);
      layoutIdsByTag.put("layout/fragment_mas_success_0", com.bravabex.live.R.layout.fragment_mas_success);
      layoutIdsByTag.put("layout/fragment_onstreet_confirm_0", com.bravabex.live.R.layout.fragment_onstreet_confirm);
      layoutIdsByTag.put("layout/fragment_onstreet_extend_prepurchase_0", com.bravabex.live.R.layout.fragment_onstreet_extend_prepurchase);
      layoutIdsByTag.put("layout/fragment_onstreet_extend_success_0", com.bravabex.live.R.layout.fragment_onstreet_extend_success);
      layoutIdsByTag.put("layout/fragment_onstreet_map_0", com.bravabex.live.R.layout.fragment_onstreet_map);
      // Tag for local number 100, the last layout in createBindingBatch2.
      layoutIdsByTag.put("layout/fragment_onstreet_prepare_purchase_0", com.bravabex.live.R.layout.fragment_onstreet_prepare_purchase);
      // Tag for local number 101, the first layout in createBindingBatch3.
      layoutIdsByTag.put("layout/fragment_onstreet_quote_0", com.bravabex.live.R.layout.fragment_onstreet_quote);
      layoutIdsByTag.put("layout/fragment_onstreet_select_rate_0", com.bravabex.live.R.layout.fragment_onstreet_select_rate);
      layoutIdsByTag.put("layout/fragment_onstreet_subs_prepare_purchase_0", com.bravabex.live.R.layout.fragment_onstreet_subs_prepare_purchase);
      layoutIdsByTag.put("layout/fragment_onstreet_subs_quote_0", com.bravabex.live.R.layout.fragment_onstreet_subs_quote);
      layoutIdsByTag.put("layout/fragment_onstreet_ticketless_success_0", com.bravabex.live.R.layout.fragment_onstreet_ticketless_success);
      layoutIdsByTag.put("layout/fragment_onstreet_vehicle_0", com.bravabex.live.R.layout.fragment_onstreet_vehicle);
      layoutIdsByTag.put("layout/fragment_opening_hours_0", com.bravabex.live.R.layout.fragment_opening_hours);
      layoutIdsByTag.put("layout/fragment_order_details_0", com.bravabex.live.R.layout.fragment_order_details);
      layoutIdsByTag.put("layout/fragment_parking_session_0", com.bravabex.live.R.layout.fragment_parking_session);
      layoutIdsByTag.put("layout/fragment_password_success_0", com.bravabex.live.R.layout.fragment_password_success);
      layoutIdsByTag.put("layout/fragment_phone_change_0", com.bravabex.live.R.layout.fragment_phone_change);
      layoutIdsByTag.put("layout/fragment_practical_information_0", com.bravabex.live.R.layout.fragment_practical_information);
      layoutIdsByTag.put("layout/fragment_purchase_success_0", com.bravabex.live.R.layout.fragment_purchase_success);
      layoutIdsByTag.put("layout/fragment_referral_dashboard_0", com.bravabex.live.R.layout.fragment_referral_dashboard);
      layoutIdsByTag.put("layout/fragment_reset_password_form_0", com.bravabex.live.R.layout.fragment_reset_password_form);
      layoutIdsByTag.put("layout/fragment_reset_password_success_0", com.bravabex.live.R.layout.fragment_reset_password_success);
      layoutIdsByTag.put("layout/fragment_right_attachments_0", com.bravabex.live.R.layout.fragment_right_attachments);
      layoutIdsByTag.put("layout/fragment_right_conditions_0", com.bravabex.live.R.layout.fragment_right_conditions);
      layoutIdsByTag.put("layout/fragment_right_file_submitted_0", com.bravabex.live.R.layout.fragment_right_file_submitted);
      layoutIdsByTag.put("layout/fragment_right_management_0", com.bravabex.live.R.layout.fragment_right_management);
      layoutIdsByTag.put("layout/fragment_signin_0", com.bravabex.live.R.layout.fragment_signin);
      layoutIdsByTag.put("layout/fragment_signin_dialog_0", com.bravabex.live.R.layout.fragment_signin_dialog);
      layoutIdsByTag.put("layout/fragment_signup_0", com.bravabex.live.R.layout.fragment_signup);
      layoutIdsByTag.put("layout/fragment_subscription_access_0", com.bravabex.live.R.layout.fragment_subscription_access);
      layoutIdsByTag.put("layout/fragment_subscription_configure_details_0", com.bravabex.live.R.layout.fragment_subscription_configure_details);
      layoutIdsByTag.put("layout/fragment_subscription_details_0", com.bravabex.live.R.layout.fragment_subscription_details);
      layoutIdsByTag.put("layout/fragment_subscription_other_products_0", com.bravabex.live.R.layout.fragment_subscription_other_products);
      layoutIdsByTag.put("layout/fragment_subscription_prepare_purchase_0", com.bravabex.live.R.layout.fragment_subscription_prepare_purchase);
      layoutIdsByTag.put("layout/fragment_subscription_quotes_0", com.bravabex.live.R.layout.fragment_subscription_quotes);
      layoutIdsByTag.put("layout/fragment_subscription_rates_0", com.bravabex.live.R.layout.fragment_subscription_rates);
      layoutIdsByTag.put("layout/fragment_subscription_success_0", com.bravabex.live.R.layout.fragment_subscription_success);
      layoutIdsByTag.put("layout/fragment_subscription_vehicle_rights_0", com.bravabex.live.R.layout.fragment_subscription_vehicle_rights);
      layoutIdsByTag.put("layout/fragment_topics_list_0", com.bravabex.live.R.layout.fragment_topics_list);
      layoutIdsByTag.put("layout/fragment_troubleshoot_session_have_sub_0", com.bravabex.live.R.layout.fragment_troubleshoot_session_have_sub);
      layoutIdsByTag.put("layout/fragment_unclosed_session_confirmation_0", com.bravabex.live.R.layout.fragment_unclosed_session_confirmation);
      layoutIdsByTag.put("layout/fragment_unclosed_session_form_0", com.bravabex.live.R.layout.fragment_unclosed_session_form);
      layoutIdsByTag.put("layout/fragment_unclosed_session_summary_0", com.bravabex.live.R.layout.fragment_unclosed_session_summary);
      layoutIdsByTag.put("layout/fragment_wallet_0", com.bravabex.live.R.layout.fragment_wallet);
      layoutIdsByTag.put("layout/fragment_wallet_payment_source_0", com.bravabex.live.R.layout.fragment_wallet_payment_source);
      layoutIdsByTag.put("layout/home_sessions_0", com.bravabex.live.R.layout.home_sessions);
      layoutIdsByTag.put("layout/item_referral_dashboard_card_0", com.bravabex.live.R.layout.item_referral_dashboard_card);
      layoutIdsByTag.put("layout/onstreet_pollution_day_0", com.bravabex.live.R.layout.onstreet_pollution_day);
      layoutIdsByTag.put("layout/order_parking_access_0", com.bravabex.live.R.layout.order_parking_access);
      layoutIdsByTag.put("layout/parking_session_footer_0", com.bravabex.live.R.layout.parking_session_footer);
      layoutIdsByTag.put("layout/parking_session_info_0", com.bravabex.live.R.layout.parking_session_info);
      layoutIdsByTag.put("layout/parking_session_operations_0", com.bravabex.live.R.layout.parking_session_operations);
      layoutIdsByTag.put("layout/parking_session_status_0", com.bravabex.live.R.layout.parking_session_status);
      layoutIdsByTag.put("layout/password_creation_0", com.bravabex.live.R.layout.password_creation);
      layoutIdsByTag.put("layout/personnal_card_item_0", com.bravabex.live.R.layout.personnal_card_item);
      // Tag for local number 150, the last layout in createBindingBatch3.
      layoutIdsByTag.put("layout/promo_code_header_0", com.bravabex.live.R.layout.promo_code_header);
      // Tag for local number 151, the first layout in createBindingBatch4.
      layoutIdsByTag.put("layout/promo_code_item_0", com.bravabex.live.R.layout.promo_code_item);
      layoutIdsByTag.put("layout/repeat_purchase_onstreet_0", com.bravabex.live.R.layout.repeat_purchase_onstreet);
      layoutIdsByTag.put("layout/satisfaction_banner_0", com.bravabex.live.R.layout.satisfaction_banner);
      layoutIdsByTag.put("layout/self_promo_banner_0", com.bravabex.live.R.layout.self_promo_banner);
      layoutIdsByTag.put("layout/session_item_0", com.bravabex.live.R.layout.session_item);
      layoutIdsByTag.put("layout/suggestion_item_0", com.bravabex.live.R.layout.suggestion_item);
      layoutIdsByTag.put("layout/text_seperator_with_action_0", com.bravabex.live.R.layout.text_seperator_with_action);
      layoutIdsByTag.put("layout/unclosed_session_when_effective_0", com.bravabex.live.R.layout.unclosed_session_when_effective);
      layoutIdsByTag.put("layout/view_access_control_0", com.bravabex.live.R.layout.view_access_control);
      layoutIdsByTag.put("layout/view_access_modes_0", com.bravabex.live.R.layout.view_access_modes);
      layoutIdsByTag.put("layout/view_add_address_0", com.bravabex.live.R.layout.view_add_address);
      layoutIdsByTag.put("layout/view_add_selectable_card_0", com.bravabex.live.R.layout.view_add_selectable_card);
      layoutIdsByTag.put("layout/view_add_selectable_card_cmi_0", com.bravabex.live.R.layout.view_add_selectable_card_cmi);
      layoutIdsByTag.put("layout/view_add_selectable_card_total_0", com.bravabex.live.R.layout.view_add_selectable_card_total);
      layoutIdsByTag.put("layout/view_add_selectable_cmi_0", com.bravabex.live.R.layout.view_add_selectable_cmi);
      layoutIdsByTag.put("layout/view_asset_and_quote_prepurchase_0", com.bravabex.live.R.layout.view_asset_and_quote_prepurchase);
      layoutIdsByTag.put("layout/view_asset_and_quotes_0", com.bravabex.live.R.layout.view_asset_and_quotes);
      layoutIdsByTag.put("layout/view_asset_and_subscription_products_0", com.bravabex.live.R.layout.view_asset_and_subscription_products);
      layoutIdsByTag.put("layout/view_associated_vehicle_0", com.bravabex.live.R.layout.view_associated_vehicle);
      layoutIdsByTag.put("layout/view_bookable_asset_summary_0", com.bravabex.live.R.layout.view_bookable_asset_summary);
      layoutIdsByTag.put("layout/view_booking_unavailable_proposal_inventory_0", com.bravabex.live.R.layout.view_booking_unavailable_proposal_inventory);
      layoutIdsByTag.put("layout/view_booking_unavailable_proposal_other_cases_0", com.bravabex.live.R.layout.view_booking_unavailable_proposal_other_cases);
      layoutIdsByTag.put("layout/view_car_add_0", com.bravabex.live.R.layout.view_car_add);
      layoutIdsByTag.put("layout/view_car_pickable_0", com.bravabex.live.R.layout.view_car_pickable);
      layoutIdsByTag.put("layout/view_cmi_0", com.bravabex.live.R.layout.view_cmi);
      layoutIdsByTag.put("layout/view_debt_header_0", com.bravabex.live.R.layout.view_debt_header);
      layoutIdsByTag.put("layout/view_file_attachment_0", com.bravabex.live.R.layout.view_file_attachment);
      layoutIdsByTag.put("layout/view_file_attachment_unjoined_0", com.bravabex.live.R.layout.view_file_attachment_unjoined);
      layoutIdsByTag.put("layout/view_fps_city_0", com.bravabex.live.R.layout.view_fps_city);
      layoutIdsByTag.put("layout/view_generic_adding_0", com.bravabex.live.R.layout.view_generic_adding);
      layoutIdsByTag.put("layout/view_generic_spinner_wrapper_0", com.bravabex.live.R.layout.view_generic_spinner_wrapper);
      layoutIdsByTag.put("layout/view_immediate_booking_suggestions_0", com.bravabex.live.R.layout.view_immediate_booking_suggestions);
      layoutIdsByTag.put("layout/view_joined_attachments_0", com.bravabex.live.R.layout.view_joined_attachments);
      layoutIdsByTag.put("layout/view_loading_0", com.bravabex.live.R.layout.view_loading);
      layoutIdsByTag.put("layout/view_on_demand_proposal_0", com.bravabex.live.R.layout.view_on_demand_proposal);
      layoutIdsByTag.put("layout/view_onstreet_default_proposal_0", com.bravabex.live.R.layout.view_onstreet_default_proposal);
      layoutIdsByTag.put("layout/view_onstreet_sub_rate_item_0", com.bravabex.live.R.layout.view_onstreet_sub_rate_item);
      layoutIdsByTag.put("layout/view_onstreet_sub_rate_zone_item_0", com.bravabex.live.R.layout.view_onstreet_sub_rate_zone_item);
      layoutIdsByTag.put("layout/view_onstreet_zone_summary_0", com.bravabex.live.R.layout.view_onstreet_zone_summary);
      layoutIdsByTag.put("layout/view_opening_hours_247_0", com.bravabex.live.R.layout.view_opening_hours_247);
      layoutIdsByTag.put("layout/view_opening_hours_raw_0", com.bravabex.live.R.layout.view_opening_hours_raw);
      layoutIdsByTag.put("layout/view_opening_hours_with_schedule_0", com.bravabex.live.R.layout.view_opening_hours_with_schedule);
      layoutIdsByTag.put("layout/view_order_active_payment_method_0", com.bravabex.live.R.layout.view_order_active_payment_method);
      layoutIdsByTag.put("layout/view_order_billing_0", com.bravabex.live.R.layout.view_order_billing);
      layoutIdsByTag.put("layout/view_order_product_details_0", com.bravabex.live.R.layout.view_order_product_details);
      layoutIdsByTag.put("layout/view_page_loading_and_error_0", com.bravabex.live.R.layout.view_page_loading_and_error);
      layoutIdsByTag.put("layout/view_parking_session_off_street_content_0", com.bravabex.live.R.layout.view_parking_session_off_street_content);
      layoutIdsByTag.put("layout/view_parking_session_on_street_content_0", com.bravabex.live.R.layout.view_parking_session_on_street_content);
      layoutIdsByTag.put("layout/view_payment_extra_installments_0", com.bravabex.live.R.layout.view_payment_extra_installments);
      // Tag for local number 200, the last layout in createBindingBatch4.
      layoutIdsByTag.put("layout/view_practical_info_basic_text_0", com.bravabex.live.R.layout.view_practical_info_basic_text);
      // Tag for local number 201, the first layout in createBindingBatch5.
      layoutIdsByTag.put("layout/view_practical_info_big_block_0", com.bravabex.live.R.layout.view_practical_info_big_block);
      layoutIdsByTag.put("layout/view_practical_info_highlight_block_0", com.bravabex.live.R.layout.view_practical_info_highlight_block);
      layoutIdsByTag.put("layout/view_practical_info_mid_block_0", com.bravabex.live.R.layout.view_practical_info_mid_block);
      layoutIdsByTag.put("layout/view_practical_info_raw_block_0", com.bravabex.live.R.layout.view_practical_info_raw_block);
      layoutIdsByTag.put("layout/view_practical_info_small_block_0", com.bravabex.live.R.layout.view_practical_info_small_block);
      layoutIdsByTag.put("layout/view_practical_info_with_image_0", com.bravabex.live.R.layout.view_practical_info_with_image);
      layoutIdsByTag.put("layout/view_practical_title_block_0", com.bravabex.live.R.layout.view_practical_title_block);
      layoutIdsByTag.put("layout/view_product_application_hours_item_0", com.bravabex.live.R.layout.view_product_application_hours_item);
      layoutIdsByTag.put("layout/view_product_condition_bullet_point_0", com.bravabex.live.R.layout.view_product_condition_bullet_point);
      layoutIdsByTag.put("layout/view_proposal_address_0", com.bravabex.live.R.layout.view_proposal_address);
      layoutIdsByTag.put("layout/view_proposal_address_selectable_0", com.bravabex.live.R.layout.view_proposal_address_selectable);
      layoutIdsByTag.put("layout/view_quote_proposal_named_0", com.bravabex.live.R.layout.view_quote_proposal_named);
      layoutIdsByTag.put("layout/view_quote_proposal_sub_0", com.bravabex.live.R.layout.view_quote_proposal_sub);
      layoutIdsByTag.put("layout/view_quote_selected_dates_0", com.bravabex.live.R.layout.view_quote_selected_dates);
      layoutIdsByTag.put("layout/view_rate_item_0", com.bravabex.live.R.layout.view_rate_item);
      layoutIdsByTag.put("layout/view_rate_item_disable_0", com.bravabex.live.R.layout.view_rate_item_disable);
      layoutIdsByTag.put("layout/view_rate_summary_0", com.bravabex.live.R.layout.view_rate_summary);
      layoutIdsByTag.put("layout/view_remaining_duration_0", com.bravabex.live.R.layout.view_remaining_duration);
      layoutIdsByTag.put("layout/view_requested_attachment_0", com.bravabex.live.R.layout.view_requested_attachment);
      layoutIdsByTag.put("layout/view_right_conditions_0", com.bravabex.live.R.layout.view_right_conditions);
      layoutIdsByTag.put("layout/view_right_conditions_zones_summary_0", com.bravabex.live.R.layout.view_right_conditions_zones_summary);
      layoutIdsByTag.put("layout/view_right_file_status_0", com.bravabex.live.R.layout.view_right_file_status);
      layoutIdsByTag.put("layout/view_right_file_status_short_0", com.bravabex.live.R.layout.view_right_file_status_short);
      layoutIdsByTag.put("layout/view_right_vehicle_and_address_0", com.bravabex.live.R.layout.view_right_vehicle_and_address);
      layoutIdsByTag.put("layout/view_selectable_card_0", com.bravabex.live.R.layout.view_selectable_card);
      layoutIdsByTag.put("layout/view_selectable_card_selected_0", com.bravabex.live.R.layout.view_selectable_card_selected);
      layoutIdsByTag.put("layout/view_selectable_cmi_0", com.bravabex.live.R.layout.view_selectable_cmi);
      layoutIdsByTag.put("layout/view_selectable_cmi_none_0", com.bravabex.live.R.layout.view_selectable_cmi_none);
      layoutIdsByTag.put("layout/view_selectable_cmi_none_selected_0", com.bravabex.live.R.layout.view_selectable_cmi_none_selected);
      layoutIdsByTag.put("layout/view_selectable_cmi_selected_0", com.bravabex.live.R.layout.view_selectable_cmi_selected);
      layoutIdsByTag.put("layout/view_selectable_onstreet_subs_quote_item_0", com.bravabex.live.R.layout.view_selectable_onstreet_subs_quote_item);
      layoutIdsByTag.put("layout/view_subscription_payment_timeline_0", com.bravabex.live.R.layout.view_subscription_payment_timeline);
      layoutIdsByTag.put("layout/view_subscription_payment_timeline_item_0", com.bravabex.live.R.layout.view_subscription_payment_timeline_item);
      layoutIdsByTag.put("layout/view_subscription_payment_timeline_summary_0", com.bravabex.live.R.layout.view_subscription_payment_timeline_summary);
      layoutIdsByTag.put("layout/view_subscription_payment_timeline_total_0", com.bravabex.live.R.layout.view_subscription_payment_timeline_total);
      layoutIdsByTag.put("layout/view_subscription_product_description_0", com.bravabex.live.R.layout.view_subscription_product_description);
      layoutIdsByTag.put("layout/view_subscription_product_item_0", com.bravabex.live.R.layout.view_subscription_product_item);
      layoutIdsByTag.put("layout/view_subscription_product_item_bike_0", com.bravabex.live.R.layout.view_subscription_product_item_bike);
      layoutIdsByTag.put("layout/view_subscription_product_item_moto_0", com.bravabex.live.R.layout.view_subscription_product_item_moto);
      layoutIdsByTag.put("layout/view_subscription_product_unavailable_0", com.bravabex.live.R.layout.view_subscription_product_unavailable);
      layoutIdsByTag.put("layout/view_subscription_quote_summary_0", com.bravabex.live.R.layout.view_subscription_quote_summary);
      layoutIdsByTag.put("layout/view_subscription_quote_summary_foldable_0", com.bravabex.live.R.layout.view_subscription_quote_summary_foldable);
      layoutIdsByTag.put("layout/view_subscription_selectable_rate_0", com.bravabex.live.R.layout.view_subscription_selectable_rate);
      layoutIdsByTag.put("layout/view_subscription_status_0", com.bravabex.live.R.layout.view_subscription_status);
      layoutIdsByTag.put("layout/view_subscription_summary_0", com.bravabex.live.R.layout.view_subscription_summary);
      layoutIdsByTag.put("layout/view_tariff_grid_0", com.bravabex.live.R.layout.view_tariff_grid);
      layoutIdsByTag.put("layout/view_tariff_row_0", com.bravabex.live.R.layout.view_tariff_row);
      layoutIdsByTag.put("layout/view_tariff_row_header_0", com.bravabex.live.R.layout.view_tariff_row_header);
      layoutIdsByTag.put("layout/view_ticket_summary_0", com.bravabex.live.R.layout.view_ticket_summary);
      // Tag for local number 250, the last layout in createBindingBatch5.
      layoutIdsByTag.put("layout/view_traffic_ticket_info_0", com.bravabex.live.R.layout.view_traffic_ticket_info);
      // Tag for local number 251, the first of the four layouts in createBindingBatch6.
      layoutIdsByTag.put("layout/view_unclosed_session_parking_0", com.bravabex.live.R.layout.view_unclosed_session_parking);
      layoutIdsByTag.put("layout/view_user_address_0", com.bravabex.live.R.layout.view_user_address);
      layoutIdsByTag.put("layout/view_user_address_list_item_0", com.bravabex.live.R.layout.view_user_address_list_item);
      // Last tag entry, for local number 254 and the final case of createBindingBatch6.
      layoutIdsByTag.put("layout/view_vehicle_and_right_dropdown_0", com.bravabex.live.R.layout.view_vehicle_and_right_dropdown);
    }
  }
}
