/*
 * Single no-argument callback, onCancelProgress, invoked when a progress operation is cancelled.
 */
package com.zennomex.pt.shipmaster.config.Interface;

public interface ProgressCancelListener {

    void onCancelProgress();

}
