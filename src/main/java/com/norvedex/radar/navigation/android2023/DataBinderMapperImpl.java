/*
 * Maps the app's layout resources to their data binding classes and back, as a DataBinderMapper
 * for the AndroidX data binding library. A layout resource id is first turned into a small local
 * number through a sparse array that is filled once at class load. That number picks the switch
 * branch that checks the root view's tag and builds the matching binding. A second table, held in
 * a nested class and filled on first use, turns a tag string back into the resource id. The two
 * tables, the local constants and the switch cases must list the same 29 layouts, and each tag is
 * "layout/" plus the layout name plus "_0".
 */
package com.norvedex.radar.navigation.android2023;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CategoriesBindingImpl;
import app.binding.CategoryCardBinding;
import app.binding.CategoryItemCardBinding;
import app.binding.ChatBinding;
import app.binding.ChatQuestionBinding;
import app.binding.CountryItemBinding;
import app.binding.DescDialogBinding;
import app.binding.DescPremiumDialogBinding;
import app.binding.DestinationFragmentBindingImpl;
import app.binding.FragmentOnBoardingBinding;
import app.binding.HistoryCardBinding;
import app.binding.HomeScreenBindingImpl;
import app.binding.IntroActivityBindingImpl;
import app.binding.ItemSubscriptionBinding;
import app.binding.LocationDialogBinding;
import app.binding.MainActivityBindingImpl;
import app.binding.MapsFragmentBindingImpl;
import app.binding.NextButtonBindingImpl;
import app.binding.PermissionDialogButtonsBinding;
import app.binding.PlaceInfoSheetBindingImpl;
import app.binding.PrevSearchItemBindingImpl;
import app.binding.ProductsBinding;
import app.binding.RadarMapBindingImpl;
import app.binding.SearchHistoryBindingImpl;
import app.binding.SearchResultsBinding;
import app.binding.SettingsFragmentBindingImpl;
import app.binding.SubcategoryItemBindingImpl;
import app.binding.SubscriptionDialogBinding;
import app.binding.AddressItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once, so one instance behaves the same
 * as many, and after class initialisation the methods only read the tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 29, and none may be 0, because SparseIntArray.get
   * returns 0 for a key it does not hold and getDataBinder treats 0 as a layout this mapper does
   * not know. A new layout needs a new number here, an entry in both lookup tables and a case in
   * the switch.
   */
  private static final int LAYOUT_ACTIVITYINTRO = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGINFO = 3;

  private static final int LAYOUT_DIALOGMYPREMIUM = 4;

  private static final int LAYOUT_DIALOGPERMISSION = 5;

  private static final int LAYOUT_DIALOGPREMIUM = 6;

  private static final int LAYOUT_DIALOGPREMIUMDETAIL = 7;

  private static final int LAYOUT_DIALOGSEARCH = 8;

  private static final int LAYOUT_DOWNLOADINFOLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 10;

  private static final int LAYOUT_FRAGMENTHISTORY = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTONBOARDING = 13;

  private static final int LAYOUT_FRAGMENTPLACECATEGORY = 14;

  private static final int LAYOUT_FRAGMENTRADAR = 15;

  private static final int LAYOUT_FRAGMENTSETTINGS = 16;

  private static final int LAYOUT_FRAGMENTTRAVELEXPERT = 17;

  private static final int LAYOUT_ITEMCATEGORY = 18;

  private static final int LAYOUT_ITEMCHATQUESTION = 19;

  private static final int LAYOUT_ITEMDOWNLOAD = 20;

  private static final int LAYOUT_ITEMHISTORY = 21;

  private static final int LAYOUT_ITEMPLACECATEGORY = 22;

  private static final int LAYOUT_ITEMPREVSEARCH = 23;

  private static final int LAYOUT_ITEMSEARCH = 24;

  private static final int LAYOUT_ITEMSUBCATEGORY = 25;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 26;

  private static final int LAYOUT_ONBOARDINGFG = 27;

  private static final int LAYOUT_PLACEINFO = 28;

  private static final int LAYOUT_TOPROUTEBAR = 29;

  /**
   * Keyed by the resource id from R.layout and valued by the local number above; the initial
   * capacity of 29 equals the number of entries put in the static block, so the array need not
   * grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Filled in a static initialiser, so the table is complete before any method of the class can
    // run; SparseIntArray keeps its keys sorted itself, so the order of these puts does not
    // matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.dialog_info, LAYOUT_DIALOGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.dialog_my_premium, LAYOUT_DIALOGMYPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.dialog_premium, LAYOUT_DIALOGPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.dialog_premium_detail, LAYOUT_DIALOGPREMIUMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.dialog_search, LAYOUT_DIALOGSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.download_info_layout, LAYOUT_DOWNLOADINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.fragment_place_category, LAYOUT_FRAGMENTPLACECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.fragment_radar, LAYOUT_FRAGMENTRADAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.fragment_travel_expert, LAYOUT_FRAGMENTTRAVELEXPERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_category, LAYOUT_ITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_chat_question, LAYOUT_ITEMCHATQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_history, LAYOUT_ITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_place_category, LAYOUT_ITEMPLACECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_prev_search, LAYOUT_ITEMPREVSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_search, LAYOUT_ITEMSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_subcategory, LAYOUT_ITEMSUBCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.onboarding_fg, LAYOUT_ONBOARDINGFG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.place_info, LAYOUT_PLACEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvedex.radar.navigation.android2023.R.layout.top_route_bar, LAYOUT_TOPROUTEBAR);
  }

  /**
   * Returns a list holding one mapper, the base adapters mapper from the data binding library, as
   * this mapper's only dependency; a new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives null for every id, so this mapper resolves no binding variable names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds the binding for a layout inflated with a single root view. Example: with layoutId equal
   * to R.layout.item_search, the lookup yields 24, the tag must read "layout/item_search_0", and
   * an AddressItemBindingImpl is returned. An unknown layout id gives null rather than an
   * exception, while a known one with a missing or different tag always throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the 29 listed, so control skips the tag checks and
    // reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view with no tag that is passed with an
      // unknown layout id still yields null instead of this exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so a tag that is not a String, or a String naming
      // another layout, falls through to that case's IllegalArgumentException. The binding classes
      // paired with each layout do not follow the layout names, so the pairs must be kept as
      // listed when a layout is renamed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new IntroActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new DescDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYPREMIUM: {
          if ("layout/dialog_my_premium_0".equals(tag)) {
            return new DescPremiumDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new PermissionDialogButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUM: {
          if ("layout/dialog_premium_0".equals(tag)) {
            return new ProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUMDETAIL: {
          if ("layout/dialog_premium_detail_0".equals(tag)) {
            return new SubscriptionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCH: {
          if ("layout/dialog_search_0".equals(tag)) {
            return new SearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADINFOLAYOUT: {
          if ("layout/download_info_layout_0".equals(tag)) {
            return new LocationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for download_info_layout is invalid. Received: " + tag);
        }
        // fragment_downloaded is paired with MapsFragmentBindingImpl, just as download_info_layout
        // above is paired with LocationDialogBinding; each pairing comes from the constructor
        // called here, not from the layout name.
        case  LAYOUT_FRAGMENTDOWNLOADED: {
          if ("layout/fragment_downloaded_0".equals(tag)) {
            return new MapsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new SearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_on_boarding_0".equals(tag)) {
            return new FragmentOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACECATEGORY: {
          if ("layout/fragment_place_category_0".equals(tag)) {
            return new CategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADAR: {
          if ("layout/fragment_radar_0".equals(tag)) {
            return new RadarMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVELEXPERT: {
          if ("layout/fragment_travel_expert_0".equals(tag)) {
            return new ChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travel_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new CategoryItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATQUESTION: {
          if ("layout/item_chat_question_0".equals(tag)) {
            return new ChatQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new HistoryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACECATEGORY: {
          if ("layout/item_place_category_0".equals(tag)) {
            return new CategoryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVSEARCH: {
          if ("layout/item_prev_search_0".equals(tag)) {
            return new PrevSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prev_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBCATEGORY: {
          if ("layout/item_subcategory_0".equals(tag)) {
            return new SubcategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subcategory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTION: {
          if ("layout/item_subscription_0".equals(tag)) {
            return new ItemSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
        }
        // onboarding_fg is a different layout from fragment_on_boarding above: the first is bound
        // by NextButtonBindingImpl and the second by FragmentOnBoardingBinding.
        case  LAYOUT_ONBOARDINGFG: {
          if ("layout/onboarding_fg_0".equals(tag)) {
            return new NextButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_fg is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEINFO: {
          if ("layout/place_info_0".equals(tag)) {
            return new PlaceInfoSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPROUTEBAR: {
          if ("layout/top_route_bar_0".equals(tag)) {
            return new DestinationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_route_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case either returns or throws.
    return null;
  }

  /**
   * Handles a binding that is built from several root views. No case here builds from an array, so
   * every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked: for a known layout whose first view has no tag this
      // throws, as the single-view overload does, and any other tag still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: "layout/place_info_0" gives R.layout.place_info,
   * while null, an unknown tag or a tag with another suffix such as "_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of the nested class, so its table is built on the first
    // call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, since HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-id table in its own class so that it is filled only when getLayoutId needs
   * it. Java runs this static block once and synchronises class initialisation, so concurrent
   * first calls all see the full map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are the R.layout ids; the 29 keys are the same
     * strings the switch in getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/" followed by the layout name and "_0". A layout added to
      // INTERNAL_LAYOUT_ID_LOOKUP but not here would still bind from a view, yet getLayoutId would
      // return 0 for its tag.
      sKeys.put("layout/activity_intro_0", com.norvedex.radar.navigation.android2023.R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", com.norvedex.radar.navigation.android2023.R.layout.activity_main);
      sKeys.put("layout/dialog_info_0", com.norvedex.radar.navigation.android2023.R.layout.dialog_info);
      sKeys.put("layout/dialog_my_premium_0", com.norvedex.radar.navigation.android2023.R.layout.dialog_my_premium);
      sKeys.put("layout/dialog_permission_0", com.norvedex.radar.navigation.android2023.R.layout.dialog_permission);
      sKeys.put("layout/dialog_premium_0", com.norvedex.radar.navigation.android2023.R.layout.dialog_premium);
      sKeys.put("layout/dialog_premium_detail_0", com.norvedex.radar.navigation.android2023.R.layout.dialog_premium_detail);
      sKeys.put("layout/dialog_search_0", com.norvedex.radar.navigation.android2023.R.layout.dialog_search);
      sKeys.put("layout/download_info_layout_0", com.norvedex.radar.navigation.android2023.R.layout.download_info_layout);
      sKeys.put("layout/fragment_downloaded_0", com.norvedex.radar.navigation.android2023.R.layout.fragment_downloaded);
      sKeys.put("layout/fragment_history_0", com.norvedex.radar.navigation.android2023.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.norvedex.radar.navigation.android2023.R.layout.fragment_home);
      sKeys.put("layout/fragment_on_boarding_0", com.norvedex.radar.navigation.android2023.R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_place_category_0", com.norvedex.radar.navigation.android2023.R.layout.fragment_place_category);
      sKeys.put("layout/fragment_radar_0", com.norvedex.radar.navigation.android2023.R.layout.fragment_radar);
      sKeys.put("layout/fragment_settings_0", com.norvedex.radar.navigation.android2023.R.layout.fragment_settings);
      sKeys.put("layout/fragment_travel_expert_0", com.norvedex.radar.navigation.android2023.R.layout.fragment_travel_expert);
      sKeys.put("layout/item_category_0", com.norvedex.radar.navigation.android2023.R.layout.item_category);
      sKeys.put("layout/item_chat_question_0", com.norvedex.radar.navigation.android2023.R.layout.item_chat_question);
      sKeys.put("layout/item_download_0", com.norvedex.radar.navigation.android2023.R.layout.item_download);
      sKeys.put("layout/item_history_0", com.norvedex.radar.navigation.android2023.R.layout.item_history);
      sKeys.put("layout/item_place_category_0", com.norvedex.radar.navigation.android2023.R.layout.item_place_category);
      sKeys.put("layout/item_prev_search_0", com.norvedex.radar.navigation.android2023.R.layout.item_prev_search);
      sKeys.put("layout/item_search_0", com.norvedex.radar.navigation.android2023.R.layout.item_search);
      sKeys.put("layout/item_subcategory_0", com.norvedex.radar.navigation.android2023.R.layout.item_subcategory);
      sKeys.put("layout/item_subscription_0", com.norvedex.radar.navigation.android2023.R.layout.item_subscription);
      sKeys.put("layout/onboarding_fg_0", com.norvedex.radar.navigation.android2023.R.layout.onboarding_fg);
      sKeys.put("layout/place_info_0", com.norvedex.radar.navigation.android2023.R.layout.place_info);
      // This is the last of 29 entries; the count here, the count in INTERNAL_LAYOUT_ID_LOOKUP and
      // the number of switch cases must stay equal for the two lookups to agree.
      sKeys.put("layout/top_route_bar_0", com.norvedex.radar.navigation.android2023.R.layout.top_route_bar);
    }
  }
}
