/*
 * Holds one ArticleUseCase and passes it, with the caller's article type, into each
 * InvoiceArticleDisplayViewModel it creates; every createViewModel call returns a new instance.
 */
package app.invoice.support

import com.bravabex.domain.support.ArticleType
import com.bravabex.ui.support.invoices.InvoiceArticleDisplayViewModel
import support.ArticleUseCase

class InvoiceArticleDisplayViewModelFactory
    constructor(
    private val getArticleUseCase : ArticleUseCase
    ) {
        fun createViewModel(articleType : ArticleType) : InvoiceArticleDisplayViewModel {
            return InvoiceArticleDisplayViewModel(articleType,getArticleUseCase)
        }
    }
