/*
 * Cordova screen that initializes the web view, paints the window white and loads a fixed main
 * page from a local network server.
 */
package com.zennebex.haomaiche.webuserapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class HelloWorld extends CordovaActivity 
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // init() must come before loadUrl so the web view exists.
        super.init();
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        super.loadUrl("http://10.0.0.31:8080/www/main.html");
        
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
