package unnamed;

/**
 * How the viewer's page shows a source file: text size in CSS pixels, the invert value, the Prism
 * language class, line wrapping and current-line highlighting.
 */
public class ViewerSettings {

    public int textSize;
    public int invertColors;
    public String syntaxClass;
    public boolean wrapLines;
    public boolean highlightCurrentLine;

    public ViewerSettings(int textSize, int invertColors, String syntaxClass, boolean wrapLines, boolean highlightCurrentLine) {
        this.textSize = textSize;
        this.invertColors = invertColors;
        this.syntaxClass = syntaxClass;
        this.wrapLines = wrapLines;
        this.highlightCurrentLine = highlightCurrentLine;
    }
}
