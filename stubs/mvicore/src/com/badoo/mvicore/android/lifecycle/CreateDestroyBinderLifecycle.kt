// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.Lifecycle

/**
 * Live from ON_CREATE to ON_DESTROY.
 */
class CreateDestroyBinderLifecycle(lifecycle: Lifecycle) :
    AndroidBinderLifecycle(lifecycle, Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_DESTROY)
