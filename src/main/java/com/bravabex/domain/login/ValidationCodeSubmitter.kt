package com.bravabex.domain.login

import com.bravabex.data.access.NeoAccessRepository
import io.reactivex.rxjava3.core.Completable

class ValidationCodeSubmitter(
  private val repository: NeoAccessRepository
) {

  /**
   * Submits the validation code for [login].
   *
   * @return A [Completable] that completes when the resulting status is [LoginState.Status.DONE].
   */
  fun submitCode(login: String, validationCode: String): Completable {
    // Only DONE completes; any other status fails with NotImplementedError, not
    // PendingAccountCreationException, so callers catching the latter will miss it.
    return repository.submitValidationCode(login, validationCode)
      .flatMapCompletable { state ->
        if (state.status == LoginState.Status.DONE) {
          Completable.complete()
        } else {
          Completable.error(NotImplementedError("At this point, status should be done."))
        }
      }
  }
}
