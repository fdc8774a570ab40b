/*
 * Gives typed access to the two required views of fragment_yemekhane. The inflate overloads create
 * the layout and pass its root to bind. bind finds the card and then the result text, in that
 * order, and builds the binding only if both exist; otherwise it throws with the name of the first
 * missing id.
 */
package com.lanritor.batirota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.batirota.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the menu card and its result text of fragment_yemekhane under a LinearLayout root.
 */
public final class FragmentYemekhaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardGununMenusu;

  @NonNull
  public final TextView tvMenuResult;

  /**
   * Called only from bind, once both lookups have succeeded.
   */
  private FragmentYemekhaneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardGununMenusu, @NonNull TextView tvMenuResult) {
    this.rootView = rootView;
    this.cardGununMenusu = cardGununMenusu;
    this.tvMenuResult = tvMenuResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYemekhaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYemekhaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout parameters. Attaching happens just below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_yemekhane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYemekhaneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // If cardGununMenusu is absent the checks stop there, so a layout lacking both views reports
    // cardGununMenusu, not tvMenuResult.
    missingId: {
      id = R.id.cardGununMenusu;
      MaterialCardView cardGununMenusu = ViewBindings.findChildViewById(rootView, id);
      if (cardGununMenusu == null) {
        break missingId;
      }

      id = R.id.tvMenuResult;
      TextView tvMenuResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuResult == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new FragmentYemekhaneBinding((LinearLayout) rootView, cardGununMenusu, tvMenuResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
