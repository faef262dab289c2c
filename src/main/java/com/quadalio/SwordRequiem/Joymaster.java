/*
 * Runs the game as a full-screen Android activity and drives the shared Level state from its
 * lifecycle callbacks. onCreate attaches the activity to Level when the state is 0 and picks a
 * static screenScale from the display size. onResume starts a new GameMain while the state is
 * still 0, then sets state 1 and reapplies GameMain's mode. onPause sets state 2 and onDestroy
 * sets state 0, so a later resume builds a fresh GameMain.
 */
package com.quadalio.SwordRequiem;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import app.gfx.Level;

public class Joymaster extends Activity {
 //
 // Data
 //
 
    static int screenScale;

 //
 // State Handlers
 //

 /** Called when the activity is first created. */
 @Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     System.out.println("Level.getState() = " + Level.getState());
     // Window features must be requested before any content view is set, so this runs early in
     // onCreate.
     this.requestWindowFeature(Window.FEATURE_NO_TITLE);
     this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
             WindowManager.LayoutParams.FLAG_FULLSCREEN);
     if (Level.getState() == 0)
         Level.attach(this);
     System.out.println("onCreate()");

    Display display = ((WindowManager)getSystemService(WINDOW_SERVICE))
            .getDefaultDisplay();
    int SCREEN_WIDTH = display.getWidth();
    int SCREEN_HEIGHT = display.getHeight();
    System.out.println("[SCREEN]"+SCREEN_WIDTH+"X"+SCREEN_HEIGHT+"....................................");
    // Only exact width-by-height pairs match, so a rotated display such as 240x320 leaves
    // screenScale unchanged.
    if (SCREEN_WIDTH == 320 && SCREEN_HEIGHT == 240) {
        screenScale = 10;
    } else if (SCREEN_WIDTH == 400 && SCREEN_HEIGHT == 240) {
        screenScale = 20;
    } else if (SCREEN_WIDTH == 480 && SCREEN_HEIGHT == 320) {
        screenScale = 30;       
    } else if (SCREEN_WIDTH == 800 && SCREEN_HEIGHT == 480) {
        screenScale = 40;           
    } else if (SCREEN_WIDTH == 854 && SCREEN_HEIGHT == 480) {
        screenScale = 50;   
    }
    
}

 @Override
 public void onConfigurationChanged(Configuration newConfig) {
     super.onConfigurationChanged(newConfig);
     System.out.println("ConfigurationChanged");
 }
  

 @Override
 public void onStart() {
     super.onStart();
     System.out.println("onStart()");
 }

 @Override
 public void onStop() {
     super.onStop();
     System.out.println("onStop()");
 }

 @Override
 public void onDestroy() {
     super.onDestroy();
     Level.setState(0);
     System.out.println("onDestroy()");
 }

 @Override
 public void onPause() {
     super.onPause();
     Level.setState(2);
     System.out.println("onPause()");
 }

 @Override
 public void onRestart() {
     super.onRestart();
     System.out.println("onRestart()");
 }

 @Override
 public void onResume() {
     super.onResume();
     if (Level.getState() == 0) {
         try {
             // An exception from building or switching to GameMain is dropped, and the state below
             // still becomes 1.
             Level.switchLevel(new GameMain());
         } catch (Exception ignored) {}
     }
     Level.setState(1);
     GameMain.reapplyMode();
     System.out.println("onResume()");
 }

 @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     // Results are handed to Level so whichever level started the request can receive them.
     Level.dispatchActivityResult(requestCode, resultCode, data);
     System.out.println("onActivityResult()");
 }
}
