/*
 * Adapts a plain (T) -> Unit lambda into a LiveData Observer that forwards each value to it;
 * equals and hashCode follow the wrapped function, so two wrappers around one lambda count as
 * equal.
 */
package com.brivalor.reader.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData 观察者包装类
 * 以被包装的函数判断相等
 */
internal class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can compare equal, not only this
        // class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
