package com.jalvevia.blackops4classcreator

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button

/**
 * Stand-in for the ad service's full-screen ad shown after a class is saved: a plain screen that
 * says where the ad would be and closes on its button. No ad is fetched.
 */
class ShowAd : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_ad)
        title = "Ad"
        // The button only finishes this activity, which returns to the screen that started it.
        findViewById<Button>(R.id.close_ad_button).setOnClickListener { finish() }
    }
}
