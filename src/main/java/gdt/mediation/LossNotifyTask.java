/*
 * Runnable that reports a lost bid for the holder's ad data by passing 0, the stored loss price
 * and null to sendLossNotification.
 */
package gdt.mediation;

public final class LossNotifyTask implements Runnable {
    
    public final BiddingAdHolder ad;
    
    public final int lossPrice;

    public LossNotifyTask(BiddingAdHolder ad, int lossPrice) {
        this.ad = ad;
        this.lossPrice = lossPrice;
    }

    public void run() {
        this.ad.adData.sendLossNotification(0,  this.lossPrice, null);
    }
}
