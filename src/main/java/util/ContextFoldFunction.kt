package util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The value of kind picks the fold step: o is the accumulator and o1 the next element.
 */
class ContextFoldFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(o: Any?, o1: Any?): Any? {
    when (kind) {
      8 -> return (o as CoroutineContext).plus(o1 as CoroutineContext.Element)
      7 -> return (o as CoroutineContext).plus(o1 as CoroutineContext.Element)
      6 -> return (o as Boolean).also { o1 as CoroutineContext.Element }
      // Joins with ", ": "" then A gives "A", then B gives "A, B".
      4 -> {
        val acc = o as String
        val element = o1 as CoroutineContext.Element
        return if (acc.isEmpty()) element.toString()
        else "$acc, $element"
      }

      // The first ThreadContextElement seen is kept; later elements never replace it.
      2 -> {
        var result = o as ThreadContextElement<*>?
        val element = o1 as CoroutineContext.Element
        if (result == null) {
          result = element as? ThreadContextElement<*>
        }
        return result
      }

      // Non-ThreadContextElement elements pass o through unchanged. For ThreadContextElement, 0
      // becomes the element, a non-Int including null counts as 1 and yields 2, and other ints
      // rise by one.
      1 -> {
        var result = o
        val element = o1 as CoroutineContext.Element
        if (element is ThreadContextElement<*>) {
          val count = o as? Int
          val intValue = count ?: 1
          result = if (intValue == 0) element else intValue + 1
        }
        return result
      }
      else -> {
        val acc = o as Int
        o1 as CoroutineContext.Element
        return acc + 1
      }
    }
  }
}
