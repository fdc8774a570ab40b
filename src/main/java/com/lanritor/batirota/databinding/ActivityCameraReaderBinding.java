/*
 * Binds the activity_camera_reader layout to typed fields. inflate builds the view tree and bind
 * looks up the instruction text and the camera preview by id, failing at once if either is absent.
 * Callers set getRoot as content and then use tvInstruction and viewFinder directly, with no
 * further lookups.
 */
package com.lanritor.batirota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.batirota.R;

public final class ActivityCameraReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInstruction, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.tvInstruction = tvInstruction;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so a non-null parent still supplies layout
    // params. attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_camera_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraReaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvInstruction;
      // findChildViewById searches the root's descendants, not the root view itself.
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCameraReaderBinding((ConstraintLayout) rootView, tvInstruction,
          viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as one ending in ":id/viewFinder", rather than
    // the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
