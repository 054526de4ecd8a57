/*
 * Dagger factory that builds an AssetDetailsLoader from an AssetsRepository: get() pulls a
 * repository from the stored provider and passes it to newInstance, which calls the loader's
 * constructor.
 */
package app.asset;

import com.bravabex.data.asset.AssetsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsRepositoryFactory implements Factory<AssetDetailsLoader> {
  private final Provider<AssetsRepository> repositoryProvider;

  public AssetsRepositoryFactory(Provider<AssetsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AssetsRepositoryFactory create(Provider<AssetsRepository> repositoryProvider) {
    return new AssetsRepositoryFactory(repositoryProvider);
  }

  public static AssetDetailsLoader newInstance(AssetsRepository repository) {
    return new AssetDetailsLoader(repository);
  }

  @Override
  public AssetDetailsLoader get() {
    // Returns a new loader on every call; whether the repository itself is shared depends on how
    // its provider is bound.
    return newInstance(repositoryProvider.get());
  }
}
