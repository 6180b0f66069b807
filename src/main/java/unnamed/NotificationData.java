/*
 * Pairs a title with a body. Both fields are public and may be reassigned, and the getters return
 * them as stored, null included.
 */
package unnamed;

/**
 * The title and body of a push message, read from its data payload.
 */
public class NotificationData {
    public String title;
    public String body;

    public NotificationData(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
