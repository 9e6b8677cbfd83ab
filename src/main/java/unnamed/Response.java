package unnamed;

import io.netty.buffer.ByteBuf;

public final class Response {

    public final ResponseStatus status;
    public final String message;
    public final ResponsePayload payload;

    private Response(final ResponseStatus status, final String message, final ResponsePayload payload) {
        this.status = status;
        this.message = message != null ? message : "";
        this.payload = payload;
    }

    public static Response accepted(final ResponsePayload payload) {
        return new Response(ResponseStatus.ACCEPTED, "", payload.normalize());
    }

    public static Response declined(final String message) {
        return new Response(ResponseStatus.DECLINED, message, null);
    }

    public static Response ambiguous() {
        return new Response(ResponseStatus.AMBIGUOUS, "", null);
    }

    public void write(final ByteBuf buf) {
        buf.writeByte(this.status.ordinal());
        PacketIo.writeString(buf, this.message);
        if (this.status == ResponseStatus.ACCEPTED) {
            this.payload.write(buf);
        }
    }

    public static Response read(final ByteBuf buf) {
        final ResponseStatus status = ResponseStatus.fromOrdinal(buf.readUnsignedByte());
        final String message = PacketIo.readString(buf);
        switch (status) {
            case ACCEPTED:
                return accepted(ResponsePayload.read(buf));
            case DECLINED:
                return declined(message);
            default:
                return ambiguous();
        }
    }
}
