/*
 * Abstract binding base for an active-sessions screen. It keeps a title, a card and a recycler
 * list as final fields, plus a list view model slot that the concrete subclass fills through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

public abstract class ActiveSessionsBindingBase extends 
      androidx.databinding.ViewDataBinding  {

  // views
  public final android.widget.TextView titleText;  public final androidx.cardview.widget.CardView sessionsCard;  public final androidx.recyclerview.widget.RecyclerView sessionsList;

  
  // variables
  protected com.bravabex.ui.session.ListActiveSessionsViewModel viewModel;

  /**
   * Passes the root and observable count to ViewDataBinding, then stores the three
   * already-looked-up views.
   */
  protected ActiveSessionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,android.widget.TextView titleText,androidx.cardview.widget.CardView sessionsCard,androidx.recyclerview.widget.RecyclerView sessionsList) {
    super(_bindingComponent, _root, _localFieldCount);
     this.titleText = titleText; this.sessionsCard = sessionsCard; this.sessionsList = sessionsList;
  }

  public abstract void setViewModel(com.bravabex.ui.session.ListActiveSessionsViewModel ViewModel);


}
