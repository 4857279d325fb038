/*
 * Sealed UI event root used as the agreement fragment's event type.
 */
package com.dorlavan.smarttracker.presentation.ui.agreement

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class AgreementUIEvent : BaseUIEvent
