/*
 * Binds the activity_location_detail layout: a title text, an info text and a button in a
 * LinearLayout. inflate creates the tree and bind resolves all three ids in order, stopping at the
 * first that is missing. Callers then write the location text into the two TextViews and attach a
 * listener to btnYolTarifi through the fields.
 */
package com.lanritor.batirota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.batirota.R;

public final class ActivityLocationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYolTarifi;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvLocationTitle;

  private ActivityLocationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnYolTarifi, @NonNull TextView tvLocationInfo,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.btnYolTarifi = btnYolTarifi;
    this.tvLocationInfo = tvLocationInfo;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the LinearLayout root has no layout params from a container and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added below only when attachToParent is true, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // The order is btnYolTarifi, tvLocationInfo, then tvLocationTitle. With tvLocationInfo and
      // tvLocationTitle both absent, the exception reports tvLocationInfo, since tvLocationTitle
      // is never reached.
      id = R.id.btnYolTarifi;
      Button btnYolTarifi = ViewBindings.findChildViewById(rootView, id);
      if (btnYolTarifi == null) {
        break missingId;
      }

      id = R.id.tvLocationInfo;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout; another root throws ClassCastException
      // rather than the missing-id error.
      return new ActivityLocationDetailBinding((LinearLayout) rootView, btnYolTarifi,
          tvLocationInfo, tvLocationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by resource name, for example one ending in
    // ":id/tvLocationTitle", not by its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
