/*
 * Stores a CardListViewModelFactory from account.card into a ListPersonnalCardActivity's
 * viewModelFactory field. setPersonalCardPresenter is the only injection point here.
 */
package app.account;

import account.card.CardListViewModelFactory;

import com.bravabex.ui.account.ListPersonnalCardActivity;

public final class ListPersonnalCardActivityInjector {

    public static void setPersonalCardPresenter(ListPersonnalCardActivity activity,
                                                CardListViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
