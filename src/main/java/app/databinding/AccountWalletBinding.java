/*
 * Base binding for an account wallet layout. It keeps final references to the balance, pending,
 * history and footer views, along with the current AccountWalletViewModel. getViewModel returns
 * whatever a subclass has stored in the protected viewModel field, or null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravabex.ui.account.wallet.AccountWalletViewModel;

public abstract class AccountWalletBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout balanceContainer;
    public final TextView balanceText;
    public final TextView footerText;
    public final TextView historyText;
    public final LinearLayout pendingContainer;
    public final TextView pendingText;
    protected AccountWalletViewModel viewModel;

    /**
     * The views arrive in parameter order, which differs from the field order above, so a subclass
     * constructor must pass them exactly as listed here. The first three arguments go unchanged to
     * ViewDataBinding.
     */
    protected AccountWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout balanceContainer
            , TextView balanceText
            , LinearLayout pendingContainer
            , TextView pendingText
            , TextView historyText
            , TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceContainer = balanceContainer;
        this.balanceText = balanceText;
        this.pendingContainer = pendingContainer;
        this.pendingText = pendingText;
        this.historyText = historyText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(AccountWalletViewModel viewModel);

    public AccountWalletViewModel getViewModel() {
        return viewModel;
    }

}
