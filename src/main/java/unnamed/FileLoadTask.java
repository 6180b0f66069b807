/*
 * Reads a byte range of a file on a background thread, decodes it as UTF-8 and wraps it in an HTML
 * page, then hands the page and a status id to the Listener on the main thread. Callers set the
 * theme and line-number options before execute and pass three integers: offset, byte count and a
 * task id. On success the caller's id comes back unchanged; on failure the page is null and the id
 * is replaced by a negative code.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads part of a source file off the main thread and builds the page the viewer shows: the text
 * escaped inside a Prism block (language class, line numbers, light or dark theme) whose scripts and
 * styles are the assets under web/.
 */
public class FileLoadTask extends AsyncTask<Integer, Void, String> {

    public interface Listener {
        void onSourceLoaded(String source, int taskId);
    }

    public File file;
    public Listener listener;
    public ViewerSettings settings;
    /**
     * A themeIndex of 1 selects prism-dark.css; every other value, including the default 2,
     * selects prism.css.
     */
    public int themeIndex = 2;
    public boolean showLineNumbers;
    public int taskId;

    public FileLoadTask(File file, Listener listener, ViewerSettings settings) {
        this.file = file;
        this.listener = listener;
        this.settings = settings;
    }

    public void setThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
    }

    public void setShowLineNumbers(boolean showLineNumbers) {
        this.showLineNumbers = showLineNumbers;
    }

    /**
     * Takes the offset, the byte count and the status that comes back as the task id; the id is -3
     * when memory ran out and -2 when the file could not be read.
     */
    @Override
    protected String doInBackground(Integer... params) {
        // The id is recorded before the read, so onPostExecute reports the caller's id unless one
        // of the catches below replaces it.
        taskId = params[2];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Reads at most the requested count, clipped to the bytes left after the offset; for
            // example, a 1000-byte file with offset 800 and count 500 gives a 200-byte buffer. The
            // whole range is held in memory at once, which is why OutOfMemoryError is caught.
            byte[] bytes = new byte[(int) Math.min(params[1], in.length() - params[0])];
            in.seek(params[0]);
            in.readFully(bytes);
            // A multi-byte UTF-8 character cut at either end of the range decodes to the
            // replacement character instead of throwing.
            return buildPage(new String(bytes, "UTF-8"));
        } catch (OutOfMemoryError e) {
            taskId = -3;
        } catch (IOException e) {
            taskId = -2;
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread; after a failure, result is null and taskId is -2 or -3.
        listener.onSourceLoaded(result, taskId);
    }

    public String buildPage(String source) {
        // The pre element gets the syntax class plus " line-numbers" when numbering is on, while
        // code keeps the bare class; for example, "language-java" becomes "language-java
        // line-numbers" on pre only.
        String preClass = settings.syntaxClass + (showLineNumbers ? " line-numbers" : "");
        // The source is HTML-escaped, so markup inside the file shows as text. The stylesheet and
        // script paths are relative, so they resolve against the base URL the page is loaded with.
        // Text size is written in px, and wrapping switches to pre-wrap with break-all.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<link rel=\"stylesheet\" href=\"" + (themeIndex == 1 ? "prism-dark.css" : "prism.css") + "\">"
                + "<link rel=\"stylesheet\" href=\"prism-line-numbers.css\">"
                + "<style>body{margin:0}pre[class*=language-]{margin:0;min-height:100vh;border-radius:0}"
                + "pre[class*=language-],code[class*=language-]{font-size:" + settings.textSize + "px"
                + (settings.wrapLines ? ";white-space:pre-wrap;word-break:break-all" : "") + "}</style>"
                + "</head><body><pre class=\"" + preClass + "\"><code class=\"" + settings.syntaxClass + "\">"
                + TextUtils.htmlEncode(source)
                + "</code></pre><script src=\"prism.js\"></script></body></html>";
    }
}
