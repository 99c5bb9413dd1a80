/*
 * Turns a JSON payload plus a numeric message type into one of several concrete message classes,
 * and encodes any such message as an outgoing request. createFromType picks the class for the type
 * code and lets the shared Gson instance fill the exposed fields. encode then pairs the stored
 * requestId with the command packet that the subclass builds from its timestamp and a packet id
 * supplied by the caller.
 */
package cn.jpush.protocol.message;

import cn.jpush.protocol.codec.request.OutgoingRequest;
import com.google.gson.jpush.Gson;
import com.google.gson.jpush.GsonBuilder;

public abstract class ProtocolMessage {

    @com.google.gson.jpush.annotations.Expose
    protected long requestId;

    @com.google.gson.jpush.annotations.Expose
    protected long timestamp;

    /**
     * Both fields start at zero, so a JSON payload that omits them yields requestId 0 and
     * timestamp 0.
     */
    public ProtocolMessage() {
        requestId = 0;
        timestamp = 0;
    }

    /**
     * Text printed ahead of an unsupported type code in createFromType.
     */
    private static final String logPrefix;
    static {
        char[] chars = "".toCharArray();
        int i = chars.length;
        int j = 0;
        if (i <= 1 || i > j) {
          do {
            chars[j] = (char)(chars[j] ^ "9<\034x\b".charAt(j % 5));
                j++;
          } while (i > j);
        }
        logPrefix = new String(chars).intern();
    }

    /**
     * One parser shared by every subclass; createFromType uses it for all message types.
     */
    protected static Gson gson;
    static {
        gson = new GsonBuilder().a().create();
    }

    /**
     * Codes 1–12, 18, 19 and 23 each map to one class. Any other code, such as 0, 13 or 24, is
     * printed and yields null, so callers must check the result. For code 2 the JSON becomes a
     * TextMessage whose text field comes from the payload.
     */
    public static ProtocolMessage createFromType(String json, int messageType) {

        Class<?> clazz = null;

        switch (messageType) {
            case 1:
                clazz = Command1Message.class;
                break;
            case 2:
                clazz = TextMessage.class;
                break;
            case 3:
                clazz = Command3Message.class;
                break;
            case 4:
                clazz = Command4Message.class;
                break;
            case 5:
                clazz = Command5Message.class;
                break;
            case 6:
                clazz = Command6Message.class;
                break;
            case 7:
                clazz = Command7Message.class;
                break;
            case 8:
                clazz = Command8Message.class;
                break;
            case 9:
                clazz = Command9Message.class;
                break;
            case 10:
                clazz = TimedIdsMessage.class;
                break;
            case 11:
                clazz = Command11Message.class;
                break;
            case 12:
                clazz = Command12Message.class;
                break;
            case 18:
                clazz = Command18Message.class;
                break;
            case 19:
                clazz = Command19Message.class;
                break;
            case 23:
                clazz = Command23Message.class;
                break;
            default:
                System.out.println(logPrefix + messageType);
                return null;
        }

        return (ProtocolMessage) gson.fromJson(json, clazz);
    }

    /**
     * Final, so every subclass encodes the same way: only the packet body differs, while requestId
     * and timestamp come from this base class.
     */
    public final OutgoingRequest encode(String packetId) {
        return new OutgoingRequest(requestId,
                buildPacket(timestamp, packetId));

    }

    /**
     * Package-private hook that each subclass implements; it receives this message's timestamp and
     * the packet id passed to encode.
     */
    abstract CommandPacket buildPacket(long reportTimestamp, String packetId);

}
