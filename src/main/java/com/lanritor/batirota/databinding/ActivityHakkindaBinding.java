/*
 * Wraps the activity_hakkinda layout, whose root is a ScrollView and which exposes no child views.
 * bind only checks the root and casts it, so getRoot is the only thing callers get back.
 */
package com.lanritor.batirota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanritor.batirota.R;

public final class ActivityHakkindaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityHakkindaBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHakkindaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHakkindaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hakkinda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHakkindaBinding bind(@NonNull View rootView) {
    // Needed because no child lookup would otherwise touch rootView. A null value would pass the
    // cast below and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any ScrollView root is accepted, since no ids are resolved. A root of another type throws
    // ClassCastException.
    return new ActivityHakkindaBinding((ScrollView) rootView);
  }
}
