/*
 * Forwards each add-card event from the cards spinner to Callback.onCardSelected, tagged with the
 * position stored at construction; no card value travels with it.
 */
package app.ui.listener;

import com.bravabex.ui.view.CMICardsSpinner;

public final class CardsSpinnerListener implements CMICardsSpinner.OnAddCardListener {
  final Callback callback;

  final int position;

  public CardsSpinnerListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onAddCard() {
    callback.onCardSelected(position);
  }

  public interface Callback {
    void onCardSelected(int position);
  }
}
