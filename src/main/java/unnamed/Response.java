/*
 * Carries a verdict, a message and, for accepted results only, an ExpansionProgress payload. write
 * sends the status ordinal as a byte, then the message, then the payload only when accepted; read
 * follows the same order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public final class Response {

    public final Verdict status;
    public final String message;
    public final ExpansionProgress payload;

    private Response(final Verdict status, final String message, final ExpansionProgress payload) {
        this.status = status;
        // A null message is replaced, so write never passes null to writeString.
        this.message = message != null ? message : "";
        this.payload = payload;
    }

    public static Response accepted(final ExpansionProgress payload) {
        // The payload is normalized here, so responses built locally and those decoded by read are
        // both normalized.
        return new Response(Verdict.ACCEPTED, "", payload.normalize());
    }

    public static Response declined(final String message) {
        return new Response(Verdict.DECLINED, message, null);
    }

    public static Response ambiguous() {
        return new Response(Verdict.AMBIGUOUS, "", null);
    }

    public void write(final ByteBuf buf) {
        // The ordinal is sent as one byte, so both sides need the same Verdict order.
        buf.writeByte(this.status.ordinal());
        PacketUtil.writeString(buf, this.message);
        if (this.status == Verdict.ACCEPTED) {
            this.payload.write(buf);
        }
    }

    public static Response read(final ByteBuf buf) {
        final Verdict status = Verdict.fromOrdinal(buf.readUnsignedByte());
        // The message is always read to keep the buffer aligned, though only DECLINED keeps it.
        final String message = PacketUtil.readString(buf);
        switch (status) {
            case ACCEPTED:
                return accepted(ExpansionProgress.read(buf));
            case DECLINED:
                return declined(message);
            default:
                // Any status other than ACCEPTED or DECLINED becomes ambiguous.
                return ambiguous();
        }
    }
}
