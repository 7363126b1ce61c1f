package com.obvitro.blue.common.vmncomponents.wrappers

/**
 * Wraps a listener. Makes sure method calls are only executed while the wrapper
 * has not been invalidated.
 */
class ListenerWrapper<T>(private var listener: T) {

    private var isActive = true
    
    fun execute(listenerCall: ListenerCall<T>) {
        if (isActive) {
            listenerCall.call(listener)
        }
    }

    fun invalidate() {
        // Cannot be undone because nothing sets isActive back to true. All later execute calls are
        // dropped.
        isActive = false
    }

    fun interface ListenerCall<T> {
        fun call(listener: T)    
    }
}
