/*
 * Binds the outdoor map layout, which holds a map view, navigation buttons, time and distance text
 * views and travel-mode buttons, to one holder that cannot be changed. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds seventeen required children by id, in a
 * fixed order. If one is absent, bind stops at the first missing one and throws with its resource
 * name, so a layout edit that drops or renames any of these ids breaks every bind call.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;

import io.belrenix.pop_app_android.R;

/** Provides access to all the views from fragment_outdoor_map_box.xml. */
public final class FragmentOutdoorMapBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carModeButton;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat holderNavigationImage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView navigationArrivalTimeView;

  @NonNull
  public final TextView navigationDestPointView;

  @NonNull
  public final TextView navigationDistanceView;

  @NonNull
  public final TextView navigationDurationView;

  @NonNull
  public final ImageView navigationImage;

  @NonNull
  public final ConstraintLayout navigationImageContainer;

  @NonNull
  public final ConstraintLayout navigationInfoView;

  @NonNull
  public final ConstraintLayout navigationModeView;

  @NonNull
  public final ImageButton navigationStartButton;

  @NonNull
  public final TextView navigationStartPointView;

  @NonNull
  public final ImageButton navigationStopButton;

  @NonNull
  public final RelativeLayout navigationTimeDistanceInfoView;

  @NonNull
  public final ImageView walkModeButton;

  /**
   * Every reference is set once here and is read through the public fields.
   */
  private FragmentOutdoorMapBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carModeButton, @NonNull View divider,
      @NonNull LinearLayoutCompat holderNavigationImage, @NonNull MapView mapView,
      @NonNull TextView navigationArrivalTimeView, @NonNull TextView navigationDestPointView,
      @NonNull TextView navigationDistanceView, @NonNull TextView navigationDurationView,
      @NonNull ImageView navigationImage,
      @NonNull ConstraintLayout navigationImageContainer,
      @NonNull ConstraintLayout navigationInfoView,
      @NonNull ConstraintLayout navigationModeView, @NonNull ImageButton navigationStartButton,
      @NonNull TextView navigationStartPointView, @NonNull ImageButton navigationStopButton,
      @NonNull RelativeLayout navigationTimeDistanceInfoView,
      @NonNull ImageView walkModeButton) {
    this.rootView = rootView;
    this.carModeButton = carModeButton;
    this.divider = divider;
    this.holderNavigationImage = holderNavigationImage;
    this.mapView = mapView;
    this.navigationArrivalTimeView = navigationArrivalTimeView;
    this.navigationDestPointView = navigationDestPointView;
    this.navigationDistanceView = navigationDistanceView;
    this.navigationDurationView = navigationDurationView;
    this.navigationImage = navigationImage;
    this.navigationImageContainer = navigationImageContainer;
    this.navigationInfoView = navigationInfoView;
    this.navigationModeView = navigationModeView;
    this.navigationStartButton = navigationStartButton;
    this.navigationStartPointView = navigationStartPointView;
    this.navigationStopButton = navigationStopButton;
    this.navigationTimeDistanceInfoView = navigationTimeDistanceInfoView;
    this.walkModeButton = walkModeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutdoorMapBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutdoorMapBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters and the view is
    // added at most once.
    View root = inflater.inflate(R.layout.fragment_outdoor_map_box, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutdoorMapBoxBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break leaves the one that failed.
    int id;
    missingId:
    {
      // Lookups run in field order; if several children are missing, only the first one here,
      // carModeButton, is named.
      id = R.id.carModeButton;
      // findChildViewById searches only under rootView, so the root itself never matches any of
      // these ids.
      ImageView carModeButton = ViewBindings.findChildViewById(rootView, id);
      if (carModeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.holderNavigationImage;
      LinearLayoutCompat holderNavigationImage = ViewBindings.findChildViewById(rootView, id);
      if (holderNavigationImage == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view must be present under the root; if not, the message names the mapView id.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigationArrivalTimeView;
      TextView navigationArrivalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationArrivalTimeView == null) {
        break missingId;
      }

      id = R.id.navigationDestPointView;
      TextView navigationDestPointView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDestPointView == null) {
        break missingId;
      }

      id = R.id.navigationDistanceView;
      TextView navigationDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDistanceView == null) {
        break missingId;
      }

      id = R.id.navigationDurationView;
      TextView navigationDurationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDurationView == null) {
        break missingId;
      }

      id = R.id.navigationImage;
      ImageView navigationImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationImage == null) {
        break missingId;
      }

      id = R.id.navigationImageContainer;
      ConstraintLayout navigationImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationImageContainer == null) {
        break missingId;
      }

      id = R.id.navigationInfoView;
      ConstraintLayout navigationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (navigationInfoView == null) {
        break missingId;
      }

      id = R.id.navigationModeView;
      ConstraintLayout navigationModeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationModeView == null) {
        break missingId;
      }

      id = R.id.navigationStartButton;
      ImageButton navigationStartButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationStartButton == null) {
        break missingId;
      }

      id = R.id.navigationStartPointView;
      TextView navigationStartPointView = ViewBindings.findChildViewById(rootView, id);
      if (navigationStartPointView == null) {
        break missingId;
      }

      id = R.id.navigationStopButton;
      ImageButton navigationStopButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationStopButton == null) {
        break missingId;
      }

      id = R.id.navigationTimeDistanceInfoView;
      RelativeLayout navigationTimeDistanceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (navigationTimeDistanceInfoView == null) {
        break missingId;
      }

      id = R.id.walkModeButton;
      // Last lookup; passing it means all seventeen children were found.
      ImageView walkModeButton = ViewBindings.findChildViewById(rootView, id);
      if (walkModeButton == null) {
        break missingId;
      }

      // rootView becomes the root reference and must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentOutdoorMapBoxBinding((ConstraintLayout) rootView, carModeButton, divider,
          holderNavigationImage, mapView, navigationArrivalTimeView, navigationDestPointView,
          navigationDistanceView, navigationDurationView, navigationImage, navigationImageContainer,
          navigationInfoView, navigationModeView, navigationStartButton, navigationStartPointView,
          navigationStopButton, navigationTimeDistanceInfoView, walkModeButton);
    }
    // Reached only through a break; the failing id's resource name is put in the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
