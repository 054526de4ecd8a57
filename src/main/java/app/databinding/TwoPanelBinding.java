/*
 * Abstract binding with left and right LinearLayout panels and an AssetQuoteProposalsItem kept for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.booking.proposal.AssetQuoteProposalsItem;

public abstract class TwoPanelBinding extends ViewDataBinding {
  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  protected AssetQuoteProposalsItem panelHeader;

  /**
   * Both panels are stored as given, and the model is left unset until a subclass assigns it.
   */
  protected TwoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }
}
