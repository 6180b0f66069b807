/*
 * Plain holder of three public values that the constructor sets once; callers may still change the
 * fields afterwards, since none is final.
 */
package unnamed;

/**
 * How the viewer's page shows a source file: text size in CSS pixels, the Prism language class and
 * line wrapping. The colours follow FileLoadTask's theme, not the invert value; no current-line
 * highlighting is drawn.
 */
public class ViewerSettings {

    /**
     * Copied unchanged from the constructor argument; the constructor applies no bounds.
     */
    public int textSize;
    public String syntaxClass;
    public boolean wrapLines;

    public ViewerSettings(int textSize, int invertColors, String syntaxClass, boolean wrapLines, boolean highlightCurrentLine) {
        this.textSize = textSize;
        this.syntaxClass = syntaxClass;
        this.wrapLines = wrapLines;
    }
}
