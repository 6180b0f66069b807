/*
 * Keeps the last WebView it was given, so pause and resume can reach it later. showLoading and
 * hideLoading replace that reference and switch the spinner, which is looked up once by id when
 * the helper is built.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.magicapps.javaviewer.R;

/**
 * Shows the viewer's loading spinner over its WebView and passes pause and resume on to the WebView.
 */
public class WebViewHelper {

    public View progressView;
    public WebView webView;

    public WebViewHelper(Activity activity) {
        // findViewById returns null before the activity's layout is set, so the helper must be
        // constructed after setContentView.
        progressView = activity.findViewById(R.id.progressLoading);
    }

    /**
     * The WebView may be null before the first page; hidePage hides it until hideLoading.
     */
    public void showLoading(WebView webView, boolean showProgress, boolean hidePage) {
        if (webView != null) {
            // A null argument keeps the WebView stored earlier instead of clearing it.
            this.webView = webView;
            if (hidePage) {
                webView.setVisibility(View.INVISIBLE);
            }
        }
        // With showProgress false the spinner keeps whatever visibility it had.
        if (showProgress) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading(WebView webView) {
        this.webView = webView;
        // GONE rather than INVISIBLE, so the spinner also stops taking layout space.
        progressView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    public void pause() {
        // Before any WebView has been stored, pause and resume do nothing.
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }
}
