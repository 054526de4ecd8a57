/*
 * Builds QR data for a car by fetching the account's legacy signing token, encoding it with the
 * car's id and plate number, and pairing the encoded payload with the car's pin code; a failed
 * token fetch fails the Single.
 */
package app.car

import com.bravabex.app.util.QrPayloadEncoder
import com.bravabex.data.account.AccountRepository
import com.bravabex.domain.account.car.Car
import io.reactivex.rxjava3.core.Single

class CarQrPayloadSource(
    private val accountRepository: AccountRepository
) {
    fun loadQrPayload(car: Car): Single<Pair<String, String>> =
        accountRepository.getLegacySigningToken()
            .map { token ->
                val payload = QrPayloadEncoder.buildQrPayload(car.carId, car.plateNumber, token)
                payload to car.pinCode
            }
}
