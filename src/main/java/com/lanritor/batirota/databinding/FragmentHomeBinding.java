/*
 * Gives typed access to the home screen's layout. Either inflate overload creates fragment_home
 * and passes its root to bind. bind looks up every card by id in a fixed order and calls the
 * private constructor only after all of them are found. A missing card ends in an exception that
 * names its id, so no half-filled binding is built. The fields are final and set once.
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

/**
 * Binds the eleven menu cards of fragment_home under a ScrollView root; all of them are required.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to ScrollView to fill
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardAcilDurum;

  @NonNull
  public final MaterialCardView cardDahaFazlasi;

  @NonNull
  public final MaterialCardView cardDerslikler;

  @NonNull
  public final MaterialCardView cardDuyurular;

  @NonNull
  public final MaterialCardView cardFakulteler;

  @NonNull
  public final MaterialCardView cardKafeterya;

  @NonNull
  public final MaterialCardView cardKamera;

  @NonNull
  public final MaterialCardView cardKutuphane;

  @NonNull
  public final MaterialCardView cardNeredeyim;

  @NonNull
  public final MaterialCardView cardOtobus;

  @NonNull
  public final MaterialCardView cardYemekhane;

  /**
   * Called only from bind, after each card has been found, so no argument is null.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView cardAcilDurum,
      @NonNull MaterialCardView cardDahaFazlasi, @NonNull MaterialCardView cardDerslikler,
      @NonNull MaterialCardView cardDuyurular, @NonNull MaterialCardView cardFakulteler,
      @NonNull MaterialCardView cardKafeterya, @NonNull MaterialCardView cardKamera,
      @NonNull MaterialCardView cardKutuphane, @NonNull MaterialCardView cardNeredeyim,
      @NonNull MaterialCardView cardOtobus, @NonNull MaterialCardView cardYemekhane) {
    this.rootView = rootView;
    this.cardAcilDurum = cardAcilDurum;
    this.cardDahaFazlasi = cardDahaFazlasi;
    this.cardDerslikler = cardDerslikler;
    this.cardDuyurular = cardDuyurular;
    this.cardFakulteler = cardFakulteler;
    this.cardKafeterya = cardKafeterya;
    this.cardKamera = cardKamera;
    this.cardKutuphane = cardKutuphane;
    this.cardNeredeyim = cardNeredeyim;
    this.cardOtobus = cardOtobus;
    this.cardYemekhane = cardYemekhane;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent generate layout
    // parameters for the root. Whether to attach is decided just below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. rootView must be a ScrollView with the eleven cards
   * among its descendants.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each lookup stores its id in id before searching, so after a break id still holds the id
    // that failed. For example, if the first six cards are present and cardKamera is absent, the
    // block breaks at the seventh check and the message names cardKamera.
    missingId: {
      id = R.id.cardAcilDurum;
      MaterialCardView cardAcilDurum = ViewBindings.findChildViewById(rootView, id);
      if (cardAcilDurum == null) {
        break missingId;
      }

      id = R.id.cardDahaFazlasi;
      MaterialCardView cardDahaFazlasi = ViewBindings.findChildViewById(rootView, id);
      if (cardDahaFazlasi == null) {
        break missingId;
      }

      id = R.id.cardDerslikler;
      MaterialCardView cardDerslikler = ViewBindings.findChildViewById(rootView, id);
      if (cardDerslikler == null) {
        break missingId;
      }

      id = R.id.cardDuyurular;
      MaterialCardView cardDuyurular = ViewBindings.findChildViewById(rootView, id);
      if (cardDuyurular == null) {
        break missingId;
      }

      id = R.id.cardFakulteler;
      MaterialCardView cardFakulteler = ViewBindings.findChildViewById(rootView, id);
      if (cardFakulteler == null) {
        break missingId;
      }

      id = R.id.cardKafeterya;
      MaterialCardView cardKafeterya = ViewBindings.findChildViewById(rootView, id);
      if (cardKafeterya == null) {
        break missingId;
      }

      id = R.id.cardKamera;
      MaterialCardView cardKamera = ViewBindings.findChildViewById(rootView, id);
      if (cardKamera == null) {
        break missingId;
      }

      id = R.id.cardKutuphane;
      MaterialCardView cardKutuphane = ViewBindings.findChildViewById(rootView, id);
      if (cardKutuphane == null) {
        break missingId;
      }

      id = R.id.cardNeredeyim;
      MaterialCardView cardNeredeyim = ViewBindings.findChildViewById(rootView, id);
      if (cardNeredeyim == null) {
        break missingId;
      }

      id = R.id.cardOtobus;
      MaterialCardView cardOtobus = ViewBindings.findChildViewById(rootView, id);
      if (cardOtobus == null) {
        break missingId;
      }

      id = R.id.cardYemekhane;
      MaterialCardView cardYemekhane = ViewBindings.findChildViewById(rootView, id);
      if (cardYemekhane == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ScrollView fails here
      // with a ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, cardAcilDurum, cardDahaFazlasi,
          cardDerslikler, cardDuyurular, cardFakulteler, cardKafeterya, cardKamera, cardKutuphane,
          cardNeredeyim, cardOtobus, cardYemekhane);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/name, so the
    // message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
