/*
 * Lists the cities whose fines can be paid online by passing the static resources repository's
 * single straight through; its errors reach the subscriber unchanged.
 */
package fines

import com.bravabex.data.fps.StaticResourcesRepository
import io.reactivex.rxjava3.core.Single

/**
 * The cities whose fines can be paid online, each with its payment site.
 */
class GetFineCityUseCase(private val staticResourcesRepository: StaticResourcesRepository) {
    fun execute(): Single<List<City>> = staticResourcesRepository.getFineCities()
}
