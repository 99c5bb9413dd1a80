package com.daltalix.fhrinstruments.service;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Generated subclass: moves connectTo and init onto BackgroundExecutor.
 */
public final class ThriftSerVice_
        extends ThriftSerVice {

    @Override
    public void connectTo(String ip, int port) {
        BackgroundExecutor.execute(new ThriftRetryTask(this, "", 0, "", ip, port));
    }

    @Override
    public void init() {
        BackgroundExecutor.execute(new ThriftReconnectTask(this, "", 0, ""));
    }

    /**
     * Let the tasks reach the base methods, which do the work.
     */
    static void connectTo(ThriftSerVice_ service, String ip, int port) {
        service.superConnectTo(ip, port);
    }

    static void init(ThriftSerVice_ service) {
        service.superInit();
    }

    private void superConnectTo(String ip, int port) {
        super.connectTo(ip, port);
    }

    private void superInit() {
        super.init();
    }
}
