/*
 * No-argument click callback that PolicySpan calls instead of opening an activity.
 */
package privacy;

public interface SpanClickListener {
    public void onClick();
}
