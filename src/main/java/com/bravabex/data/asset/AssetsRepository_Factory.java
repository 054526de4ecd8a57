package com.bravabex.data.asset;

import ck.UnclosedSessionViewModel2;

import com.bravabex.data.asset.api.AssetsFrontApi;
import com.bravabex.data.resource.ResourceProvider;

import el.Provider2;

public final class AssetsRepository_Factory implements UnclosedSessionViewModel2<AssetsRepository> {
  private final Provider2<ResourceProvider> resourceProvider;

  private final Provider2<AssetsFrontApi> frontAssetApiProvider;

  public AssetsRepository_Factory(Provider2<ResourceProvider> resourceProvider,
      Provider2<AssetsFrontApi> frontAssetApiProvider) {
    this.resourceProvider = resourceProvider;
    this.frontAssetApiProvider = frontAssetApiProvider;
  }

  @Override
  public AssetsRepository get() {
    // Providers are resolved in constructor-argument order, resource provider first, then the
    // front asset API; each get yields a new AssetsRepository.
    return newInstance(resourceProvider.get(), frontAssetApiProvider.get());
  }

  public static AssetsRepository_Factory create(
      Provider2<ResourceProvider> resourceProvider,
      Provider2<AssetsFrontApi> frontAssetApiProvider) {
    return new AssetsRepository_Factory(resourceProvider, frontAssetApiProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies and need no provider
   * lookup.
   */
  public static AssetsRepository newInstance(ResourceProvider resourceProvider,
      AssetsFrontApi frontAssetApi) {
    return new AssetsRepository(resourceProvider, frontAssetApi);
  }
}
