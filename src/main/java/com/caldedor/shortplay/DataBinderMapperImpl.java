/*
 * Resolves binding objects for this module's layouts and translates between layout resource IDs,
 * root-view tag strings and binding variable names. A layout resource ID is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local index. getDataBinder switches on that index, checks
 * the root view's tag and constructs the matching *BindingImpl class. getLayoutId goes the other
 * way, from a tag string to a resource ID through InnerLayoutIdLookup, and convertBrIdToString
 * turns variable IDs into names through InnerBrLookup. Layouts this class does not know yield null
 * or 0, and collectDependencies returns two further mappers. All tables are static, filled once in
 * static initializers and only read afterwards.
 */
package com.caldedor.shortplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.databinding.ActivityDramaDetailBindingImpl;
import com.caldedor.shortplay.databinding.ActivityEditInformationBindingImpl;
import com.caldedor.shortplay.databinding.ActivityExtractMoneyBindingImpl;
import com.caldedor.shortplay.databinding.ActivityLookHistoryBindingImpl;
import com.caldedor.shortplay.databinding.ActivityMainBindingImpl;
import com.caldedor.shortplay.databinding.ActivityMyWalletBindingImpl;
import com.caldedor.shortplay.databinding.ActivityPersonalinFormationBindingImpl;
import com.caldedor.shortplay.databinding.ActivitySearchDramaBindingImpl;
import com.caldedor.shortplay.databinding.ActivitySettingBindingImpl;
import com.caldedor.shortplay.databinding.ActivityTestBindingImpl;
import com.caldedor.shortplay.databinding.ActivityVipOpenBindingImpl;
import com.caldedor.shortplay.databinding.ActivityWebviewBindingImpl;
import com.caldedor.shortplay.databinding.ActivityWithdrawalRecordBindingImpl;
import com.caldedor.shortplay.databinding.DialogWechatLoginBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaDetailBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaHomeBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaListBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaListPalyBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaRecommendBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaTabBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDrawBindingImpl;
import com.caldedor.shortplay.databinding.FragmentMineBindingImpl;
import com.caldedor.shortplay.databinding.FragmentMoneyTaskBindingImpl;
import com.caldedor.shortplay.databinding.FragmentTestBindingImpl;
import com.caldedor.shortplay.databinding.FragmentVipBindingImpl;
import com.caldedor.shortplay.databinding.HeadMyWalletBindingImpl;
import com.caldedor.shortplay.databinding.ItemDramaTabBindingImpl;
import com.caldedor.shortplay.databinding.ItemHeadDramaTabBindingImpl;
import com.caldedor.shortplay.databinding.ItemHeadHistoryBindingImpl;
import com.caldedor.shortplay.databinding.ItemLookHistoryBindingImpl;
import com.caldedor.shortplay.databinding.ItemMoneyTaskBindingImpl;
import com.caldedor.shortplay.databinding.ItemMyWalletBindingImpl;
import com.caldedor.shortplay.databinding.ItemOpenBoxBindingImpl;
import com.caldedor.shortplay.databinding.ItemSearchDramaBindingImpl;
import com.caldedor.shortplay.databinding.ItemWithdrawalRecordBindingImpl;
import com.caldedor.shortplay.databinding.TilteEdviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four structures here must stay in step: the LAYOUT_ constants, the puts into
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in getDataBinder and the entries of
 * InnerLayoutIdLookup. Adding a layout means adding to all four, using the same tag string in its
 * switch case and in InnerLayoutIdLookup, or the forward and reverse lookups disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 36 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts"; a layout
   * given index 0 could never reach its case.
   */
  private static final int LAYOUT_ACTIVITYDRAMADETAIL = 1;

  private static final int LAYOUT_ACTIVITYEDITINFORMATION = 2;

  private static final int LAYOUT_ACTIVITYEXTRACTMONEY = 3;

  private static final int LAYOUT_ACTIVITYLOOKHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMYWALLET = 6;

  private static final int LAYOUT_ACTIVITYPERSONALINFORMATION = 7;

  private static final int LAYOUT_ACTIVITYSEARCHDRAMA = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYTEST = 10;

  private static final int LAYOUT_ACTIVITYVIPOPEN = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 13;

  private static final int LAYOUT_DIALOGWECHATLOGIN = 14;

  private static final int LAYOUT_FRAGMENTDRAMADETAIL = 15;

  private static final int LAYOUT_FRAGMENTDRAMAHOME = 16;

  private static final int LAYOUT_FRAGMENTDRAMALIST = 17;

  private static final int LAYOUT_FRAGMENTDRAMALISTPALY = 18;

  private static final int LAYOUT_FRAGMENTDRAMARECOMMEND = 19;

  private static final int LAYOUT_FRAGMENTDRAMATAB = 20;

  private static final int LAYOUT_FRAGMENTDRAW = 21;

  private static final int LAYOUT_FRAGMENTMINE = 22;

  private static final int LAYOUT_FRAGMENTMONEYTASK = 23;

  private static final int LAYOUT_FRAGMENTTEST = 24;

  private static final int LAYOUT_FRAGMENTVIP = 25;

  private static final int LAYOUT_HEADMYWALLET = 26;

  private static final int LAYOUT_ITEMDRAMATAB = 27;

  private static final int LAYOUT_ITEMHEADDRAMATAB = 28;

  private static final int LAYOUT_ITEMHEADHISTORY = 29;

  private static final int LAYOUT_ITEMLOOKHISTORY = 30;

  private static final int LAYOUT_ITEMMONEYTASK = 31;

  private static final int LAYOUT_ITEMMYWALLET = 32;

  private static final int LAYOUT_ITEMOPENBOX = 33;

  private static final int LAYOUT_ITEMSEARCHDRAMA = 34;

  private static final int LAYOUT_ITEMWITHDRAWALRECORD = 35;

  /**
   * The highest index, 36, equals the number of layouts and the initial capacities passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_TILTEEDVIEW = 36;

  /**
   * Keys are R.layout resource IDs and values are the dense local indices above. This lets the
   * switch in getDataBinder use the compile-time LAYOUT_ constants as case labels instead of the
   * resource IDs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is initialized. Each resource ID is put once, so no entry
    // overwrites another; for example, R.layout.activity_main is stored with value 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_detail, LAYOUT_ACTIVITYDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_information, LAYOUT_ACTIVITYEDITINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_money, LAYOUT_ACTIVITYEXTRACTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_history, LAYOUT_ACTIVITYLOOKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalin_formation, LAYOUT_ACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_drama, LAYOUT_ACTIVITYSEARCHDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_open, LAYOUT_ACTIVITYVIPOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wechat_login, LAYOUT_DIALOGWECHATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_detail, LAYOUT_FRAGMENTDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_home, LAYOUT_FRAGMENTDRAMAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_list, LAYOUT_FRAGMENTDRAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_list_paly, LAYOUT_FRAGMENTDRAMALISTPALY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_recommend, LAYOUT_FRAGMENTDRAMARECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_tab, LAYOUT_FRAGMENTDRAMATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw, LAYOUT_FRAGMENTDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_task, LAYOUT_FRAGMENTMONEYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_my_wallet, LAYOUT_HEADMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_tab, LAYOUT_ITEMDRAMATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_drama_tab, LAYOUT_ITEMHEADDRAMATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_history, LAYOUT_ITEMHEADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_look_history, LAYOUT_ITEMLOOKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_task, LAYOUT_ITEMMONEYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wallet, LAYOUT_ITEMMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_box, LAYOUT_ITEMOPENBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_drama, LAYOUT_ITEMSEARCHDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_record, LAYOUT_ITEMWITHDRAWALRECORD);
    // Last of 36 puts, one per LAYOUT_ constant, so every case in getDataBinder is reachable from
    // some resource ID.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tilte_edview, LAYOUT_TILTEEDVIEW);
  }

  /**
   * Builds the binding for one inflated root view. It translates layoutId to a local index,
   * requires a non-null tag on the view, and in the matching case compares the tag with the one
   * string it expects before constructing the binding from component and view. For example,
   * R.layout.fragment_mine gives index 22; case LAYOUT_FRAGMENTMINE accepts only the tag
   * "layout/fragment_mine_0" and returns a new FragmentMineBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 from SparseIntArray.get, which skips the whole block and reaches
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view causes no error when its
      // layout is not in the table.
      final Object tag = view.getTag();
      // For a known layout, a root with no tag fails with RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each index that INTERNAL_LAYOUT_ID_LOOKUP can return, 1 through 36, has a case below, and
      // each case either returns a binding or throws. There is no default case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDRAMADETAIL: {
          // equals is called on the literal, so the test works for a tag of any type. A tag that
          // is not a String with exactly this text, for example "layout/activity_drama_detail_1",
          // goes to the throw.
          if ("layout/activity_drama_detail_0".equals(tag)) {
            // A new binding object is created on every successful call; this class caches nothing.
            return new ActivityDramaDetailBindingImpl(component, view);
          }
          // The tag is joined into the message by string concatenation, so a tag that is not a
          // String appears through its toString.
          throw new IllegalArgumentException("The tag for activity_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFORMATION: {
          if ("layout/activity_edit_information_0".equals(tag)) {
            return new ActivityEditInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTMONEY: {
          if ("layout/activity_extract_money_0".equals(tag)) {
            return new ActivityExtractMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOOKHISTORY: {
          if ("layout/activity_look_history_0".equals(tag)) {
            return new ActivityLookHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_look_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        // The constant name, the resource name activity_personalin_formation and the class name
        // ActivityPersonalinFormationBindingImpl are spelled differently. The switch links them
        // through the value 7, not through their names.
        case  LAYOUT_ACTIVITYPERSONALINFORMATION: {
          if ("layout/activity_personalin_formation_0".equals(tag)) {
            return new ActivityPersonalinFormationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalin_formation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDRAMA: {
          if ("layout/activity_search_drama_0".equals(tag)) {
            return new ActivitySearchDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPOPEN: {
          if ("layout/activity_vip_open_0".equals(tag)) {
            return new ActivityVipOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
          if ("layout/activity_withdrawal_record_0".equals(tag)) {
            return new ActivityWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWECHATLOGIN: {
          if ("layout/dialog_wechat_login_0".equals(tag)) {
            return new DialogWechatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMADETAIL: {
          if ("layout/fragment_drama_detail_0".equals(tag)) {
            return new FragmentDramaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMAHOME: {
          if ("layout/fragment_drama_home_0".equals(tag)) {
            return new FragmentDramaHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMALIST: {
          if ("layout/fragment_drama_list_0".equals(tag)) {
            return new FragmentDramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMALISTPALY: {
          if ("layout/fragment_drama_list_paly_0".equals(tag)) {
            return new FragmentDramaListPalyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_list_paly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMARECOMMEND: {
          if ("layout/fragment_drama_recommend_0".equals(tag)) {
            return new FragmentDramaRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMATAB: {
          if ("layout/fragment_drama_tab_0".equals(tag)) {
            return new FragmentDramaTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAW: {
          if ("layout/fragment_draw_0".equals(tag)) {
            return new FragmentDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTASK: {
          if ("layout/fragment_money_task_0".equals(tag)) {
            return new FragmentMoneyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADMYWALLET: {
          if ("layout/head_my_wallet_0".equals(tag)) {
            return new HeadMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAMATAB: {
          if ("layout/item_drama_tab_0".equals(tag)) {
            return new ItemDramaTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADDRAMATAB: {
          if ("layout/item_head_drama_tab_0".equals(tag)) {
            return new ItemHeadDramaTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_drama_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADHISTORY: {
          if ("layout/item_head_history_0".equals(tag)) {
            return new ItemHeadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKHISTORY: {
          if ("layout/item_look_history_0".equals(tag)) {
            return new ItemLookHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTASK: {
          if ("layout/item_money_task_0".equals(tag)) {
            return new ItemMoneyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWALLET: {
          if ("layout/item_my_wallet_0".equals(tag)) {
            return new ItemMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENBOX: {
          if ("layout/item_open_box_0".equals(tag)) {
            return new ItemOpenBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDRAMA: {
          if ("layout/item_search_drama_0".equals(tag)) {
            return new ItemSearchDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWALRECORD: {
          if ("layout/item_withdrawal_record_0".equals(tag)) {
            return new ItemWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal_record is invalid. Received: " + tag);
        }
        // Case for the last index, 36. The expected tag text is the same string used as the
        // InnerLayoutIdLookup key for tilte_edview, which keeps getLayoutId consistent with this
        // check.
        case  LAYOUT_TILTEEDVIEW: {
          if ("layout/tilte_edview_0".equals(tag)) {
            return new TilteEdviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tilte_edview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above returns or throws. Null means this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for several root views. A null or empty array returns null at once, which also guards
   * the views[0] access below. For a known layout it only checks that the first view has a tag and
   * throws if it does not. No layout has a case in this overload, so every path that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its R.layout resource ID
   * through InnerLayoutIdLookup. Null and unknown tags both give 0. For example,
   * "layout/item_open_box_0" returns R.layout.item_open_box, while "layout/item_open_box_1"
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here means a null tag never touches InnerLayoutIdLookup, so that holder
    // class is not initialized by this call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the int return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable ID to its name through InnerBrLookup: 0 gives "_all" and 1 gives
   * "viewModel". Any other ID gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding two new mapper instances: one from the data binding
   * base adapters library and one from the basemodel package. The initial capacity of 2 matches
   * these two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.caldedor.basemodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time sKeys is read, which is on the first
   * convertBrIdToString call and not when the outer class loads, following Java's lazy class
   * initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These two entries fill the capacity of 2 given above. IDs 0 and 1 are the only ones
      // convertBrIdToString can resolve to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table used only by getLayoutId. Like InnerBrLookup, it is
   * initialized lazily on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 36 is only an initial capacity. HashMap resizes once its entry count passes its load factor,
     * so this number does not limit how many entries the map can hold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is the same literal that getDataBinder compares against, in the form
      // layout/<layout name>_0, and each value is the resource ID fully qualified through this
      // package's R class. For example, "layout/activity_drama_detail_0" maps to
      // R.layout.activity_drama_detail.
      sKeys.put("layout/activity_drama_detail_0", com.caldedor.shortplay.R.layout.activity_drama_detail);
      sKeys.put("layout/activity_edit_information_0", com.caldedor.shortplay.R.layout.activity_edit_information);
      sKeys.put("layout/activity_extract_money_0", com.caldedor.shortplay.R.layout.activity_extract_money);
      sKeys.put("layout/activity_look_history_0", com.caldedor.shortplay.R.layout.activity_look_history);
      sKeys.put("layout/activity_main_0", com.caldedor.shortplay.R.layout.activity_main);
      sKeys.put("layout/activity_my_wallet_0", com.caldedor.shortplay.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_personalin_formation_0", com.caldedor.shortplay.R.layout.activity_personalin_formation);
      sKeys.put("layout/activity_search_drama_0", com.caldedor.shortplay.R.layout.activity_search_drama);
      sKeys.put("layout/activity_setting_0", com.caldedor.shortplay.R.layout.activity_setting);
      sKeys.put("layout/activity_test_0", com.caldedor.shortplay.R.layout.activity_test);
      sKeys.put("layout/activity_vip_open_0", com.caldedor.shortplay.R.layout.activity_vip_open);
      sKeys.put("layout/activity_webview_0", com.caldedor.shortplay.R.layout.activity_webview);
      sKeys.put("layout/activity_withdrawal_record_0", com.caldedor.shortplay.R.layout.activity_withdrawal_record);
      sKeys.put("layout/dialog_wechat_login_0", com.caldedor.shortplay.R.layout.dialog_wechat_login);
      sKeys.put("layout/fragment_drama_detail_0", com.caldedor.shortplay.R.layout.fragment_drama_detail);
      sKeys.put("layout/fragment_drama_home_0", com.caldedor.shortplay.R.layout.fragment_drama_home);
      sKeys.put("layout/fragment_drama_list_0", com.caldedor.shortplay.R.layout.fragment_drama_list);
      sKeys.put("layout/fragment_drama_list_paly_0", com.caldedor.shortplay.R.layout.fragment_drama_list_paly);
      sKeys.put("layout/fragment_drama_recommend_0", com.caldedor.shortplay.R.layout.fragment_drama_recommend);
      sKeys.put("layout/fragment_drama_tab_0", com.caldedor.shortplay.R.layout.fragment_drama_tab);
      sKeys.put("layout/fragment_draw_0", com.caldedor.shortplay.R.layout.fragment_draw);
      sKeys.put("layout/fragment_mine_0", com.caldedor.shortplay.R.layout.fragment_mine);
      sKeys.put("layout/fragment_money_task_0", com.caldedor.shortplay.R.layout.fragment_money_task);
      sKeys.put("layout/fragment_test_0", com.caldedor.shortplay.R.layout.fragment_test);
      sKeys.put("layout/fragment_vip_0", com.caldedor.shortplay.R.layout.fragment_vip);
      sKeys.put("layout/head_my_wallet_0", com.caldedor.shortplay.R.layout.head_my_wallet);
      sKeys.put("layout/item_drama_tab_0", com.caldedor.shortplay.R.layout.item_drama_tab);
      sKeys.put("layout/item_head_drama_tab_0", com.caldedor.shortplay.R.layout.item_head_drama_tab);
      sKeys.put("layout/item_head_history_0", com.caldedor.shortplay.R.layout.item_head_history);
      sKeys.put("layout/item_look_history_0", com.caldedor.shortplay.R.layout.item_look_history);
      sKeys.put("layout/item_money_task_0", com.caldedor.shortplay.R.layout.item_money_task);
      sKeys.put("layout/item_my_wallet_0", com.caldedor.shortplay.R.layout.item_my_wallet);
      sKeys.put("layout/item_open_box_0", com.caldedor.shortplay.R.layout.item_open_box);
      sKeys.put("layout/item_search_drama_0", com.caldedor.shortplay.R.layout.item_search_drama);
      sKeys.put("layout/item_withdrawal_record_0", com.caldedor.shortplay.R.layout.item_withdrawal_record);
      // Last of 36 entries, one for each LAYOUT_ constant. The keys are distinct, so no put
      // replaces an earlier one, and every tag accepted in getDataBinder is resolvable here.
      sKeys.put("layout/tilte_edview_0", com.caldedor.shortplay.R.layout.tilte_edview);
    }
  }
}
