package core.util.codec.hex;

/**
 * 十六进制字符
 */
public final class HexDigits {

    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
