/*
 * Encodes strings and list sizes on Netty buffers. A string is written as an unsigned-short byte
 * count followed by its UTF-8 bytes. Strings are capped at 64 chars when written and rejected
 * above 256 bytes when read. List sizes are single bytes: they are clipped to maxSize when
 * written, and reading throws IllegalStateException above maxSize.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public final class PacketUtil {

  public static final int MAX_STRING_LENGTH = 64;

  private static final int MAX_READ_BYTES = 256;

  private PacketUtil() {
  }

  public static void writeString(ByteBuf buffer, String value) {
    String truncated = value == null ? "" : value;
    // The limit counts chars rather than bytes. Sixty-four chars encode to at most 192 UTF-8
    // bytes, which stays within the 256-byte read limit.
    if (truncated.length() > MAX_STRING_LENGTH) {
      truncated = truncated.substring(0, MAX_STRING_LENGTH);
    }

    byte[] bytes = truncated.getBytes(StandardCharsets.UTF_8);
    buffer.writeShort(bytes.length);
    buffer.writeBytes(bytes);
  }

  public static String readString(ByteBuf buffer) {
    int byteLength = buffer.readUnsignedShort();
    if (byteLength > MAX_READ_BYTES) {
      throw new IllegalStateException("Halloween string of " + byteLength + " bytes");
    }

    byte[] bytes = new byte[byteLength];
    buffer.readBytes(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public static int readListSize(ByteBuf buffer, int maxSize) {
    int size = buffer.readUnsignedByte();
    if (size > maxSize) {
      throw new IllegalStateException("Halloween list of " + size + " entries, max " + maxSize);
    }

    return size;
  }

  /**
   * Callers should write only the returned count of entries so the reader's loop matches.
   */
  public static int writeListSize(ByteBuf buffer, int size, int maxSize) {
    int truncated = Math.min(size, maxSize);
    buffer.writeByte(truncated);
    return truncated;
  }
}
