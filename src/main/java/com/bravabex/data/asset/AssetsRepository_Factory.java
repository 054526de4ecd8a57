/*
 * Builds AssetsRepository objects from two dependencies, a ResourceProvider and an AssetsFrontApi.
 * get() asks each stored provider for its value when it runs and passes both values to
 * newInstance, which calls the constructor. create() and the public constructor do the same job of
 * wrapping the two providers.
 */
package com.bravabex.data.asset;

import dagger.internal.Factory;

import com.bravabex.data.asset.api.AssetsFrontApi;
import com.bravabex.data.resource.ResourceProvider;

import javax.inject.Provider;

public final class AssetsRepository_Factory implements Factory<AssetsRepository> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AssetsFrontApi> frontAssetApiProvider;

  public AssetsRepository_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<AssetsFrontApi> frontAssetApiProvider) {
    this.resourceProvider = resourceProvider;
    this.frontAssetApiProvider = frontAssetApiProvider;
  }

  @Override
  public AssetsRepository get() {
    // Java evaluates arguments left to right, so the resource provider is asked before the front
    // API provider. If the first provider throws, the second is never asked and no repository is
    // built.
    return newInstance(resourceProvider.get(), frontAssetApiProvider.get());
  }

  public static AssetsRepository_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<AssetsFrontApi> frontAssetApiProvider) {
    return new AssetsRepository_Factory(resourceProvider, frontAssetApiProvider);
  }

  /**
   * Skips the providers completely, so a caller that already holds both objects can build the
   * repository directly.
   */
  public static AssetsRepository newInstance(ResourceProvider resourceProvider,
      AssetsFrontApi frontAssetApi) {
    return new AssetsRepository(resourceProvider, frontAssetApi);
  }
}
