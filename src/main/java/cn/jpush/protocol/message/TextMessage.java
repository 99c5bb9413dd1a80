/*
 * Carries a single text string and encodes it as command 2, with a body holding the text's UTF-8
 * bytes.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.message.TextBody;
import cn.jpush.proto.message.TextBodyBuilder;
import com.google.protobuf.jpush.ByteString;

public class TextMessage extends ProtocolMessage {

    @com.google.gson.jpush.annotations.Expose
    String text;

    @Override
    final CommandPacket buildPacket(long reportTimestamp, String packetId) {
        TextBodyBuilder builder = TextBody.newBuilder();
        // A null text leaves the body's text unset instead of failing.
        if (text != null) {
            builder.setText(ByteString.copyFromUtf8(text));
        }
        return new CommandPacket(2,
                1,
                reportTimestamp,
                packetId,
                builder.build());
    }
}
