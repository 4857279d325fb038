/*
 * View model for the crop screen; it declares no state fields.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

class CropViewModel : BaseViewModel
