/*
 * Bound service, handled by AndroidAnnotations through @EService, that returns a ThriftBinder
 * wrapping itself to clients. Only setListener and setName keep anything, storing a callback and a
 * name in fields. Every other method returns without changing any state. connectTo and init carry
 * @Background, so AndroidAnnotations runs them on a background thread and not on the caller's
 * thread.
 */
package com.daltalix.fhrinstruments.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.nio.ByteBuffer;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;

@EService
public class ThriftSerVice extends Service {

    private IBinder binder = new ThriftBinder(this);

    public ThriftSerVice() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Background
    public void connectTo(String ip, int port) {
    }

    @Background
    public void init() {
    }

    public void close() {
    }

    public void reset() {
    }

    public void setListener(ServiceCallback callback) {
        this.listener = callback;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Callback stored by setListener; it stays null until setListener is called.
     */
    private ServiceCallback listener;

    private String name;

    public void write(ByteBuffer buffer){
    }

    public void setRange(int min,int max){
    }

    public void setMode(int mode){
    }

    public void setLevel(int level){
    }

    public void setScale(double scale){
    }

    public void setCount(int count){
    }
    public void setTimeout(int timeout){
    }

    public void flush(){
    }

    public void setServer(String ip, int port){
    }

    public void connect(){
    }

    public void disconnect(){
    }

    public void startRecord(int type){
    }

    public void stopRecord(int type){
    }

    public void updateCount(int count){
    }

    public void sendValue(float value){
    }

    public void sendBloodpressure(int low, int high){
    }

    public void sendOximeterAndHeartRate(int oxygen, int pulse){
    }
}
