/*
 * Maps each restore screen event to the single wish the restore feature understands. Most events
 * pass their value through unchanged. A phone number is first passed through
 * PhoneUtil.getClearedPhoneNumber, so the feature stores the cleared form rather than the raw
 * input.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.common.PhoneUtil
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.Wish
import com.riningan.util.Logger

class RestoreUIEventTransformer : (RestoreUIEvent) -> Wish {

    override fun invoke(event: RestoreUIEvent): Wish {
        Logger.debug("event", event.toString())
        // Used as an expression over a sealed class, this when must cover every event, so adding
        // an event forces a new branch here.
        return when (event) {
            // Every resume asks for the phone codes again rather than caching them here.
            RestoreUIEvent.OnResume -> Wish.GetPhoneCodes
            is RestoreUIEvent.OnPassportChanged -> Wish.ChangePassport(event.passport)
            is RestoreUIEvent.OnPhoneCodeChanged -> Wish.ChangePhoneCode(event.phoneCode)
            is RestoreUIEvent.OnPhoneNumberChanged -> Wish.ChangePhoneNumber(PhoneUtil.getClearedPhoneNumber(
                    event.phoneNumber))
            RestoreUIEvent.OnCodeSendingClick -> Wish.SendCode
            is RestoreUIEvent.OnPasswordChanged -> Wish.ChangePassword(event.password)
            RestoreUIEvent.OnSaveClick -> Wish.Save
        }
    }

}
