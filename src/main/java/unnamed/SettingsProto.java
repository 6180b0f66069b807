/*
 * Lite protobuf message holding a timestamp, a bit field and a string value, with one shared
 * default instance registered with LiteMessage when the class loads. dynamicMethod answers the
 * framework's requests by numeric code.
 */
package unnamed;

/**
 * Protobuf lite message with a bit field, a timestamp and a string value.
 */
public final class SettingsProto extends LiteMessage implements MessageContract {
  private long timestamp;

  private int bitField;

  private String value = "";

  private SettingsProto() {
  }

  public static SettingsProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj, Object obj2) {
    // The code is shifted down by one: 1 returns the initialized byte 1, 3 the message info, 4 a
    // new empty message, 5 a new builder, 6 the default instance, and others null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return LiteMessage.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", "", ""});
      case 3:
        return new SettingsProto();
      case 4:
        return new SettingsProtoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  /**
   * Although declared after dynamicMethod, this is initialized before the static block below,
   * which registers it.
   */
  private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();

  static {
    LiteMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
  }

}
