/* Stand-in for AgentWeb: puts a WebView (JavaScript on, links opened inside it) into the given
 * parent, loads the URL given to go(), adds JavaScript objects, goes back on the Back key and
 * forwards the activity's pause / resume / destroy to the WebView. */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView set up by {@code AgentWeb.with(activity).setAgentWebParent(..)...go(url)}.
 */
public class AgentWeb {

    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.jsInterfaceHolder = new JsInterfaceHolder(webView);
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Back goes back in the WebView's history while it can; true when the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Collects where the WebView goes; {@link #go(String)} makes it and loads the page. */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The stand-in shows no loading indicator anyway. */
        public AgentBuilder closeIndicator() {
            return this;
        }

        /**
         * Nothing is built at this step: the WebView is created only in go(), whereas AgentWeb
         * itself has created it before go() is called.
         */
        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // The plain WebViewClient keeps every link inside the WebView and handles no special
            // schemes or other apps, unlike AgentWeb's own client.
            webView.setWebViewClient(new WebViewClient());
            if (parent != null) {
                if (layoutParams != null) {
                    parent.addView(webView, layoutParams);
                } else {
                    parent.addView(webView);
                }
            }
            if (url != null && !url.isEmpty()) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }

    /** Adds Java objects that the page's JavaScript can call. */
    public static class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    /** Passes the activity's lifecycle on to the WebView. */
    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
