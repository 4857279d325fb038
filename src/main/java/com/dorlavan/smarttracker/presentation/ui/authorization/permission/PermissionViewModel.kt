/*
 * Empty view model type for the permission dialog, whose binding feeds it no feature state.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

class PermissionViewModel : BaseViewModel
