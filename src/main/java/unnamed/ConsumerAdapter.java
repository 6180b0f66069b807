/*
 * Consumer that casts each accepted object to AdReceiver and hands it the held AdSource's payload;
 * any other type throws ClassCastException.
 */
package unnamed;

public final class ConsumerAdapter implements ObjectConsumer {
    public final AdSource adSource;

    public ConsumerAdapter(AdSource adSource) {
        this.adSource = adSource;
    }

    @Override
    public final void accept(Object o) {
        AdReceiver receiver = (AdReceiver) o;
        receiver.receive(this.adSource.payload);
    }
}
