/*
 * Holds every view of the consents screen for direct access by calling code. These are the app bar
 * and toolbar, a scroll view with header title and subtitle, top and bottom separators, four
 * switches, seven text labels and an action button, plus the ConsentsViewModel they are bound to.
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding. setViewModel is abstract, and the subclass that implements it is what
 * writes viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bravabex.ui.consents.ConsentsViewModel;
import com.bravabex.ui.view.LineSeparatorView;

public abstract class ConsentsBinding extends ViewDataBinding {
  @Bindable
  protected ConsentsViewModel viewModel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LineSeparatorView separatorTop;

  @NonNull
  public final LineSeparatorView separatorBottom;

  /**
   * The four switches, and likewise the seven labels, differ only in name and position. Nothing in
   * this class ties them to particular consents.
   */
  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final SwitchMaterial thirdSwitch;

  @NonNull
  public final SwitchMaterial fourthSwitch;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored purely by position. Many share a type (seven TextViews, four
   * SwitchMaterials), so passing firstLabel and secondLabel in swapped order would compile and
   * bind the wrong views without error.
   */
  protected ConsentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button actionButton, LinearLayout headerLayout, TextView titleLabel,
      TextView subtitleLabel, LinearLayout contentLayout, NestedScrollView scrollView,
      LineSeparatorView separatorTop, LineSeparatorView separatorBottom,
      SwitchMaterial firstSwitch, SwitchMaterial secondSwitch, SwitchMaterial thirdSwitch,
      SwitchMaterial fourthSwitch, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ConsentsViewModel viewModel);
}
