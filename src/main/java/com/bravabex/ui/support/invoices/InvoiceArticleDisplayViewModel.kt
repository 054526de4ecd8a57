/*
 * Loads one support article for a given type and exposes it to data binding as styled HTML text,
 * together with a loading flag and a title resource chosen by type. The load starts on the
 * lifecycle's ON_CREATE event. Clicks are passed to whichever navigator is set and are dropped
 * when none is.
 */
package com.bravabex.ui.support.invoices

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.support.ArticleType
import com.bravabex.live.R
import support.ArticleUseCase as GetArticleUseCase
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider

class InvoiceArticleDisplayViewModel(private val articleType: ArticleType,
                                     private val getArticleUseCase: GetArticleUseCase)
    : BaseViewModel(),
    LifecycleObserver
{
    private var navigator: Navigator? = null
    val articleText = ObservableField<Spanned>()
    val loading = ObservableBoolean(false)
    // The when is an expression with no else branch, so adding an ArticleType constant breaks
    // compilation until it gets a title here.
    val titleResId: Int = when (articleType) {
        ArticleType.CUSTOMER_INVOICE_NOT_RECEIVED -> R.string.customer_invoice_not_received_title
        ArticleType.CUSTOMER_EDIT_INVOICE -> R.string.customer_edit_invoice_title
    }

    fun setArticleText(text: String) {
        articleText.set(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        compositeDisposable().add(getArticleUseCase.getArticle(articleType)
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { setArticleText(it) })
    }

    interface Navigator {
        fun navigateToFeedback()
        fun navigateToArticle()
    }
    fun setNavigator(nav: Navigator?) {
        this.navigator = nav
    }

    fun onFeedbackClicked() {
       navigator?.navigateToFeedback()
    }

    fun onArticleClicked() {
        navigator?.navigateToArticle()
    }
}
