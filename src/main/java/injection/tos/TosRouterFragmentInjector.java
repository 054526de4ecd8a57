/*
 * Stores a LegalUrlBuilder in a TosRouterFragment's loadFileUseCase field. This is the same type
 * TosActivityInjector injects into TosActivity.
 */
package injection.tos;

import com.bravabex.ui.tos.TosRouterFragment;

import legal.LegalUrlBuilder;

public final class TosRouterFragmentInjector {

    public static void setTosPresenter(TosRouterFragment fragment,
                                       LegalUrlBuilder presenter) {
        fragment.loadFileUseCase = presenter;
    }
}
