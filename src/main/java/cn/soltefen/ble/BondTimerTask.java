/*
 * Delayed task that reports deviceServiceBonding for its owner's device when a Timer fires it.
 */
package cn.soltefen.ble;

import java.util.TimerTask;

class BondTimerTask extends TimerTask {

    final iGateDevice owner;

    BondTimerTask(final iGateDevice owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void run() {

        owner.callbacks.deviceServiceBonding(owner.device);

    }

}
