// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.binder.lifecycle

import io.reactivex.ObservableSource

/**
 * The window in which a binder's connections are live: from each BEGIN to the next END.
 */
interface Lifecycle : ObservableSource<Lifecycle.Event> {
    enum class Event {
        BEGIN, END
    }
}
