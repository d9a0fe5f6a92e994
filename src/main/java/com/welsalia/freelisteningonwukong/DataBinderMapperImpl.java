/*
 * Maps the app's 28 data-binding layouts to their binding classes, so a root view inflated from
 * one of them gets the matching binding object. A layout resource id is translated through a
 * static table into an internal number from 1 to 28 that picks a switch case, and that case checks
 * the root view's tag string before constructing the binding. A second map runs from tag string
 * back to resource id, and a third turns binding-variable ids into names. All tables are filled in
 * static initializers and only read afterwards, so adding a layout means editing each table and
 * the switch together.
 */
package com.welsalia.freelisteningonwukong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.freelisteningonwukong.databinding.ActivityMainBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.DialogBottomDefBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.DialogDeleteTipBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.DialogOpenVipBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.DialogSignBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.DialogTipBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentBookCityBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentBookshelfBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentDetailBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentHomeBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentHomeVipBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentMineBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentNovelListBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentRecommendBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentRecordBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentSearchBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.FragmentSubscriberBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemBookCity1BindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemBookCity2BindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemBookshelfBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemHistoryBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemNovelBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemNovelSelectBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemRecommendBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemSearchBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemSignRecordBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemSubscribeBindingImpl;
import com.welsalia.freelisteningonwukong.databinding.ItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the binding framework's lookups for layouts declared in this module and hands back other
 * modules' mappers through collectDependencies. It keeps no instance state, so every instance
 * gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 28 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any result not above
   * 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGBOTTOMDEF = 2;

  private static final int LAYOUT_DIALOGDELETETIP = 3;

  private static final int LAYOUT_DIALOGOPENVIP = 4;

  private static final int LAYOUT_DIALOGSIGN = 5;

  private static final int LAYOUT_DIALOGTIP = 6;

  private static final int LAYOUT_FRAGMENTBOOKCITY = 7;

  private static final int LAYOUT_FRAGMENTBOOKSHELF = 8;

  private static final int LAYOUT_FRAGMENTDETAIL = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTHOMEVIP = 11;

  private static final int LAYOUT_FRAGMENTMINE = 12;

  private static final int LAYOUT_FRAGMENTNOVELLIST = 13;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 14;

  private static final int LAYOUT_FRAGMENTRECORD = 15;

  private static final int LAYOUT_FRAGMENTSEARCH = 16;

  private static final int LAYOUT_FRAGMENTSUBSCRIBER = 17;

  private static final int LAYOUT_ITEMBOOKCITY1 = 18;

  private static final int LAYOUT_ITEMBOOKCITY2 = 19;

  private static final int LAYOUT_ITEMBOOKSHELF = 20;

  private static final int LAYOUT_ITEMHISTORY = 21;

  private static final int LAYOUT_ITEMNOVEL = 22;

  private static final int LAYOUT_ITEMNOVELSELECT = 23;

  private static final int LAYOUT_ITEMRECOMMEND = 24;

  private static final int LAYOUT_ITEMSEARCH = 25;

  private static final int LAYOUT_ITEMSIGNRECORD = 26;

  private static final int LAYOUT_ITEMSUBSCRIBE = 27;

  /**
   * This last internal number equals the count of layouts, which matches the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_ITEMVIP = 28;

  /**
   * Translates an R.layout resource id into the internal number used by the switch in
   * getDataBinder. Resource ids are large and sparse, hence a SparseIntArray keyed by id rather
   * than a plain array. Only the static block below writes to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // There is one entry per layout, each pairing a resource id with its constant. The order of
    // the puts carries no meaning, but every constant used in the switch must appear here, or its
    // case can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.dialog_bottom_def, LAYOUT_DIALOGBOTTOMDEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.dialog_delete_tip, LAYOUT_DIALOGDELETETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.dialog_open_vip, LAYOUT_DIALOGOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_book_city, LAYOUT_FRAGMENTBOOKCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_bookshelf, LAYOUT_FRAGMENTBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_home_vip, LAYOUT_FRAGMENTHOMEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_novel_list, LAYOUT_FRAGMENTNOVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.fragment_subscriber, LAYOUT_FRAGMENTSUBSCRIBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_book_city1, LAYOUT_ITEMBOOKCITY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_book_city2, LAYOUT_ITEMBOOKCITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_bookshelf, LAYOUT_ITEMBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_novel, LAYOUT_ITEMNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_novel_select, LAYOUT_ITEMNOVELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_sign_record, LAYOUT_ITEMSIGNRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_subscribe, LAYOUT_ITEMSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.freelisteningonwukong.R.layout.item_vip, LAYOUT_ITEMVIP);
  }

  /**
   * Creates the binding for a single root view. An unknown layout id returns null without touching
   * the view. A known id with a missing or non-matching tag throws instead of returning.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.dialog_tip yields 6, which selects the LAYOUT_DIALOGTIP case.
    // Passing a layout id that is not in the table yields 0 and skips straight to the final
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views whose layout is not listed here are not
      // required to carry one.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a RuntimeException. This is distinct from
      // the IllegalArgumentException thrown for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup only ever returns 1 through 28 and each value has a
      // case, so every positive result either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The string literal is the receiver of equals. A tag that is not a String, or any other
          // string, therefore just fails the test and falls through to the throw, with no cast
          // error.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The received tag goes into the message, so a mismatch between the inflated view and
          // the requested layout can be traced. Every case below follows this same
          // check-then-construct pattern with its own tag and binding class.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMDEF: {
          if ("layout/dialog_bottom_def_0".equals(tag)) {
            return new DialogBottomDefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_def is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETETIP: {
          if ("layout/dialog_delete_tip_0".equals(tag)) {
            return new DialogDeleteTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENVIP: {
          if ("layout/dialog_open_vip_0".equals(tag)) {
            return new DialogOpenVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGN: {
          if ("layout/dialog_sign_0".equals(tag)) {
            return new DialogSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKCITY: {
          if ("layout/fragment_book_city_0".equals(tag)) {
            return new FragmentBookCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELF: {
          if ("layout/fragment_bookshelf_0".equals(tag)) {
            return new FragmentBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVIP: {
          if ("layout/fragment_home_vip_0".equals(tag)) {
            return new FragmentHomeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOVELLIST: {
          if ("layout/fragment_novel_list_0".equals(tag)) {
            return new FragmentNovelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_novel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBER: {
          if ("layout/fragment_subscriber_0".equals(tag)) {
            return new FragmentSubscriberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscriber is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCITY1: {
          if ("layout/item_book_city1_0".equals(tag)) {
            return new ItemBookCity1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_city1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCITY2: {
          if ("layout/item_book_city2_0".equals(tag)) {
            return new ItemBookCity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_city2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELF: {
          if ("layout/item_bookshelf_0".equals(tag)) {
            return new ItemBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOVEL: {
          if ("layout/item_novel_0".equals(tag)) {
            return new ItemNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOVELSELECT: {
          if ("layout/item_novel_select_0".equals(tag)) {
            return new ItemNovelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_novel_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNRECORD: {
          if ("layout/item_sign_record_0".equals(tag)) {
            return new ItemSignRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBE: {
          if ("layout/item_subscribe_0".equals(tag)) {
            return new ItemSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table, since each case above either
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null in every case. For a known
   * layout id it first requires the first view to carry a tag, and throws if that view has none.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length  == 0) {
      return null;
    }
    // Same translation as the single-view method. Ids not in the table give 0 and skip the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to its layout resource id. Example:
   * "layout/item_vip_0" returns R.layout.item_vip, while null or any unlisted string returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, matching the 0 returned for strings that
    // are not keys.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. Checking for null before the conditional unboxes avoids a
    // NullPointerException for missing keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id back into its name through InnerBrLookup. For example, 6 gives
   * "isDarkMode" and 0 gives "_all". An id outside 0 to 25 gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules and libraries, which a caller combining mappers can
   * consult for layouts and ids this class does not know. A new list with fresh mapper instances
   * is built on every call; nothing is cached.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the number of adds below, so the list never grows while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The first entry is the base adapters mapper from the androidx data binding library. The
    // remaining entries come from other packages of the program and from third-party libraries it
    // uses.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
    result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.lbj.licommon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new io.legado.app.DataBinderMapperImpl());
    // Callers receive a mutable ArrayList. Changing it does not affect later calls, because each
    // call builds a new one.
    return result;
  }

  /**
   * Binding-variable names indexed by id, read only by convertBrIdToString. Ids 0 to 25 are
   * contiguous, the names run in alphabetical order, and 0 holds "_all".
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 26 equals the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentBg");
      sKeys.put(2, "currentFont");
      sKeys.put(3, "email");
      sKeys.put(4, "imgRs");
      sKeys.put(5, "index");
      sKeys.put(6, "isDarkMode");
      sKeys.put(7, "item");
      sKeys.put(8, "loadMoreState");
      sKeys.put(9, "onClickBack");
      sKeys.put(10, "onClickCancel");
      sKeys.put(11, "onClickClose");
      sKeys.put(12, "onClickConfirm");
      sKeys.put(13, "onClickJump");
      sKeys.put(14, "onClickListener");
      sKeys.put(15, "onItemClickListener");
      sKeys.put(16, "page");
      sKeys.put(17, "position");
      sKeys.put(18, "showSelect");
      sKeys.put(19, "title");
      sKeys.put(20, "todayGiveBi");
      sKeys.put(21, "todaySignCount");
      sKeys.put(22, "totalSignDay");
      sKeys.put(23, "url");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "vm");
    }
  }

  /**
   * Tag-to-layout map behind getLayoutId. Each key must be the exact string that getDataBinder
   * compares against for the same layout, otherwise the two directions of lookup would disagree.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Filled when getLayoutId first touches InnerLayoutIdLookup rather than when the outer class
     * loads, because Java initialises a nested class separately.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Example: the tag of an activity_main root view maps to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 1.
      sKeys.put("layout/activity_main_0", com.welsalia.freelisteningonwukong.R.layout.activity_main);
      sKeys.put("layout/dialog_bottom_def_0", com.welsalia.freelisteningonwukong.R.layout.dialog_bottom_def);
      sKeys.put("layout/dialog_delete_tip_0", com.welsalia.freelisteningonwukong.R.layout.dialog_delete_tip);
      sKeys.put("layout/dialog_open_vip_0", com.welsalia.freelisteningonwukong.R.layout.dialog_open_vip);
      sKeys.put("layout/dialog_sign_0", com.welsalia.freelisteningonwukong.R.layout.dialog_sign);
      sKeys.put("layout/dialog_tip_0", com.welsalia.freelisteningonwukong.R.layout.dialog_tip);
      sKeys.put("layout/fragment_book_city_0", com.welsalia.freelisteningonwukong.R.layout.fragment_book_city);
      sKeys.put("layout/fragment_bookshelf_0", com.welsalia.freelisteningonwukong.R.layout.fragment_bookshelf);
      sKeys.put("layout/fragment_detail_0", com.welsalia.freelisteningonwukong.R.layout.fragment_detail);
      sKeys.put("layout/fragment_home_0", com.welsalia.freelisteningonwukong.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_vip_0", com.welsalia.freelisteningonwukong.R.layout.fragment_home_vip);
      sKeys.put("layout/fragment_mine_0", com.welsalia.freelisteningonwukong.R.layout.fragment_mine);
      sKeys.put("layout/fragment_novel_list_0", com.welsalia.freelisteningonwukong.R.layout.fragment_novel_list);
      sKeys.put("layout/fragment_recommend_0", com.welsalia.freelisteningonwukong.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_record_0", com.welsalia.freelisteningonwukong.R.layout.fragment_record);
      sKeys.put("layout/fragment_search_0", com.welsalia.freelisteningonwukong.R.layout.fragment_search);
      sKeys.put("layout/fragment_subscriber_0", com.welsalia.freelisteningonwukong.R.layout.fragment_subscriber);
      sKeys.put("layout/item_book_city1_0", com.welsalia.freelisteningonwukong.R.layout.item_book_city1);
      sKeys.put("layout/item_book_city2_0", com.welsalia.freelisteningonwukong.R.layout.item_book_city2);
      sKeys.put("layout/item_bookshelf_0", com.welsalia.freelisteningonwukong.R.layout.item_bookshelf);
      sKeys.put("layout/item_history_0", com.welsalia.freelisteningonwukong.R.layout.item_history);
      sKeys.put("layout/item_novel_0", com.welsalia.freelisteningonwukong.R.layout.item_novel);
      sKeys.put("layout/item_novel_select_0", com.welsalia.freelisteningonwukong.R.layout.item_novel_select);
      sKeys.put("layout/item_recommend_0", com.welsalia.freelisteningonwukong.R.layout.item_recommend);
      sKeys.put("layout/item_search_0", com.welsalia.freelisteningonwukong.R.layout.item_search);
      sKeys.put("layout/item_sign_record_0", com.welsalia.freelisteningonwukong.R.layout.item_sign_record);
      sKeys.put("layout/item_subscribe_0", com.welsalia.freelisteningonwukong.R.layout.item_subscribe);
      sKeys.put("layout/item_vip_0", com.welsalia.freelisteningonwukong.R.layout.item_vip);
    }
  }
}
