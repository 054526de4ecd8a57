/*
 * Abstract binding base for a troubleshooting form, backed by a
 * SessionTroubleShootHaveSubViewModel. The form has a ConstraintLayout Flow helper, two
 * TextInputLayouts and an info text. Subclasses implement setViewModel; the constructor forwards
 * the local field count and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.support.session.SessionTroubleShootHaveSubViewModel;

public abstract class SessionTroubleShootHaveSubBinding extends ViewDataBinding {
  /**
   * Flow is the ConstraintLayout helper that lays out its referenced views in a chain or wrapped
   * rows; it is exposed so that code can reach it directly.
   */
  public final Flow flow;

  public final TextInputLayout firstInputLayout;

  public final TextView infoText;

  public final TextInputLayout secondInputLayout;

  protected SessionTroubleShootHaveSubViewModel viewModel;

  protected SessionTroubleShootHaveSubBinding(Object _bindingComponent, View _root, int _localFieldCount, Flow flow,
      TextInputLayout firstInputLayout, TextView infoText, TextInputLayout secondInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
    this.firstInputLayout = firstInputLayout;
    this.infoText = infoText;
    this.secondInputLayout = secondInputLayout;
  }

  public abstract void setViewModel(SessionTroubleShootHaveSubViewModel viewModel);
}
