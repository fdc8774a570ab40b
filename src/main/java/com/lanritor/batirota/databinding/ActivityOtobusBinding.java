/*
 * Binds the activity_otobus layout: a LinearLayout with a ProgressBar and a WebView. inflate
 * creates the tree and bind resolves both ids, failing with the missing id's name. Callers reach
 * the page view and its loading indicator through the two fields.
 */
package com.lanritor.batirota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.batirota.R;

public final class ActivityOtobusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarOtobus;

  @NonNull
  public final WebView webViewOtobus;

  private ActivityOtobusBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarOtobus, @NonNull WebView webViewOtobus) {
    this.rootView = rootView;
    this.progressBarOtobus = progressBarOtobus;
    this.webViewOtobus = webViewOtobus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtobusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtobusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added below only for attachToParent true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_otobus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtobusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.progressBarOtobus;
      // progressBarOtobus is resolved before webViewOtobus, so if both are missing, the exception
      // names progressBarOtobus.
      ProgressBar progressBarOtobus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtobus == null) {
        break missingId;
      }

      id = R.id.webViewOtobus;
      WebView webViewOtobus = ViewBindings.findChildViewById(rootView, id);
      if (webViewOtobus == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException.
      return new ActivityOtobusBinding((LinearLayout) rootView, progressBarOtobus, webViewOtobus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message, such as one ending in ":id/webViewOtobus", identifies
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
