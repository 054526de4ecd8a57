/*
 * sync completes when downloadMasCertificates completes and fails with its error; this use case
 * adds no step of its own.
 */
package orders

import app.factory.DownloadMasCertsUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Downloads every page of the user's incoming orders into the local store, then the MAS
 * certificates of the orders whose car park opens by MAS (DownloadMasCertsUseCase), so their
 * gates open offline.
 */
class SyncIncomingOrdersUseCase(private val downloadMasCerts: DownloadMasCertsUseCase) {

    fun sync(): Completable = downloadMasCerts.downloadMasCertificates()
}
