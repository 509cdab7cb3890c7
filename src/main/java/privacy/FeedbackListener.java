/*
 * Callbacks for three actions: close, thumb up and complain.
 */
package privacy;

public interface FeedbackListener {
    public void onCloseClick();

    public void onThumbUpClick();

    public void onComplainClick();
}
