/*
 * Binds the activity_duyurular layout: a LinearLayout root with a ListView and a ProgressBar.
 * inflate produces the views and bind resolves both ids, so callers can fill the list and toggle
 * the progress bar through fields. A missing id surfaces as a NullPointerException naming that id.
 */
package com.lanritor.batirota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.batirota.R;

public final class ActivityDuyurularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDuyurular;

  @NonNull
  public final ProgressBar progressBarDuyurular;

  private ActivityDuyurularBinding(@NonNull LinearLayout rootView, @NonNull ListView lvDuyurular,
      @NonNull ProgressBar progressBarDuyurular) {
    this.rootView = rootView;
    this.lvDuyurular = lvDuyurular;
    this.progressBarDuyurular = progressBarDuyurular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuyurularBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with a null parent, so no layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuyurularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on purpose; when attachToParent is true the root is added afterwards.
    // That case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_duyurular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuyurularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lvDuyurular;
      // lvDuyurular is checked first. If it is missing, progressBarDuyurular is never looked up,
      // and the exception names lvDuyurular.
      ListView lvDuyurular = ViewBindings.findChildViewById(rootView, id);
      if (lvDuyurular == null) {
        break missingId;
      }

      id = R.id.progressBarDuyurular;
      ProgressBar progressBarDuyurular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDuyurular == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDuyurularBinding((LinearLayout) rootView, lvDuyurular,
          progressBarDuyurular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failing id goes into the message, which makes a mismatch between
    // layout and binding readable in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
