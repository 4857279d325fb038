/*
 * Declares no subclasses, so this screen emits no UI events.
 */
package com.dorlavan.smarttracker.presentation.ui.fullscreen

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class FullscreenUIEvent : BaseUIEvent
