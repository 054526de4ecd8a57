/*
 * Fetches the text of a support article of the given type from the support repository.
 */
package support

import com.bravabex.data.support.SupportRepository
import com.bravabex.domain.support.ArticleType
import io.reactivex.rxjava3.core.Single

class ArticleUseCase(
    private val supportRepository: SupportRepository
) {
    fun getArticle(articleType: ArticleType): Single<String> = supportRepository.getArticle(articleType)
}
