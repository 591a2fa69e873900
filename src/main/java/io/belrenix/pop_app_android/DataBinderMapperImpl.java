/*
 * Maps a layout resource id and its inflated root view to the matching binding class, and maps
 * root tags back to layout ids. getDataBinder turns the resource id into a small internal index
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the one string
 * expected for that layout before building the binding. getLayoutId goes the other way through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * collectDependencies adds the mapper of the data-binding base adapters, so its bindings are found
 * as well.
 */
package io.belrenix.pop_app_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.belrenix.pop_app_android.databinding.ActivityP2pBindingImpl;
import io.belrenix.pop_app_android.databinding.ActivitySettingsOtherBindingImpl;
import io.belrenix.pop_app_android.databinding.FragmentLoginBindingImpl;
import io.belrenix.pop_app_android.databinding.FragmentSettingsOtherBindingImpl;
import io.belrenix.pop_app_android.databinding.FragmentUnityMapBindingImpl;
import io.belrenix.pop_app_android.databinding.ItemP2pBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper, in the form the data-binding compiler generates it: it finds the
 * binding class of each data-binding layout by the tag the compiler gives the layout's root
 * ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYP2P = 1;

  private static final int LAYOUT_ACTIVITYSETTINGSOTHER = 2;

  private static final int LAYOUT_ITEMP2P = 3;

  private static final int LAYOUT_FRAGMENTUNITYMAP = 4;

  private static final int LAYOUT_FRAGMENTLOGIN = 5;

  private static final int LAYOUT_FRAGMENTSETTINGSOTHER = 6;

  /**
   * The capacity of 6 matches the six layouts put below; adding a layout means an entry here, one
   * in InnerLayoutIdLookup and a case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p, LAYOUT_ACTIVITYP2P);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_other, LAYOUT_ACTIVITYSETTINGSOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p2p, LAYOUT_ITEMP2P);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unity_map, LAYOUT_FRAGMENTUNITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_other, LAYOUT_FRAGMENTSETTINGSOTHER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_login gives 5 and reaches the LAYOUT_FRAGMENTLOGIN case,
    // while any other resource id gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout known here needs the root's tag to confirm the match, so a view without a tag
      // fails at once instead of in a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag; a view inflated from another layout under
      // this id throws IllegalArgumentException with the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYP2P: {
          if ("layout/activity_p2p_0".equals(tag)) {
            return new ActivityP2pBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_p2p is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSOTHER: {
          if ("layout/activity_settings_other_0".equals(tag)) {
            return new ActivitySettingsOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMP2P: {
          if ("layout/item_p2p_0".equals(tag)) {
            return new ItemP2pBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_p2p is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITYMAP: {
          if ("layout/fragment_unity_map_0".equals(tag)) {
            return new FragmentUnityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSOTHER: {
          if ("layout/fragment_settings_other_0".equals(tag)) {
            return new FragmentSettingsOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_other is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout, so another mapper, such as
    // the one from collectDependencies, can be asked.
    return null;
  }

  /** None of the app's data-binding layouts has a merge root, so none binds several views. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 have names; SparseArray.get gives null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Without this dependency, bindings from the base adapters library would not be found through
    // this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These two ids are the only binding variables this mapper can name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_p2p_0", R.layout.activity_p2p);
      sKeys.put("layout/activity_settings_other_0", R.layout.activity_settings_other);
      sKeys.put("layout/item_p2p_0", R.layout.item_p2p);
      sKeys.put("layout/fragment_unity_map_0", R.layout.fragment_unity_map);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_settings_other_0", R.layout.fragment_settings_other);
    }
  }
}
