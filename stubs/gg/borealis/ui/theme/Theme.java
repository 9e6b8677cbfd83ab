// Stand-in for the Borealis UI toolkit (gg.borealis.ui): colours, radii and timing of a visual theme.
package gg.borealis.ui.theme;

/** Colours are ARGB; radii are in design pixels; durations in milliseconds. */
public class Theme {
    private final int textPrimary;
    private final int textBody;
    private final int textMuted;
    private final int auroraBlue;
    private final int auroraGreen;
    private final int auroraPurple;
    private final int warning;
    private final int error;
    private final int success;
    private final int nightDeep;
    private final int nightSky;
    private final int border;
    private final int surfaceGlass;
    private final int surfaceModal;
    private final float radiusCard;
    private final float radiusButton;
    private final float radiusMicro;
    private final float radiusModal;
    private final long durationMicro;

    public Theme(int textPrimary, int textBody, int textMuted,
                 int auroraBlue, int auroraGreen, int auroraPurple,
                 int warning, int error, int success,
                 int nightDeep, int nightSky, int border, int surfaceGlass, int surfaceModal,
                 float radiusCard, float radiusButton, float radiusMicro, float radiusModal,
                 long durationMicro) {
        this.textPrimary = textPrimary;
        this.textBody = textBody;
        this.textMuted = textMuted;
        this.auroraBlue = auroraBlue;
        this.auroraGreen = auroraGreen;
        this.auroraPurple = auroraPurple;
        this.warning = warning;
        this.error = error;
        this.success = success;
        this.nightDeep = nightDeep;
        this.nightSky = nightSky;
        this.border = border;
        this.surfaceGlass = surfaceGlass;
        this.surfaceModal = surfaceModal;
        this.radiusCard = radiusCard;
        this.radiusButton = radiusButton;
        this.radiusMicro = radiusMicro;
        this.radiusModal = radiusModal;
        this.durationMicro = durationMicro;
    }

    public int getTextPrimary() { return textPrimary; }
    public int getTextBody() { return textBody; }
    public int getTextMuted() { return textMuted; }
    public int getAuroraBlue() { return auroraBlue; }
    public int getAuroraGreen() { return auroraGreen; }
    public int getAuroraPurple() { return auroraPurple; }
    public int getWarning() { return warning; }
    public int getError() { return error; }
    public int getSuccess() { return success; }
    public int getNightDeep() { return nightDeep; }
    public int getNightSky() { return nightSky; }
    public int getBorder() { return border; }
    public int getSurfaceGlass() { return surfaceGlass; }
    public int getSurfaceModal() { return surfaceModal; }
    public float getRadiusCard() { return radiusCard; }
    public float getRadiusButton() { return radiusButton; }
    public float getRadiusMicro() { return radiusMicro; }
    public float getRadiusModal() { return radiusModal; }
    public long getDurationMicro() { return durationMicro; }
}
