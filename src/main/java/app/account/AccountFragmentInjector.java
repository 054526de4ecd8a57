/*
 * Static setters that write three dependencies into an AccountFragment's fields: analytics, a
 * LogoutAction stored as logoutUseCase, and an AccountViewModelFactory stored as viewModelFactory.
 * Each call only assigns, with no null check.
 */
package app.account;

import app.auth.LogoutAction;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.AccountFragment;

public final class AccountFragmentInjector {

    public static void setAnalytics(AccountFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    public static void setAccountRepository(AccountFragment fragment, LogoutAction repository) {
        fragment.logoutUseCase = repository;
    }

    public static void setAccountViewModel(AccountFragment fragment, AccountViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
