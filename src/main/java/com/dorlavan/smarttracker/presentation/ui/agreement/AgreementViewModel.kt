/*
 * View model type for the agreement screen, declaring no state.
 */
package com.dorlavan.smarttracker.presentation.ui.agreement

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

class AgreementViewModel : BaseViewModel
