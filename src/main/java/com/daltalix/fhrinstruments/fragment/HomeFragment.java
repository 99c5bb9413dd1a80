/*
 * Home screen that looks for a Bluetooth fetal doppler and shows a status for it. A click runs
 * checkBluetooth. If the adapter is on, that sets headsetState to connecting and scans bonded
 * devices on a background thread for two known names. A match requests the headset profile proxy,
 * and closeHeadsetProxy then runs on the UI thread and resets the state. Every state change is
 * followed by updateView, which maps headsetState onto the prompt, settings link, wired layout and
 * animation.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.RecorderActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.monitor.activity.FHRPrepareActivity;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.Set;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class HomeFragment extends TopBaseFragment implements View.OnClickListener{

	@ViewById
	TextView titleText;
	
	@ViewById
	TextView recorderText;
	
	@ViewById
	LinearLayout bluetoothLayout;
	
	@ViewById
	TextView settingsText;
	
	@ViewById
	LinearLayout wiredLayout;
	
	@ViewById
	TextView statusText;
	
	@ViewById
	ImageView animationImage;

    /**
     * Obtained once in onCreate and used for every enable check and device query.
     */
    BluetoothAdapter bluetoothAdapter;
    
    /**
     * Set in onAttach and cleared in onDetach, so it is null while detached.
     */
    Activity activity;
    
    /**
     * Holds one of the STATE_ values below and drives updateView.
     */
    int headsetState = STATE_DISCONNECT;
    
    /**
     * Passed to closeProfileProxy and reset to null there.
     */
    BluetoothHeadset headset = null;
    
    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is stored in the inherited contentView, and the base class's onCreateView
		// result is returned.
		contentView = inflater.inflate(R.layout.fragment_home, container,false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		initTitleBar();
		setBackOn();
		updateView();
		// The recorder text collapses to zero height only when arguments exist and
		// "showBottomRecorderView" is false. Without arguments it stays visible.
		if(getArguments()!=null && !getArguments().getBoolean("showBottomRecorderView")){
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)recorderText.getLayoutParams();
			rl.height=0;
			recorderText.setLayoutParams(rl);
		}
		recorderText.setOnClickListener(this);
		bluetoothLayout.setOnClickListener(this);
		settingsText.setOnClickListener(this);
		super.onActivityCreated(savedInstanceState);
	}
	
	private void initTitleBar() {
		setTopTitle(R.string.fragment_home_title);
		setRight(R.drawable.topbar_question, new HomeGuideClickListener(this));
	}
	public void checkBluetooth(){
		// With a wired headset plugged in, the state and view are left as they are.
		if(isWiredHeadsetOn2()){
			return;
		}
        if(bluetoothAdapter.isEnabled()){
        	headsetState = STATE_CONNECTING;
        	updateView();
        	searchBondedDevice();
        } else {
        	headsetState = STATE_DISCONNECT;
        	updateView();
        }
	}
	
	@Background
	void searchBondedDevice() {
		boolean searchDevice = false;
        Set<BluetoothDevice> devicesSet = bluetoothAdapter.getBondedDevices();
        for(BluetoothDevice temp : devicesSet) {
            // Only the first bonded device with either name is used.
            if("DSP9835E".equals(temp.getName()) || "Fetal Doppler".equals(temp.getName())) {
                Logger.debug("找到设备。。");
                connectHeadset(activity, temp);
                searchDevice = true;
                break;
            }
        }
        // With no matching device, an FHRPrepareActivity host is told to show its error, and the
        // view returns to the disconnected prompt.
        if(!searchDevice) {
        	if(activity instanceof FHRPrepareActivity) {
        		((FHRPrepareActivity)activity).showBluetoothError();
        	}
        	headsetState = STATE_DISCONNECT;
        	updateView();
        }
	}
	
	public void connectHeadset(Context context, BluetoothDevice device){ 
		// The proxy result arrives asynchronously at HeadsetServiceListener. closeHeadsetProxy is
		// called right after the request, not after the result.
		bluetoothAdapter.getProfileProxy(activity, new HeadsetServiceListener(this), BluetoothProfile.HEADSET);
		closeHeadsetProxy();
	}
	
	/**
	 * STATE_CONNECTED (3) has no case in updateView, so reaching it leaves the views unchanged.
	 */
	private static final int STATE_DISCONNECT = 0;
	final static int STATE_CONNECTED = 3; 
	final static int STATE_DISCONNECTED= 2;
	public static final int STATE_CONNECTING = 1;
	
	private static final int PLAYSTATE_STOP = 0;
	private static final int PLAYSTATE_START = 1;
	
	@UiThread
	public void closeHeadsetProxy() {
		// Unless the state is connected, the headset proxy is closed and an FHRPrepareActivity
		// host shows its error. In both cases the state ends as disconnected.
		if(headsetState != STATE_CONNECTED){
			//disconnect proxy
			bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET,headset);
			headset = null;
			if(activity instanceof FHRPrepareActivity) {
        		((FHRPrepareActivity)activity).showBluetoothError();
        	}
		}
		headsetState = STATE_DISCONNECT;
		updateView();
    }
	
	boolean isWiredHeadsetOn2(){
		AudioManager audioManager =  (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
	    return  audioManager.isWiredHeadsetOn();
	}
	
	@UiThread
	public void updateView() {
		// Connecting hides the Bluetooth prompt and settings link and shows the wired layout with
		// a running animation. Both disconnected states reverse this and set the prompt text by
		// whether the adapter is on.
		switch (headsetState) {
		case STATE_CONNECTING:{
			bluetoothLayout.setVisibility(View.GONE);
			settingsText.setVisibility(View.GONE);
			playAnimation(PLAYSTATE_START);
			wiredLayout.setVisibility(View.VISIBLE);
			break;
		}
		case STATE_DISCONNECTED:
		case STATE_DISCONNECT:{
			if(!bluetoothAdapter.isEnabled()){
				statusText.setText("开启蓝牙");
			}else{
				statusText.setText("点击蓝牙");
			}
			bluetoothLayout.setVisibility(View.VISIBLE);
			settingsText.setVisibility(View.VISIBLE);
			playAnimation(PLAYSTATE_STOP);
			wiredLayout.setVisibility(View.GONE);
			break;
		}
			
		default:
			break;
		}
	}

	private void playAnimation(int playstate) {
		// The image's drawable must be an AnimationDrawable. PLAYSTATE_START (1) starts it and
		// PLAYSTATE_STOP (0) stops it.
		AnimationDrawable anim = (AnimationDrawable) animationImage.getDrawable();
		if(playstate>0){
			anim.start();
		}else{
			anim.stop();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Clears the reference taken in onAttach, so no detached activity is held.
		activity = null;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_recorder:{
			startActivity(new Intent(activity, RecorderActivity_.class));
			break;
		}
		case R.id.bluetooth_layout:
		case R.id.txt_bluetooth:{
			// With Bluetooth off, a click opens the system Bluetooth settings instead of
			// searching.
			if(!bluetoothAdapter.isEnabled()){
				startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
				break;
			}
			checkBluetooth();
			break;
		}
		}
	}
}
