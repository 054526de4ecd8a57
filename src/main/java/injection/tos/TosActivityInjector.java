/*
 * Stores a LegalUrlBuilder in a TosActivity's legalFilesUseCase field. The single setter assigns
 * the argument without checking it.
 */
package injection.tos;

import com.bravabex.ui.tos.TosActivity;

import legal.LegalUrlBuilder;

public final class TosActivityInjector {

    public static void setTosPresenter(TosActivity activity,
                                       LegalUrlBuilder presenter) {
        activity.legalFilesUseCase = presenter;
    }
}
