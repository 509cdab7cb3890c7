package androidx.camera.camera2.internal.compat.workaround

import androidx.camera.core.impl.Quirks
import context.ContextElement
import context.EmptyContext
import context.Interceptor
import context.InterceptorKey
import context.JoinedContext
import context.LazyInitializer
import coroutines.ThreadStateHolder
import function.BinaryFunction
import kotlinx.coroutines.p2_2

/**
 * The value of a picks the fold step: o is the accumulator and o1 the next element.
 */
class a_2(@JvmField val a: Int) : BinaryFunction {
  override fun invoke(o: Any?, o1: Any?): Any? {
    when (a) {
      0 -> return EncoderProfilesProviderFallback.a(o as String, o1 as Quirks)
      8 -> return (o as LazyInitializer).plus(o1 as ContextElement)
      7 -> return (o as LazyInitializer).plus(o1 as ContextElement)
      6 -> return (o as Boolean).also { o1 as ContextElement }
      // The element's key is removed from acc first, so the element replaces any earlier one with
      // that key. If nothing is left, the result is the element alone.
      5 -> {
        val acc = o as LazyInitializer
        val element = o1 as ContextElement
        var done: LazyInitializer = element
        val clearedAcc = acc.minusKey(element.key)
        val empty = EmptyContext.INSTANCE
        // Keeps the interceptor as the outermost element of the combined context.
        if (clearedAcc !== empty) {
          val interceptorKey = InterceptorKey.instance
          val interceptor = clearedAcc.get(interceptorKey) as Interceptor?
          if (interceptor == null) {
            done = JoinedContext(clearedAcc, element)
          } else {
            val rest = clearedAcc.minusKey(interceptorKey)
            if (rest === empty) {
              done = JoinedContext(done, interceptor)
            } else {
              done = JoinedContext(JoinedContext(rest, element), interceptor)
            }
          }
        }
        return done
      }

      // Joins with ", ": "" then A gives "A", then B gives "A, B".
      4 -> {
        val acc = o as String
        val element = o1 as ContextElement
        return if (acc.isEmpty()) element.toString()
        else "$acc, $element"
      }

      // Each p2_2 is stored at state.index, so values and elements need room for every such
      // element.
      3 -> {
        val state = o as ThreadStateHolder
        val element = o1 as ContextElement
        if (element is p2_2) {
          val value = element.e(state.context)
          val index = state.index
          state.values[index] = value
          state.index = index + 1
          state.elements[index] = element
        }
        return state
      }

      // The first p2_2 seen is kept; later elements never replace it.
      2 -> {
        var result = o as p2_2?
        val element = o1 as ContextElement
        if (result == null) {
          result = element as? p2_2
        }
        return result
      }

      // Non-p2_2 elements pass o through unchanged. For p2_2, 0 becomes the element, a non-Int
      // including null counts as 1 and yields 2, and other ints rise by one.
      1 -> {
        var result = o
        val element = o1 as ContextElement
        if (element is p2_2) {
          val count = o as? Int
          val intValue = count ?: 1
          result = if (intValue == 0) element else intValue + 1
        }
        return result
      }
      else -> {
        val acc = o as Int
        o1 as ContextElement
        return acc + 1
      }
    }
  }
}
