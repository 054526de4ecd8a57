package support

import com.bravabex.data.support.SupportRepository
import com.bravabex.domain.support.ArticleType
import gk.r_2

class ArticleUseCase(
    private val supportRepository: SupportRepository
) {
    /**
     * Passes straight to the repository, which chooses the article by its type.
     */
    fun getArticle(articleType: ArticleType): r_2<String> = supportRepository.getArticle(articleType)
}
