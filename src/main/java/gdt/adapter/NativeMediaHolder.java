package gdt.adapter;

/**
 * Video events of a self-rendering ad, sent to the callback that the mediation SDK sets: click
 * 60004, complete 60012 (start, pause, resume and error come from NativeMediaListenerAdapter).
 */
public final class NativeMediaHolder extends EventHolder {

    public void notifyVideoClicked() {
        send(60004);
    }

    public void notifyVideoCompleted() {
        send(60012);
    }
}
