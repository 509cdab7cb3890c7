/*
 * Supplies independent static helpers for building strings and StringBuilders, for small integer
 * and float arithmetic, for camera SurfaceCombination building, for future cancellation and for
 * not-null checks. Helpers that take a StringBuilder mutate it and return a snapshot string, so
 * the caller's builder keeps what was appended. The combination helpers add configs to one
 * combination, record another in a list and hand back a fresh empty one for further filling.
 */
package util

import androidx.camera.core.CameraControl
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlin.jvm.internal.Intrinsics

object ConfigHelper {

    @JvmStatic
    fun concat(prefix: String, suffix: String): String = prefix + suffix

    @JvmStatic
    fun lerp(a: Float, b: Float, start: Float, end: Float): Float = (a - b) * start + end

    @JvmStatic
    fun buildFour(a: String, b: String, c: String, d: String): String = a + b + c + d

    @JvmStatic
    fun buildFive(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e

    @JvmStatic
    fun newBuilderWith(prefix: String): StringBuilder = StringBuilder(prefix)

    /**
     * The number follows the prefix: 7 and "id=" give "id=7".
     */
    @JvmStatic
    fun appendInt(number: Int, prefix: String): String = prefix + number.toString()

    @JvmStatic
    fun appendNumber(number: Int, prefix: String, suffix: String): String = prefix + number.toString() + suffix

    /**
     * Int arithmetic wraps on overflow; 5, 3 and 31 give (5 + 3) * 31 = 248.
     */
    @JvmStatic
    fun hashMix(hashCode: Int, salt: Int, multiplier: Int): Int = (hashCode + salt) * multiplier

    @JvmStatic
    fun buildThree(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun joinThree(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

    @JvmStatic
    fun newBuilderWithTwo(prefix: String, prefix2: String): StringBuilder = StringBuilder(prefix + prefix2)

    /**
     * Offset counts back from the end: size 4 and offset 1 read index 3, while offset 0 or an
     * offset above the size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

    /**
     * Appends first, text, second and suffix in that order, so 1, "x", 2 and "" add "1x2"; nothing
     * is returned.
     */
    @JvmStatic
    fun appendIntsAndTexts(sb: StringBuilder, first: Int, text: String, second: Int, suffix: String) {
        sb.append(first)
        sb.append(text)
        sb.append(second)
        sb.append(suffix)
    }

    @JvmStatic
    fun newBuilderWithThree(a: String, b: String, c: String): StringBuilder = StringBuilder(a + b + c)

    /**
     * dst stays referenced by the list, so later changes to it show there; the caller goes on with
     * the new empty combination that is returned.
     */
    @JvmStatic
    fun addCombination(outConfigs: ArrayList<SurfaceCombination>, dst: SurfaceCombination): SurfaceCombination {
        outConfigs.add(dst)
        return SurfaceCombination()
    }

    /**
     * Adds two configs to src in argument order and records nothing in any list.
     */
    @JvmStatic
    fun addSurfaceConfig(type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, src: SurfaceCombination, newType: SurfaceConfig.ConfigType, newSize: SurfaceConfig.ConfigSize) {
        src.addSurfaceConfig(SurfaceConfig.create(type, size))
        src.addSurfaceConfig(SurfaceConfig.create(newType, newSize))
    }

    /**
     * toHexString gives lowercase digits without padding and treats negatives as unsigned: 255
     * appends "ff" and -1 appends "ffffffff".
     */
    @JvmStatic
    fun appendHex(sb: StringBuilder, value: Int): String = sb.append(Integer.toHexString(value)).toString()

    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, number: Int, char: Char): String = sb.append(number).append(char).toString()

    @JvmStatic
    fun appendLongAndText(number: Long, text: String, sb: StringBuilder): String = sb.append(number).append(text).toString()

    /**
     * Adds one config to src but records dst, which may be a different combination, then returns a
     * new empty one.
     */
    @JvmStatic
    fun addConfigAndRecord(type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, src: SurfaceCombination, outConfigs: ArrayList<SurfaceCombination>, dst: SurfaceCombination): SurfaceCombination {
        src.addSurfaceConfig(SurfaceConfig.create(type, size))
        outConfigs.add(dst)
        return SurfaceCombination()
    }

    @JvmStatic
    fun newBuilderWithFive(a: String, b: String, c: String, d: String, e: String): StringBuilder = StringBuilder(a + b + c + d + e)

    /**
     * The number goes before the text: text "px" and number 12 append "12px".
     */
    @JvmStatic
    fun appendIntAfter(sb: StringBuilder, text: String, number: Int): String = sb.append(number).append(text).toString()

    /**
     * The callback receives the Int sum, which wraps on overflow; 2 and 3 pass 5.
     */
    @JvmStatic
    fun invokeSum(x: Int, y: Int, callback: (Int) -> Unit) {
        callback.invoke(x + y)
    }

    @JvmStatic
    fun appendCharAndSnapshot(sb: StringBuilder, char: Char, name: String): String {
        sb.append(char)
        val result = sb.toString()
        // The snapshot is passed with name to a not-null check before it is returned; the builder keeps the
        // appended char.
        Intrinsics.checkNotNullExpressionValue(result, name)
        return result
    }

    @JvmStatic
    fun setCancelled(message: String, completer: CallbackToFutureAdapter.Completer<*>) {
        // The future completes exceptionally with an OperationCanceledException that carries
        // message.
        completer.setException(CameraControl.OperationCanceledException(message))
    }

    /**
     * Returns a mutable HashMap that holds the single key-value entry.
     */
    @JvmStatic
    fun singletonMap(key: String, value: String): HashMap<String, String> = hashMapOf(key to value)

    /**
     * With 3, 4, "[", "," and "]" the builder holds "[3,4]".
     */
    @JvmStatic
    fun buildMixedNumbers(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    /**
     * With 5, "#" and "!" the builder starts as "#5!".
     */
    @JvmStatic
    fun buildPair(number: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix + number + suffix)

    /**
     * The result holds only initial. sequence and action are passed with their names to not-null checks and
     * are not appended.
     */
    @JvmStatic
    fun appendChecked(sequence: CharSequence, sequenceName: String, action: Function2<*, *, *>, actionName: String, initial: CharSequence): StringBuilder {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(action, actionName)
        return StringBuilder().append(initial)
    }

    @JvmStatic
    fun appendTwo(sb: StringBuilder, prefix: String, suffix: String): String = sb.append(prefix).append(suffix).toString()
}
