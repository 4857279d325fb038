// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.consumer.middlewareconfig

/**
 * Marks a consumer that is never wrapped with middleware.
 */
interface NonWrappable
