/*
 * Binds the fragment_faculties layout, a ScrollView wrapping one LinearLayout container. inflate
 * creates the tree and bind resolves the container by id, so callers can add faculty views into
 * facultiesContainer.
 */
package com.lanritor.batirota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.batirota.R;

public final class FragmentFacultiesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout facultiesContainer;

  private FragmentFacultiesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout facultiesContainer) {
    this.rootView = rootView;
    this.facultiesContainer = facultiesContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacultiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the ScrollView root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacultiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching. The root is added below only for attachToParent true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faculties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacultiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view when it is not found.
    int id;
    missingId: {
      id = R.id.facultiesContainer;
      // The container is searched among the root's descendants, not the root itself, so the
      // ScrollView's own id cannot satisfy this lookup.
      LinearLayout facultiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (facultiesContainer == null) {
        break missingId;
      }

      // Requires a ScrollView root; any other root type throws ClassCastException.
      return new FragmentFacultiesBinding((ScrollView) rootView, facultiesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name of facultiesContainer, so a layout without it fails with
    // a readable id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
