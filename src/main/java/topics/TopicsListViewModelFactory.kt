/*
 * Stateless: each create call builds a new view model from the topic alone.
 */
package topics

import com.bravabex.domain.support.SupportTopicType
import com.bravabex.ui.support.TopicsListViewModel

/**
 * Builds the support menu's view model for the topic the screen was opened with.
 */
class TopicsListViewModelFactory {
    fun create(topicType: SupportTopicType) = TopicsListViewModel(topicType)
}
