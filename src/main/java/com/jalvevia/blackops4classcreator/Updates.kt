/*
 * Shows a web page in a WebView and loads or restores it when the network is reported available.
 * onViewCreated registers a NetworkStateReceiver for connectivity broadcasts, with this fragment
 * as its listener, and sets up the WebView with JavaScript and wide-viewport settings. When the
 * network is available, the page is either loaded fresh or restored from the state saved in the
 * last onPause. When it is unavailable, a dialog asks for a connection. onPause saves the WebView
 * state into webViewBundle and unregisters the receiver.
 */
package com.jalvevia.blackops4classcreator

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

class Updates : Fragment(), NetworkStateReceiver.NetworkStateReceiverListener
{
    // Created and registered in onViewCreated, and unregistered in onPause.
    private var networkStateReceiver: NetworkStateReceiver? = null
    // Null until the first onPause. After that it holds the WebView's saved state, so
    // networkAvailable restores the page instead of loading the starting address again.
    private var webViewBundle: Bundle? = null

    override fun networkUnavailable()
    {
        val alertDialogBuilder = AlertDialog.Builder(context!!)
        alertDialogBuilder.setMessage("You need a stable internet connection in order to view updates")
        alertDialogBuilder.setPositiveButton("OK") { _, _ -> Unit }

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        // The positive button exists only once the dialog is shown, so its color is set in the
        // show listener rather than right after create.
        alertDialog.setOnShowListener {
            val button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setTextColor(context!!.resources.getColor(R.color.light_orange))
        }
        alertDialog.show()
    }

    override fun networkAvailable() {
        // Before any pause there is nothing to restore, so the starting page is loaded. After a
        // pause, the saved back/forward list and page are restored instead.
        if (webViewBundle == null){
            view!!.findViewById<WebView>(R.id.updates_webview).loadUrl("https://www.reddit.com/user/treyarch_official/")
        }
        else {
            view!!.findViewById<WebView>(R.id.updates_webview).restoreState(webViewBundle!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.updates, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = "Updates"

        networkStateReceiver = NetworkStateReceiver()
        networkStateReceiver!!.addListener(this)
        context?.registerReceiver(networkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an external browser.
        this.view!!.findViewById<WebView>(R.id.updates_webview).webViewClient = WebViewClient()
        this.view!!.findViewById<WebView>(R.id.updates_webview).requestFocusFromTouch()
        this.view!!.findViewById<WebView>(R.id.updates_webview).isVerticalScrollBarEnabled = true
        this.view!!.findViewById<WebView>(R.id.updates_webview).isHorizontalScrollBarEnabled = true
        this.view!!.findViewById<WebView>(R.id.updates_webview).isVerticalScrollBarEnabled = true
        this.view!!.findViewById<WebView>(R.id.updates_webview).isHorizontalScrollBarEnabled = true
        this.view!!.findViewById<WebView>(R.id.updates_webview).requestFocusFromTouch()
        this.view!!.findViewById<WebView>(R.id.updates_webview).settings.javaScriptEnabled = true
        this.view!!.findViewById<WebView>(R.id.updates_webview).settings.useWideViewPort = true
        this.view!!.findViewById<WebView>(R.id.updates_webview).settings.loadWithOverviewMode = true
        this.view!!.findViewById<WebView>(R.id.updates_webview).settings.javaScriptEnabled = true
        this.view!!.findViewById<WebView>(R.id.updates_webview).canGoBack()

        //To allow back navigation to previous pages in WebView
        this.view!!.findViewById<WebView>(R.id.updates_webview).setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed only on key-up, and only when the WebView has page history. In
                // every other case the listener returns false, so the key event is passed on.
                if (event.action == KeyEvent.ACTION_UP && this.view!!.findViewById<WebView>(R.id.updates_webview).canGoBack()) {
                    this.view!!.findViewById<WebView>(R.id.updates_webview).goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // A new Bundle is made on every pause, so only the latest WebView state is kept.
        webViewBundle = Bundle()
        view!!.findViewById<WebView>(R.id.updates_webview).saveState(webViewBundle!!)
        // unregisterReceiver throws if the receiver is not currently registered; that exception is
        // caught and logged so the pause carries on.
        try {
            context?.unregisterReceiver(networkStateReceiver)
        }
        catch (e: Exception) {
            Log.d("exception here:", e.toString())
        }
    }
}
