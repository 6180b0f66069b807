/*
 * Mutable pair of a file extension and a selected flag, read and written through plain getters and
 * setters; a new instance holds null and false.
 */
package unnamed;

/**
 * One format of the save-as dialog and whether it is the chosen one.
 */
public class ConvertOption {

    public String extension;
    public boolean selected;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
