/*
 * Carries a session id and a list of ids, and encodes them as command 10 with an id count
 * alongside the list.
 */
package cn.jpush.protocol.message;

import cn.jpush.proto.message.IdListBody;

import java.util.List;

public class TimedIdsMessage extends ProtocolMessage {
  @com.google.gson.jpush.annotations.Expose
  long sessionId;

  @com.google.gson.jpush.annotations.Expose
  List<Long> ids;

  @Override
  protected final CommandPacket buildPacket(long reportTimestamp, String packetId) {
    // ids must be non-null, since size() is called on it; for [5, 9, 12] the count is 3.
    IdListBody builder =
        IdListBody.newBuilder().setSessionId(sessionId).addAllIds(ids).setIdCount(ids.size()).build();
    return new CommandPacket(10,
            1,
            reportTimestamp,
            packetId,
            builder);
  }

}
