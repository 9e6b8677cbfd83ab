/*
 * Keeps the typed digits and the open and confirmed flags for a number entry screen. appendDigit
 * stops at three digits, so typed input yields 0 to 999 from getValue, or -1 when nothing was
 * typed.
 */
package unnamed;

/**
 * Стейт экрана для ввода числа - инкапсулирует данные...
 * Позволяет получить int из введённой строки и проверить, введено ли что-нибудь
 */
public class NumberInputState {

    public String text = "";

    public boolean opened = false;
    public boolean confirmed = false;
    private static final int MAX_LENGTH = 3;

    public void open() {
        this.opened = true;
    }

    public void close() {
        // Closing keeps text and confirmed; only reset clears them.
        this.opened = false;
    }

    public void appendDigit(char c) {
        // Non-digit characters and any fourth digit are dropped without notice.
        if (Character.isDigit(c) && text.length() < MAX_LENGTH) {
            text += c;
        }
    }

    public void backspace() {
        if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
    }

    public void reset() {
        this.text = "";
        this.opened = false;
        this.confirmed = false;
    }

    public boolean hasText() {
        return !text.isEmpty();
    }

    public int getValue() {
        if (text.isEmpty()) return -1;
        try {
            // Leading zeros are allowed, so "007" gives 7; the catch returns -1 for text that does
            // not parse, which can happen if the public text field is set directly.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
