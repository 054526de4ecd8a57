package com.bravabex.domain.login

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Completes when the emitted [LoginState] is [LoginState.Status.DONE],
 * otherwise fails with a [PendingAccountCreationException].
 */
fun Single<LoginState>.completeIfDone(): Completable {
  // Any status other than DONE fails, carrying the state so the caller can resume the flow.
  return this.flatMapCompletable { signinState ->
    when (signinState.status) {
      LoginState.Status.DONE -> Completable.complete()
      else -> Completable.error(PendingAccountCreationException(signinState))
    }
  }
}
