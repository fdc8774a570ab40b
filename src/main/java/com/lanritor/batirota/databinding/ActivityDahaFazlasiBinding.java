/*
 * Binds the activity_daha_fazlasi layout, a ScrollView holding three MaterialCardView cards, to
 * typed fields. inflate creates the tree and hands it to bind, which resolves each card by id in a
 * fixed order and throws if one is missing. The binding keeps no state beyond these final
 * references, so it is built once per inflation and read from then on.
 */
package com.lanritor.batirota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.batirota.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDahaFazlasiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardHakkinda;

  @NonNull
  public final MaterialCardView cardIletisim;

  @NonNull
  public final MaterialCardView cardOgrenciIsleri;

  private ActivityDahaFazlasiBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardHakkinda, @NonNull MaterialCardView cardIletisim,
      @NonNull MaterialCardView cardOgrenciIsleri) {
    this.rootView = rootView;
    this.cardHakkinda = cardHakkinda;
    this.cardIletisim = cardIletisim;
    this.cardOgrenciIsleri = cardOgrenciIsleri;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDahaFazlasiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root gets no container layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDahaFazlasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so the parent can provide layout params while inflation
    // itself never attaches. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_daha_fazlasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDahaFazlasiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in this order: cardHakkinda, cardIletisim, then cardOgrenciIsleri. If both
      // cardHakkinda and cardOgrenciIsleri are missing, only cardHakkinda is reported, because the
      // first failure breaks out of the block.
      id = R.id.cardHakkinda;
      MaterialCardView cardHakkinda = ViewBindings.findChildViewById(rootView, id);
      if (cardHakkinda == null) {
        break missingId;
      }

      id = R.id.cardIletisim;
      MaterialCardView cardIletisim = ViewBindings.findChildViewById(rootView, id);
      if (cardIletisim == null) {
        break missingId;
      }

      id = R.id.cardOgrenciIsleri;
      MaterialCardView cardOgrenciIsleri = ViewBindings.findChildViewById(rootView, id);
      if (cardOgrenciIsleri == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException before any binding
      // exists.
      return new ActivityDahaFazlasiBinding((ScrollView) rootView, cardHakkinda, cardIletisim,
          cardOgrenciIsleri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resource, so a missing card shows up as its id name, such as one
    // ending in ":id/cardIletisim".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
