package app.handsfree.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.domain.user.model.UserPostalAddress
import handsfree.HandsFreeRules
import livedata.combine
import livedata.countChanges
import ui.commons.InfoActionItem

/**
 * onValidate is only invoked from validate(); the model does not check the counters, address or
 * terms itself.
 */
class HandsFreeActivationViewModel(private val onValidate: () -> Unit) {

    val legalFiles = LegalFiles.ON_DEMAND_TOS

    val handsFreeConfigSetting = MutableLiveData<InfoActionItem>()

    private val handsFreeRules = MutableLiveData<HandsFreeRules>()

    /**
     * Emits nothing until setHandsFreeRules has been called at least once.
     */
    val ruleNames: LiveData<List<String>> = handsFreeRules.map(ruleNamesMapper)

    val paymentSource = MutableLiveData<ManualPaymentSource>(ManualPaymentSource(PaymentMode.CREDIT_CARD))

    val countryCode = MutableLiveData("FR")

    // Resets the selected payment source when its mode is not allowed for the country.
    val paymentModes = combine(countryCode, handsFreeRules) { countryCode, rules ->
        val allowedPaymentModes = rules.paymentModesByCountry[countryCode] ?: listOf(PaymentMode.CREDIT_CARD)
        // A null or disallowed current mode is replaced by the first allowed one, e.g. switching
        // country may swap the payment source as a side effect of this mapping.
        if (!allowedPaymentModes.contains(paymentSource.value?.mode)) {
            paymentSource.postValue(ManualPaymentSource(allowedPaymentModes.first()))
        }
        allowedPaymentModes
    }

    val postalAddress = MutableLiveData<UserPostalAddress?>()

    val availableOptions = MutableLiveData(emptyList<String>())

    val termsAccepted = MutableLiveData(false)

    /**
     * Each counter starts at 0 and follows changes of its source; resetCounters sets all three
     * back to 0.
     */
    val ruleCount = countChanges(MutableLiveData(0), availableOptions)
    val addressCount = countChanges(MutableLiveData(0), postalAddress)
    val termsCount = countChanges(MutableLiveData(0), termsAccepted)

    val hasRules = MutableLiveData(false)

    fun resetCounters() {
        ruleCount.setValue(0)
        addressCount.setValue(0)
        termsCount.setValue(0)
    }

    fun setHandsFreeRules(handsFreeRules: HandsFreeRules) {
        this.handsFreeRules.postValue(handsFreeRules)
    }

    fun validate() {
        onValidate.invoke()
    }

    private object ruleNamesMapper : (HandsFreeRules) -> List<String> {
        override fun invoke(rules: HandsFreeRules) = rules.ruleNames
    }
}
